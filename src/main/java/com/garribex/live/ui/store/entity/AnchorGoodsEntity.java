/*
 * Serializable data holder for a goods listing: a sale count, a CloudInfoEntity, a list of goods
 * items, two string id lists and a flow number, each with a plain getter and setter. GoodsListBean
 * describes one item, keeping most prices and counts as strings along with a float ratio and a
 * selection flag. Its SKUs stay a raw string until getSkuList parses them into SkuListBean objects
 * with fastjson. All three classes implement Serializable, so an instance can pass through Java
 * serialization as a whole.
 */
package com.garribex.live.ui.store.entity;

import com.alibaba.fastjson.JSON;
import com.garribex.live.ui.mine.entity.CloudInfoEntity;

import java.io.Serializable;
import java.util.List;

public class AnchorGoodsEntity implements Serializable {

    public static final String TYPE_GOODS_TYPE_DEFAULT = "30";

    private String saleNum;
    /**
     * Java serialization of this object also requires CloudInfoEntity to be serializable, or
     * writing fails at runtime.
     */
    private CloudInfoEntity cloudInfo;
    /**
     * Getters return the stored lists themselves, so a caller changing a returned list changes
     * this object.
     */
    private List<GoodsListBean> goodsList;
    private List<String> idsList;
    private List<String> shelfGoodsIds;
    private String flowNo;


    public CloudInfoEntity getCloudInfo() {
        return cloudInfo;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<String> getIdsList() {
        return idsList;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public List<String> getShelfGoodsIds() {
        return shelfGoodsIds;
    }

    public void setCloudInfo(CloudInfoEntity cloudInfo) {
        this.cloudInfo = cloudInfo;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setIdsList(List<String> idsList) {
        this.idsList = idsList;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setShelfGoodsIds(List<String> shelfGoodsIds) {
        this.shelfGoodsIds = shelfGoodsIds;
    }


    public static class GoodsListBean implements Serializable {

        /**
         * Stored as a float while the other price-like values stay strings; nothing in this class
         * parses those strings.
         */
        private float anchorRatio;
        private String earnScope;
        private String goodsId;
        private String mainImage;
        private String miniPrice;
        private String priceScope;
        private String sellNum;
        private String sellPrice;
        private String skuFlag;
        // raw JSON array of SKUs, parsed on demand by getSkuList()
        private String skuList;
        private String title;
        /**
         * Starts false and changes only through setSelectFlag.
         */
        private boolean selectFlag;


        public float getAnchorRatio() {
            return anchorRatio;
        }

        public String getEarnScope() {
            return earnScope;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getMiniPrice() {
            return miniPrice;
        }

        public String getPriceScope() {
            return priceScope;
        }

        public String getSellNum() {
            return sellNum;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getSkuFlag() {
            return skuFlag;
        }

        /**
         * Parses skuList on every call and returns a fresh list, so edits to the result are not
         * written back; malformed text fails here rather than when it is set. For example, skuList
         * [{"skuId":"a","price":9.9}] yields one SkuListBean with skuId a and price 9.9f.
         */
        public List<SkuListBean> getSkuList() {
            return JSON.parseArray(skuList, SkuListBean.class);
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelectFlag() {
            return selectFlag;
        }

        public void setAnchorRatio(float anchorRatio) {
            this.anchorRatio = anchorRatio;
        }

        public void setEarnScope(String earnScope) {
            this.earnScope = earnScope;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }

        public void setMiniPrice(String miniPrice) {
            this.miniPrice = miniPrice;
        }

        public void setPriceScope(String priceScope) {
            this.priceScope = priceScope;
        }

        public void setSelectFlag(boolean selectFlag) {
            this.selectFlag = selectFlag;
        }

        public void setSellNum(String sellNum) {
            this.sellNum = sellNum;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setSkuFlag(String skuFlag) {
            this.skuFlag = skuFlag;
        }

        /**
         * Stores the text unchecked; it is only read when getSkuList parses it.
         */
        public void setSkuList(String skuList) {
            this.skuList = skuList;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        /**
         * Target type for getSkuList; fastjson matches JSON keys to these properties through the
         * setters, so renaming a setter changes which key fills it.
         */
        public static class SkuListBean implements Serializable {

            /**
             * The only numeric SKU value; the other prices arrive and stay as strings.
             */
            private float price;
            private String scribingPrice;
            private String skuId;
            private String supplyPrice;
            private String wholesalePrice;

            public float getPrice() {
                return price;
            }

            public String getScribingPrice() {
                return scribingPrice;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getSupplyPrice() {
                return supplyPrice;
            }

            public String getWholesalePrice() {
                return wholesalePrice;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public void setScribingPrice(String scribingPrice) {
                this.scribingPrice = scribingPrice;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public void setSupplyPrice(String supplyPrice) {
                this.supplyPrice = supplyPrice;
            }

            public void setWholesalePrice(String wholesalePrice) {
                this.wholesalePrice = wholesalePrice;
            }

        }
    }
}
