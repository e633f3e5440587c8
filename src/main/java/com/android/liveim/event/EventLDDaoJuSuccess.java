/*
 * Holds two LDAnchor records plus a nickname, time, kai and prop, and derives results from the two
 * anchors. getDaoJu and isGrabSuccess both look at anchorone first, so anchorone must be set
 * before either is called, and anchortwo is reached only when anchorone does not decide the
 * result.
 */
package com.android.liveim.event;

import com.android.liveim.entity.LDAnchor;

/**
 * 道具使用成功，使用成功有一次走神抽奖
 */
public class EventLDDaoJuSuccess {
    LDAnchor anchorone;// 靠谱的，走神的
    LDAnchor anchortwo;// 膜拜的，崇拜的
    String nickname = "";
    int time = 0;
    int kai = 0;
    /**
     * Separate from the prop inside each anchor; getDaoJu reads the anchors, not this field.
     */
    private int prop = 0; // 系统跑马灯赠送

    public LDAnchor getAnchorone() {
        return anchorone;
    }

    public LDAnchor getAnchortwo() {
        return anchortwo;
    }

    // 获取道具信息
    public int getDaoJu() {
        int result;
        // Picks the first non-zero prop in order: anchorone 3 with anchortwo 5 gives 3, anchorone
        // 0 with anchortwo 5 gives 5, and both 0 gives 0.
        if (anchorone.getProp() != 0) {
            result = anchorone.getProp();
        } else if (anchortwo.getProp() != 0) {
            result = anchortwo.getProp();
        } else
            result = 0;
        return result;
    }

    public int getKai() {
        return kai;
    }

    public String getNickname() {
        return nickname;
    }

    public int getProp() {
        return prop;
    }

    public int getTime() {
        return time;
    }

    /**
     * True only when uuid matches an anchor's f_uuid and that anchor's prop is non-zero; a match
     * on anchorone settles the answer without checking anchortwo, and a null uuid gives false
     * because String.equals(null) is false.
     */
    public boolean isGrabSuccess(String uuid) {
        boolean isSuccess = false;
        if (anchorone.getF_uuid().equals(uuid)) {
            if (anchorone.getProp() != 0) {
                // 得到的是靠谱的道具
                isSuccess = true;
            }
        } else if (anchortwo.getF_uuid().equals(uuid)) {
            if (anchortwo.getProp() != 0) {
                // 得到的是崇拜的道具
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    public void setAnchorone(LDAnchor anchorone) {
        this.anchorone = anchorone;
    }

    public void setAnchortwo(LDAnchor anchortwo) {
        this.anchortwo = anchortwo;
    }

    public void setKai(int kai) {
        this.kai = kai;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProp(int prop) {
        this.prop = prop;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
