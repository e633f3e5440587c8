/*
 * Serializable holder for a gift package list plus a maximum version number, with plain getters
 * and setters and no validation.
 */
package com.garribex.live.utils.gift;

import com.android.giftbuilder.entity.GiftInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物管理的实体类
 */
public class GiftsEntity implements Serializable {

    /**
     * 信息列表
     */
    private List<GiftInfo> giftPackageList;
    /**
     * 最大版本号
     */
    private int maxVersion;


    public List<GiftInfo> getGiftPackageList() {
        // Returns the stored list itself, so changes the caller makes to it show up in this
        // entity.
        return giftPackageList;
    }

    public int getMaxVersion() {
        return maxVersion;
    }


    public void setGiftPackageList(List<GiftInfo> giftPackageList) {
        this.giftPackageList = giftPackageList;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }


}
