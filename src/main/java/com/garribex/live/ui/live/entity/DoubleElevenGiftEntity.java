/*
 * Holds a promotion's purchase state and rebate schedule: a buy flag, a diamond count, gift names
 * and a list of per-day rebate entries. Each SingleRebateDetailList is one day with its collected
 * flag and a list of SingleRebateList items naming the gift, picture and count for that day. The
 * lists stay null until set.
 */
package com.garribex.live.ui.live.entity;

import java.util.List;

public class DoubleElevenGiftEntity {
    /**
     * Named values for buyFlag, so callers can compare getBuyFlag() with BUY_FLAG_BUY instead of a
     * bare 1.
     */
    public static final int BUY_FLAG_BUY = 1;
    public static final int BUY_FLAG_NO_BUY = 0;
    /**
     * An unset instance reads 0, which equals BUY_FLAG_NO_BUY.
     */
    private int buyFlag;//是否购买的标识，1 是 0 否
    private int diamonds;
    private List<String> giftList;
    private List<SingleRebateDetailList> singleRebateDetailList;//每天的单次返利

    public int getBuyFlag() {
        return buyFlag;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public List<String> getGiftList() {
        return giftList;
    }

    public List<SingleRebateDetailList> getSingleRebateDetailList() {
        return singleRebateDetailList;
    }

    public void setBuyFlag(int buyFlag) {
        this.buyFlag = buyFlag;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public void setGiftList(List<String> giftList) {
        this.giftList = giftList;
    }

    public void setSingleRebateDetailList(List<SingleRebateDetailList> singleRebateDetailList) {
        this.singleRebateDetailList = singleRebateDetailList;
    }

    /**
     * One rebate item: which day it belongs to, the gift's name and picture, an id and a count.
     */
    public static class SingleRebateList {
        private int day;
        private String giftName;
        private String giftPic;
        private int id;
        private int num;

        public int getDay() {
            return day;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPic() {
            return giftPic;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftPic(String giftPic) {
            this.giftPic = giftPic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * One day's entry in singleRebateDetailList, grouping that day's rebate items.
     */
    public static class SingleRebateDetailList {

        private int gotFlag;//0 未领取 1 已经领取
        private String gotTypeName;
        /**
         * Kept as a string, while SingleRebateList.day is an int, so matching the two needs a
         * conversion.
         */
        private String iDay;//第几天数据
        private List<SingleRebateList> singleRebateList;//单次返利

        public int getGotFlag() {
            return gotFlag;
        }

        public String getGotTypeName() {
            return gotTypeName;
        }

        /**
         * Named getIDay, with a capital I, to match the iDay field.
         */
        public String getIDay() {
            return iDay;
        }

        public List<SingleRebateList> getSingleRebateList() {
            return singleRebateList;
        }

        public void setGotFlag(int gotFlag) {
            this.gotFlag = gotFlag;
        }

        public void setGotTypeName(String gotTypeName) {
            this.gotTypeName = gotTypeName;
        }

        public void setIDay(String iDay) {
            this.iDay = iDay;
        }

        public void setSingleRebateList(List<SingleRebateList> singleRebateList) {
            this.singleRebateList = singleRebateList;
        }

    }
}
