/*
 * System message built on BaseMessage, with a title, time, sender display fields, colours, type,
 * status, and an int clickAction that starts at 0. It keeps its own userId field behind overriding
 * accessors. The message colour getter is the only one that supplies a fallback value.
 */
package com.android.liveim.event;

import android.text.TextUtils;

import com.android.liveim.bean.BaseMessage;

/**
 * 系统信息
 */
public class EventMsgSys extends BaseMessage {

    String title = "";
    String time = "";
    /**
     * Unlike the other strings this has no default, so getUserId returns null until it is set.
     */
    String userId;
    String nickname = "";
    String head = "";
    String level = "";
    String msgColour = "";
    String nicknameColour = "";
    String type = "";
    String status = "";
    /**
     * A plain int that starts at 0, and no logic here maps it to an action.
     */
    int clickAction = 0;

    public int getClickAction() {
        return clickAction;
    }

    public String getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }

    /**
     * A null or empty value falls back to white, "#ffffff". getNicknameColour has no fallback and
     * can return an empty string.
     */
    public String getMsgColour() {
        if (TextUtils.isEmpty(msgColour))
            return "#ffffff";
        return msgColour;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNicknameColour() {
        return nicknameColour;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Both overrides read and write the userId field declared in this class.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public void setClickAction(int clickAction) {
        this.clickAction = clickAction;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMsgColour(String msgColour) {
        this.msgColour = msgColour;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNicknameColour(String nicknameColour) {
        this.nicknameColour = nicknameColour;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
