/*
 * Models one wish built around a gift: the target gift count, a description, a return way and gift
 * details. Server-side fields such as id, room number and times are kept through getters and
 * setters. Progress lives in public fields (giftCount, porgress, headList, avatars) that callers
 * read and write directly, and isCompleted compares giftCount with totalCount. The five-argument
 * constructor makes a new wish with a random localId, while clone produces a shallow copy.
 */
package com.garribex.live.ui.live.entity;

import com.android.liveim.event.UserInfo;

import java.util.List;
import java.util.UUID;

public class WishBuild implements Cloneable {

    private int completeFlag; //完成标志
    private String createTime;
    private int delFlag;
    private String description; //愿望描述
    private String finishTime;
    private String giftId; //礼物id
    private int giftOrder;
    private int id;
    private int roomNo;
    private int totalCount;
    private String returnWay;//心愿达成后的回馈
    private String giftName;
    private String giftHead;

    // 进度需要
    public int giftCount;

    public List<UserInfo> headList;

    public long localId;

    /**
     * super.clone copies fields one by one, so the copy shares the same headList and avatars lists
     * with the original. Give the copy new lists before changing them if the original must stay as
     * it was.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        WishBuild build = null;
        try {
            build = (WishBuild) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return build;
    }

    public int porgress;

    public List<String> avatars;

    public WishBuild() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getDescription() {
        return description;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getGiftHead() {
        return giftHead;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftOrder() {
        return giftOrder;
    }

    public int getId() {
        return id;
    }

    public String getReturnWay() {
        return returnWay;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * True once giftCount reaches totalCount. With totalCount 10, a giftCount of 9 gives false and
     * 10 or 12 gives true; a totalCount of 0 makes it true from the start.
     */
    public boolean isCompleted() {
        return giftCount >= totalCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftHead(String giftHead) {
        this.giftHead = giftHead;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftOrder(int giftOrder) {
        this.giftOrder = giftOrder;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReturnWay(String returnWay) {
        this.returnWay = returnWay;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * localId takes the low 64 bits of a random UUID, so wishes made this way almost surely differ
     * in localId even while id is still 0. The content argument fills both description and
     * returnWay, and giftCount starts at 0.
     */
    public WishBuild(String giftId, int num, String content, String giftName, String giftHead) {
        this.localId = UUID.randomUUID().getLeastSignificantBits();
        this.description = content;
        this.totalCount = num;
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftHead = giftHead;
        this.returnWay = content;
    }


}
