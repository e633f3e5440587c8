/*
 * Holds three lists, shop items plus two string lists, each with a getter and setter, and defines
 * the item type ShopListBean. Only ShopListBean implements Parcelable. writeToParcel writes its
 * thirteen fields in one fixed order, the protected Parcel constructor reads them back in that
 * same order, and CREATOR calls that constructor when Android rebuilds an item. The parcel order
 * is not the declaration order, so the reads and the writes have to be edited together.
 */
package com.garribex.live.ui.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsEntity {

    /**
     * Getters hand back the stored lists, not copies.
     */
    private List<ShopListBean> shopList;
    private List<String> bannerList;
    private List<String> broadList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<String> getBroadList() {
        return broadList;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBroadList(List<String> broadList) {
        this.broadList = broadList;
    }

    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    public static class ShopListBean implements Parcelable{

        private int divide;
        private int days;
        private String dynamicUrl;
        private String staticUrl;
        private int goodsId;
        private String imgUrl;
        private String introduction;
        private int level;
        private int rareLevel;
        private String levelName;
        private String name;
        private int price;
        private int type;

        // read order must match writeToParcel
        protected ShopListBean(Parcel in) {
            // Nothing in a Parcel marks field boundaries. Swapping the reads of divide and
            // goodsId, both ints, would silently exchange their values, while reading an int where
            // a string was written shifts every later field.
            divide = in.readInt();
            goodsId = in.readInt();
            introduction = in.readString();
            levelName = in.readString();
            level = in.readInt();
            name = in.readString();
            imgUrl = in.readString();
            price = in.readInt();
            rareLevel = in.readInt();
            dynamicUrl = in.readString();
            staticUrl = in.readString();
            days = in.readInt();
            type = in.readInt();
        }

        /**
         * Leaves every int at 0 and every string null until setters fill them.
         */
        public ShopListBean() {

        }

        public int getDays() {
            return days;
        }

        public int getDivide() {
            return divide;
        }

        public String getDynamicUrl() {
            return dynamicUrl;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getRareLevel() {
            return rareLevel;
        }

        public String getStaticUrl() {
            return staticUrl;
        }

        public int getType() {
            return type;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDivide(int divide) {
            this.divide = divide;
        }

        public void setDynamicUrl(String dynamicUrl) {
            this.dynamicUrl = dynamicUrl;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setRareLevel(int rareLevel) {
            this.rareLevel = rareLevel;
        }

        public void setStaticUrl(String staticUrl) {
            this.staticUrl = staticUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors or other special objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(divide);
            dest.writeInt(goodsId);
            // writeString accepts null and readString returns null for it, so unset strings
            // survive the round trip.
            dest.writeString(introduction);
            dest.writeString(levelName);
            dest.writeInt(level);
            dest.writeString(name);
            dest.writeString(imgUrl);
            dest.writeInt(price);
            dest.writeInt(rareLevel);
            dest.writeString(dynamicUrl);
            dest.writeString(staticUrl);
            dest.writeInt(days);
            dest.writeInt(type);
        }
        /**
         * Android finds this by the exact name CREATOR when reading a ShopListBean from a Parcel,
         * so the field must stay public static final with that name.
         */
        public static final Creator<ShopListBean> CREATOR = new Creator<ShopListBean>() {
            @Override
            public ShopListBean createFromParcel(Parcel in) {
                return new ShopListBean(in);
            }

            @Override
            public ShopListBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null, for the platform to
                // fill.
                return new ShopListBean[size];
            }
        };
    }
}
