/*
 * Holds one user's account profile in memory. The profile covers identity, login tokens, profile
 * text, VIP and verification state, rename options and display counters. Fields tagged with
 * DatabaseField are stored by ORMLite in the tb_account table, keyed by userId. Untagged fields
 * are never written to that table, so an entity loaded from the database leaves them at their
 * defaults. Most members are plain accessors. A few derive display values instead: getAge,
 * getUserLevel and getUserArea substitute fallback text, and isBindPhone, getIsRechange, isVip and
 * isFirstLogin compute booleans from other fields.
 */
package com.garribex.live.ui.user.entity;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Several column names differ from their field names: gender is stored as sex, phone as bindPhone,
 * roomNo as f_uuid, faceUrl as head and userTypeFlag as is_anchor. Raw queries on this table must
 * therefore use the column names.
 */
@DatabaseTable(tableName = "tb_account")
public class UserInfoDetailEntity implements Serializable {
    /**
     * userId is the row id for ORMLite, so two entities with the same userId address the same row.
     * Its empty-string default keeps the key non-null even when setUserId is never called.
     */
    @DatabaseField(id = true, columnName = "userId")
    private String userId = ""; // 用户Id
    @DatabaseField(columnName = "nickname")
    private String nickname; // 昵称
    @DatabaseField(columnName = "birthday")
    private String birthday; // 生日
    @DatabaseField(columnName = "sex")
    private String gender; // 性别
    @DatabaseField(columnName = "bindPhone")
    private String phone; // 电话
    @DatabaseField(columnName = "f_uuid")
    private String roomNo; // 房间号
    @DatabaseField(columnName = "user_type")
    private String userType; // 用户类型
    @DatabaseField(columnName = "is_anchor")
    private int userTypeFlag = 0; // 主播类型
    @DatabaseField(columnName = "token")
    private String token; // 令牌
    @DatabaseField(columnName = "refreshToken")
    private String refreshToken;
    @DatabaseField(columnName = "head")
    private String faceUrl;   // 头像
    @DatabaseField(columnName = "level")
    private String level = "0";   // 用户等级
    @DatabaseField(columnName = "qq")
    private String qq;// qq号码
    @DatabaseField(columnName = "realname")
    private String realName;//真实姓名
    /**
     * promoterId and inviteCode have no DatabaseField, so they survive Java serialization but not
     * a reload from tb_account.
     */
    private String promoterId;//所属经纪人ID
    private String inviteCode = "";//邀请码
    @DatabaseField(columnName = "character_autograph")
    private String signature;//个性签名
    @DatabaseField(columnName = "anchor_cover")
    private String anchorCover = "";//主播封面
    @DatabaseField(columnName = "is_vip")
    private int isVip = 0;//是否为VIP
    @DatabaseField(columnName = "vip_surplus_days")
    private int vipSurplusDays = 0;//vip剩余天数
    @DatabaseField(columnName = "register_time")
    private String registerTime;//注册时间
    @DatabaseField(columnName = "sign_in_time")
    private long signIntTime = 0;//签到时间
    @DatabaseField(columnName = "is_cloud_auth")
    private String cloudAuth = "0";//云信认证状态
    /**
     * cloudStoreId, cloudWxAppId and isCurrentLogin are in-memory only, so an entity read back
     * from the table has null ids and isCurrentLogin false.
     */
    private String cloudStoreId;
    private String cloudWxAppId;
    private boolean isCurrentLogin = false;
    @DatabaseField(columnName = "area")
    private String area;// 地域
    /**
     * isFillInfo and is_promoter are not persisted and default to false and 0.
     */
    private boolean isFillInfo;
    private int is_promoter;//0否1有推荐码
    /**
     * This column is filled when UserInfoEntity.getUserinfo copies its own need_invite_code into
     * this entity.
     */
    @DatabaseField(columnName = "need_invite_code")
    private String need_invite_code;//1盖房进入必须输入邀请码

    /**
     * anchorState, age and firstLogin are package-private and not persisted. Code in the same
     * package can set them without going through the setters.
     */
    int anchorState;// 主播状态

    /**
     * The empty default makes getAge return "保密" until setAge stores something other than empty or
     * "未知".
     */
    String age = "";//年龄
    private String attentionNum;//关注数
    private String fansNum;//粉丝数
    private String loveMemberNum;//座驾数
    private String guardType;// 守护类型
    private String vipEndTime;
    private String dynamicNum;
    private String medalNum;


    /**
     * isFirstLogin also reports true whenever nickname is empty, whatever this flag holds.
     */
    boolean firstLogin = false;
    /**
     * getIsBindPhone returns this stored int. isBindPhone() ignores it and checks only whether
     * phone is non-empty.
     */
    private int isBindPhone = 1;//0 未绑定 1绑定
    /**
     * The default 1 makes getIsRechange return false. Only a stored 0 makes it return true.
     */
    private int isRechange = 1;//0 去充值 1不去充值

    //0：未领取免费改名机会 1：有1次免费改名机会 2：没有可用免费改名机会
    private int reNameLevel;
    private String reNameContent;
    private String reNameGoodsId;

    public String getCustomHead() {
        return customHead;
    }

    public void setCustomHead(String customHead) {
        this.customHead = customHead;
    }

    /**
     * customHead has no DatabaseField, so it is kept only in memory and in serialized copies.
     */
    private String customHead;
    /**
     * realAuthStatus and realNameStatus are two independent flags, each with both an is- and a
     * get- accessor.
     */
    private boolean realAuthStatus = false;//是否实名认证
    private boolean realNameStatus = false;//是否实名认证
    private String guardNum;//守护总数


    /**
     * Sets only four profile fields. Every other field keeps its declared default, for example
     * userId "", level "0", isVip 0 and cloudAuth "0".
     */
    public UserInfoDetailEntity(String faceUrl, String nickname, String birthday, String gender) {
        this.faceUrl = faceUrl;
        this.birthday = birthday;
        this.nickname = nickname;
        this.gender = gender;
    }

    /**
     * ORMLite builds rows through a no-argument constructor, so this one must remain.
     */
    public UserInfoDetailEntity() {
    }

    public String getAge() {
        // TextUtils.isEmpty is true for both null and "". So null, "" and "未知" all yield "保密",
        // while "25" is returned as is.
        if (TextUtils.isEmpty(age) || age.equals("未知")) {
            return "保密";
        }
        return age;
    }




    public String getAttentionNum() {
        return attentionNum;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCloudAuth() {
        return cloudAuth;
    }

    public void setCloudAuth(String cloudAuth) {
        this.cloudAuth = cloudAuth;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getGender() {
        return gender;
    }

    public String getGuardType() {
        return guardType;
    }


    public boolean isBindPhone() {
        // This is derived only from phone. For example, phone null or "" gives false and "138..."
        // gives true, even when isBindPhone holds 0.
        return !TextUtils.isEmpty(this.phone);
    }


    public String getLoveMemberNum() {
        return loveMemberNum;
    }

    public void setLoveMemberNum(String loveMemberNum) {
        this.loveMemberNum = loveMemberNum;
    }


    public int getIsBindPhone() {
        return isBindPhone;
    }

    public boolean getIsRechange() {
        // The sense is inverted: a stored 0 returns true and the default 1 returns false.
        return isRechange == 0;
    }

    /**
     * 查询头像地址
     */
    public String getFaceUrl() {
        return this.faceUrl;
    }


    public String getLevel() {
        return level;
    }

    /**
     * 等级
     */
    public String getUserLevel() {
        // Null or "" becomes "1", while any other text, including the default "0", is returned
        // unchanged.
        if (TextUtils.isEmpty(level)) {
            return "1";
        } else {
            return level;
        }
    }


    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }


    public String getQq() {
        return qq;
    }


    public String getRealName() {
        return realName;
    }


    public String getRoomNo() {
        return roomNo;
    }


    public String getToken() {
        return this.token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }


    public String getUserType() {
        return userType;
    }

    /**
     * 查询主播状态
     */
    public int getAnchorState() {
        return anchorState;
    }

    public int getUserTypeFlag() {
        return userTypeFlag;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }


    public void setAge(String age) {

        this.age = age;
    }


    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGuardType(String guardType) {
        this.guardType = guardType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 设置头像
     */
    public void setFaceUrl(String face) {
        this.faceUrl = face;
    }

    /**
     * 查询主播封面
     */
    public String getAnchorCover() {
        return anchorCover;
    }

    /**
     * 设置主播封面
     */
    public void setAnchorCover(String anchorCover) {
        this.anchorCover = anchorCover;
    }


    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {

        this.nickname = nickname;
    }

    public void setPhone(String phone) {

        this.phone = phone;
    }

    public void setIsBindPhone(int isBindPhone) {

        this.isBindPhone = isBindPhone;
    }

    public void setIsRechange(int isRechange) {

        this.isRechange = isRechange;
    }


    public void setRealName(String realName) {

        this.realName = realName;
    }

    public void setRoomNo(String roomNo) {

        this.roomNo = roomNo;
    }


    public void setUserId(String userId) {

        this.userId = userId;
    }

    public void setUserType(String userType) {

        this.userType = userType;
    }

    /**
     * 设置主播状态
     */
    public void setAnchorState(int state) {

        this.anchorState = state;
    }


    public void setUserTypeFlag(int userTypeFlag) {
        this.userTypeFlag = userTypeFlag;
    }


    public void setRefreshToken(String refreshToken) {

        this.refreshToken = refreshToken;
    }

    public int getIsVip() {
        return isVip;
    }

    public boolean isVip() {
        // Only the exact value 1 counts as VIP. A stored 0, 2 or -1 all return false.
        return isVip == 1;
    }

    public void setIsVip(int isVip) {

        this.isVip = isVip;
    }

    /**
     * Maps true to 1 and false to 0, so isVip() reports the same value back.
     */
    public void setIsVip(boolean vip) {
        if (vip) {
            isVip = 1;
        } else {
            isVip = 0;
        }
    }

    public int getVipSurplusDays() {
        return vipSurplusDays;
    }

    public void setVipSurplusDays(int vipSurplusDays) {
        this.vipSurplusDays = vipSurplusDays;
    }

    public String getPromoterId() {
        return promoterId;
    }

    public void setPromoterId(String promoterId) {
        this.promoterId = promoterId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUserArea() {
        // Null, "" or exactly "中国" yields "隐身". Any other area, such as a province name, is
        // returned as stored.
        if (TextUtils.isEmpty(this.area) || area.equals("中国")){
            return "隐身";
        }
        return area;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public long getSignIntTime() {
        return signIntTime;
    }

    public void setSignIntTime(long signIntTime) {
        this.signIntTime = signIntTime;
    }

    public String getMedalNum() {
        return medalNum;
    }

    public void setMedalNum(String medalNum) {
        this.medalNum = medalNum;
    }

    public boolean isFillInfo() {
        return isFillInfo;
    }

    public void setFillInfo(boolean fillInfo) {
        isFillInfo = fillInfo;
    }

    public int getIs_promoter() {
        return is_promoter;
    }

    public void setIs_promoter(int is_promoter) {
        this.is_promoter = is_promoter;
    }


    public boolean isCurrentLogin() {
        return isCurrentLogin;
    }

    public void setCurrentLogin(boolean currentLogin) {
        isCurrentLogin = currentLogin;
    }


    public String getCloudStoreId() {
        return cloudStoreId;
    }

    public void setCloudStoreId(String cloudStoreId) {
        this.cloudStoreId = cloudStoreId;
    }

    public String getCloudWxAppId() {
        return cloudWxAppId;
    }

    public void setCloudWxAppId(String cloudWxAppId) {
        this.cloudWxAppId = cloudWxAppId;
    }


    public boolean isFirstLogin() {
        // Calls getNickname and getFirstLogin. For example, nickname null gives true, while
        // nickname "abc" with firstLogin false gives false.
        return TextUtils.isEmpty(getNickname()) || getFirstLogin();
    }

    public boolean getFirstLogin() {
        return this.firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public int getReNameLevel() {
        return reNameLevel;
    }

    public void setReNameLevel(int reNameLevel) {
        this.reNameLevel = reNameLevel;
    }

    public String getReNameContent() {
        return reNameContent;
    }

    public void setReNameContent(String reNameContent) {
        this.reNameContent = reNameContent;
    }

    public String getReNameGoodsId() {
        return reNameGoodsId;
    }

    public void setReNameGoodsId(String reNameGoodsId) {
        this.reNameGoodsId = reNameGoodsId;
    }

    public String getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(String dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public boolean isRealAuthStatus() {
        return realAuthStatus;
    }

    public void setRealAuthStatus(boolean realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public String getGuardNum() {
        return guardNum;
    }

    public void setGuardNum(String guardNum) {
        this.guardNum = guardNum;
    }

    /**
     * Returns the same field as isRealAuthStatus. getRealNameStatus and isRealNameStatus below
     * pair up the same way.
     */
    public boolean getRealAuthStatus() {
        return realAuthStatus;
    }

    public boolean getRealNameStatus() {
        return realNameStatus;
    }

    public boolean isRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(boolean realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public String getNeed_invite_code() {
        return need_invite_code;
    }

    public void setNeed_invite_code(String need_invite_code) {
        this.need_invite_code = need_invite_code;
    }
}
