/*
 * Holds one page of shop goods from a paged list source: page counters plus a list of goods
 * records, each record carrying its own SKU price list. All three types are plain Serializable
 * beans. Their getters return the stored references and their setters store them without copies,
 * so a caller that changes a returned list changes the bean. The search result fragment uses
 * RecordsBean as the item type of its list loader, and reads a record's id, title, image, prices,
 * SKU flag, SKU list and ratio when publishing a goods item.
 */
package com.garribex.live.ui.store.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Function: 直播间带商品信息
 */
public class ShopGoodsEntity implements Serializable {
    /**
     * The page counters are stored as given and are each 0 until set. Nothing here checks them
     * against each other or against records.size().
     */
    private int current;
    private int pages;
    private int size;
    private int total;
    /**
     * Null until set, so readers of getRecords must handle a null page as well as an empty one.
     */
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this page.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getRecords.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One goods item. No serialVersionUID is declared, so Java derives one from the class shape.
     * Adding, removing or retyping a field therefore makes data serialized before the change
     * unreadable after it.
     */
    public static class RecordsBean implements Serializable {
        /**
         * Kept as a double; the search fragment's publish call turns it into text by string
         * concatenation, so 0.5 is sent as "0.5".
         */
        private double anchorRatio;
        private String enterpriseId;
        private String goodsBarCode;
        private String goodsCode;
        /**
         * Compared with String.equals against the live room's added ids to decide whether the add
         * dialog appears, and sent as the id when publishing, so it must match the stored entry
         * exactly.
         */
        private String goodsId;
        private int goodsStatus;
        private int goodsType;
        private String mainImage;
        private String oneCategoryId;
        /**
         * Most prices and fees here are held as text, unlike SkuListBean.price. No arithmetic or
         * formatting is done on them, so callers get each string exactly as it was set.
         */
        private String postFee;
        private String primaryImageUrl;
        private int salesNum;
        private String scribingPrice;
        private String scribingPriceText;
        private String sellPoint;
        private String sellPrice;
        private String sellPriceText;
        private String shareImageUrl;
        /**
         * Sent as text together with the record's SKU list when publishing; an int of 1 becomes
         * "1".
         */
        private int skuFlag;
        private int sortNo;
        /**
         * stock and stockInUse are independent ints; nothing here derives one from the other or
         * keeps stock at or above stockInUse.
         */
        private int stock;
        private int stockInUse;
        private String supplyPrice;
        private String threeCategoryId;
        private String title;
        private String twoCategoryId;
        private String unit;
        private int unrealSalesNum;
        private int wholesaleGoodsStatus;
        private int wholesaleNum;
        private String wholesalePostFee;
        private String wholesalePrice;
        /**
         * Null until set. When publishing, the whole list is turned into JSON text through its
         * beans' getters, so every SkuListBean value becomes part of that payload.
         */
        private List<SkuListBean> skuList;

        public double getAnchorRatio() {
            return anchorRatio;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getGoodsBarCode() {
            return goodsBarCode;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getOneCategoryId() {
            return oneCategoryId;
        }

        public String getPostFee() {
            return postFee;
        }

        public String getPrimaryImageUrl() {
            return primaryImageUrl;
        }

        public int getSalesNum() {
            return salesNum;
        }

        public String getScribingPrice() {
            return scribingPrice;
        }

        public String getScribingPriceText() {
            return scribingPriceText;
        }

        public String getSellPoint() {
            return sellPoint;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getSellPriceText() {
            return sellPriceText;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public int getSkuFlag() {
            return skuFlag;
        }

        /**
         * Returns the stored list, not a copy.
         */
        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public int getSortNo() {
            return sortNo;
        }

        public int getStock() {
            return stock;
        }

        public int getStockInUse() {
            return stockInUse;
        }

        public String getSupplyPrice() {
            return supplyPrice;
        }

        public String getThreeCategoryId() {
            return threeCategoryId;
        }

        public String getTitle() {
            return title;
        }

        public String getTwoCategoryId() {
            return twoCategoryId;
        }

        public String getUnit() {
            return unit;
        }

        public int getUnrealSalesNum() {
            return unrealSalesNum;
        }

        public int getWholesaleGoodsStatus() {
            return wholesaleGoodsStatus;
        }

        public int getWholesaleNum() {
            return wholesaleNum;
        }

        public String getWholesalePostFee() {
            return wholesalePostFee;
        }

        public String getWholesalePrice() {
            return wholesalePrice;
        }

        /**
         * The setters below assign without validation, so negative counts, empty strings and null
         * lists are stored as given.
         */
        public void setAnchorRatio(double anchorRatio) {
            this.anchorRatio = anchorRatio;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setGoodsBarCode(String goodsBarCode) {
            this.goodsBarCode = goodsBarCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }

        public void setOneCategoryId(String oneCategoryId) {
            this.oneCategoryId = oneCategoryId;
        }

        public void setPostFee(String postFee) {
            this.postFee = postFee;
        }

        public void setPrimaryImageUrl(String primaryImageUrl) {
            this.primaryImageUrl = primaryImageUrl;
        }

        public void setSalesNum(int salesNum) {
            this.salesNum = salesNum;
        }

        public void setScribingPrice(String scribingPrice) {
            this.scribingPrice = scribingPrice;
        }

        public void setScribingPriceText(String scribingPriceText) {
            this.scribingPriceText = scribingPriceText;
        }

        public void setSellPoint(String sellPoint) {
            this.sellPoint = sellPoint;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setSellPriceText(String sellPriceText) {
            this.sellPriceText = sellPriceText;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public void setSkuFlag(int skuFlag) {
            this.skuFlag = skuFlag;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setStockInUse(int stockInUse) {
            this.stockInUse = stockInUse;
        }

        public void setSupplyPrice(String supplyPrice) {
            this.supplyPrice = supplyPrice;
        }

        public void setThreeCategoryId(String threeCategoryId) {
            this.threeCategoryId = threeCategoryId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTwoCategoryId(String twoCategoryId) {
            this.twoCategoryId = twoCategoryId;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnrealSalesNum(int unrealSalesNum) {
            this.unrealSalesNum = unrealSalesNum;
        }

        public void setWholesaleGoodsStatus(int wholesaleGoodsStatus) {
            this.wholesaleGoodsStatus = wholesaleGoodsStatus;
        }

        public void setWholesaleNum(int wholesaleNum) {
            this.wholesaleNum = wholesaleNum;
        }

        public void setWholesalePostFee(String wholesalePostFee) {
            this.wholesalePostFee = wholesalePostFee;
        }

        public void setWholesalePrice(String wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        /**
         * One SKU of a record. Its price is the only numeric price in these beans; the other
         * prices stay text.
         */
        public static class SkuListBean implements Serializable {
            /**
             * A double cannot keep trailing zeros, so a price of 12.50 is held, and written out,
             * as 12.5.
             */
            private double price;
            private String scribingPrice;
            private String skuId;
            private String supplyPrice;
            private String wholesalePrice;

            public double getPrice() {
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

            public void setPrice(double price) {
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
