package com.garribex.live.ui.user.realname;

/**
 * Posted by the toolbar's complete action.
 */
public class CompleteEvent extends ModifySignatureEvent {
}
