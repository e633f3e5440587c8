// Stand-in for Tencent IM SDK's message: one message between two users as the backend stand-in keeps it.
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    String msgID;
    String sender;
    String userID;
    String nickName;
    String faceUrl;
    long timestamp;
    long seq;
    int elemType;
    String text;
    V2TIMCustomElem customElem;
    String soundPath;
    int duration;
    boolean self;
    boolean read;
    String nextElem;

    /** A message built on this device, not sent yet. */
    public V2TIMMessage(int elemType, String text, byte[] custom) {
        // Built directly by a public constructor, where the IM SDK has apps create messages
        // through V2TIMMessageManager's create methods.
        this.elemType = elemType;
        this.text = text;
        if (custom != null) {
            customElem = new V2TIMCustomElem();
            customElem.setData(custom);
        }
        self = true;
        timestamp = System.currentTimeMillis() / 1000;
    }

    /** A message as the backend stand-in answers it, seen by the logged-in user. */
    public static V2TIMMessage fromJson(JSONObject o) {
        String custom = o.getString("data");
        V2TIMMessage m = new V2TIMMessage(o.getIntValue("elemType"), o.getString("text"),
                custom == null ? null : custom.getBytes(StandardCharsets.UTF_8));
        m.msgID = o.getString("id");
        m.seq = o.getLongValue("seq");
        m.sender = o.getString("from");
        m.nickName = o.getString("nickName");
        m.faceUrl = o.getString("faceUrl");
        m.timestamp = o.getLongValue("time");
        m.soundPath = o.getString("soundPath");
        m.duration = o.getIntValue("duration");
        m.self = m.sender != null && m.sender.equals(V2TIMManager.getInstance().getLoginUser());
        m.userID = m.self ? o.getString("to") : m.sender;
        m.read = o.getBooleanValue("read");
        m.nextElem = o.getString("nextElem");
        return m;
    }

    public void setSound(String path, int duration) {
        soundPath = path;
        this.duration = duration;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getSeq() {
        return seq;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public String getText() {
        return text;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSoundPath() {
        return soundPath;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isSelf() {
        return self;
    }

    /** The message's second element as JSON, or null when it has one element. */
    public String getNextElem() {
        return nextElem;
    }

    public boolean isPeerRead() {
        return read;
    }
}
