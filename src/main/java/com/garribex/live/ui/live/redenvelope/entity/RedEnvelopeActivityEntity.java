/*
 * Carries a red envelope activity whose counts are kept as strings and read as ints through
 * lenient parsers.
 */
package com.garribex.live.ui.live.redenvelope.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class RedEnvelopeActivityEntity implements Serializable {
    private String beginTime;
    private String giftImg;
    private String fuuidCount;
    private String giftCount;
    private String giftId;
    private String rule;
    private String title;

    public String getBeginTime() {
        return beginTime;
    }

    public String getFuuidCount() {
        return fuuidCount;
    }

    /**
     * Returns 0 for null, empty or any string with a non-digit character: "12" gives 12, while
     * "-3" and "1.5" give 0. The fragment uses this value as the current progress.
     */
    public int getFuuidCountInt() {
        if (TextUtils.isEmpty(fuuidCount) || !TextUtils.isDigitsOnly(fuuidCount)) {
            return 0;
        }
        return Integer.valueOf(fuuidCount);
    }

    public String getGiftCount() {
        return giftCount;
    }

    /**
     * Parses the same way as getFuuidCountInt. The result is the progress target, so a 0 here
     * leaves the fragment showing no remaining count.
     */
    public int getGiftCountInt() {
        if (TextUtils.isEmpty(giftCount) || !TextUtils.isDigitsOnly(giftCount)) {
            return 0;
        }
        return Integer.valueOf(giftCount);
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getRule() {
        return rule;
    }

    public String getTitle() {
        return title;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setFuuidCount(String fuuidCount) {
        this.fuuidCount = fuuidCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
