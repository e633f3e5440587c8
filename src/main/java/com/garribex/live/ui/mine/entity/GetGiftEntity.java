/*
 * Wraps a list of gift detail entries; each entry has a date string, a numeric gift id, an info
 * text and a picture reference, all read and written with plain getters and setters.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class GetGiftEntity {

    /**
     * Stays null after the empty constructor until setGiftDetail runs, so a list that was never
     * set is null rather than empty.
     */
    private List<Item> giftDetail;

    public GetGiftEntity() {

    }

    public List<Item> getGiftDetail() {
        return giftDetail;
    }

    public void setGiftDetail(List<Item> giftDetail) {
        this.giftDetail = giftDetail;
    }



    public static class Item {

        private String date;
        /**
         * An int, so an unset gift id reads as 0.
         */
        private int giftId;
        private String info;
        private String pic;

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

        public String getPic() {
            return pic;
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

        public void setPic(String pic) {
            this.pic = pic;
        }


    }
}
