/*
 * Mutable data holder for one activity: scalar fields for its code, lucky value, picture,
 * position, price, sign flag and url, plus a list of item entries and a list of player entries.
 * Every field is read and written only through plain getters and setters with no checks, so unset
 * strings and lists stay null and numbers stay 0. The nested ItemListBean implements Serializable,
 * while the outer class and PlayersBean do not, so only item entries can pass through Java
 * serialization on their own.
 */
package com.garribex.live.ui.user.entity;

import java.io.Serializable;
import java.util.List;

public class ActivityListEntity {

    private String code;
    private String lucky;
    private String pic;
    private String position;
    /**
     * Price is an int, so it holds whole units only, and an unset price reads as 0, the same as a
     * price set to 0.
     */
    private int price;
    /**
     * Read through isSign, following the boolean getter naming, and false until set.
     */
    private boolean sign;
    private String url;
    /**
     * Both lists are kept by reference: the setters store the caller's list and the getters hand
     * back that same object, so edits made on either side show up on the other.
     */
    private List<ItemListBean> itemList;
    private List<PlayersBean> players;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLucky() {
        return lucky;
    }

    public void setLucky(String lucky) {
        this.lucky = lucky;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public List<PlayersBean> getPlayers() {
        return players;
    }

    public void setPlayers(List<PlayersBean> players) {
        this.players = players;
    }

    /**
     * Static nested class, so item entries can be created without an outer ActivityListEntity; its
     * int fields default to 0 when never set.
     */
    public static class ItemListBean implements Serializable{

        private String activityGiftTemplate;
        private int commodityNum;
        private int goodsId;
        private String goodsName;
        private String goodsPic;
        private String name;
        /**
         * packageVersion and prizeType are bare ints with no named constants in this class, so
         * their meaning rests on the code that reads them.
         */
        private int packageVersion;
        private int prizeType;

        public String getActivityGiftTemplate() {
            return activityGiftTemplate;
        }

        public void setActivityGiftTemplate(String activityGiftTemplate) {
            this.activityGiftTemplate = activityGiftTemplate;
        }

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPackageVersion() {
            return packageVersion;
        }

        public void setPackageVersion(int packageVersion) {
            this.packageVersion = packageVersion;
        }

        public int getPrizeType() {
            return prizeType;
        }

        public void setPrizeType(int prizeType) {
            this.prizeType = prizeType;
        }
    }

    /**
     * Player entry in which every field, playCount included, is a String, so any counting or
     * sorting on playCount needs a parse by the caller.
     */
    public static class PlayersBean {

        private String nickname;
        private String playCount;
        private String userFace;
        private String userId;
        private String userRoom;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPlayCount() {
            return playCount;
        }

        public void setPlayCount(String playCount) {
            this.playCount = playCount;
        }

        public String getUserFace() {
            return userFace;
        }

        public void setUserFace(String userFace) {
            this.userFace = userFace;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserRoom() {
            return userRoom;
        }

        public void setUserRoom(String userRoom) {
            this.userRoom = userRoom;
        }
    }
}
