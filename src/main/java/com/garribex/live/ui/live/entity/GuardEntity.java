/*
 * Plain data holder with string type, tip, expires and wealth values and a list of TopListBean
 * entries. Values are stored and returned as given, with no conversion. getGuardVOList returns
 * null when no list was set, unlike HostCardEntity's guard getters, which substitute an empty
 * list.
 */
package com.garribex.live.ui.live.entity;

import java.util.List;

/**
 * 守护
 */



public class GuardEntity {

    private String type;
    private String tip;
    private String expires;
    /**
     * Stored by reference, so changes made to the list after setGuardVOList show through
     * getGuardVOList.
     */
    private List<TopListBean> guardVOList;
    private String wealth;

    public String getExpires() {
        return expires;
    }

    public List<TopListBean> getGuardVOList() {
        return guardVOList;
    }

    public String getTip() {
        return tip;
    }

    public String getType() {
        return type;
    }

    public String getWealth() {
        return wealth;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setGuardVOList(List<TopListBean> guardVOList) {
        this.guardVOList = guardVOList;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    /**
     * One list entry: head, nickname, label and medalPic strings, plus the two totals kept as
     * strings rather than numbers. level and sex are ints that read 0 until set.
     */
    public static class TopListBean {

        private String head;
        private String nickname;
        private String label;
        private String medalPic;
        private String allNum;//累计
        private String monthNum;// 本月
        private int level;
        private int sex;

        public String getAllNum() {
            return allNum;
        }

        public String getHead() {
            return head;
        }

        public String getLabel() {
            return label;
        }

        public int getLevel() {
            return level;
        }

        public String getMedalPic() {
            return medalPic;
        }

        public String getMonthNum() {
            return monthNum;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setAllNum(String allNum) {
            this.allNum = allNum;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMedalPic(String medalPic) {
            this.medalPic = medalPic;
        }

        public void setMonthNum(String monthNum) {
            this.monthNum = monthNum;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
