package com.garribex.live.ui.user.realname;

/**
 * Asks the signature screen to check for unsaved changes before it closes.
 */
public class SignatureProofreadingEvent {
}
