/*
 * Holds ten values for one recommended item, seven Strings and three ints, each with a plain
 * getter and setter and no logic between them.
 */
package com.garribex.live.ui.home.entity;

/**
 * Fields are package-private rather than private, so classes in this package can read and write
 * them directly as well as through the accessors.
 */
public class RecommendEntity {
    String f_uuid;
    String head;
    String href;
    String id;
    /**
     * The int fields is_share, pic_type and style2 default to 0 when never set, while the String
     * fields default to null, so an unset int reads the same as an explicit 0.
     */
    int is_share;
    String nickname;
    String pic;
    int pic_type;
    int style2;
    String url;

    public String getF_uuid() {
        return f_uuid;
    }

    public String getHead() {
        return head;
    }

    public String getHref() {
        return href;
    }

    public String getId() {
        return id;
    }

    public int getIs_share() {
        return is_share;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public int getPic_type() {
        return pic_type;
    }

    public int getStyle2() {
        return style2;
    }

    public String getUrl() {
        return url;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPic_type(int pic_type) {
        this.pic_type = pic_type;
    }

    public void setStyle2(int style2) {
        this.style2 = style2;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
