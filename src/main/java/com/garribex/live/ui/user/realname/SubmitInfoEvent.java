package com.garribex.live.ui.user.realname;

/**
 * Asks the address screen to submit its field.
 */
public interface SubmitInfoEvent {
}
