/*
 * Bundles one gift-panel payload: a count string and a wealth string, a list of LivePkGiftEntity,
 * gifts grouped into named columns, and two lists of GiftEntity. It only stores references, so
 * each getter returns whatever list was set, or null if none was.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;
import java.util.List;

public class GiftListContainer implements Serializable {
    /**
     * Starts as an empty string, unlike wealth, so getGiftCount returns "" rather than null before
     * it is set.
     */
    private String giftCount = ""; // 礼物下面的总数
    private String wealth; // 用户钻石
    private List<LivePkGiftEntity> giftList; // 普通礼物列表
    private List<GiftColumnListBean> giftColumnList; // 专辑礼物列表
    private List<GiftEntity> boxList;  //道具
    /**
     * Public and also exposed through a getter and setter, so code can replace it either directly
     * or through them.
     */
    public List<GiftEntity> actualBox;
    public List<GiftEntity> getActualBox() {
        return actualBox;
    }

    public void setActualBox(List<GiftEntity> actualBox) {
        this.actualBox = actualBox;
    }

    public List<GiftEntity> getBoxList() {
        return boxList;
    }

    public void setBoxList(List<GiftEntity> boxList) {
        this.boxList = boxList;
    }

    public List<GiftColumnListBean> getGiftColumnList() {
        return giftColumnList;
    }

    public void setGiftColumnList(List<GiftColumnListBean> giftColumnList) {
        this.giftColumnList = giftColumnList;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public List<LivePkGiftEntity> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<LivePkGiftEntity> giftList) {
        this.giftList = giftList;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    /**
     * One column: an int id, a name string and its own GiftEntity list. The list stays null until
     * setGiftInfoList is called.
     */
    public static class GiftColumnListBean implements Serializable {

        private int columnId;
        private String columnName;
        private List<GiftEntity> giftInfoList;

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public List<GiftEntity> getGiftInfoList() {
            return giftInfoList;
        }

        public void setGiftInfoList(List<GiftEntity> giftInfoList) {
            this.giftInfoList = giftInfoList;
        }
    }
}
