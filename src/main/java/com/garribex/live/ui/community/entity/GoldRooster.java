/*
 * Holds one configured item: a link, a picture, a video, a style, share settings and a numeric id.
 * It sorts the item into one of two kinds by comparing that id with two fixed values.
 */
package com.garribex.live.ui.community.entity;

public class GoldRooster {

    private String url;
    private String pic;
    private int style2;
    private String video;
    private String href;
    private int is_share;


    private String shareId;


    public String getHref() {
        return href;
    }

    public int getId() {
        return id;
    }

    public int getIs_share() {
        return is_share;
    }

    public String getPic() {
        return pic;
    }

    public String getShareId() {
        return shareId;
    }

    public int getStyle2() {
        return style2;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    public boolean isClockIn(){
        // This is true only when id equals 142; id starts at 0, so a new object matches neither
        // this check nor isLipstick until setId runs.
        return id == 142;
    }
    public boolean isLipstick(){
        return id == 144;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setStyle2(int style2) {
        this.style2 = style2;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * This field is declared after the methods that read it, which Java allows; as an int it
     * starts at 0.
     */
    private int id;
}
