/*
 * Holds five public share fields, read and written directly, without accessors.
 */
package com.garribex.live.ui.live.entity;

public class AnchorShareContent {
    public String shareAnchorUrl;
    public String content;
    public String nickname;
    public String head;
    public String title;
}
