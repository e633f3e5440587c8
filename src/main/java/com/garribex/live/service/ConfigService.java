/*
 * Runs background sync work as a JobIntentService: onHandleWork stores the main API handle, then
 * dispatchAction reads the integer "action" extra and starts one group of requests. Action 6
 * reports a user action. Action 4 loads remote config. Action 3 uploads device info and fetches
 * the upload token and chat items. Any other value fetches the splash, opens the city database,
 * fetches the upload token when logged in, and copies skeleton assets. The callbacks of config,
 * splash, chat items and the device upload call onSyncFinished, which counts completions in
 * syncCount and stops the service at five.
 */
package com.garribex.live.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.FileHelper;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.lib.widget.fresco.FrescoImageHelper;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.LiveUserApi;
import com.garribex.live.api.MainApi;
import com.garribex.live.config.AppConfig;
import com.garribex.live.database.CityDatabaseManager;
import com.garribex.live.service.cache.ConfigCacheStrategy;
import com.garribex.live.session.LiveCache;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.config.entity.ConfigEntity;
import com.garribex.live.ui.config.entity.QnTokenEntity;
import com.garribex.live.ui.config.entity.SplashEntity;
import com.garribex.live.ui.live.entity.LiveChatItemEntity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.upload.ImageUrlBuilder;
import com.levylin.lib.net.LoadUtils;
import com.levylin.lib.net.NoCacheStrategy;
import com.levylin.lib.net.listener.OnLoadListener;
import com.tencent.liteav.AVCallManager;
import com.tencent.liteav.entity.SocialListEntity;
import com.ut.device.UTDevice;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 拉取配置信息
 */
public class ConfigService extends JobIntentService {
    private static final String TAG = ConfigService.class.getSimpleName();
    /**
     * Set in onHandleWork before dispatchAction runs; syncSplash reads it, so it must be assigned
     * before any splash request is made.
     */
    private MainApi apiService;
    /**
     * Completions counted by onSyncFinished; nothing in this class resets it, so it accumulates
     * over every piece of work this instance handles.
     */
    private int syncCount = 0;

    /**
     * 释放
     */
    private void copySkeletonAssets() {
        try {
            // Each asset name under skel is checked against the files directory. The first missing
            // file triggers one copy of the whole skel folder and a return. When every file
            // already exists, nothing is copied.
            String[] assets = getAssets().list("skel");
            String dir = getFilesDir().toString();
            for (String asset : assets) {
                File f = new File(dir + File.separator + asset);
                if (!f.exists()) {
                    FileHelper.copyAssets(this, "skel", getFilesDir().toString());
                    return;
                }
            }
        } catch (IOException e) {
            // A failed listing or copy is only printed and is not retried.
            e.printStackTrace();
        }
    }

    public static void startConfigSync(Context context, Intent intent) {
        // JobIntentService needs one fixed job id per service class, and 10111 is the id used
        // here. The intent's action extra selects the work in dispatchAction.
        enqueueWork(context, ConfigService.class, 10111, intent);
    }

    /**
     * 上传设备信息
     */
    private void uploadDeviceInfo() {
        // Without a session token no upload is made, and this step never calls onSyncFinished.
        if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            return;
        }
        long firstRechargeTime = PrefsCache.getInstance().getLiveFirstRechargeTime();
        boolean isFirstRecharge = false;
        // A stored first-recharge time other than zero marks the user as recharged. On that path
        // the hardware fields below stay null, and only udid, network, app name, IP, user id and
        // channel carry values.
        if (firstRechargeTime != 0) {
            DateUtils.daysBetween(new Date(System.currentTimeMillis()), new Date(firstRechargeTime));
            isFirstRecharge = true;
        }

        final String udid = PrefsCache.getInstance().getUdid();
        final Context context = LiveApplication.getInstance();
        final String network = VersionUtils.getNetworkType(context);

        String driveId = null;
        String mobileModel = null;
        String mobileBrand = null;
        String systemVersion = null;
        String imei = null;
        String imsi = null;
        String mac = null;
        String apn = null;
        String longitude = null;
        String latitude = null;
        String resolution = null;

        if (!isFirstRecharge) {
            // The IMEI is kept as imei, while driveId is replaced by the UTDID whenever that is
            // non-empty. For example, an empty UTDID leaves driveId equal to the IMEI.
            driveId = VersionUtils.getImei(context);
            imei = driveId;
            final String utdid = UTDevice.getUtdid(context);
            if (!TextUtils.isEmpty(utdid)) {
                driveId = utdid;
            }
            mobileModel = VersionUtils.getModel();
            mobileBrand = VersionUtils.getBrand();
            systemVersion = "" + VersionUtils.getSystemVersion();
            imsi = VersionUtils.getImsi(context);
            apn = VersionUtils.getApn(context);
            resolution = DensityUtils.getScreenWidth(LiveApplication.getInstance()) + "x" + DensityUtils.getScreenHeight(LiveApplication.getInstance());
            // On this path location is sent as empty strings rather than null.
            longitude = "";
            latitude = "";
        }

        // Fallback market channel, used when the channel read from the package is empty.
        final String appChannel = "fm_0001";
        // The app name comes from the string resource when the feature flag is on, otherwise from
        // a fixed literal.
        final String appName = AppConfigUtils.isFeatureEnabledG() ? getString(R.string.app_name_g) : "\u55e8\u5154";

        // Final copies let the anonymous RxJava classes below capture the values computed above.
        final String driveIdValue = driveId;
        final String mobileModelValue = mobileModel;
        final String mobileBrandValue = mobileBrand;
        final String systemVersionValue = systemVersion;
        final String imeiFinal = imei;
        final String imsiValue = imsi;
        final String macValue = mac;
        final String apnValue = apn;
        final String appNameValue = appName;
        final String longitudeValue = longitude;
        final String latitudeValue = latitude;
        final String resolutionValue = resolution;

        // The chain runs on the io scheduler. It first makes a blocking request for the device's
        // public IP as plain text, then a blocking upload of the device map that carries that IP.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The IP lookup uses a separate Retrofit instance with its own base URL, not the
                // shared ApiManager client.
                Call<ResponseBody> httpCall = new Retrofit.Builder()
                        .baseUrl("https://myip.ipip.net/")
                        .build()
                        .create(LiveUserApi.class).getIpInfo();
                try {
                    Response<ResponseBody> ipResponse = httpCall.execute();
                    // Only a non-null body is emitted. Any exception from the call or from reading
                    // the body goes to onError, which counts the step as finished.
                    if (ipResponse != null && ipResponse.body() != null) {
                        String ip = ipResponse.body().string();
                        emitter.onNext(ip);
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).map(new Function<String, Response<ResModel<ResMsg>>>() {
            @Override
            public Response<ResModel<ResMsg>> apply(String ipAddress) throws Exception {
                // Keys are the field names sent to the login-info endpoint; on the recharged path
                // many values are null.
                HashMap<String, Object> deviceInfoMap = new HashMap<>();
                deviceInfoMap.put("driveId", driveIdValue);
                deviceInfoMap.put("mobileModel", mobileModelValue);
                deviceInfoMap.put("mobileBrand", mobileBrandValue);
                deviceInfoMap.put("systemVersion", systemVersionValue);
                deviceInfoMap.put("imei", imeiFinal);
                deviceInfoMap.put("imsi", imsiValue);
                deviceInfoMap.put("mac", macValue);
                deviceInfoMap.put("udid", udid);
                deviceInfoMap.put("apn", apnValue);
                deviceInfoMap.put("appName", appNameValue);
                deviceInfoMap.put("longitude", longitudeValue);
                deviceInfoMap.put("latitude", latitudeValue);
                deviceInfoMap.put("resolution", resolutionValue);
                deviceInfoMap.put("network", network);
                deviceInfoMap.put("ipAddress", ipAddress);
                deviceInfoMap.put("userId", UserSession.getInstance().getUserInfo().getUserId());
                // The channel read from the package is used when it is non-empty, otherwise the
                // fallback channel.
                deviceInfoMap.put("marketType", TextUtils.isEmpty(com.garribex.lib.base.utils.zipcomment.ChannelUtils.getChannel(getApplicationContext(), "")) ? appChannel : com.garribex.lib.base.utils.zipcomment.ChannelUtils.getChannel(getApplicationContext(), ""));

                // The map is serialized to JSON by buildJsonBody and posted synchronously, since
                // this code already runs off the main thread.
                RequestBody body = buildJsonBody(deviceInfoMap);
                return ApiManager.getInstance().getRootApi().addUserLoginInfo(body).execute();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<Response<ResModel<ResMsg>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<ResModel<ResMsg>> response) {
                // A response with a body returns without counting; a null response or null body
                // calls onSyncFinished.
                if (response != null && response.body() != null) {
                    return;
                }
                onSyncFinished();
            }

            @Override
            public void onError(Throwable e) {
                onSyncFinished();
            }

            @Override
            public void onComplete() {
                onSyncFinished();
            }
        });
    }

    /**
     * 初始化地区相关配置
     */
    private void initCityDatabase() {
        // Calling getInstance alone creates the city database manager; the returned instance is
        // not kept.
        CityDatabaseManager.getInstance();
    }

    private void syncConfig() {
        // loadSync runs the config request with ConfigCacheStrategy, and both success and error
        // count one completion.
        LoadUtils.loadSync(ApiManager.getInstance().getUserApi().getConfigList(), new ConfigCacheStrategy(), new OnLoadListener<ResModel<List<ConfigEntity>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResModel<List<ConfigEntity>> resModel) {
                if (resModel.getData() != null) {
                    // Configs are loaded first, so AppConfig.getT1() on the next line reads the
                    // new values before they are passed to HeaderHelper as the temporary token.
                    AppConfig.loadConfigs(resModel.getData());
                    HeaderHelper.getInstance().setTemporaryToken(AppConfig.getT1());
                }
                onSyncFinished();
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                onSyncFinished();
            }
        });
    }

    /**
     * Static, so it runs without the service and never counts a completion. A non-empty list is
     * stored in PrefsCache and AVCallManager, and an empty list clears both.
     */
    public static void syncSocialList() {
        ApiManager.getInstance().getLiveApi().getSocialIms()
                .enqueue(new ResModelCallback2<List<SocialListEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error only the cached list is cleared; the AVCallManager combo keeps
                        // its previous value.
                        PrefsCache.getInstance().setImComboList(null);
                    }

                    @Override
                    public void onSuccess(List<SocialListEntity> socialListEntities) {
                        if (socialListEntities.size() >= 1) {
                            PrefsCache.getInstance().setImComboList(socialListEntities);
                            AVCallManager.getInstance().setCombo(socialListEntities);
                        } else {
                            PrefsCache.getInstance().setImComboList(null);
                            AVCallManager.getInstance().setCombo(null);
                        }
                    }
                });
    }

    /**
     * Same storage rules as syncSocialList, but for the given combo type. The callback receives
     * only successful results; on error a toast is shown and the callback is not called.
     */
    public static void fetchSocialList(String comboType, final ResModelCallback2<List<SocialListEntity>> callback) {
        ApiManager.getInstance().getLiveApi().getSocialImsByUser(comboType)
                .enqueue(new ResModelCallback2<List<SocialListEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showFail2(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<SocialListEntity> data) {
                        if (data.size() >= 1) {
                            PrefsCache.getInstance().setImComboList(data);
                            AVCallManager.getInstance().setCombo(data);
                        } else {
                            PrefsCache.getInstance().setImComboList(null);
                            AVCallManager.getInstance().setCombo(null);
                        }
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    private void syncSplash() {
        // Success and error each count one completion.
        apiService.listOpenScreenSplash().enqueue(new ResModelCallback2<List<SplashEntity>>() {
            @Override
            public void onSuccess(List<SplashEntity> splashList) {

                if (splashList.size() >= 1) {
                    SplashEntity oldSplash = PrefsCache.getInstance().getSplash();
                    // Only the first splash in the list is used.
                    SplashEntity splash = splashList.get(0);

                    final int w = DensityUtils.getScreenWidth(LiveApplication.getInstance());
                    final int h = DensityUtils.getScreenHeight(LiveApplication.getInstance());
                    // The image URL is the domain, then pic, then a resize suffix for this
                    // screen's width and height. The same string is prefetched below, so the cache
                    // lookup and the download share one key.
                    File imageFile = FrescoImageHelper.getCachedFile(AppConfig.getQiniuDomain() + splash.getPic() + ImageUrlBuilder.buildResizedUrl(splash.getPic(), w, h));
                    // The download is skipped only when three things hold: a splash was stored
                    // before, it has the same id or the new pic is empty, and the image is already
                    // cached. For example, the same id with no cached file still downloads.
                    boolean needDownload = true;
                    if (oldSplash == null) {

                    } else if (oldSplash.getId() == splash.getId()
                            || TextUtils.isEmpty(splash.getPic())) {
                        if (imageFile != null) {
                            needDownload = false;
                        }
                    }

                    if (needDownload) {
                        // The stored splash is replaced only when downloading; otherwise the
                        // previously stored entry stays.
                        PrefsCache.getInstance().setSplash(splash);
                        FrescoImageHelper.prefetchImage(AppConfig.getQiniuDomain() + splash.getPic() + ImageUrlBuilder.buildResizedUrl(splash.getPic(), w, h));
                    }

                } else {
                    // An empty list clears the stored splash, as an error does.
                    PrefsCache.getInstance().setSplash(null);
                }
                onSyncFinished();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                PrefsCache.getInstance().setSplash(null);
                onSyncFinished();
            }
        });
    }

    /**
     * Static and outside the completion count. The token is stamped with the local time of receipt
     * before it is stored in UserSession, and an error is only printed.
     */
    private static void syncQnToken() {
        ApiManager.getInstance().getRootApi().getQnUploadToken()
                .enqueue(new ResModelCallback2<QnTokenEntity>() {
                    @Override
                    public void onSuccess(QnTokenEntity data) {
                        if (data != null) {
                            data.setDate(System.currentTimeMillis());
                            UserSession.getInstance().setQiniuToken(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    private void syncLiveChatItems() {
        // NoCacheStrategy sends the chat-item request without a cache; success and error each
        // count one completion.
        LoadUtils.loadSync(ApiManager.getInstance().getRootApi().listLiveChats(), new NoCacheStrategy<ResModel<List<LiveChatItemEntity>>>(), new OnLoadListener<ResModel<List<LiveChatItemEntity>>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResModel<List<LiveChatItemEntity>> resModel) {
                if (resModel != null) {
                    // A null or empty list keeps the previously saved chat items.
                    if (!DataUtils.isListEmpty(resModel.getData())) {
                        LiveCache.getInstance().saveChatItems(resModel.getData());
                    }
                }
                onSyncFinished();
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                onSyncFinished();
            }
        });
    }

    /**
     * Synchronized because callbacks from several requests may arrive on different threads.
     * stopSelf runs only when the count equals exactly 5. For example, five counted callbacks
     * across one or more handled intents take it from 1 to 5 and stop the service, and a sixth
     * only logs.
     */
    private synchronized void onSyncFinished() {
        syncCount++;
        Log.d(TAG, "onFinish: syncSize=" + syncCount);
        if (syncCount == 5) {
            Log.d(TAG, "onFinish: stopSelf");
            stopSelf();
        }
    }

    /**
     * Public entry for refreshing the upload token from elsewhere without enqueueing work.
     */
    public static void startQnTokenSync() {
        syncQnToken();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Assigned before dispatchAction because syncSplash uses it.
        apiService = ApiManager.getInstance().getMainApi();
        dispatchAction(intent);
    }

    /**
     * Serializes any object with fastjson into a request body typed application/json.
     */
    protected <T> RequestBody buildJsonBody(T data) {
        String json = JSON.toJSONString(data);
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    public void reportUserAction(String targetId, String type) {
        // Sends the current user id with the target and type. The result is ignored in both
        // callbacks, and no completion is counted.
        ApiManager.getInstance().getOrderApi().invitePoint(UserSession.getInstance().getUserInfo().getUserId(), targetId, type).enqueue(new ResModelCallback() {
            @Override
            public void onSuccess(Object data, String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    protected void dispatchAction(Intent intent) {
        // A missing action extra yields 0, which falls through to the default startup steps.
        final int action = intent.getIntExtra("action", 0);
        if (action == 6) {
            final String targetId = intent.getStringExtra("USER_ID");
            final String type = intent.getStringExtra("TYPE");
            reportUserAction(targetId,type);
            return;
        }
        if (action == 4) {
            syncConfig();
            return;
        }
        // Starts three requests that complete independently of each other.
        if (action == 3) {
            uploadDeviceInfo();
            syncQnToken();
            syncLiveChatItems();
            return;
        }

        // The upload token is fetched only when a header token exists and no upload token is
        // stored yet.
        if (!TextUtils.isEmpty(HeaderHelper.getInstance().getToken())) {
            if (UserSession.getInstance().getQiniuToken() == null) {
                syncQnToken();
            }
        }
        // Of these default steps, only syncSplash reports to onSyncFinished.
        syncSplash();
        initCityDatabase();
        copySkeletonAssets();
    }
}
