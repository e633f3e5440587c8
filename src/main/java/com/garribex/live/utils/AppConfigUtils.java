/*
 * Gathers app-wide configuration behind static helpers. It builds a lazily created map from API
 * interface names and H5 page paths to full URLs, passes the privacy and dynamic URLs through,
 * forwards third-party credentials to com.brivirix.config.AppConfig, and exposes a set of feature
 * flags. Three AppConfig classes are involved: com.garribex.live.api.AppConfig supplies the
 * package name and URLs, com.garribex.live.config.AppConfig supplies the dynamic URL, and
 * com.brivirix.config.AppConfig receives the SDK settings. The route map is the only state any
 * method keeps.
 */
package com.garribex.live.utils;

import com.garribex.live.api.AppConfig;
import com.garribex.live.api.CommunityApi;
import com.garribex.live.api.LiveUserApi;
import com.garribex.live.api.MainApi;
import com.garribex.live.api.PayApi;
import com.garribex.live.api.UrlPostApi;
import com.garribex.live.session.LiveCache;

import androidx.collection.ArrayMap;

/**
 * 应用配置工具类
 */
public class AppConfigUtils {


    /**
     * Resolves to whatever AppConfig.packageName holds, and isGalrerenPackage compares against
     * this value.
     */
    public static final String packageName = AppConfig.packageName;


    /**
     * Null until getUrlRouteMap first runs. After that the same mutable map is returned to every
     * caller, so an entry one caller puts is seen by all of them.
     */
    private static ArrayMap<String, String> urlRouteCache = null;
    public static ArrayMap<String, String> getUrlRouteMap() {
        if (urlRouteCache == null) {
            urlRouteCache = new ArrayMap<>();
            // Service entries are keyed by the interface's simple class name, so looking up
            // MainApi.class.getSimpleName() yields AppConfig.mainUrl.
            urlRouteCache.put(MainApi.class.getSimpleName(), AppConfig.mainUrl);
            urlRouteCache.put(LiveUserApi.class.getSimpleName(), AppConfig.defaultUrl);
            urlRouteCache.put(PayApi.class.getSimpleName(), AppConfig.orderUrl);
            urlRouteCache.put(UrlPostApi.class.getSimpleName(), AppConfig.giftUrl);
            urlRouteCache.put(CommunityApi.class.getSimpleName(), AppConfig.nodejsUrl);
            //存储h5地址
            urlRouteCache.put("user/levelexplain",AppConfig.userH5Url+"user/levelexplain"); //等级说明
            // H5 entries map a relative path to that path prefixed with a host URL. For example,
            // the key anchor/apply yields AppConfig.indexH5Url followed by anchor/apply. Keys
            // ending in = or / hold only a prefix, and the id or remaining path is not part of the
            // stored URL.
            urlRouteCache.put("anchor/apply",AppConfig.indexH5Url+"anchor/apply"); //主播申请
            urlRouteCache.put("config/",AppConfig.indexH5Url+"config/");
            urlRouteCache.put("user/getanchor?f_uuid=",AppConfig.shareH5Url+"user/getanchor?f_uuid="); //个人主页
            urlRouteCache.put("post/get?id=",AppConfig.shareH5Url+"post/get?id="); //动态分享
            urlRouteCache.put("post/garremex?id=", AppConfig.shareH5Url+"post/garremex?id=");
        }
        return urlRouteCache;
    }

    /**
     * 获取隐私政策URL
     */
    public static String getPrivacyUrl() {
        // Reads LiveCache on each call, so the result reflects whatever was last stored there
        // rather than a fixed value.
        return LiveCache.getInstance().getPrivacyUrl();
    }

    /**
     * 获取动态URL
     */
    public static String getDynamicUrl() {
        return com.garribex.live.config.AppConfig.getDynamicUrl();
    }

    /**
     * 初始化第三方SDK
     */
    public static void initThirdPartySdks(String baseUrl, String imUrl,String nodeUrl, String qqAppId, String qqAppKey,String weiboKey, String weiboSecret,String extraKey, String extraSecret) {
        // Each credential pair is forwarded unchanged to the brivirix config setters.
        com.brivirix.config.AppConfig.setQqConfig(qqAppId,qqAppKey);
        com.brivirix.config.AppConfig.setWeiboConfig(weiboKey,weiboSecret);
        com.brivirix.config.AppConfig.setExtraConfig(extraKey,extraSecret);
        com.brivirix.config.AppConfig.setWeixinConfig(imUrl,imUrl, nodeUrl);
    }

    public static boolean isGalrerenPackage() {
        // True only when AppConfig.packageName is exactly this literal.
        if ("com.galreren.live".equals(packageName)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Each flag from here down returns a fixed constant, so every feature check passes whatever
     * the build or user, and only isDebugBuild returns false. The Boolean-typed flags return
     * Boolean.TRUE, which never unboxes to a null.
     */
    public static Boolean isThirdLoginEnabled() {
        return Boolean.TRUE;
    }

    public static Boolean isShowAgreeRule() {
        return Boolean.TRUE;
    }

    public static Boolean isAgreementRequired() {
        return Boolean.TRUE;
    }

    public static Boolean isShopEnabled() {
        return Boolean.TRUE;
    }

    public static Boolean isShareEnabled() {
        return Boolean.TRUE;
    }

    public static Boolean isGoodsEnabled() {
        return Boolean.TRUE;
    }

    public static Boolean isFeatureEnabled() {
        return Boolean.TRUE;
    }

    public static Boolean isInviteCodeEnabled() {
        return Boolean.TRUE;
    }

    public static Boolean isFirstRechargeEnabled() {
        return Boolean.TRUE;
    }

    public static Boolean isAccountFeaturesEnabled() {
        return Boolean.TRUE;
    }

    public static Boolean isBannerEnabled() {
        return Boolean.TRUE;
    }

    public static boolean isFeatureEnabledG() {
        return true;
    }

    public static boolean isFeatureEnabledH() {
        return true;
    }

    public static boolean isMsgRecordEntryEnabled() {
        return true;
    }

    public static boolean isActivityFeatureEnabled() {
        return true;
    }

    public static boolean isAnchorCenterEnabled() {
        return true;
    }

    public static boolean canCreateLive() {
        return true;
    }

    public static boolean isQQShareEnabled() {
        return true;
    }

    public static boolean isWeChatShareEnabled() {
        return true;
    }

    public static boolean isQqEnabled() {
        return true;
    }

    public static boolean isWechatEnabled() {
        return true;
    }

    public static boolean isWeiboEnabled() {
        return true;
    }

    public static boolean isShopPackage() {
        return true;
    }

    public static boolean isVariantPackage() {
        return true;
    }

    public static boolean isDebugBuild() {
        return false;
    }
}
