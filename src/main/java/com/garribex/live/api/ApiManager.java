/*
 * Lazily builds one process-wide set of Retrofit service proxies, each bound when the single
 * instance is constructed to a base URL read from the AppConfig statics in this package. Callers
 * get the instance from getInstance and then call a getter. The getters only return proxies built
 * in the field initializers, so no call order is needed beyond getInstance. Field names do not
 * always match their interface types, so each getter is named after its field, not its type.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.LoadUtils;
import com.garribex.lib.base.loader.LoadUtils2;

public class ApiManager {

    /**
     * Each base URL is passed as a String when the instance is built, so changing an AppConfig
     * field afterwards does not reach proxies that already exist.
     */
    private MainApi mainApi = LoadUtils.create(AppConfig.mainUrl, MainApi.class);

    /**
     * rootApi, accountApi and tradeApi all use defaultUrl and differ only in the interface they
     * implement.
     */
    private LiveUserApi rootApi = LoadUtils.create(AppConfig.defaultUrl, LiveUserApi.class);

    private PayApi orderApi = LoadUtils.create(AppConfig.orderUrl, PayApi.class);

    private UrlPostApi urlPostApi = LoadUtils.create(AppConfig.giftUrl, UrlPostApi.class);

    private EmptyApi accountApi = LoadUtils.create(AppConfig.defaultUrl, EmptyApi.class);

    private CommunityApi communityApi = LoadUtils.create(AppConfig.nodejsUrl, CommunityApi.class);

    private SignInApi tradeApi = LoadUtils.create(AppConfig.defaultUrl, SignInApi.class);

    private RouteApi activityIndexApi = LoadUtils.create(AppConfig.indexUrl, RouteApi.class);

    private TaskCenterApi userRootApi = LoadUtils.create(AppConfig.rootUrl, TaskCenterApi.class);

    private LiveRankApi reportApi = LoadUtils.create(AppConfig.reportUrl, LiveRankApi.class);

    private WealthApi wealthApi = LoadUtils.create(AppConfig.wealthUrl, WealthApi.class);

    private UserApi userApi = LoadUtils.create(AppConfig.adminUrl, UserApi.class);

    private LiveApi liveApi = LoadUtils.create(AppConfig.goodsUrl, LiveApi.class);

    private ShopApi2 mallApi = LoadUtils.create(AppConfig.mallUrl, ShopApi2.class);

    private SocialApi socialApi = LoadUtils.create(AppConfig.socialUrl, SocialApi.class);

    private WithdrawApi settlementApi = LoadUtils.create(AppConfig.settlementUrl, WithdrawApi.class);

    private AgentApi agentApi = LoadUtils.create(AppConfig.agentUrl, AgentApi.class);

    private RedPackageApi shareApi = LoadUtils.create(AppConfig.shareUrl, RedPackageApi.class);

    private ShopApi shopApi = LoadUtils2.create(AppConfig.indexUrl, ShopApi.class);

    private DouYinAuthApi openPlatformApi = LoadUtils2.create(AppConfig.douyinBaseUrl, DouYinAuthApi.class);


    public ShopApi getShopApi() {
        return shopApi;
    }

    public CommunityApi getCommunityApi() {
        return communityApi;
    }

    public UrlPostApi getUrlPostApi() {
        return urlPostApi;
    }

    /**
     * Private, so the only instance is the one made by getInstance.
     */
    private ApiManager() {

    }

    /**
     * volatile lets threads that read the field without holding the lock see the fully built
     * manager.
     */
    public static volatile ApiManager instance;

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from each building a
     * manager.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    public LiveApi getLiveApi() {
        return liveApi;
    }


    public MainApi getMainApi() {
        return mainApi;
    }

    public ShopApi2 getMallApi() {
        return mallApi;
    }

    public DouYinAuthApi getOpenPlatformApi() {
        return openPlatformApi;
    }

    public PayApi getOrderApi() {
        return orderApi;
    }

    public RedPackageApi getShareApi() {
        return shareApi;
    }

    public RouteApi getActivityIndexApi() {
        return activityIndexApi;
    }

    public LiveRankApi getReportApi() {
        return reportApi;
    }

    public WithdrawApi getSettlementApi() {
        return settlementApi;
    }

    public SignInApi getTradeApi() {
        return tradeApi;
    }

    public SocialApi getSocialApi() {
        return socialApi;
    }

    public TaskCenterApi getUserRootApi() {
        return userRootApi;
    }

    public LiveUserApi getRootApi() {
        return rootApi;
    }

    public WealthApi getWealthApi() {
        return wealthApi;
    }

    public UserApi getUserApi() {
        return userApi;
    }

    public AgentApi getAgentApi() {
        return agentApi;
    }
}
