/*
 * Extends BaseMessage with five strings about a sender and a gift plus an int action code, each
 * read and written through plain accessors. Every string starts as an empty string and useraction
 * starts at 0, so a getter returns a non-null value unless a setter was passed null.
 */
package com.android.liveim.event;

import com.android.liveim.bean.BaseMessage;

/**
 * 星座礼物类
 */
public class EventConstellationGift extends BaseMessage {
    String nickname = "";//昵称
    String id = "";//用户Id
    String giftName = "";//礼物名称
    String giftHead = "";//礼物头像
    String giftDescription = "";//礼物描述
    /**
     * Reads 0 until setUseraction is called, and any int is accepted here.
     */
    int useraction = 0;//用户点击操作

    public String getGiftDescription() {
        return giftDescription;
    }

    public String getGiftHead() {
        return giftHead;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUseraction() {
        return useraction;
    }

    public void setGiftDescription(String giftDescription) {
        this.giftDescription = giftDescription;
    }

    public void setGiftHead(String giftHead) {
        this.giftHead = giftHead;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUseraction(int useraction) {
        this.useraction = useraction;
    }
}
