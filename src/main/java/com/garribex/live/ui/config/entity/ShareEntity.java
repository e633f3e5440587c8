/*
 * Bundles six text fields for a share action and implements Serializable, so the whole object can
 * go through Java serialization; the accessors store and return values unchanged.
 */
package com.garribex.live.ui.config.entity;

import java.io.Serializable;

/**
 * 分享配置实体
 */
public class ShareEntity implements Serializable {

    /**
     * Every field starts as an empty string rather than null, so a getter returns "" until its
     * setter runs; the setters do not guard against null, so passing null replaces that default.
     */
    String title = "";
    String content = "";
    String head = "";
    String shareAnchorUrl = "";
    String nickname = "";
    String shareRoomNo = "";

    public String getContent() {
        return content;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShareAnchorUrl() {
        return shareAnchorUrl;
    }

    public String getShareRoomNo() {
        return shareRoomNo;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShareAnchorUrl(String shareAnchorUrl) {
        this.shareAnchorUrl = shareAnchorUrl;
    }

    public void setShareRoomNo(String shareRoomNo) {
        this.shareRoomNo = shareRoomNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
