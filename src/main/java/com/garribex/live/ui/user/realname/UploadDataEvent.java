package com.garribex.live.ui.user.realname;

import com.garribex.live.ui.user.event.ModifyAddressEvent;

/**
 * Posted by the toolbar's upload action; each edit screen of the real name info (name, id card,
 * phone, address) submits its field on it.
 */
public class UploadDataEvent extends RealNameGamma implements SubmitInfoEvent, ModifyAddressEvent {
}
