/*
 * Chat message built on BaseMessage. It holds sender display data (nickname, head, level, user
 * type), the text and its colours, admin and control flags, tail and medal image urls, and a
 * stealth flag. It adds no logic beyond accessors. Colours start as white hex, most strings start
 * empty, and the message type goes through the inherited msgType field.
 */
package com.android.liveim.event;

import com.android.liveim.bean.BaseMessage;

/**
 * 聊天信息
 */
public class EventMsgChat extends BaseMessage {

    private String nickname = "";
    private String head = "";
    private String level = "";
    private String msg = "";
    private String type = "";
    /**
     * Both colours start as the hex string for white, so an unset colour still holds a valid hex
     * value.
     */
    private String msgColor = "#ffffff";
    private String nickNameColor = "#ffffff";
    /**
     * This is the only string field with no default, so getUserType returns null until it is set.
     */
    private String userType;
    /**
     * The admin and control flags are plain strings that start empty, and nothing in this class
     * interprets them.
     */
    private String adminFlag = "";
    private String controlFlag = "";
    private String tailUrl = "";
    private String medalUrl = "";
    private boolean isStealth;//是否是隐身

    public String getAdminFlag() {
        return adminFlag;
    }

    public String getControlFlag() {
        return controlFlag;
    }

    public String getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }

    public String getMedalUrl() {
        return medalUrl;
    }


    public String getMsg() {
        return msg;
    }

    public String getMsgColor() {
        return msgColor;
    }

    /**
     * Overrides the BaseMessage accessor but reads the inherited msgType field directly, so the
     * value is stored in the base class.
     */
    @Override
    public String getMsgType() {
        return msgType;
    }

    public String getNickNameColor() {
        return nickNameColor;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTailUrl() {
        return tailUrl;
    }

    public String getType() {
        return type;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isStealth() {
        return isStealth;
    }

    public void setAdminFlag(String adminFlag) {
        this.adminFlag = adminFlag;
    }

    public void setControlFlag(String controlFlag) {
        this.controlFlag = controlFlag;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMedalUrl(String medalUrl) {
        this.medalUrl = medalUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgColor(String msgColor) {
        this.msgColor = msgColor;
    }

    @Override
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNickNameColor(String nickNameColor) {
        this.nickNameColor = nickNameColor;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStealth(boolean stealth) {
        isStealth = stealth;
    }

    public void setTailUrl(String tailUrl) {
        this.tailUrl = tailUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Leaves out type and msgType, so two chats that differ only there print the same.
     */
    @Override
    public String toString() {
        return "EventMsgChat{" + "nickname='" + nickname + '\'' + ", head='" + head + '\'' + ", level='" + level + '\'' + ", userType='" + userType + '\'' + ", msg='" + msg + '\'' + ", msgColor='" + msgColor + '\'' + ", nickNameColor='" + nickNameColor + '\'' + ", adminFlag='" + adminFlag + '\'' + ", controlFlag='" + controlFlag + '\'' + ", tailUrl='" + tailUrl + '\'' + ", medalUrl='" + medalUrl + '\'' + ", isStealth=" + isStealth + '}';
    }
}
