package com.garribex.live.ui.home.entity;

/**
 * Ids and a video address for one find-more entry. Every field is a string and stays null until
 * set. It does not implement MultiItemEntity.
 */
public class HomePlazaFindMorePlayEntity {
    private String anchorUserId;
    private String goodsId;
    private String postId;
    private String video;

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getPostId() {
        return postId;
    }

    public String getVideo() {
        return video;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
