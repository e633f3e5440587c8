/*
 * Holds a gift list and the ranking rows tied to it: top_gift reuses RankEntity for each row, and
 * gift holds SongLiGift entries of id and name strings. Both lists are null until set.
 */
package com.garribex.live.ui.home.entity;

import java.util.List;

public class RankSongLiEntity {
    List<SongLiGift> gift;
    /**
     * Rows here carry RankEntity's position-based item type.
     */
    List<RankEntity> top_gift;

    public List<SongLiGift> getGift() {
        return gift;
    }

    public List<RankEntity> getTop_gift() {
        return top_gift;
    }

    public void setGift(List<SongLiGift> gift) {
        this.gift = gift;
    }

    public void setTop_gift(List<RankEntity> top_gift) {
        this.top_gift = top_gift;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing RankSongLiEntity and is
     * created as outer.new SongLiGift().
     */
    public class SongLiGift {
        String gift_id;
        String gift_name;

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }
    }

}
