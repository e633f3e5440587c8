/*
 * Holds one video's thumbnail, title, duration and text fields. pic, title and url stay null and
 * duration stays 0 until their setters run, while desc, subtitle and author start empty.
 */
package com.garribex.live.home.model;

public class VideoItem {

    private String pic ;
    private String title ;
    /**
     * VideoListAdapter divides this by 1000 before formatting it.
     */
    private long duration = 0;


    private String desc = "";
    private String subtitle = "";
    private String author = "";
    private String url;

    public long getDuration() {
        return duration;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
    public void setTitle(String title) {
        this.title = title;
    }


}
