/*
 * Wraps a list of rows, each carrying a promotion reward, a money value and a count as strings;
 * the list is null until setSetMealList is called.
 */
package com.garribex.live.ui.live.entity;

import java.util.List;

public class TravelLinePromotionAwardEntity {


    private List<TravelLineMealListBean> setMealList;

    public List<TravelLineMealListBean> getSetMealList() {
        return setMealList;
    }

    public void setSetMealList(List<TravelLineMealListBean> setMealList) {
        this.setMealList = setMealList;
    }

    /**
     * Fields are strings with no defaults, so numeric use needs parsing and null checks; nothing
     * here relates promotionReward to setMeaMoney or setMeaNum.
     */
    public static class TravelLineMealListBean {

        private String promotionReward;
        private String setMeaMoney;
        private String setMeaNum;

        public String getPromotionReward() {
            return promotionReward;
        }

        public String getSetMeaMoney() {
            return setMeaMoney;
        }

        public String getSetMeaNum() {
            return setMeaNum;
        }

        public void setPromotionReward(String promotionReward) {
            this.promotionReward = promotionReward;
        }

        public void setSetMeaMoney(String setMeaMoney) {
            this.setMeaMoney = setMeaMoney;
        }

        public void setSetMeaNum(String setMeaNum) {
            this.setMeaNum = setMeaNum;
        }
    }
}
