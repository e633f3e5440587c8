/*
 * Lazily built singleton over the shared "cache_file" preferences that stores app settings,
 * timestamps, codes, lists and beauty models, mostly one key per getter and setter. Objects and
 * lists go through PrefsUtils or through fastjson text. The black list and friend ids also keep an
 * in-memory list and a lookup map, filled when set or on first read. Keys for several methods
 * include the current user id or today's date, so UserSession's user info must be loaded before
 * they are called. getInviteCode falls back to the ChannelTable lookup.
 */
package com.garribex.live.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.ui.entity.MyLightMakeUpBean;
import com.garribex.lib.base.config.PrefsUtils;
import com.garribex.lib.utils.DateUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.faceu.data.source.FaceBeautySource;
import com.garribex.live.faceu.data.source.LightMakeupSource;
import com.garribex.live.ui.config.entity.ConfigEntity;
import com.garribex.live.ui.config.entity.SplashEntity;
import com.garribex.live.ui.live.entity.BeautyConfigEntity;
import com.garribex.live.ui.live.entity.MyFaceBeauty;
import com.garribex.live.ui.live.entity.ProtectTimeSPEntity;
import com.garribex.live.ui.mine.entity.PayTypeEntity;
import com.tencent.jg.R;
import com.tencent.liteav.entity.SocialListEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PrefsCache {

    private static PrefsCache instance;
    private SharedPreferences prefs;

    /**
     * Locks only on the first calls, while the instance is null. The constructor needs
     * LiveApplication to be available.
     */
    public static PrefsCache getInstance() {
        if (instance == null) {
            synchronized (PrefsCache.class) {
                if (instance == null) {
                    instance = new PrefsCache();
                }
            }
        }
        return instance;
    }

    /**
     * Maps each id to itself so membership is a key lookup. It is rebuilt by setBlackList, and by
     * getBlackListMap only while the list is not yet loaded.
     */
    private Map<String, String> blackListMap = new HashMap<>();
    /**
     * Null until setBlackList runs or getBlackList loads it; after that, getBlackList returns this
     * same reference.
     */
    private List<String> blackList;

    /**
     * Filled only by setFriendIds; nothing in this class reads it.
     */
    private Map<String, String> friendIdMap = new HashMap<>();
    private List<String> friendIds;
    /**
     * Read once in the constructor and updated by setLoginStyle; no getter is in this class.
     */
    private String loginStyle = "";

    private PrefsCache() {
        prefs = LiveApplication.getInstance().getSharedPreferences("cache_file", Context.MODE_PRIVATE);
        loginStyle = prefs.getString("loginStyle", "");
    }

    public long getLongUpdateTime() {
        return prefs.getLong("longUpdateTime", 0);
    }

    public void setLongUpdateTime(long longUpdateTime) {
        prefs.edit().putLong("longUpdateTime", longUpdateTime).apply();
    }

    /**
     * Has no dedicated setter here; saveLong("GatherInfoTime", value) writes the same key. Reads 0
     * when unset.
     */
    public long getGatherInfoTime() {
        return prefs.getLong("GatherInfoTime", 0);
    }

    /**
     * Generic long access to any key in "cache_file", defaulting to 0.
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public void saveLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Stored as fastjson text under "pay_type", unlike configs, which go through PrefsUtils.
     */
    public void setPayTypes(List<PayTypeEntity> lists) {
        String s = JSON.toJSONString(lists);
        prefs.edit().putString("pay_type", s).apply();
    }

    public List<PayTypeEntity> getPayTypes() {
        String s = prefs.getString("pay_type", "");
        return JSON.parseArray(s, PayTypeEntity.class);
    }

    public List<ConfigEntity> getConfigs() {
        return PrefsUtils.getList(prefs, "configs", ConfigEntity.class);
    }

    public void setConfigs(List<ConfigEntity> configs) {
        PrefsUtils.putObject(prefs, "configs", configs);
    }

    /**
     * A null code is stored as "", so getInviteCode then falls back to the channel lookup, just as
     * it does for an explicit "".
     */
    public void setInviteCode(String code) {
        if (code == null) {
            code = "";
        }
        prefs.edit().putString("invite_code", code).apply();
    }

    /**
     * Example: nothing saved returns findChannelId's result; a saved "abc" returns "abc".
     */
    public String getInviteCode() {
        if (TextUtils.isEmpty(prefs.getString("invite_code", ""))) {
            return findChannelId();
        }
        return prefs.getString("invite_code", "");
    }

    public void setAnchorCode(String code) {
        if (code == null) {
            code = "";
        }
        prefs.edit().putString("anchor_code", code).apply();
    }

    /**
     * No fallback, unlike getInviteCode; reads "" until set.
     */
    public String getAnchorCode() {
        return prefs.getString("anchor_code", "");
    }

    // 按应用名在渠道表中查找渠道号
    private String findChannelId() {
        // Each outer element is read back as text and parsed again as an inner array. The first
        // entry whose name equals app_name exactly wins, and its second element comes back as
        // text. A malformed entry throws JSONException, which ends the whole lookup, and the
        // method returns "". No match also gives "".
        try {
            JSONArray jsonArray = new JSONArray(ChannelTable.channelJson);
            String appName = LiveApplication.getInstance().getString(R.string.app_name);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray channel = new JSONArray(jsonArray.getString(i));
                if (appName.equals(channel.getString(0))) {
                    return channel.getString(1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setSplash(SplashEntity splash) {
        PrefsUtils.putObject(prefs, "splash", splash);
    }

    public SplashEntity getSplash() {
        return PrefsUtils.getObject(prefs, "splash", SplashEntity.class);
    }

    /**
     * The key is the fixed prefix plus the user id, so each user has their own timestamp.
     * getUserInfo() must not be null here or in getDoubleElevenTime.
     */
    public void saveDoubleElevenTime() {
        String userId = UserSession.getInstance().getUserInfo().getUserId();
        String key = "double_eleven_activity_time" + userId;
        prefs.edit().putLong(key, new Date().getTime()).apply();
    }

    public long getDoubleElevenTime() {
        String userId = UserSession.getInstance().getUserInfo().getUserId();
        String key = "double_eleven_activity_time" + userId;
        return prefs.getLong(key, 0L);
    }

    public void setClarityType(int clarityType) {
        prefs.edit().putInt("clarityType", clarityType).apply();
    }

    /**
     * The stored int is widened to long; it reads 2 when setClarityType was never called.
     */
    public long getClarityType() {
        return prefs.getInt("clarityType", 2);
    }

    /**
     * The key and the value both come from the argument. Example: setLiveAgreementFirst("v1")
     * stores "v1" under "live_agreement_first" + "v1", so getLiveAgreementFirst("v1") returns "v1"
     * and any other argument returns "".
     */
    public void setLiveAgreementFirst(String agreement) {
        prefs.edit().putString("live_agreement_first" + agreement, agreement).apply();
    }

    public String getLiveAgreementFirst(String agreement) {
        return prefs.getString("live_agreement_first" + agreement, "");
    }

    /**
     * Stores the current time in milliseconds, which isLotteryCueDue compares against today.
     */
    public void saveLotteryCue() {
        Date date = new Date();
        prefs.edit().putLong("lottreryCue", date.getTime()).apply();
    }

    /**
     * Reads 0 when no cue was ever saved. True once the cue was shown today: TimedMessageTask
     * schedules the cue only while this is false.
     */
    public boolean isLotteryCueDue() {
        return DateUtils.isSameDay(prefs.getLong("lottreryCue", 0));
    }

    public void setFirstOpen(boolean isFirstOpen) {
        prefs.edit().putBoolean("first_open", isFirstOpen).apply();
    }

    /**
     * Reads true until setFirstOpen(false) is saved; isFirstTime and isPush also default to true.
     */
    public boolean isFirstOpen() {
        return prefs.getBoolean("first_open", true);
    }

    public void setFirstTime(boolean isFirstTime) {
        prefs.edit().putBoolean("isFirstTime", isFirstTime).apply();
    }

    public boolean isFirstTime() {
        return prefs.getBoolean("isFirstTime", true);
    }

    public void setPush(boolean isPush) {
        prefs.edit().putBoolean("isPush", isPush).apply();
    }

    public boolean isPush() {
        return prefs.getBoolean("isPush", true);
    }


    public void setUdid(String udid) {
        prefs.edit().putString("udid", udid).apply();
    }

    public String getUdid() {
        return prefs.getString("udid", "");
    }

    /**
     * Keeps the caller's list object, not a copy, and rebuilds the map from it. A null or empty
     * list leaves the map empty. The list is persisted even when null.
     */
    public void setBlackList(List<String> blackList) {
        this.blackList = blackList;
        // 更新Map
        blackListMap.clear();
        if (blackList != null && blackList.size() > 0) {
            for (String s : this.blackList) {
                blackListMap.put(s, s);
            }
        }

        PrefsUtils.putObject(prefs, "key_black_list", blackList);
    }


    /**
     * After the first load, returns the same in-memory list. Changes a caller makes to it show up
     * here but are not persisted until setBlackList is called.
     */
    public List<String> getBlackList() {
        if (blackList != null) {
            return blackList;
        }
        blackList = PrefsUtils.getList(prefs, "key_black_list", String.class);
        return blackList;
    }

    /**
     * Rebuilds the map only when the list was not yet loaded; once loaded, the map reflects the
     * last setBlackList. If storage has no entries, the map is returned as it was.
     */
    public Map<String, String> getBlackListMap() {
        if (blackList == null) {
            getBlackList();
            // 更新Map
            if (blackList != null && blackList.size() > 0) {
                blackListMap.clear();
                for (String s : this.blackList) {
                    blackListMap.put(s, s);
                }
            }
        }
        return blackListMap;
    }

    public void setImComboList(List<SocialListEntity> comboList) {
        PrefsUtils.putObject(prefs, "key_im_combo_list", comboList);
    }

    /**
     * Each find method reloads the combo list from storage and returns the first entry whose type
     * equals its fixed name exactly, or null. An entry with a null type throws
     * NullPointerException.
     */
    public SocialListEntity findTrtvEntity() {
        List<SocialListEntity> comboList = getImComboList();
        if (comboList == null) {
            return null;
        }
        for (SocialListEntity comboEntity : comboList) {
            if (comboEntity.getType().equals("TRTVElem")) {
                return comboEntity;
            }
        }
        return null;
    }

    public SocialListEntity findTrtaEntity() {
        List<SocialListEntity> comboList = getImComboList();
        if (comboList == null) {
            return null;
        }
        for (SocialListEntity comboEntity : comboList) {
            if (comboEntity.getType().equals("TRTAElem")) {
                return comboEntity;
            }
        }
        return null;
    }

    public SocialListEntity findTrtaSpeedEntity() {
        List<SocialListEntity> comboList = getImComboList();
        if (comboList == null) {
            return null;
        }
        for (SocialListEntity comboEntity : comboList) {
            if (comboEntity.getType().equals("TRTASpeedElem")) {
                return comboEntity;
            }
        }
        return null;
    }

    public SocialListEntity findTrtvSpeedEntity() {
        List<SocialListEntity> comboList = getImComboList();
        if (comboList == null) {
            return null;
        }
        for (SocialListEntity comboEntity : comboList) {
            if (comboEntity.getType().equals("TRTVSpeedElem")) {
                return comboEntity;
            }
        }
        return null;
    }

    public List<SocialListEntity> getImComboList() {
        return PrefsUtils.getList(prefs, "key_im_combo_list", SocialListEntity.class);
    }

    /**
     * The key is "store_" + user id + the device's local date in yyyy-MM-dd form, so the flag is
     * per user and per day. Example: user "42" gets "store_42" followed by the date.
     */
    public void markStoreToday() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String nowTime = sf.format(new Date());

        String key = "store_" + UserSession.getInstance().getUserInfo().getUserId() + nowTime;
        prefs.edit().putBoolean(key, true).apply();
    }

    /**
     * Unlike markStoreToday, the key has no user id, so one flag per day covers every user on the
     * device.
     */
    public void markSignedToday() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String nowTime = sf.format(new Date());

        String key = "sign_" + nowTime;
        prefs.edit().putBoolean(key, true).apply();
    }

    /**
     * Keeps the caller's list object and persists it, null included; the map is refilled only when
     * the list has entries.
     */
    public void setFriendIds(List<String> friendIds) {
        this.friendIds = friendIds;
        // 更新Map
        if (friendIds != null && friendIds.size() > 0) {
            friendIdMap.clear();
            for (String s : this.friendIds) {
                friendIdMap.put(s, s);
            }
        }

        PrefsUtils.putObject(prefs, "key_friends_list_id", friendIds);
    }

    /**
     * Loads from storage once, then returns the cached reference, as getBlackList does.
     */
    public List<String> getFriendIds() {
        if (friendIds != null) {
            return friendIds;
        }
        friendIds = PrefsUtils.getList(prefs, "key_friends_list_id", String.class);
        return friendIds;
    }

    public void setGiftVersion(int giftVersion) {
        prefs.edit().putInt("gift_version", giftVersion).apply();
    }

    public int getGiftVersion() {
        return prefs.getInt("gift_version", 0);
    }

    /**
     * A null model is ignored, leaving the last stored model; otherwise it is converted to
     * MyFaceBeauty before being stored.
     */
    public void setFaceBeautyModel(FaceBeauty model) {
        if (model == null) {
            return;
        }
        MyFaceBeauty myFaceBeauty = FaceBeautySource.toMyFaceBeauty(model);
        PrefsUtils.putObject(prefs, "key_face_beauty_model", myFaceBeauty);
    }

    public MyFaceBeauty getFaceBeautyModel() {
        return PrefsUtils.getObject(prefs, "key_face_beauty_model", MyFaceBeauty.class);
    }

    /**
     * A null model stores a bean whose key is "" rather than removing the entry, so
     * getLightMakeUpModel then returns that bean instead of null.
     */
    public void setLightMakeUpModel(com.faceunity.core.model.f.a_2 model) {
        if (model == null) {
            MyLightMakeUpBean myLightMakeUpBean = new MyLightMakeUpBean();
            myLightMakeUpBean.setKey("");
            // 存一个空的
            PrefsUtils.putObject(prefs, "key_light_make_up_model", myLightMakeUpBean);
            return;
        }
        MyLightMakeUpBean myLightMakeUpBean = LightMakeupSource.toMyLightMakeUpBean(model);
        PrefsUtils.putObject(prefs, "key_light_make_up_model", myLightMakeUpBean);
    }

    public void setLightMakeUpIndex(int index) {
        prefs.edit().putInt("key_light_make_up_index", index).apply();
    }

    public int getLightMakeUpIndex() {
        return prefs.getInt("key_light_make_up_index", 0);
    }


    public MyLightMakeUpBean getLightMakeUpModel() {
        return PrefsUtils.getObject(prefs, "key_light_make_up_model", MyLightMakeUpBean.class);
    }

    /**
     * Gives an empty list instead of null when nothing is stored.
     */
    public List<ProtectTimeSPEntity> getProtectExpireTimes() {
        List<ProtectTimeSPEntity> list = PrefsUtils.getList(prefs, "protectExpireTimeJson", ProtectTimeSPEntity.class);
        return list == null ? new ArrayList<>() : list;
    }

    public void setProtectExpireTimes(List<ProtectTimeSPEntity> lists) {
        String s = JSON.toJSONString(lists);
        prefs.edit().putString("protectExpireTimeJson", s).apply();
    }

    /**
     * Clears UserSession drafts on every call, even when the style is unchanged, then persists it.
     */
    public void setLoginStyle(String loginStyle) {
        this.loginStyle = loginStyle;
        UserSession.getInstance().clearDrafts();
        prefs.edit().putString("loginStyle", loginStyle).apply();

    }

    /**
     * Never returns null; a new default BeautyConfigEntity stands in when nothing is stored.
     */
    public BeautyConfigEntity getBeautyConfig() {
        BeautyConfigEntity beautyConfigEntity = PrefsUtils.getObject(prefs, "beautyConfig", BeautyConfigEntity.class);
        if (beautyConfigEntity == null) {
            return new BeautyConfigEntity();
        }
        return beautyConfigEntity;
    }

    /**
     * The key includes the user id, so user info must be loaded; it reads 0 when unset.
     */
    public long getLiveFirstRechargeTime() {
        String userId = UserSession.getInstance().getUserInfo().getUserId();
        return prefs.getLong("live_first_recharge_time" + userId, 0);
    }
}
