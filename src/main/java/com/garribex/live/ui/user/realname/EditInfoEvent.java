package com.garribex.live.ui.user.realname;

/**
 * Posted by the toolbar's edit action; the invite screen shares on it.
 */
public class EditInfoEvent extends RealNameAlpha {
}
