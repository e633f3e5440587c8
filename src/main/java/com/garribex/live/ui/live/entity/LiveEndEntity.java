/*
 * Holds the summary shown when a live room ends: host identity, audience and charm counts,
 * formatted live time, and whether the viewer is the host or follows them. It is built from a
 * LiveRoomEntity, either with an EventMsgLeave that supplies counts and duration or from the room
 * data alone. It is Parcelable, so the end screen can receive it, and writeToParcel and the Parcel
 * constructor share one field order.
 */
package com.garribex.live.ui.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.liveim.event.EventMsgLeave;
import com.garribex.lib.utils.DateUtils;

/**
 * 主播房间结束信息
 */
public class LiveEndEntity implements Parcelable {
    String hostName = "";
    String hostIcon = "";
    /**
     * Neither LiveRoomEntity constructor sets this or service; they stay "" unless a setter or a
     * parcel supplies them.
     */
    String followNum = "";
    /**
     * Counts default to "0" rather than "" so an unset value still shows as a number.
     */
    String audienceNum = "0";
    String charmNum = "0";
    String hostId = "";
    String liveTime = "";
    /**
     * Set from data.isHost() by both room-based constructors.
     */
    boolean isHost = false;//是主播订阅还是在浏览其他主播
    boolean isAttention = false;//是否关注了主播
    String gameType = "";
    String chargeMoney = "";
    String service = "";
    String secretLevel = "";

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getChargeMoney() {
        return chargeMoney;
    }

    public void setChargeMoney(String chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSecretLevel() {
        return secretLevel;
    }

    public void setSecretLevel(String secretLevel) {
        this.secretLevel = secretLevel;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostIcon() {
        return hostIcon;
    }

    public void setHostIcon(String hostIcon) {
        this.hostIcon = hostIcon;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getAudienceNum() {
        return audienceNum;
    }

    public void setAudienceNum(String audienceNum) {
        this.audienceNum = audienceNum;
    }

    public String getCharmNum() {
        return charmNum;
    }

    public void setCharmNum(String charmNum) {
        this.charmNum = charmNum;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public LiveEndEntity() {
    }

    /**
     * Copies identity, fee and level from the room, but takes audience total, charm count and
     * duration from the leave message.
     */
    public LiveEndEntity(LiveRoomEntity data, EventMsgLeave msgLeave) {
        hostId = data.getUserId();
        hostName = data.getNickname();
        hostIcon = data.getHead();
        gameType = data.getType();
        chargeMoney = data.getFee_count();
        secretLevel = data.getSecret_level();
        // getAttentionFlag() must not return null here, since equals is called on it; only the
        // exact string "1" gives true, and "0" or "true" give false.
        isAttention = (data.getAttentionFlag().equals("1") ? true : false);
        isHost = data.isHost();
        audienceNum = msgLeave.getTotalSize();
        charmNum = msgLeave.getMeicount();
        // The duration is turned into display text once here, so later code reads liveTime as a
        // finished string.
        liveTime = DateUtils.formatDuration(msgLeave.getDuration());
    }

    /**
     * Same identity fields as above, but counts come from the room's totals and live time from its
     * start and end times.
     */
    public LiveEndEntity(LiveRoomEntity data) {
        hostId = data.getUserId();
        hostName = data.getNickname();
        hostIcon = data.getHead();
        gameType = data.getType();
        chargeMoney = data.getFee_count();
        secretLevel = data.getSecret_level();
        isAttention = (data.getAttentionFlag().equals("1") ? true : false);
        isHost = data.isHost();
        audienceNum = data.getTotal();
        charmNum = data.getTotalVirtual();
        liveTime = DateUtils.formatDurationBetween(data.getStartTime(), data.getEndTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and booleans are written in a fixed order that the Parcel constructor reads back in
     * the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hostName);
        dest.writeString(this.hostIcon);
        dest.writeString(this.followNum);
        dest.writeString(this.audienceNum);
        dest.writeString(this.charmNum);
        dest.writeString(this.hostId);
        dest.writeString(this.liveTime);
        // Booleans are stored as one byte each: true becomes 1 and false becomes 0.
        dest.writeByte(this.isHost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAttention ? (byte) 1 : (byte) 0);
        dest.writeString(this.gameType);
        dest.writeString(this.chargeMoney);
        dest.writeString(this.service);
        dest.writeString(this.secretLevel);
    }

    /**
     * Any nonzero byte reads back as true, so a written 1 restores isHost as true.
     */
    protected LiveEndEntity(Parcel in) {
        this.hostName = in.readString();
        this.hostIcon = in.readString();
        this.followNum = in.readString();
        this.audienceNum = in.readString();
        this.charmNum = in.readString();
        this.hostId = in.readString();
        this.liveTime = in.readString();
        this.isHost = in.readByte() != 0;
        this.isAttention = in.readByte() != 0;
        this.gameType = in.readString();
        this.chargeMoney = in.readString();
        this.service = in.readString();
        this.secretLevel = in.readString();
    }

    public static final Parcelable.Creator<LiveEndEntity> CREATOR = new Parcelable.Creator<LiveEndEntity>() {
        @Override
        public LiveEndEntity createFromParcel(Parcel source) {
            return new LiveEndEntity(source);
        }

        @Override
        public LiveEndEntity[] newArray(int size) {
            return new LiveEndEntity[size];
        }
    };
}
