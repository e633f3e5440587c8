/*
 * Holds one ranking row: rank position, score, user profile, follow state and room details.
 * getItemType gives position 0 its own layout code and every other position the normal one, while
 * getLevel turns an empty level into "0". Several fields are package-private, so code in the same
 * package can change them without the setters.
 */
package com.garribex.live.ui.home.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RankEntity implements MultiItemEntity {
    /**
     * Codes returned by getItemType: 0 for the row at position 0, 1 for the others.
     */
    public static final int ITEM_TYPE_FIRST =0;
    public static final int ITEM_TYPE_NORMAL=1;

    /**
     * Values for the attention field: 1 followed, 0 not followed.
     */
    public static final int ATTENTION_NO=0;
    public static final int ATTENTION_YES=1;

    /**
     * Defaults to 0, which equals ATTENTION_NO.
     */
    int attention;// 1:关注  0:未关注
    /**
     * Starts at 1, so a new entity reports ITEM_TYPE_NORMAL until setPosition(0) is called.
     */
    int position=1;
    /**
     * A long, so large scores do not overflow an int.
     */
    long grading_score;//流水
    private String nickname;

    private String userId;
    private String head;  //头像
    private int gender;  //性别
    /**
     * Can be null or empty; getLevel substitutes "0" for both.
     */
    private String level; //用户等级
    private String total;

    private String anchorState;
    private String anchorFlag;
    String roomNo;
    String grade_name;
    String guardEndTime;
    private String state;

    public String getAnchorFlag() {
        return anchorFlag;
    }

    public String getAnchorState() {
        return anchorState;
    }

    public int getAttention() {
        return attention;
    }

    public int getGender() {
        return gender;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public long getGrading_score() {
        return grading_score;
    }

    public String getGuardEndTime() {
        return guardEndTime;
    }

    public String getHead() {
        return head;
    }

    @Override
    public int getItemType() {
        // Example: position 0 returns 0 (ITEM_TYPE_FIRST); positions 1, 7 or -1 all return 1
        // (ITEM_TYPE_NORMAL).
        if (position == 0) {
            return ITEM_TYPE_FIRST;
        }else {
            return ITEM_TYPE_NORMAL;
        }
    }

    public String getLevel() {
        // TextUtils.isEmpty is true for null and "", so both yield "0"; a value such as "5", or
        // even a single space, is returned unchanged.
        if (TextUtils.isEmpty(level)) {
            return "0";
        }
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPosition() {
        return position;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getState() {
        return state;
    }

    public String getTotal() {
        return total;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnchorFlag(String anchorFlag) {
        this.anchorFlag = anchorFlag;
    }

    public void setAnchorState(String anchorState) {
        this.anchorState = anchorState;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public void setGrading_score(long grading_score) {
        this.grading_score = grading_score;
    }

    public void setGuardEndTime(String guardEndTime) {
        this.guardEndTime = guardEndTime;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
