/*
 * Holds the display data of one live-room gift: title, introduction, price and level as strings,
 * an unlock level, a VIP flag and several media URLs. Two derived checks tell whether a GIF URL is
 * present and whether the gift type is shown in chat.
 */
package com.android.giftbuilder.entity;

import android.text.TextUtils;

public class LiveGiftInfo {

    private int unlock_level;//解锁等级
    private boolean isVip; //是否VIP
    private String introduction;
    private String title;
    private String gid;
    private String gif_url;
    /**
     * The price is kept as a String, unlike the long price in DrawGiftInfo, and no conversion
     * happens here.
     */
    private String price;

    private String level; //礼物等级
    private String gift_url;
    /**
     * The default of -1 matches neither 2 nor 4, so isShowOnChat returns false until a type is
     * set.
     */
    private int             gift_type=-1;   //礼物类型, 2 和 4 在聊天中显示
    /**
     * These three fields start as "" rather than null, so their getters return empty strings when
     * unset; gif_url, gift_url and the other strings start as null.
     */
    private String          gift_time="";   //礼物播放时长
    private String          gift_webp="";   //礼物播放地址
    private String          gift_head2=""; // 直播礼物头饰



    public String getGid() {
        return gid;
    }

    public String getGif_url() {
        return gif_url;
    }



    /**
     * Second accessor for the same gif_url field as getGif_url. Likewise setGifUrl and setGif_url
     * write the same field, so either name reads back what the other wrote.
     */
    public String getGifUrl() {
        return gif_url;
    }



    public String getGift_head2() {
        return gift_head2;
    }

    public String getGift_time() {
        return gift_time;
    }

    public int getGift_type() {
        return gift_type;
    }

    public String getGift_url() {
        return gift_url;
    }

    public String getGift_webp() {
        return gift_webp;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLevel() {
        return level;
    }
    public String getPrice() {
        return price;
    }
    public String getTitle() {
        return title;
    }

    public int getUnlock_level() {
        return unlock_level;
    }

    public boolean isGif() {
        // True only when gif_url is neither null nor empty, so both null and "" give false.
        return !TextUtils.isEmpty(gif_url);
    }

    public boolean isShowOnChat(){
        // Types 2 and 4 return true, while 1, 3 and the default -1 return false.
        return gift_type == 2 || gift_type ==4;
    }
    public boolean isVip() {
        return isVip;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGifUrl(String gifUrl) {
        this.gif_url = gifUrl;
    }

    public void setGif_url(String gif_url) {
        this.gif_url = gif_url;
    }



    public void setGift_head2(String gift_head2) {
        this.gift_head2 = gift_head2;
    }

    public void setGift_time(String gift_time) {
        this.gift_time = gift_time;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public void setGift_webp(String gift_webp) {
        this.gift_webp = gift_webp;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLevel(String level) {
        this.level = level;
    }
    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlock_level(int unlock_level) {
        this.unlock_level = unlock_level;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

}
