/*
 * Carries a live room's shopping data: a list of goods, a cloud info object and a list of ids,
 * each read and written through plain getters and setters. Each goods entry keeps its SKUs as raw
 * JSON text and turns that text into SKU objects only when asked. It reports whether it has
 * several SKUs by comparing its flag text. The outer class and both nested classes implement
 * Serializable, so a whole instance can be written out as one object graph.
 */
package com.garribex.live.ui.live.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garribex.live.ui.mine.entity.CloudInfoEntity;

import java.io.Serializable;
import java.util.List;

public class LiveRoomShoppingGoodsEntity implements Serializable {

    private List<GoodsListBean> goodsList;
    private CloudInfoEntity cloudInfoVo;
    private List<String> idsList;

    public CloudInfoEntity getCloudInfoVo() {
        return cloudInfoVo;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<String> getIdsList() {
        return idsList;
    }

    public void setCloudInfoVo(CloudInfoEntity cloudInfoVo) {
        this.cloudInfoVo = cloudInfoVo;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setIdsList(List<String> idsList) {
        this.idsList = idsList;
    }

    /**
     * One goods entry with title, price range, anchor ratio, image and SKU data; prices and ratio
     * are floats, so they read as 0 when never set.
     */
    public static class GoodsListBean implements Serializable {
        private static String SKU_FLAG_SINGLE = "0";
        /**
         * The value skuFlag must hold for isMultiSkuFlag to report true.
         */
        private static String SKU_FLAG_MULTI = "1";
        private String f_uuid;
        private String title;
        private float maxprice;
        private String goodsId;
        private float minprice;
        private float anchorRatio;
        private String skuFlag;
        /** Raw JSON array of SKUs, parsed on demand by {@link #getSkuList()}. */
        private String skuList;
        private String mainImage;

        public float getAnchorRatio() {
            return anchorRatio;
        }

        public String getF_uuid() {
            return f_uuid;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getMainImage() {
            return mainImage;
        }

        public float getMaxprice() {
            return maxprice;
        }

        public float getMinprice() {
            return minprice;
        }

        public String getSkuFlag() {
            return skuFlag;
        }

        /**
         * Parses the stored JSON text with fastjson on every call, so each call returns a new
         * list; changing that list does not update skuList, and setSkuList must be used to change
         * the SKUs.
         */
        public List<SkuListBean> getSkuList() {
            return JSON.parseArray(skuList, SkuListBean.class);
        }

        public String getTitle() {
            return title;
        }

        public boolean isMultiSkuFlag() {
            // TextUtils.equals tolerates null, so a null flag, "0" or any other text gives false;
            // only the exact text "1" gives true.
            return TextUtils.equals(skuFlag, SKU_FLAG_MULTI);
        }

        public void setAnchorRatio(float anchorRatio) {
            this.anchorRatio = anchorRatio;
        }

        public void setF_uuid(String f_uuid) {
            this.f_uuid = f_uuid;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }

        public void setMaxprice(float maxprice) {
            this.maxprice = maxprice;
        }

        public void setMinprice(float minprice) {
            this.minprice = minprice;
        }

        public void setSkuFlag(String skuFlag) {
            this.skuFlag = skuFlag;
        }

        public void setSkuList(String skuList) {
            this.skuList = skuList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class SkuListBean implements Serializable {

            /**
             * price : 0
             * skuId : string
             */

            private float price;
            private String skuId;

            /**
             * The float field is widened to double on return, while setPrice still takes a float.
             */
            public double getPrice() {
                return price;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }
        }
    }
}
