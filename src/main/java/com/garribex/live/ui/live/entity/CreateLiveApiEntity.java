/*
 * Holds the fields sent when an anchor creates a live room: category type, title, cover, fee
 * settings, secret-room flags, label, shop visibility and screen orientation. Most values are
 * strings that start empty, and the getters and setters only read and write them.
 */
package com.garribex.live.ui.live.entity;

public class CreateLiveApiEntity {
    /**
     * A numeric category code stored as a string; the comment lists what each number stands for.
     */
    String type = "";//1.旅游 2.美妆 3.时尚 4.媒体影视 5.烘焙 6.美食 7.星座 8.汽车俱乐部 9.瘦身 10.塑身舞蹈 11.星座八卦 12."现实" 13..."脱口秀"
    String title = "";
    String cover = "";
    String is_fee = "";//直播收费标准
    /**
     * Paired with is_fee; both are strings and start empty.
     */
    String fee_count = "";
    String isSecret = "";//是否私密直播，1私密直播，0-普通直播
    /**
     * Only meaningful when isSecret is "1"; per the comment, 1 is the highest level and 3 the
     * lowest.
     */
    String secretLevel = "";//私密直播的等级 1最高 3最低
    String anchor_label = "";//直播标签  如 时尚集团
    String showShopFlag = "";//是否展示商城 0不展示，1展示
    /**
     * Starts at -1, outside the 0 (portrait) and 1 (landscape) values, so an unset channel can be
     * told apart from either orientation.
     */
    int channel = -1;//标识直播是否竖屏 0-竖屏开播，1-横屏开播

    public String getAnchor_label() {
        return anchor_label;
    }

    public int getChannel() {
        return channel;
    }

    public String getCover() {
        return cover;
    }

    public String getFee_count() {
        return fee_count;
    }

    public String getIsSecret() {
        return isSecret;
    }

    public String getIs_fee() {
        return is_fee;
    }

    public String getSecretLevel() {
        return secretLevel;
    }

    public String getShowShopFlag() {
        return showShopFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAnchor_label(String anchor_label) {
        this.anchor_label = anchor_label;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFee_count(String fee_count) {
        this.fee_count = fee_count;
    }

    public void setIsSecret(String isSecret) {
        this.isSecret = isSecret;
    }

    public void setIs_fee(String is_fee) {
        this.is_fee = is_fee;
    }

    public void setSecretLevel(String secretLevel) {
        this.secretLevel = secretLevel;
    }

    public void setShowShopFlag(String showShopFlag) {
        this.showShopFlag = showShopFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
