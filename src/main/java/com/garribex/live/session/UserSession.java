/*
 * Keeps the signed-in user's session in one shared instance backed by the "cache_file"
 * SharedPreferences. The constructor loads the token, refresh token, user id, user info, unread
 * count and anchor map. Several setters update a field and the stored value together through
 * apply, yet many getters read preferences again on each call. Drafts, session key, phone number,
 * pending balance, gift container and cloakingActive live only in memory, so they are lost when
 * clearInstance drops the instance. Static helpers compare gender and user-type codes with
 * TextUtils.equals, which treats null as unequal to any code.
 */
package com.garribex.live.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garribex.lib.base.config.PrefsUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.ui.config.entity.QnTokenEntity;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.msg.entity.MsgUnReadCount;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.user.entity.UserRealInfoEntity;

import java.util.HashMap;
import java.util.List;

public class UserSession {


    /**
     * True only for exactly "1"; null or any other string gives false.
     */
    public static boolean isMaleGender(String gender) {
        return TextUtils.equals(gender, "1");
    }

    public static boolean isDefaultGender(String sex) {
        return TextUtils.equals(maleCode, sex);
    }

    public static boolean isMaleFlag(String isMan) {
        return TextUtils.equals(isMan, "1");
    }

    public static boolean isFemaleGender(String gender) {
        return TextUtils.equals(gender, "1");
    }

    /**
     * userEntity must be non-null. The result is true when isFemaleGender accepts its gender and
     * the real-name flag is not set.
     */
    public static boolean needsRealAuth(UserInfoDetailEntity userEntity) {

        return isFemaleGender(userEntity.getGender()) && !userEntity.getRealAuthStatus();
    }

    /**
     * False when no user info is stored, because getUserInfo returns null then.
     */
    public static boolean isCurrentUser(String userId) {
        UserInfoDetailEntity info = getInstance().getUserInfo();
        return info != null && TextUtils.equals(userId, info.getUserId());
    }



    /**
     * volatile makes the fully built instance visible to other threads, and the second null check
     * inside the lock stops two threads from each creating one.
     */
    private static volatile UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * The next getInstance builds a fresh instance that rereads preferences, and all memory-only
     * fields start empty again.
     */
    public static void clearInstance() {
        instance = null;
    }



    private SharedPreferences prefs;


    private static String femaleCode = "1";


    /**
     * Compared with the user's type name in isAnchor.
     */
    private static String anchorUserType = "ANCHOR";

    private static String maleCode = "1";


    private UserSession() {
        // Needs LiveApplication's instance to exist, since preferences come from the application
        // context.
        prefs = LiveApplication.getInstance().getSharedPreferences("cache_file", Context.MODE_PRIVATE);
        this.cachedToken = prefs.getString("token", "");
        this.cachedRefreshToken = prefs.getString("refreshToken", "");
        this.cachedUserId = prefs.getString("userId", "");
        this.userInfo = PrefsUtils.getObject(prefs, "userInfo", UserInfoDetailEntity.class);
        this.unreadCount = PrefsUtils.getObject(prefs, "is_unread", MsgUnReadCount.class);
        this.userAnchorMap = PrefsUtils.getObject(prefs, "userAnchor", HashMap.class);

    }
    public static boolean isFemaleCode(String sex) {
        return TextUtils.equals(femaleCode, sex);
    }

    public static boolean isAnchorUserType(String userTypeName) {
        return TextUtils.equals(anchorUserType, userTypeName);
    }


    /**
     * False when there is no user info.
     */
    public boolean isAnchor() {
        if(this.getUserInfo()!=null){
            return isAnchorUserType(getUserInfo().getUserType());
        }else{
            return false;
        }
    }
    private String pendingBalance;
    private String phoneNumber;




    /**
     * Reads preferences, not the field, and an absent token counts as empty.
     */
    public boolean hasToken() {
        return !TextUtils.isEmpty(prefs.getString("token", ""));
    }

    public boolean isNewUser() {
        return prefs.getBoolean("is_new_user", false);
    }

    public boolean isRecommendOpen() {
        return prefs.getBoolean("OpenRecommend", false);
    }

    /**
     * A promoter is a user whose is_promoter flag equals 1.
     */
    public boolean isPromoter() {
        return getUserInfo() != null && getUserInfo().getIs_promoter() == 1;
    }

    /**
     * This is a memory-only flag, separate from the stored "Cloaking" value that isCloaking reads.
     */
    public boolean isCloakingActive() {
        return cloakingActive;
    }

    public boolean isVip() {
        return prefs.getBoolean("isVip", false);
    }


    /**
     * The field and the stored copy are updated together.
     */
    public void setUserAnchorMap(HashMap<String, Long> userAnchorMap) {
        this.userAnchorMap = userAnchorMap;
        PrefsUtils.putObject(prefs, "userAnchor", userAnchorMap);
    }


    public GiftListContainer getGiftContainer() {
        return giftContainer;
    }


    /**
     * Deserializes the stored copy on each call instead of returning the field.
     */
    public HashMap<String, Long> getUserAnchorMap() {
        return PrefsUtils.getObject(prefs, "userAnchor", HashMap.class);
    }

    /**
     * 获取七牛Token
     */
    public QnTokenEntity getQiniuToken() {
        return PrefsUtils.getObject(prefs, "qi_niu_token", QnTokenEntity.class);
    }


    public void setPendingBalance(String pendingBalance) {
        this.pendingBalance = pendingBalance;
    }

    private String cachedToken;
    private String cachedRefreshToken;
    private String cachedUserId;
    private UserInfoDetailEntity userInfo;
    private MsgUnReadCount unreadCount;
    private HashMap<String, Long> userAnchorMap;




    private GiftListContainer giftContainer;

    /**
     * apply updates the in-memory preferences at once and writes them to disk in the background.
     */
    public void setUserId(String userId) {
        this.cachedUserId = userId;
        prefs.edit().putString("userId", userId).apply();
    }

    public void setUnreadCount(MsgUnReadCount unreadCount) {
        this.unreadCount = unreadCount;
        PrefsUtils.putObject(prefs, "is_unread", unreadCount);
    }


    public void setToken(String token) {
        this.cachedToken = token;
        prefs.edit().putString("token", token).apply();
    }

    public void setUserInfo(UserInfoDetailEntity user) {
        this.userInfo = user;
        PrefsUtils.putObject(prefs, "userInfo", user);

    }





    public void setUserRealInfo(UserRealInfoEntity userRealInfo) {
        PrefsUtils.putObject(prefs, "userRealInfo", userRealInfo);
    }
    /**
     * 获取最后一次搭讪的日期
     */
    public String getLastAccostDate() {
        return prefs.getString("last_accost_date", "");
    }

    /**
     * 设置最后一次搭讪的日期
     */
    public void setLastAccostDate(String date) {
        prefs.edit().putString("last_accost_date", date).apply();
    }

    /**
     * 设置最后一次忽略VIP的日期
     */
    public void setLastVipIgnore(String date) {
        prefs.edit().putString("last_vip_ignore", date).apply();
    }
    public MsgUnReadCount getUnreadCount() {
        return unreadCount;
    }

    public String getUserId2(){
        return prefs.getString("userId", "");
    }

    /**
     * Reloads from preferences when the field is null, for example after setUserInfo(null) or when
     * nothing was stored when the instance was built.
     */
    public UserInfoDetailEntity getUserInfo() {
        if(userInfo == null){
            userInfo =  PrefsUtils.getObject(prefs, "userInfo", UserInfoDetailEntity.class);
        }
        return userInfo;
    }

    public UserRealInfoEntity getUserRealInfo() {
        return PrefsUtils.getObject(prefs, "userRealInfo", UserRealInfoEntity.class);
    }

    public void setUserSig(String sig) {
        prefs.edit().putString("user_sig", sig).apply();
    }

    public void setQiniuToken(QnTokenEntity qiNiuTokenEntity) {
        PrefsUtils.putObject(prefs, "qi_niu_token", qiNiuTokenEntity);
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    /**
     * Drafts are held only in memory, so they last only as long as this instance.
     */
    public void clearDrafts() {
        this.draftFirst = null;
        this.draftThird = null;
        this.draftSecond = null;
    }

    public void setDraftFirst(String draftFirst) {
        this.draftFirst = draftFirst;
    }

    public void setDraftThird(String draftThird) {
        this.draftThird = draftThird;
    }

    public void setDraftSecond(String draftSecond) {
        this.draftSecond = draftSecond;
    }
    private boolean bindPhone;
    private boolean cloakingActive;

    public void setHasLogin(boolean hasLogin) {
        prefs.edit().putBoolean("hasLogin", hasLogin).apply();
    }

    public boolean hasLogin() {
        return prefs.getBoolean("hasLogin", false);
    }

    /**
     * isBindPhone reads the stored flag, not this field.
     */
    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
        prefs.edit().putBoolean("isBindPhone", bindPhone).apply();
    }

    public boolean isBindPhone() {
        return prefs.getBoolean("isBindPhone", false);
    }

    public void setVip(boolean isVip) {
        prefs.edit().putBoolean("isVip", isVip).apply();
    }

    public void setCloaking(boolean cloaking) {
        prefs.edit().putBoolean("Cloaking", cloaking).apply();
    }

    public boolean isCloaking() {
        return prefs.getBoolean("Cloaking", false);
    }

    private String draftFirst;

    private String draftThird;

    private String draftSecond;


    /**
     * The first call stores the container as given. Later calls append the new container's column
     * and box lists to the existing lists without removing duplicates, so 2 existing columns plus
     * 3 new ones leave 5.
     */
    public void mergeGiftContainer(GiftListContainer container) {
        if (giftContainer == null) {
            giftContainer = container;
        } else {
            // The existing lists are changed in place, so they must be non-null and mutable.
            List<GiftListContainer.GiftColumnListBean> columnListBeans = giftContainer.getGiftColumnList();
            columnListBeans.addAll(container.getGiftColumnList());
            giftContainer.setGiftColumnList(columnListBeans);
            List<GiftEntity> giftEntities = giftContainer.getBoxList();
            giftEntities.addAll(container.getBoxList());
            giftContainer.setBoxList(giftEntities);
        }
    }

    public String getLastVipIgnore() {
        return prefs.getString("last_vip_ignore", "");
    }

    public String getDraftFirst() {
        return draftFirst;
    }

    public String getDraftSecond() {
        return draftSecond;
    }

    public String getDraftThird() {
        return draftThird;
    }


    /**
     * The session key is memory only and is never written to preferences.
     */
    public void setSessionKey(String s) {
        this.sessionKey = s;
    }

    public void setNewUser(boolean isNewUser){
        prefs.edit().putBoolean("is_new_user",isNewUser).apply();
    }

    public void setRecommendOpen(boolean isOpen){
        prefs.edit().putBoolean("OpenRecommend",isOpen).apply();
    }

    public String getSessionKey() {
        return sessionKey;
    }

    private String sessionKey;

    public String getUserSig() {
        return prefs.getString("user_sig", "");
    }


    public String getRefreshToken() {
        return prefs.getString("refreshToken", "");
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCloakingActive(boolean cloakingActive){
        this.cloakingActive = cloakingActive ;
    }

    public void setRefreshToken(String refreshToken) {
        this.cachedRefreshToken = refreshToken;
        prefs.edit().putString("refreshToken", refreshToken).apply();

    }

    public String getPendingBalance() {
        return pendingBalance;
    }
}
