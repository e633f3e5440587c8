/*
 * Carries one dice-game result: a lucky string and two lists, cardList and itemList, whose
 * elements share the nested ItemListBean type. Neither list is created here, so each is null until
 * its setter runs. The getters return the stored list itself, so changes made through a returned
 * list show up in this object. Only the nested element type implements Serializable; the outer
 * result object does not.
 */
package com.garribex.live.ui.dicegame.entity;

import java.io.Serializable;
import java.util.List;

public class DiceGameResultEntity {

    /**
     * lucky is kept as a string; this class never parses or converts it.
     */
    private String lucky;
    /**
     * cardList and itemList share one element type, so code that handles one entry can handle
     * entries from either list.
     */
    private List<ItemListBean> cardList;
    private List<ItemListBean> itemList;

    public List<ItemListBean> getCardList() {
        return cardList;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public String getLucky() {
        return lucky;
    }

    /**
     * The setter keeps the caller's list reference, so later changes the caller makes to that list
     * are seen here too.
     */
    public void setCardList(List<ItemListBean> cardList) {
        this.cardList = cardList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public void setLucky(String lucky) {
        this.lucky = lucky;
    }

    /**
     * Describes one entry of either list with plain values and no derived data; its int fields
     * read 0 and its String fields read null until set.
     */
    public static class ItemListBean implements Serializable {

        private int actSessionsId;
        private String giftId;
        private int giftType;
        private int goodsCount;
        private String goodsId;
        private String goodsName;
        /**
         * goodsPrice is a string, not a number, so arithmetic on it requires the caller to parse
         * it first and to handle text that is not numeric.
         */
        private String goodsPrice;
        private String h5url;
        private String imgUrl;
        /**
         * packageVersion is an int stored as given; nothing here compares it against any other
         * version.
         */
        private int packageVersion;
        private String playCode;
        private String playResult;

        public int getActSessionsId() {
            return actSessionsId;
        }

        public String getGiftId() {
            return giftId;
        }

        public int getGiftType() {
            return giftType;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getH5url() {
            return h5url;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPackageVersion() {
            return packageVersion;
        }

        public String getPlayCode() {
            return playCode;
        }

        public String getPlayResult() {
            return playResult;
        }

        public void setActSessionsId(int actSessionsId) {
            this.actSessionsId = actSessionsId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setH5url(String h5url) {
            this.h5url = h5url;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPackageVersion(int packageVersion) {
            this.packageVersion = packageVersion;
        }

        public void setPlayCode(String playCode) {
            this.playCode = playCode;
        }

        public void setPlayResult(String playResult) {
            this.playResult = playResult;
        }
    }
}
