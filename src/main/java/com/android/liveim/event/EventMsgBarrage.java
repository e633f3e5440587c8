/*
 * Holds one barrage entry: sender nickname, head, level, a raw JSON msg string, a type string, and
 * VIP and invisible flags. The type string picks big or small only by exact match. The message
 * body is decoded only when getMsg is called.
 */
package com.android.liveim.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class EventMsgBarrage {

    /**
     * These are instance fields, not constants, and toString prints them too.
     */
    private String TYPE_BARRAGE_BIG = "BIG_BARRAGE";
    private String TYPE_BARRAGE_SMALL = "SMALL_BARRAGE";

    private String nickname = "";
    private String head = "";
    private String level = "";
    private String msg = "";
    private String type = "";
    private boolean isVip;
    private boolean isInvisible;

    public String getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Parses the stored msg with fastjson on every call and returns a new BarrageMsg each time, so
     * cache the result if it is read more than once.
     */
    public BarrageMsg getMsg() {
        return JSON.parseObject(msg, BarrageMsg.class);
    }

    public String getNickname() {
        return nickname;
    }

    public String getType() {
        return type;
    }


    /**
     * TextUtils.equals accepts null, so a null type gives false instead of throwing.
     */
    public boolean isBigBarrage() {
        return TextUtils.equals(type, TYPE_BARRAGE_BIG);
    }

    public boolean isSmallBigBarrage() {
        return TextUtils.equals(type, TYPE_BARRAGE_SMALL);
    }

    public boolean isInvisible() {
        return isInvisible;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setInvisible(boolean invisible) {
        isInvisible = invisible;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    @Override
    public String toString() {
        return "EventMsgBarrage{" + "TYPE_BARRAGE_BIG='" + TYPE_BARRAGE_BIG + '\'' + ", TYPE_BARRAGE_SMALL='" + TYPE_BARRAGE_SMALL + '\'' + ", nickname='" + nickname + '\'' + ", head='" + head + '\'' + ", level='" + level + '\'' + ", msg='" + msg + '\'' + ", type='" + type + '\'' + ", isVip=" + isVip + ", isInvisible=" + isInvisible + '}';
    }
}
