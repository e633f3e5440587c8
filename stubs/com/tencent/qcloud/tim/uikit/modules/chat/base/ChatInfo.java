// Stand-in for Tencent IM UI kit's chat description: the peer, its profile as shown and why the chat was opened.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    public static final int CHAT_TYPE_PRIVATE_CHAT = 1;
    public static final int CHAT_TYPE_SAY_HELLO = 2;
    public static final int CHAT_TYPE_CHAT_UP = 3;
    public static final int CHAT_TYPE_AUDIO_INVITE = 4;
    public static final int CHAT_TYPE_VIDEO_INVITE = 5;

    private String id;
    private String userId;
    private int type;
    private int chatType;
    private String chatName;
    private String nickname;
    private String faceUrl;
    private String age;
    private String gender;
    private int msgStatus;
    private boolean c2CTopChat;
    private double intimacyValue;
    private boolean realAuthStatus;
    private String active;

    public ChatInfo() {
    }

    /** A one-to-one chat with that user. */
    public ChatInfo(String id) {
        this.id = id;
        this.type = 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId == null ? id : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public boolean isC2CTopChat() {
        return c2CTopChat;
    }

    public void setC2CTopChat(boolean c2CTopChat) {
        this.c2CTopChat = c2CTopChat;
    }

    public double getIntimacyValue() {
        return intimacyValue;
    }

    public void setIntimacyValue(double intimacyValue) {
        this.intimacyValue = intimacyValue;
    }

    public boolean isRealAuthStatus() {
        return realAuthStatus;
    }

    public void setRealAuthStatus(boolean realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
