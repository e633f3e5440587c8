/*
 * Holds one bag activity: a name, an explanation, a diamond amount as a string, and a list of
 * prize rows. ListBean holds each row's ids, gift name and picture, count, prize and int prize
 * type. Both classes only store values through plain accessors, and the list stays null until
 * setList runs.
 */
package com.garribex.live.ui.live.entity;

import java.util.List;

public class BagInfoEntity {

    private String activity_explain;
    private String activity_name;
    /**
     * A string, so it must be parsed before any numeric comparison or sum.
     */
    private String diamond;
    /**
     * Returned as stored, so an empty bag may arrive as null rather than as an empty list.
     */
    private List<ListBean> list;

    public String getActivity_explain() {
        return activity_explain;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getDiamond() {
        return diamond;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setActivity_explain(String activity_explain) {
        this.activity_explain = activity_explain;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The ids are strings, so "10" and "010" count as different ids when compared with equals.
         */
        private String activity_conf_id;
        /**
         * The count is a string, so it must be parsed before any arithmetic.
         */
        private String commodity_num;
        private String gift_name;
        private String gift_pic;
        private String id;
        private String prize;
        /**
         * An int that reads 0 when never set; its codes are not interpreted here.
         */
        private int prize_type;

        public String getActivity_conf_id() {
            return activity_conf_id;
        }

        public String getCommodity_num() {
            return commodity_num;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_pic() {
            return gift_pic;
        }

        public String getId() {
            return id;
        }

        public String getPrize() {
            return prize;
        }

        public int getPrize_type() {
            return prize_type;
        }

        public void setActivity_conf_id(String activity_conf_id) {
            this.activity_conf_id = activity_conf_id;
        }

        public void setCommodity_num(String commodity_num) {
            this.commodity_num = commodity_num;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public void setGift_pic(String gift_pic) {
            this.gift_pic = gift_pic;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public void setPrize_type(int prize_type) {
            this.prize_type = prize_type;
        }
    }
}
