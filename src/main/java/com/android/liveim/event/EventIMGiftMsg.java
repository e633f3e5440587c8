/*
 * Extends BaseMessage with the sender, gift and display values of one gift message, and each
 * instance field has its own getter and setter. Most strings start as empty strings, so their
 * getters return non-null by default, while giftJson and anchorStar start as null. The numeric
 * fields carry their own defaults, which differ from one another, so an unset message is not all
 * zeros.
 */
package com.android.liveim.event;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.liveim.bean.BaseMessage;

/**
 * 只适合接收礼物消息
 * 接收到礼物直播间有头像进出，
 */

public class EventIMGiftMsg extends BaseMessage {
    public static final int ACTION_ERROR_GIFT = -1;

    String goodsId = "";//礼物id
    String time = "";
    String nickname = "";//昵称
    String nicknameColour = "";
    String head = "";//头像
    String level = "";//用户等级
    String isAnchor = "";
    String giftColour = "";//礼物颜色
    /**
     * Starts null, unlike the empty-string fields around it, so code calling getGiftJson must
     * allow for null.
     */
    private String giftJson;
    /**
     * Also null until setAnchorStar is called, since it has no initializer.
     */
    String anchorStar;
    String desc = "";
    String error = "";
    /**
     * Starts at -1, so a message whose packageVersion was never set can be told apart from one set
     * to version 0.
     */
    int packageVersion = -1;
    /**
     * Reads 0 until setClickAction assigns another value.
     */
    int clickAction = 0;
    /**
     * Marked so that fastjson neither reads it from nor writes it to JSON, so its value comes only
     * from setBoMoonCake and is false otherwise.
     */
    @JSONField(deserialize = false, serialize = false)
    private boolean isBoMoonCake;
    /**
     * Defaults to 1, so a message that never sets goodsCount counts as a single gift.
     */
    private int goodsCount = 1; //礼物数量

    public String getAnchorStar() {
        return anchorStar;
    }

    public int getClickAction() {
        return clickAction;
    }

    public String getDesc() {
        return desc;
    }

    public String getError() {
        return error;
    }

    public String getGiftColour() {
        return giftColour;
    }

    public String getGiftJson() {
        return giftJson;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getHead() {
        return head;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNicknameColour() {
        return nicknameColour;
    }

    public int getPackageVersion() {
        return packageVersion;
    }

    public String getTime() {
        return time;
    }

    public boolean isBoMoonCake() {
        return isBoMoonCake;
    }

    public void setAnchorStar(String anchorStar) {
        this.anchorStar = anchorStar;
    }

    public void setBoMoonCake(boolean boMoonCake) {
        isBoMoonCake = boMoonCake;
    }

    public void setClickAction(int clickAction) {
        this.clickAction = clickAction;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setGiftColour(String giftColour) {
        this.giftColour = giftColour;
    }

    public void setGiftJson(String giftJson) {
        this.giftJson = giftJson;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsAnchor(String isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNicknameColour(String nicknameColour) {
        this.nicknameColour = nicknameColour;
    }

    public void setPackageVersion(int packageVersion) {
        this.packageVersion = packageVersion;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
