/*
 * Collects the data for a new post. The constructor sets the type, pictures, video and title, and
 * the goods id and introduce-video flag are set afterward through setters.
 */
package com.garribex.live.ui.community.entity;

import java.io.Serializable;
import java.util.List;

public class PublishEntity {


    public List<PicBean> picList;
    public String video;
    public String goodsId;

    public int type;
    public String title;

    public static final String IS_INTRODUCE_VIDEO_YES = "1";   //是
    public static final String IS_INTRODUCE_VIDEO_NO = "0";  //否

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setIsIntroduceVideo(int isIntroduceVideo) {
        this.isIntroduceVideo = isIntroduceVideo;
    }

    public int isIntroduceVideo;

    /**
     * This stores the caller's list itself, so later changes to that list show up here; goodsId
     * stays null and isIntroduceVideo stays 0 until their setters run.
     */
    public PublishEntity(int type, List<PicBean> picList, String video, String title) {
        this.type = type;
        this.picList = picList;
        this.video = video;
        this.title = title;
    }


    public String getGoodsId() {
        return goodsId;
    }


    /**
     * Pairs a picture string with its sort position; pic starts empty and sort starts at 0.
     */
    public static class PicBean implements Serializable {

        String pic = "";
        int sort;

        public String getPic() {
            return pic;
        }

        public int getSort() {
            return sort;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

}
