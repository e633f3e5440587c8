/*
 * Sets up process-wide services when the application starts, in the main process only: crash
 * reporting, network loading and request headers, toasts, the Fresco image pipeline and big-image
 * viewer, file downloads, an RxJava error sink and the video player. The static instance gives
 * other code global access to the application. It is assigned in onCreate before the helpers that
 * call getInstance() run, and stays null in other processes. initHeaders copies device identifiers
 * and the saved session tokens into the shared HeaderHelper. ForegroundTracker counts started
 * activities to detect moves between foreground and background, then switches IM offline push and
 * the unread badge to match.
 */
package com.garribex.live;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.filedownloader.FileDownloader;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.fresco.FrescoImageLoader;
import com.garribex.lib.base.BaseApplication;
import com.garribex.lib.base.app.ApplicationHolder;
import com.garribex.lib.base.loader.LoadUtils;
import com.garribex.lib.base.loader.LoadUtils2;
import com.garribex.lib.base.loader.cache.FileCacheStrategy;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.utils.AppSignUtil;
import com.garribex.lib.utils.ChannelUtils;
import com.garribex.lib.utils.StorageUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.api.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.utils.CrashHandler;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.ut.device.UTDevice;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class LiveApplication extends BaseApplication {

    private static LiveApplication instance;
    /**
     * Public, mutable and shared; it is null until setAnchorList runs, and getAnchorList returns
     * this same reference.
     */
    public static List<AnchorInfo> anchorList;

    public static LiveApplication getInstance() {
        return instance;
    }

    public static List<AnchorInfo> getAnchorList() {
        return anchorList;
    }

    private void initVideoPlayer(){
        // Playback is configured not to start on mobile networks, to use the Ijk player and to
        // request audio focus.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayOnMobileNetwork(false)
                .setPlayerFactory(IjkPlayerFactory.create())
                .setEnableAudioFocus(true)
                .build());
    }

    /**
     * Relies on getInstance(), so it is only usable after onCreate has run in the main process.
     * StorageUtils must be initialised here before any cache subdirectory is requested.
     */
    public static void initCache() {
        //程序缓存路径
        StorageUtils.init(getInstance(), "GalreRenLive");
        FileCacheStrategy.initCache(StorageUtils.getCacheSubDir("GalreRenLive/net_cache"), 20971520);
    }

    /**
     * 初始化 FrescoCache
     */
    private static void initImagePipeline() {
        // The Fresco disk cache uses a subdirectory obtained from StorageUtils.
        String imgCacheDir = StorageUtils.getCacheSubDir("GalreRenLive/img_cache");
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(getInstance());
        // RGB_565 uses two bytes per pixel instead of four for ARGB_8888, which halves bitmap
        // memory but drops alpha.
        builder.setBitmapsConfig(Bitmap.Config.RGB_565);
        builder.experiment().setNativeCodeDisabled(true);
        builder.setDownsampleEnabled(true);

        DiskCacheConfig.Builder diskBuilder = DiskCacheConfig.newBuilder(getInstance());
        diskBuilder.setBaseDirectoryPath(new File(imgCacheDir));

        builder.setMainDiskCacheConfig(diskBuilder.build());
        // Fresco has to be initialised before the Fresco-backed loader for BigImageViewer is built
        // on the next line.
        Fresco.initialize(getInstance(), builder.build());

        BigImageViewer.initialize(FrescoImageLoader.with(getInstance()));
    }

    public static void initHeaders(){
        HeaderHelper header = HeaderHelper.getInstance();

        String utDid = UTDevice.getUtdid(getInstance());
        // The UTDID is used as the device id unless it is empty or contains that run of f
        // characters; in those cases VersionUtils.getDeviceId is used instead.
        if(TextUtils.isEmpty(utDid) || utDid.contains("ffffffffffff")){
            header.setDeviceId(VersionUtils.getDeviceId(getInstance()));
        }else{
            header.setDeviceId(utDid);
        }
        // IMEI and Android ID are sent only as md5 hashes, and only when they are not blank;
        // otherwise those header fields are left unset.
        if (StringUtils.isNotBlank(VersionUtils.getImei(getInstance())))
            header.setImei(StringUtils.md5(VersionUtils.getImei(getInstance())));
        if (StringUtils.isNotBlank(VersionUtils.getAndroidId(LiveApplication.instance.getApplicationContext())))
            header.setAndroidId(StringUtils.md5(VersionUtils.getAndroidId(LiveApplication.instance.getApplicationContext())));
        header.setSignatureCode(AppSignUtil.getSignature(getInstance(), AppSignUtil.SIGN.MD5));
        header.setVersionCode(VersionUtils.getVersionCode(getInstance()));
        // With no user id or no login, the stored tokens are cleared in the session and none are
        // put on the header; otherwise the saved token and refresh token are copied to the header.
        if (TextUtils.isEmpty(UserSession.getInstance().getUserId2()) || !UserSession.getInstance().hasLogin()) {
            UserSession.getInstance().setToken("");
            UserSession.getInstance().setRefreshToken("");
        } else {
            header.setToken(UserSession.getInstance().getToken());
            header.setRefreshToken(UserSession.getInstance().getRefreshToken());
        }
        // The temporary token comes from the config package's AppConfig, not the api AppConfig
        // imported above.
        header.setTemporaryToken(com.garribex.live.config.AppConfig.getT1());
    }

    public static void setAnchorList(List<AnchorInfo> anchors) {
        anchorList = anchors;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes skip all of this set-up.
        if (ApplicationHolder.isMainProcess()) {
            MultiDex.install(this);
            // Must be assigned before the getInstance() calls below, which would otherwise return
            // null.
            instance = this;

            // Replaces the default handler for uncaught exceptions on every thread.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
            // 设置渠道号
            HeaderHelper.getInstance().setChannelCode(ChannelUtils.getChannelCode(getInstance().getPackageName()));

            //初始化bugly
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

            LoadUtils.init(getInstance(), AppConfig.allowedHosts);

            HeaderHelper.getInstance().setChannelCode(ChannelUtils.getChannelCode(getInstance().getPackageName()));
            // The saved session's tokens go into the request headers
            initHeaders();

            ToastUtils.init(getInstance());

            LoadUtils2.init();
            initImagePipeline();
            FileDownloader.setup(this);

            // Installing this handler makes RxJava errors that cannot be delivered get logged at
            // debug level, as their message only, instead of going to RxJava's default handling.
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.d("RxJavaError", throwable.getMessage());
                }
            });

            registerActivityLifecycleCallbacks(new ForegroundTracker());

            initVideoPlayer();
        }

    }

    /**
     * startedCount going from 0 to 1 marks entry to the foreground, and going from 1 to 0 marks
     * entry to the background. Both transitions act only when the IM SDK reports a logged-in
     * state.
     */
    private class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Number of activities that have been started but not yet stopped.
         */
        private int startedCount = 0;
        private boolean isChangingConfig; // 是否是屏幕旋转造成的界面的重新创建

        // 会话未读数变化监听
        private final ConversationManagerKit.MessageUnreadWatcher
                unreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {
                updateBadgeNum(count);
            }
        };

        /**
         * Shows the unread count as the launcher badge through the push SDK.
         */
        private void updateBadgeNum(int badgeNum) {
            XGPushConfig.setBadgeNum(LiveApplication.this, badgeNum);
        }

        /**
         * These empty callbacks are required by the interface; only start and stop events are
         * used.
         */
        @Override
        public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {

        }


        @Override
        public void onActivityStarted(@NotNull Activity activity) {
            // isChangingConfig is set by the previous stop, and it keeps an activity recreated
            // after a configuration change from counting as a return to the foreground.
            startedCount++;
            //应用切到前台处理
            if (startedCount == 1 && !isChangingConfig) {
                LogUtils.info("application enter foreground");
                if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
                    return;
                }
                // Tells the IM SDK's offline push that the app is in the foreground; success or
                // failure is only logged.
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.info("doForeground success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.error("doForeground err = " + code + ", desc = " + desc);
                    }
                });
                // In the foreground the watcher is removed, so the badge no longer follows changes
                // to the unread count.
                ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
            }
            isChangingConfig = false;
        }
        @Override
        public void onActivityResumed(@NotNull Activity activity) {

        }

        @Override
        public void onActivityPaused(@NotNull Activity activity) {

        }

        @Override
        public void onActivityStopped(@NotNull Activity activity) {
            // When this reaches 0, no activity remains started.
            startedCount--;
            // 应用切到后台处理
            if (startedCount == 0) {
                if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
                    return;
                }
                LogUtils.info("application enter background");
                // 获取消息未读数
                int unreadCount = ConversationManagerKit.getInstance().getUnreadTotal();
                // Hands the current unread total to offline push, then adds the watcher so that
                // later changes to the unread count update the badge while in the background.
                V2TIMManager.getOfflinePushManager().doBackground(unreadCount, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.info("doBackground success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.error("doBackground err = " + code + ", desc = " + desc);
                    }
                });
                ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);
            }
            // 当前界面是否是屏幕旋转造成的停止
            // 屏幕反转导致的前后台切换不影响应用在前后台的状态显示
            isChangingConfig = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(@NotNull Activity activity) {

        }


    }
}
