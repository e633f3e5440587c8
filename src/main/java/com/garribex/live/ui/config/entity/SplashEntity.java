/*
 * Holds the data for one launch-screen entry as thirty-one plain fields, each with one getter and
 * one setter. Nothing is computed, validated or converted, so every value comes back exactly as it
 * was stored.
 */
package com.garribex.live.ui.config.entity;

/**
 * @dw 启动页面对应的实体类
 */
public class SplashEntity {

    /**
     * String fields have no initializer and stay null until set, so callers must null-check them
     * before calling methods on them, for example on pic or href.
     */
    private String title;
    /**
     * etime and stime are raw strings, as are createTime and updateTime; this class never parses
     * them, so any ordering or range check on them belongs to the caller.
     */
    private String etime;
    private String stime;
    /**
     * int fields such as state default to 0, which cannot be told apart from an explicit 0 passed
     * to the setter.
     */
    private int state;
    private String mobileModel;
    private String pic;
    private int app;
    private String href;
    private String platform;
    private String version;
    /**
     * delFlag, like the other flag-like fields, is an int rather than a boolean, so any value is
     * stored as given and this class attaches no meaning to particular numbers.
     */
    private int delFlag;
    private int type;
    private String id;
    private String updateTime;
    /**
     * isShare controls nothing here; the share title, content and picture fields are stored
     * whatever its value.
     */
    private int isShare;
    private String shareTitle;
    private String shareContent;
    private String shareWeixinPic;
    private String shareWeiboPic;
    private String wname;
    private String createTime;
    private String titleEn;
    private int position;
    private String tenantId;
    /**
     * picType, pic and video are independent fields, and nothing here keeps them consistent with
     * one another.
     */
    private int picType;
    private String video;
    private int style;
    /**
     * url and href are two separate link strings; neither setter touches the other.
     */
    private String url;
    /**
     * skipType and stayend are plain ints that default to 0 and are not range-checked.
     */
    private int skipType;
    private int stayend;
    private int isOnline;


    public int getApp() {
        return app;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getEtime() {
        return etime;
    }

    public String getHref() {
        return href;
    }

    public String getId() {
        return id;
    }

    public int getIsShare() {
        return isShare;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public String getPic() {
        return pic;
    }

    public String getPlatform() {
        return platform;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareWeiboPic() {
        return shareWeiboPic;
    }

    public String getShareWeixinPic() {
        return shareWeixinPic;
    }

    public int getState() {
        return state;
    }

    public String getStime() {
        return stime;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public String getWname() {
        return wname;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareWeiboPic(String shareWeiboPic) {
        this.shareWeiboPic = shareWeiboPic;
    }

    public void setShareWeixinPic(String shareWeixinPic) {
        this.shareWeixinPic = shareWeixinPic;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWname(String wname) {
        this.wname = wname;
    }
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public int getStayend() {
        return stayend;
    }

    public void setStayend(int stayend) {
        this.stayend = stayend;
    }
    /**
     * isOnline holds an int, not a boolean, so callers compare it with a number.
     */
    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }
}
