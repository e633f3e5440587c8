/*
 * Serves app-wide settings from a static map of key/value pairs, with one getter per key. Every
 * getter goes through getValue, which fills the map from PrefsCache on first use while the map is
 * empty. loadConfigs replaces the whole map and then initializes the third-party SDKs, the share
 * platforms and one-key login from keys in it, so calling it again re-runs that setup. Flag
 * getters treat only the string "1" as true, and a key absent from the list reads as null.
 */
package com.garribex.live.config;

import android.text.TextUtils;

import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.config.entity.ConfigEntity;
import com.garribex.live.utils.AppConfigUtils;
import com.brivirix.share.UmengShareHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 获取APP配置项的内容
 */

public class AppConfig {

    public static String getDouyinAppKey(){
        return getValue("DOUYIN_APPKEY");
    }

    public static String getDouyinSecret(){
        return getValue("DOUYIN_SECRET");
    }

    public static String getMahuaWithdrawUrl(){return getValue("MAHUA_WITHDRAW");}
    public static String getMahuaRechargeUrl(){return getValue("MAHUA_RECHARGE");}
    public static String getMahuaFeedbackUrl() {
        return getValue("MAHUA_FEEDBACK");
    }

    public static String getMahuaEarningsUrl(){
        return getValue("MAHUA_EARNINGS");
    }
    public static String getMahuaExchangeUrl(){
        return getValue("MAHUA_EXCHANGE");
    }
    public static String getMahuaFeedbackListUrl(){
        return getValue("MAHUA_FEEDBACK_LIST");
    }

    /**
     * 充值说明
     */
    public static String getMahuaPaymentInstructionsUrl() {
        return getValue("MAHUA_PAYMENT_INSTRUCTIONS");
    }

    public static String getCancellationAccountUrl() {
        return getValue("CANCELLATION_ACOUNT");
    }

    public static String getServicesInfoUrl() {
        return getValue("SERVICES_INFO");
    }

    /**
     * 视频开始时间开关
     */
    public static boolean isVideoStartTime() {
        // Null, empty, "0" or any other text gives false; only exactly "1" turns the switch on.
        String picStartTime = getValue("IS_VIDEO_STARTTIME");
        return  "1".equals(picStartTime);
    }

    public static String getQiniuDomainValue(){
        // String concatenation turns a missing value into the four-letter text "null", so this
        // never returns null; getQiniuDomain below builds its result the same way.
        return "" + getValue("QINIU_DOMAIN");
    }

    public static String getT1(){
        return getValue("t1");
    }

    public static String getActivityWeekUrl() {
        return getValue("ACTIVITY_WEEK_URL");
    }

    public static String getStoreUrl() {
        return getValue("STORE_URL");
    }

    public static String getPayUrl() {
        return getValue("PAY_URL");
    }

    public static String getUserTreatyUrl() {
        return getValue("USER_TREATY_URL");
    }

    public static String getEncryptionKey() {
        return getValue("ENCRYPTION_KEY");
    }

    public static String getEncryptionIv() {
        return getValue("ENCRYPTION_IV");
    }

    public static String getCarPurchaseRecord() {
        return getValue("CAR_PURCHASE_RECORD");
    }

    public static String getLiveProtocolUrl() {
        return getValue("LIVE_PROTOCOL_URL");
    }

    public static String getDynamicUrl() {
        return getValue("DYNAMIC_URL");
    }

    public static String getGameType() {
        return getValue("game_type");
    }

    public static String getIndexBgPic() {
        return getValue("index_bg_pic");
    }

    public static String getIndexBgPic2() {
        return getValue("index_bg_pic2");
    }

    /**
     * 是否有首页背景
     */

    public static boolean hasIndexBgPic(){
        // Only a missing key counts as no background; an empty string still returns true.
        return getIndexBgPic() != null;
    }

    public static boolean isPop() {
        String isPop = getValue("IS_POP");
        return "1".equals(isPop);
    }

    /**
     * 判断游戏类型是否存在
     */

    public static boolean containsGameType(String type) {
        // "0" is accepted before the configured list is read, so it passes even when game_type is
        // absent; type must be non-null or equals throws.
        if (type.equals("0"))
            return true;

        // The list is null when game_type is missing or empty, which makes every type other than
        // "0" unsupported.
        List<String> list = getGameTypeList();
        if (list != null) {
            return list.contains(type);
        } else {
            return false;
        }
    }

    public static List<String> getGameTypeList() {
        String gameType = getGameType();
        if (!TextUtils.isEmpty(gameType)) {
            // Splits on bare commas without trimming: "1,2,3" gives ["1","2","3"], but "1, 2"
            // gives ["1"," 2"], so "2" would not match. The ArrayList copy can be modified by the
            // caller.
            return new ArrayList<>(Arrays.asList(gameType.split(",")));
        } else {
            return null;
        }
    }

    public static boolean isFirstHappy() {
        String isFirstHappy = getValue("IS_FIRST_HAPPY");
        return "1".equals(isFirstHappy);
    }

    public static String getLoginAutoFlag(){

        return getValue("IS_LOGIN_AUTO");
    }
    /**
     * 用户服务协议
     */
    public static String getServiceUrl() {
        return getValue("SERVICE_URL");
    }

    /**
     * 分类链接
     */
    public static String getCategoryUrl(){
        return getValue("CATEGORY_URL");
    }

    /**
     * 隐私协议
     */
    public static String getPrivacyUrl() {
        return getValue("PRIVACY_URL");
    }

    public static String getVipOpenUrl(){
        return getValue("VIP_OPEN_URL");
    }
    public static String getVipNoOpenUrl(){
        return getValue("VIP_NO_OPEN_URL");
    }

    public static String getTreasureRuleUrl() {
        return getValue("TREASURE_RULE");
    }

    /***
     * VIP特权说明
     */
    public static String getPrivilegeExplainUrl(){return getValue("PRIVILEGE_EXPLAIN");}

    //任务规则链接
    public static  String getTaskRuleUrl(){return  getValue("TASK_RULE");}
    public static String getRechargeRuleUrl(){return getValue("RECHARGE_RULE");}
    public static String getWithdrawAgreementUrl(){return getValue("WITHDRAW_AGREEMENT");}
    public static String getWithdrawRulesUrl(){return getValue("WITHDRAW_RULES");}

    //公会服务协议地址
    public static String getTradeUnionTreatyUrl(){return getValue("TRADE_UNION_TREATY");}

    //平台公约
    public static String getPlatformConventionUrl(){return getValue("PLATFORM_CONVENTION");}
    //海图注册邀请码
    public static  String getGarremexInviteUrl(){return  getValue("garremex_invite_url");}

    //社交主播的规范链接
    public static  String getSocialAnchorSpecificationUrl(){return  getValue("SOCIAL_ANCHOR_SPECIFICATION");}
    //单聊C2C规范
    public static String getC2cSpecificationUrl(){return getValue("C2C_SPECIFICATION");}

    /**
     * 防诈骗引导说明文档
     */
    public static  String getAntiFraudGuideUrl(){return  getValue("ANTI_FRAUD_GUIDE");}

    public static String getAppletUserName(){return getValue("APPLET_USER_NAME");}
    public static String getAppletIndexUrl(){return getValue("APPLET_INDEX_URL");}
    public static String getServicePhone(){return getValue("SERVICE_PHONE");}

    public static String getValue(String key) {
        // An empty map is read as not loaded yet; if PrefsCache holds no configs the map stays
        // empty and the load is tried again on the next call.
        if (cache.size() == 0) {
            if (PrefsCache.getInstance().getConfigs() != null)
                loadConfigs(PrefsCache.getInstance().getConfigs());
        }
        // HashMap.get returns null for a missing key, which every getter passes on unchanged.
        return cache.get(key);
    }
    /**
     * Shared by all getters; holds only what the last loadConfigs put in, plus any value set
     * through setNeedInviteCode.
     */
    private static HashMap<String, String> cache = new HashMap<>();

    public static String getQiniuDomain() {
        return "" + getValue("QINIU_DOMAIN");
    }

    /**
     * configs must be non-null or the loop throws; every caller in this class checks for null
     * first.
     */
    public synchronized static void loadConfigs(List<ConfigEntity> configs) {
        // Clearing first drops keys absent from the new list, including a need_invite_code set
        // earlier by setNeedInviteCode.
        cache.clear();
        for (ConfigEntity configEntity : configs) {
            String key = configEntity.getPublicKey();
            String value = configEntity.getPublicValue();
            // With duplicate keys the later entry wins, since put overwrites.
            cache.put(key, value);
        }
        // Reads straight from the freshly filled map; any missing key is passed as null.
        AppConfigUtils.initThirdPartySdks(
                cache.get("UMENG_KEY"),
                cache.get("WEIXIN_APPID"),
                cache.get("WEIXIN_SECRET"),
                cache.get("QQ_APPID"),
                cache.get("QQ_APPKEY"),
                cache.get("SINA_APPID"),
                cache.get("SINA_APPSECRET"),
                cache.get("LOGIN_APPID"),
                cache.get("LOGIN_APPKEY")
        );
        // Runs after the SDK keys are set above, so the share platforms are initialized with the
        // values just loaded.
        UmengShareHelper.initPlatforms();
        com.brivirix.onekeylogin.OneKeyLoginManager.getInstance().init(com.garribex.lib.base.app.ApplicationHolder.getApplication());
    }

    public static void setNeedInviteCode(String needInviteCode) {
        if (TextUtils.isEmpty(needInviteCode)) {
            // A missing or empty argument is stored as "1", which makes isNeedInviteCode return
            // true.
            needInviteCode = "1";
        }
        // Loads the stored configs before the put; otherwise this single entry would make the map
        // non-empty and getValue would never load the rest.
        if (cache.size() == 0 && PrefsCache.getInstance().getConfigs() != null) {
            loadConfigs(PrefsCache.getInstance().getConfigs());
        }
        // Overrides any need_invite_code from the loaded configs until the next loadConfigs clears
        // it.
        cache.put("need_invite_code", needInviteCode);
    }

    public static boolean isNeedInviteCode() {
        String needInviteCode = getValue("need_invite_code");
        // Null or empty means no invite code is required; any value other than "1", such as "0",
        // also returns false.
        if (TextUtils.isEmpty(needInviteCode)) {
            return false;
        }
        return needInviteCode.equals("1");
    }

    public static boolean isInviteShow() {
        String needInviteCode = getValue("invite_show");
        if (TextUtils.isEmpty(needInviteCode)) {
            return false;
        }
       return needInviteCode.equals("1");
    }


}
