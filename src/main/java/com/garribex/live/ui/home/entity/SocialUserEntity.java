/*
 * Holds one entry for a multi-type list: showType decides which of five row kinds getItemType
 * reports, and the other fields carry profile text, flags and a list of UserPicListBean pictures.
 * getDistance is the only accessor that changes its field on the way out, turning a stored
 * distance string into a short label. The class and its nested bean are both Serializable, so a
 * whole entry can travel through Java serialization.
 */
package com.garribex.live.ui.home.entity;

import com.android.liveim.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garribex.live.utils.NumberFormatUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-type
 * adapters call getItemType to pick a row layout for each item.
 */
public class SocialUserEntity implements Serializable, MultiItemEntity {

    // 显示数据类型
    public static final int TYPE_LOCATION = 1001;      // 定位数据
    public static final int TYPE_EMPTY_NEARBY = 1002;  // 附近空状态
    public static final int TYPE_RECORD_TITLE = 1003;  // 记录标题
    public static final int TYPE_NEAR_INFO = 999;  // 附近用户数据
    public static final int TYPE_RECORD_INFO = 1000;   // 记录数据
    /**
     * Set through setShowType; it defaults to 0, which matches none of the five constants and so
     * is reported as TYPE_RECORD_INFO.
     */
    private int showType;

    private String active;
    private String affectiveState;
    private String age;
    private String annualIncome;
    private String birthday;
    private String character;
    private String constellation;
    private String distance;
    private String education;
    private String engagement;
    private String faceUrl;
    private String figure;
    private String gender;
    private String hobbies;
    private String location;
    private String nickname;
    private String occupation;
    private String otherAttribute;
    private String photos;
    private String signature;
    private String stature;
    private String weight;
    private String userId;

    private int haveTalked;// 是否在和我聊天 0：否未聊天 1：是已聊天
    private boolean isNewUser;
    private boolean isVip;
    private boolean realAuthStatus;
    /**
     * Starts true, unlike the other boolean flags, so a new entry counts as selected until
     * setAccostSelect(false) is called.
     */
    private boolean isAccostSelect = true;

    @Override
    public int getItemType() {
        // Compares showType against each constant in turn and returns the match; anything else,
        // including 0 or an unknown code, falls through to TYPE_RECORD_INFO. For example, showType
        // 1002 gives TYPE_EMPTY_NEARBY, while showType 5 gives 1000.
        if (TYPE_LOCATION == showType) {
            return TYPE_LOCATION;
        } else if (TYPE_EMPTY_NEARBY == showType) {
            return TYPE_EMPTY_NEARBY;
        } else if (TYPE_RECORD_TITLE == showType) {
            return TYPE_RECORD_TITLE;
        } else if (TYPE_NEAR_INFO == showType) {
            // The literal 999 equals TYPE_NEAR_INFO, so changing that constant would not change
            // what this branch returns.
            return 999;
        } else {
            return TYPE_RECORD_INFO;
        }
    }

    /**
     * Values for haveTalked; setHaveTalked stores any int without checking it against them.
     */
    public static final int HAVE_TALKED_UN_TALK = 0;
    public static final int HAVE_TALKED_TALKED = 1;

    public SocialUserEntity() {
    }

    public String getActive() {
        return active;
    }

    public String getAffectiveState() {
        return affectiveState;
    }

    public String getAge() {
        return age;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCharacter() {
        return character;
    }

    public String getConstellation() {
        return constellation;
    }


    public String getDistance() {
        // A string that isBlank reports as blank is returned unchanged, with no formatting.
        if (StringUtils.isBlank(distance)) {
            return distance;
        }
        String dis = NumberFormatUtils.formatDecimal(StringUtils.toDouble(distance), 1);
        // Everything under 1000 collapses to one label, so 0 and 999.9 both read as "<1km".
        if (StringUtils.toDouble(dis) < 1000) {
            return "<1km";
        } else if (StringUtils.toDouble(dis) < 50000) {
            // Values from 1000 up to, but not including, 50000 are divided by 1000 and formatted
            // with one place. For example, 2500 becomes formatDecimal(2.5, 1) followed by "km".
            return NumberFormatUtils.formatDecimal((StringUtils.toDouble(dis) / 1000), 1) + "km";
        } else {
            // 50000 and above all show this fixed label.
            return ">50km";
        }
    }

    public String getEducation() {
        return education;
    }

    public String getEngagement() {
        return engagement;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getFigure() {
        return figure;
    }

    public String getGender() {
        return gender;
    }

    public String getHobbies() {
        return hobbies;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOtherAttribute() {
        return otherAttribute;
    }

    public String getPhotos() {
        return photos;
    }

    public boolean getRealAuthStatus() {
        return realAuthStatus;
    }

    public String getSignature() {
        return signature;
    }

    public String getStature() {
        return stature;
    }

    public String getWeight() {
        return weight;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAffectiveState(String affectiveState) {
        this.affectiveState = affectiveState;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEngagement(String engagement) {
        this.engagement = engagement;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOtherAttribute(String otherAttribute) {
        this.otherAttribute = otherAttribute;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setRealAuthStatus(boolean realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getHaveTalked() {
        return haveTalked;
    }

    public void setHaveTalked(int haveTalked) {
        this.haveTalked = haveTalked;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isAccostSelect() {
        return isAccostSelect;
    }

    public void setAccostSelect(boolean accostSelect) {
        isAccostSelect = accostSelect;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    /**
     * Declared among the accessors rather than with the other fields; it is null until
     * setUserPicList is called.
     */
    private List<UserPicListBean> userPicList;

    public List<UserPicListBean> getUserPicList() {
        return userPicList;
    }

    public void setUserPicList(List<UserPicListBean> userPicList) {
        this.userPicList = userPicList;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
    /**
     * Static nested bean for one picture entry. It implements Serializable as well, so its entries
     * in userPicList do not block serialization of the outer entity.
     */
    public static class UserPicListBean implements Serializable {

        private String createTime;
        private int id;
        private String picUr;
        /**
         * An int here, while the outer class stores userId as a String, so comparing the two needs
         * a conversion.
         */
        private int userId;

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getPicUr() {
            return picUr;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicUr(String picUr) {
            this.picUr = picUr;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }


}
