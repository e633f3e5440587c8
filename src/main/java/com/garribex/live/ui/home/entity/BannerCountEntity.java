/*
 * Carries a count, recommendCountNew, together with a list of banner rows, each described by the
 * nested BannerListBean with a goods id, name, picture and online count. Both parts are plain
 * fields with getters and setters and no derived logic, and bannerList stays null until
 * setBannerList runs.
 */
package com.garribex.live.ui.home.entity;

import java.util.List;

public class BannerCountEntity {

    private int recommendCountNew;
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public int getRecommendCountNew() {
        return recommendCountNew;
    }

    public void setRecommendCountNew(int recommendCountNew) {
        this.recommendCountNew = recommendCountNew;
    }

    public static class BannerListBean {

        private String goodsId;
        private String name;
        private String pic;
        /**
         * The online count is a long, so values beyond the int range still fit.
         */
        private long onlineCount;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public long getOnlineCount() {
            return onlineCount;
        }

        public void setOnlineCount(long onlineCount) {
            this.onlineCount = onlineCount;
        }
    }
}
