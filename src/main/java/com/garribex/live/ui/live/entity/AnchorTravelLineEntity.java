/*
 * Holds one travel-line activity as a mix of strings, long times and an int state, with a getter
 * and setter for each. Times are kept as raw long values and money-like amounts as strings, so any
 * comparison or arithmetic on them needs the caller to convert first.
 */
package com.garribex.live.ui.live.entity;

public class AnchorTravelLineEntity {

    private String activityCover;
    private String activityId;
    private String activityTitle;
    /**
     * The three longs read 0 when never set. No unit is fixed here, so a comparison between them
     * is only meaningful when they all share the same one.
     */
    private long currentTime;
    private long dlgTime;
    private long endTime;
    /**
     * Enrollment, entry fee and promotion award are strings, so they must be parsed before being
     * added or compared as numbers.
     */
    private String enrollment;
    private String entryFee;
    /**
     * Stored as given, with no format check.
     */
    private String jumpUrl;
    private String message;
    private String originalId;
    private String promotionAward;
    /**
     * An int state that reads 0 when never set; its codes are not checked here.
     */
    private int state;

    public String getActivityCover() {
        return activityCover;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getDlgTime() {
        return dlgTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEnrollment() {
        return enrollment;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getPromotionAward() {
        return promotionAward;
    }

    public int getState() {
        return state;
    }

    public void setActivityCover(String activityCover) {
        this.activityCover = activityCover;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDlgTime(long dlgTime) {
        this.dlgTime = dlgTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEnrollment(String enrollment) {
        this.enrollment = enrollment;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setPromotionAward(String promotionAward) {
        this.promotionAward = promotionAward;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCurrentTo() {
        return 1;
    }
}
