/*
 * Describes one banner with an image, a name, a numeric skipType, a target url and href, a share
 * flag and two ids. It has only plain accessors, and because the class is Serializable every field
 * must stay a serializable type for it to travel in that form.
 */
package com.garribex.live.ui.home.entity;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    private String pic;
    private String name;
    private int skipType;
    private String url;

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    /**
     * isShare defaults to 0 and is read as a raw int; no helper turns it into a boolean.
     */
    private int isShare = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id and goodsId start as empty strings rather than null, while pic, name, url and href start
     * as null.
     */
    private String id = "";
    private String goodsId = "";

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHref(String href) {
        this.href = href;
    }

    private String href;

    public String getHref() {
        return href;
    }
}
