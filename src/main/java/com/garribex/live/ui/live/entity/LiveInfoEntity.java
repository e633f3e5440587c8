/*
 * Describes one live room and its host: ids, channel and type codes, playback domain and port,
 * counts such as watchers and hots, cover media and audit copies, timestamps, and profile fields
 * like nickname and head. It is a plain bean with only getters and setters, with no Parcelable or
 * Serializable support, so it can't be put in an Intent extra as it is. Unset ints read as 0,
 * unset booleans as false and unset strings as null.
 */
package com.garribex.live.ui.live.entity;

public class LiveInfoEntity{

    /**
     * Held as an int here, while other entities in this package keep user ids as Strings, so
     * callers convert when they compare them.
     */
    private int userId;
    private int roomNo;
    private int times;
    /**
     * An unset value reads as 0, so a room whose channel was never filled counts as the non-game
     * channel.
     */
    private int liveChannel;//1属于游戏直播 0属于非游戏（颜值频道）
    private String onlineChannel;
    private String domain;
    /**
     * An int here, unlike the String port in LiveCreateEntity; an unset port reads as 0, and
     * joining it with domain gives for example "host:0".
     */
    private int port;
    private int liveType;
    private String anchorNotice;
    private int anchorCharm;
    /**
     * watchCount and realWatchCount are separate fields; neither getter derives one from the
     * other.
     */
    private int watchCount;//观众
    private int realWatchCount;
    private int hots;
    private int anchorState;
    private int redPacketIcon;
    private int testFlag;
    private int showShopFlag;
    private String anchorLabel;
    private String anchorCover;
    private String anchorCoverVideo;
    private String anchorCoverVideoId;
    private String auditAnchorCoverVideo;
    private String auditAnchorCoverVideoId;
    /**
     * Kept as raw Strings; nothing here parses them, so ordering or arithmetic needs the caller to
     * parse them.
     */
    private String createTime;
    private String updateTime;
    /**
     * Its getter is named isIsDeleted and its setter setIsDeleted, following the usual bean
     * pattern for a boolean field that already starts with "is".
     */
    private boolean isDeleted;
    private String livePush;
    private String nickname;
    private String head;
    private int vipFlag;
    private String userArea;
    /**
     * A String, unlike most counters here, so it is passed along as received without conversion.
     */
    private String virtualTime;
    private String userType;
    private int sort;
    private int style;
    /**
     * Held separately from hots; no method here adds the two, so any combined figure must be
     * computed by the caller.
     */
    private int virtualAddHots;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getLiveChannel() {
        return liveChannel;
    }

    public void setLiveChannel(int liveChannel) {
        this.liveChannel = liveChannel;
    }

    public String getOnlineChannel() {
        return onlineChannel;
    }

    public void setOnlineChannel(String onlineChannel) {
        this.onlineChannel = onlineChannel;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getAnchorNotice() {
        return anchorNotice;
    }

    public void setAnchorNotice(String anchorNotice) {
        this.anchorNotice = anchorNotice;
    }

    public int getAnchorCharm() {
        return anchorCharm;
    }

    public void setAnchorCharm(int anchorCharm) {
        this.anchorCharm = anchorCharm;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public int getRealWatchCount() {
        return realWatchCount;
    }

    public void setRealWatchCount(int realWatchCount) {
        this.realWatchCount = realWatchCount;
    }

    public int getHots() {
        return hots;
    }

    public void setHots(int hots) {
        this.hots = hots;
    }

    public int getAnchorState() {
        return anchorState;
    }

    public void setAnchorState(int anchorState) {
        this.anchorState = anchorState;
    }

    public int getRedPacketIcon() {
        return redPacketIcon;
    }

    public void setRedPacketIcon(int redPacketIcon) {
        this.redPacketIcon = redPacketIcon;
    }

    public int getTestFlag() {
        return testFlag;
    }

    public void setTestFlag(int testFlag) {
        this.testFlag = testFlag;
    }

    public int getShowShopFlag() {
        return showShopFlag;
    }

    public void setShowShopFlag(int showShopFlag) {
        this.showShopFlag = showShopFlag;
    }

    public String getAnchorLabel() {
        return anchorLabel;
    }

    public void setAnchorLabel(String anchorLabel) {
        this.anchorLabel = anchorLabel;
    }

    public String getAnchorCover() {
        return anchorCover;
    }

    public void setAnchorCover(String anchorCover) {
        this.anchorCover = anchorCover;
    }

    public String getAnchorCoverVideo() {
        return anchorCoverVideo;
    }

    public void setAnchorCoverVideo(String anchorCoverVideo) {
        this.anchorCoverVideo = anchorCoverVideo;
    }

    public String getAnchorCoverVideoId() {
        return anchorCoverVideoId;
    }

    public void setAnchorCoverVideoId(String anchorCoverVideoId) {
        this.anchorCoverVideoId = anchorCoverVideoId;
    }

    public String getAuditAnchorCoverVideo() {
        return auditAnchorCoverVideo;
    }

    public void setAuditAnchorCoverVideo(String auditAnchorCoverVideo) {
        this.auditAnchorCoverVideo = auditAnchorCoverVideo;
    }

    public String getAuditAnchorCoverVideoId() {
        return auditAnchorCoverVideoId;
    }

    public void setAuditAnchorCoverVideoId(String auditAnchorCoverVideoId) {
        this.auditAnchorCoverVideoId = auditAnchorCoverVideoId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the raw flag; false both when the room is not deleted and when the value was never
     * set.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getLivePush() {
        return livePush;
    }

    public void setLivePush(String livePush) {
        this.livePush = livePush;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public String getUserArea() {
        return userArea;
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public String getVirtualTime() {
        return virtualTime;
    }

    public void setVirtualTime(String virtualTime) {
        this.virtualTime = virtualTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getVirtualAddHots() {
        return virtualAddHots;
    }

    public void setVirtualAddHots(int virtualAddHots) {
        this.virtualAddHots = virtualAddHots;
    }


}
