/*
 * Holds the data for the current user's own profile page: counters, balance and income strings,
 * and flags that show or hide entries. It also holds a guard list, a nested SocialUserInfoVOBean
 * with profile fields and a list of HappyPicListBean picture entries. Both nested classes are
 * static and Serializable, so the whole object serializes as one graph. Only getGuards changes
 * what it returns, giving an empty list in place of null. Every other getter returns its field as
 * stored, so callers must handle null lists and objects themselves.
 */
package com.garribex.live.ui.user.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserMineInfoEntity implements Serializable {

    private int interactionNum;//互动守护数
    private int attentionNum;//关注数
    private int fansNum;//粉丝数
    /**
     * Typed as Object rather than int, so callers must check its runtime type before treating it
     * as a number.
     */
    private Object mutualConcernNum;
    private int dynamicNum;//动态数

    private List<String> guards;
    private String balance;//余额
    private String income;//收入
    /**
     * The "0" default means a page that never receives this value shows zero instead of null.
     */
    private String todayLiveTime = "0";//今日直播时长
    private String gradeUrl;//等级地址
    private String invitePoliteUrl;
    /**
     * Defaults to 0 when never set.
     */
    private int totalAnchorVirtual = 0;

    /**
     * rechargeFlag and profitSwitch have opposite polarity: true hides the recharge entry but
     * shows the withdrawal entry.
     */
    private boolean rechargeFlag;//用户是否充值过美颜，为true则不可见， false可见
    private boolean profitSwitch;//用户是否可见提现入口，为true则可见， false不可见
    private boolean appleChecking;//是否在苹果审核中

    public boolean isShowInvite() {
        return showInvite;
    }

    public void setShowInvite(boolean showInvite) {
        this.showInvite = showInvite;
    }

    /**
     * This field is declared after its accessors and defaults to false, so no invite popup shows
     * unless it is set.
     */
    private boolean showInvite;//当日第一次点击是否显示邀请好友弹窗，true显示，false不显示

    public Object getMutualConcernNum() {
        return mutualConcernNum;
    }

    public void setMutualConcernNum(Object mutualConcernNum) {
        this.mutualConcernNum = mutualConcernNum;
    }

    public List<String> getGuards() {
        // A new empty list is created on each call when guards is null. Items added to that
        // returned list are not stored on this object, and the next call returns another empty
        // list.
        return guards == null ? new ArrayList<>() : guards;
    }

    public void setGuards(List<String> guards) {
        this.guards = guards;
    }


    public int getAttentionNum() {
        return attentionNum;
    }


    public String getBalance() {
        return balance;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public int getFansNum() {
        return fansNum;
    }


    public String getIncome() {
        return income;
    }

    public int getInteractionNum() {
        return interactionNum;
    }

    /**
     * Unlike getGuards, this returns null when the list was never set.
     */
    public List<HappyPicListBean> getHappyPicList() {
        return happyPicList;
    }

    private List<HappyPicListBean> happyPicList;

    private SocialUserInfoVOBean socialUserInfoVO;


    public String getLoveMemberNum() {
        return loveMemberNum;
    }

    /**
     * Defaults to the string "0" so the counter reads as zero when unset.
     */
    private String loveMemberNum = "0";


    public String getTodayLiveTime() {
        return todayLiveTime;
    }


    public String getInvitePoliteUrl() {
        return invitePoliteUrl;
    }

    public void setInvitePoliteUrl(String invitePoliteUrl) {
        this.invitePoliteUrl = invitePoliteUrl;
    }


    public SocialUserInfoVOBean getSocialUserInfoVO() {
        return socialUserInfoVO;
    }


    public int getTotalAnchorVirtual() {
        return totalAnchorVirtual;
    }


    public boolean isRechargeFlag() {
        return rechargeFlag;
    }

    public void setRechargeFlag(boolean rechargeFlag) {
        this.rechargeFlag = rechargeFlag;
    }

    public boolean isProfitSwitch() {
        return profitSwitch;
    }

    public void setProfitSwitch(boolean profitSwitch) {
        this.profitSwitch = profitSwitch;
    }

    public boolean isAppleChecking() {
        return appleChecking;
    }

    public void setAppleChecking(boolean appleChecking) {
        this.appleChecking = appleChecking;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setInteractionNum(int interactionNum) {
        this.interactionNum = interactionNum;
    }

    public void setHappyPicList(List<HappyPicListBean> happyPicList) {
        this.happyPicList = happyPicList;
    }

    public void setLoveMemberNum(String loveMemberNum) {
        this.loveMemberNum = loveMemberNum;
    }

    public void setTodayLiveTime(String todayLiveTime) {
        this.todayLiveTime = todayLiveTime;
    }


    public void setSocialUserInfoVO(SocialUserInfoVOBean socialUserInfoVO) {
        this.socialUserInfoVO = socialUserInfoVO;
    }

    public void setTotalAnchorVirtual(int totalAnchorVirtual) {
        this.totalAnchorVirtual = totalAnchorVirtual;
    }

    public String getGradeUrl() {
        return gradeUrl;
    }

    public void setGradeUrl(String gradeUrl) {
        this.gradeUrl = gradeUrl;
    }

    /**
     * Profile fields shown on the own-profile page. This is a separate shape from
     * UserInfoDetailEntity: here isVip is a boolean and guardType an int, where the other class
     * uses int and String.
     */
    public static class SocialUserInfoVOBean implements Serializable {

        private String age;
        private String faceUrl;
        private String gender;
        /**
         * Typed as Object, so its runtime type must be checked before use as text or a number.
         */
        private Object level;
        private String nickname;
        private String phone;
        private String roomNo;
        private String userId;
        private String userType;
        private boolean isVip;
        private String vipEndTime;
        private boolean isOpenRecommend;
        private boolean isFillInfo;
        private boolean realAuthStatus;
        private boolean realNameStatus;
        private int guardType;
        private boolean guardIsToAnchor;
        private boolean isCloaking;


        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public boolean isFillInfo() {
            return isFillInfo;
        }

        public void setFillInfo(boolean fillInfo) {
            isFillInfo = fillInfo;
        }

        /**
         * Both accessor pairs read and write the same isFillInfo field, so a value set through one
         * pair is seen through the other.
         */
        public boolean isIsFillInfo() {
            return isFillInfo;
        }

        public void setIsFillInfo(boolean isFillInfo) {
            this.isFillInfo = isFillInfo;
        }

        public boolean isOpenRecommend() {
            return isOpenRecommend;
        }

        public void setOpenRecommend(boolean openRecommend) {
            isOpenRecommend = openRecommend;
        }

        public boolean isRealAuthStatus() {
            return realAuthStatus;
        }

        public void setRealAuthStatus(boolean realAuthStatus) {
            this.realAuthStatus = realAuthStatus;
        }

        public int getGuardType() {
            return guardType;
        }

        public void setGuardType(int guardType) {
            this.guardType = guardType;
        }

        public boolean isRealNameStatus() {
            return realNameStatus;
        }

        public void setRealNameStatus(boolean realNameStatus) {
            this.realNameStatus = realNameStatus;
        }

        public boolean isGuardIsToAnchor() {
            return guardIsToAnchor;
        }

        public void setGuardIsToAnchor(boolean guardIsToAnchor) {
            this.guardIsToAnchor = guardIsToAnchor;
        }

        public boolean isCloaking() {
            return isCloaking;
        }

        public void setCloaking(boolean cloaking) {
            isCloaking = cloaking;
        }

        public boolean isVip() {
            return isVip;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }
    }

    /**
     * One picture entry in happyPicList. It holds an image in pic, a title in name, link targets
     * in href and url, and skipType choosing the jump behaviour.
     */
    public static class HappyPicListBean implements Serializable {
        /**
         * 0 内部跳转
         * 1 外部跳转
         * 2 倒计时
         */
        private int skipType; //跳转类型
        /**
         * Defaults to 0, so the share option stays hidden unless the value is set to 1.
         */
        private int isShare = 0; //是否显示分享 0 不显示，1显示
        private String href;
        private String id;
        private String name;
        private String pic;
        /**
         * skipType 为2(倒计时) 时 的 结束文字
         * 播放多少秒后跳转 url  为空则不跳转
         */
        private String url;
        private int stayend; // 停留时间

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
