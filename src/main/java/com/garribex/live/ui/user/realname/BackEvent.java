package com.garribex.live.ui.user.realname;

/**
 * Posted by the toolbar's back action.
 */
public class BackEvent extends SignatureProofreadingEvent {
}
