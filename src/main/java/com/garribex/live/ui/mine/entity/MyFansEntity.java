/*
 * Serializable page of fan records: one list of RecordsBean entries, null until setRecords is
 * called. The list is stored by reference, so later changes to it show through getRecords.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class MyFansEntity implements Serializable {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One fan entry with id, nickname, level, autograph, giftCount, sex and head. Every field is a
     * String except sex.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String nickname;
        private String level;
        private String autograph;
        /**
         * Kept as a String, not a number, so it is not summed or compared here.
         */
        private String giftCount;
        /**
         * An int that reads 0 when never set.
         */
        private int sex;
        private String head;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getAutograph() {
            return autograph;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public String getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
