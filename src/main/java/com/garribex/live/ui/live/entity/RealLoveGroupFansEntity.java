/*
 * Carries a count and a list of club member rows, each with name, sex, level, avatar, score and
 * medal fields. total is an independent int that is not derived from records, so it can differ
 * from records.size(), and records stays null until set.
 */
package com.garribex.live.ui.live.entity;

import java.util.List;

public class RealLoveGroupFansEntity {

    private int total;
    private List<ClubUserListBean> records;

    public int getTotal() {
        return total;
    }

    public List<ClubUserListBean> getRecords() {
        return records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRecords(List<ClubUserListBean> records) {
        this.records = records;
    }

    /**
     * Static nested row type; int fields default to 0 and String fields stay null when never set.
     */
    public static class ClubUserListBean {

        private String nickName;
        private int sex;
        private int level;
        private String head;
        /**
         * Scores are kept as strings, so any numeric sort or comparison needs the caller to parse
         * them first.
         */
        private String allLoveScore;
        private String medalPic;
        private String monthLoveScore;

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        /**
         * True only when sex equals 1; the default 0 and any other value give false, so sex 2
         * yields false.
         */
        public boolean isMale() {
            return sex == 1;
        }

        public int getLevel() {
            return level;
        }

        public String getHead() {
            return head;
        }

        public String getAllLoveScore() {
            return allLoveScore;
        }

        public String getMedalPic() {
            return medalPic;
        }

        public String getMonthLoveScore() {
            return monthLoveScore;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setAllLoveScore(String allLoveScore) {
            this.allLoveScore = allLoveScore;
        }

        public void setMedalPic(String medalPic) {
            this.medalPic = medalPic;
        }

        public void setMonthLoveScore(String monthLoveScore) {
            this.monthLoveScore = monthLoveScore;
        }
    }
}
