package com.garribex.live.ui.user.realname;

/**
 * Asks the signature screen to submit the signature.
 */
public class ModifySignatureEvent {
}
