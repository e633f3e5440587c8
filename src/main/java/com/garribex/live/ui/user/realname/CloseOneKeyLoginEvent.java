package com.garribex.live.ui.user.realname;

/**
 * Asks the login screen to release the one-key login page.
 */
public class CloseOneKeyLoginEvent {
}
