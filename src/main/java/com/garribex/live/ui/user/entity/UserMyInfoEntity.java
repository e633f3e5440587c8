/*
 * Holds the data shown on the signed-in user's own profile page: counters, balance, the linked
 * detail and real-name records, picture lists and flags. Everything is reached through plain
 * getters and setters, with a null guard only in getGuards. It implements Serializable so an
 * instance can go through Java serialization, which also needs any non-null nested entity to be
 * serializable.
 */
package com.garribex.live.ui.user.entity;

import com.garribex.live.ui.home.entity.BannerInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserMyInfoEntity implements Serializable {

    /**
     * Both setFinish and setIsFinish write this field, so either setter changes the value that
     * isFinish returns.
     */
    private boolean isFinish;
    private UserInfoDetailEntity socialUserInfoVO;

    private String income;
    private String invitePoliteUrl;
    /**
     * Count fields are kept as strings and start at "0", so a screen can show them before any
     * value is set. income and interactionNum have no default and stay null until they are set.
     */
    private String attentionNum ="0";
    private String fansNum ="0";
    private String balance ="0";
    private boolean showInvite = false;
    private UserRealInfoEntity userreal;
    private String dynamicNum="0";
    private String interactionNum;
    /**
     * The two int counters default to 0 and, unlike the string counts, can never be null.
     */
    private int onSelfNum=0;
    private int totalAnchorVirtual = 0;
    private String loveMemberNum="0";
    private boolean profitSwitch;
    private List<String> pic;
    private List<BannerInfo> happyPicList;
    private List<String> guards;
    /**
     * Like the counts, this defaults to the string "0" rather than null.
     */
    private String   todayLiveTime="0";

    public String getAttentionNum() {
        return attentionNum;
    }

    public String getBalance() {
        return balance;
    }

    public String getDynamicNum() {
        return dynamicNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    /**
     * Never returns null. A missing list yields a new empty ArrayList that is not stored back, so
     * items added to that returned list do not persist; use setGuards to keep a list.
     */
    public List<String> getGuards() {
        return guards==null?new ArrayList<>():guards;
    }

    public List<BannerInfo> getHappyPicList() {
        return happyPicList;
    }

    public String getIncome() {
        return income;
    }

    public String getInteractionNum() {
        return interactionNum;
    }

    public String getInvitePoliteUrl() {
        return invitePoliteUrl;
    }

    public String getLoveMemberNum() {
        return loveMemberNum;
    }

    public int getOnSelfNum() {
        return onSelfNum;
    }

    public List<String> getPic() {
        return pic;
    }

    /**
     * This boolean getter uses a get prefix rather than is, and the field defaults to false.
     */
    public boolean getShowInvite() {
        return showInvite;
    }

    public UserInfoDetailEntity getSocialUserInfoVO() {
        return socialUserInfoVO;
    }

    public String getTodayLiveTime() {
        return todayLiveTime;
    }

    public int getTotalAnchorVirtual() {
        return totalAnchorVirtual;
    }

    public UserRealInfoEntity getUserreal() {
        return userreal;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isProfitSwitch() {
        return profitSwitch;
    }

    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDynamicNum(String dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    /**
     * Has the same effect as setIsFinish, since both assign isFinish.
     */
    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setGuards(List<String> guards) {
        this.guards = guards;
    }

    public void setHappyPicList(List<BannerInfo> happyPicList) {
        this.happyPicList = happyPicList;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setInteractionNum(String interactionNum) {
        this.interactionNum = interactionNum;
    }

    public void setInvitePoliteUrl(String invitePoliteUrl) {
        this.invitePoliteUrl = invitePoliteUrl;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public void setLoveMemberNum(String loveMemberNum) {
        this.loveMemberNum = loveMemberNum;
    }

    public void setOnSelfNum(int onSelfNum) {
        this.onSelfNum = onSelfNum;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public void setProfitSwitch(boolean profitSwitch) {
        this.profitSwitch = profitSwitch;
    }

    public void setShowInvite(boolean showInvite) {
        this.showInvite = showInvite;
    }

    public void setSocialUserInfoVO(
            UserInfoDetailEntity socialUserInfoVO) {
        this.socialUserInfoVO = socialUserInfoVO;
    }

    public void setTodayLiveTime(String todayLiveTime) {
        this.todayLiveTime = todayLiveTime;
    }

    public void setTotalAnchorVirtual(int totalAnchorVirtual) {
        this.totalAnchorVirtual = totalAnchorVirtual;
    }

    public void setUserreal(UserRealInfoEntity userreal) {
        this.userreal = userreal;
    }

}
