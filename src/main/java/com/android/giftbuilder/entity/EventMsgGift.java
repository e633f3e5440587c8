/*
 * Carries one gift event for display: the sender's name, colors, avatar and levels, plus the gift
 * id and icon, combo count, prize text and an optional Serializable payload. Both color getters
 * substitute a fixed default color when no value was set. isDrawGift tells drawn gifts apart by
 * comparing the gift id with a shared constant. The class itself is not Serializable, although its
 * payload field must be.
 */
package com.android.giftbuilder.entity;

import android.text.Spanned;
import android.text.TextUtils;

import java.io.Serializable;

public class EventMsgGift {
    /**
     * Gift id that marks a drawn gift. isDrawGift compares it as a string, so "-5" matches but
     * "-05" does not.
     */
    public static String GIFT_ID_DRAW_GIFT="-5";
    private String msgContent;//礼物信息
    private String nickName;//送礼人昵称
    private String nickNameColor;// 送礼人昵称颜色
    private String accountUuid;//送礼用户ID
    private String giftId;//礼物Id
    /**
     * The combo count is kept as a String, so no numeric parsing or validation happens here.
     */
    private String combo;//combo数量
    private boolean isFree;//是否免费礼物
    private String avatar;//送礼人头像
    private String wealthLevel;// 送礼人等级
    private String wealthLevelIcon;//送礼人 任务勋章等级 icon
    private String giftIcon;//礼物图标 右下角的图标
    private String giftNameColor;//礼物名称颜色
    /**
     * Declared as Serializable so that any payload attached to an event can travel through Java
     * serialization; its content is specific to each gift.
     */
    private Serializable extraData; //本道具特殊扩展数据
    private boolean isBoMoonCake;//是否是 博饼 中秋节活动
    private Spanned prizeText;// 中奖描述

    public String getAccountUuid() {
        return accountUuid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCombo() {
        return combo;
    }

    public Serializable getExtraData() {
        return extraData;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftNameColor() {
        // Falls back to the fixed color string when the field is null or empty, because
        // TextUtils.isEmpty covers both cases. Callers therefore never get null, and setting ""
        // also yields the default.
        return TextUtils.isEmpty(giftNameColor) ? "#fcfa41" : giftNameColor;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNickNameColor() {
        // Follows the same fallback rule as the gift name color, but toString still prints the raw
        // field, which may be null.
        return TextUtils.isEmpty(nickNameColor) ? "#fcfa41" : nickNameColor;
    }

    public Spanned getPrizeText() {
        return prizeText;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthLevelIcon() {
        return wealthLevelIcon;
    }

    /**
     * 是否是博饼礼物
     */
    public boolean isBoMoonCake() {
        return isBoMoonCake;
    }

    /**
     * 是否是绘制礼物
     */
    public boolean isDrawGift(){
        // TextUtils.equals is null-safe, so a null giftId gives false rather than throwing.
        return TextUtils.equals(giftId,GIFT_ID_DRAW_GIFT);
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBoMoonCake(boolean boMoonCake) {
        isBoMoonCake = boMoonCake;
    }

    public void setCombo(String combo) {
        this.combo = combo;
    }

    public void setExtraData(Serializable extraData) {
        this.extraData = extraData;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftNameColor(String giftNameColor) {
        this.giftNameColor = giftNameColor;
    }

    public void setIsFree(boolean free) {
        isFree = free;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickNameColor(String nickNameColor) {
        this.nickNameColor = nickNameColor;
    }

    public void setPrizeText(Spanned prizeText) {
        this.prizeText = prizeText;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setWealthLevelIcon(String wealthLevelIcon) {
        this.wealthLevelIcon = wealthLevelIcon;
    }

    @Override
    public String toString() {
        return "EventMsgGift{" +
                "msgContent='" + msgContent + '\'' +
                ", nickName='" + nickName + '\'' +
                ", nickNameColor='" + nickNameColor + '\'' +
                ", accountUuid='" + accountUuid + '\'' +
                ", giftId='" + giftId + '\'' +
                ", combo='" + combo + '\'' +
                ", isFree=" + isFree +
                ", avatar='" + avatar + '\'' +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", wealthLevelIcon='" + wealthLevelIcon + '\'' +
                ", giftIcon='" + giftIcon + '\'' +
                ", giftNameColor='" + giftNameColor + '\'' +
                ", extraData=" + extraData +
                ", isBoMoonCake=" + isBoMoonCake +
                ", prizeText='" + prizeText + '\'' +
                '}';
    }
}
