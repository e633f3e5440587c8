/*
 * Wraps a list of gift records; each record has a date string, a gift id, an info text and a
 * record id.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class MyGiftEntity {

    /**
     * Public as well as reachable through the getter and setter, so code can replace the list
     * directly without calling setGiftList.
     */
    public List<Item> giftList;

    public MyGiftEntity() {

    }

    public List<Item> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<Item> giftList) {
        this.giftList = giftList;
    }


    public static class Item {

        private String date;
        private int giftId;
        private String info;
        /**
         * recordId and giftId are separate ints, and both read 0 when unset.
         */
        private int recordId;


        public Item() {
        }

        public String getDate() {
            return date;
        }

        public int getGiftId() {
            return giftId;
        }

        public String getInfo() {
            return info;
        }

        public int getRecordId() {
            return recordId;
        }


        public void setDate(String date) {
            this.date = date;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }


    }
}
