/*
 * Holds the displayed content of one pushed message (link fields, body text, picture, a style code
 * and a title), read and written through plain getters and setters.
 */
package com.garribex.live.ui.msg.entity;

public  class MsgContentEntity {
    /**
     * Every field starts as an empty string or 0, so a value absent from the parsed data reads
     * back as empty rather than null, unless a setter passes null.
     */
    String href = "";
    String url = "";
    String p_content = "";
    String pic = "";
    int style2 = 0;
    String title = "";

    public String getHref() {
        return href;
    }

    public String getP_content() {
        return p_content;
    }

    public String getPic() {
        return pic;
    }

    public int getStyle2() {
        return style2;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setP_content(String p_content) {
        this.p_content = p_content;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setStyle2(int style2) {
        this.style2 = style2;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
