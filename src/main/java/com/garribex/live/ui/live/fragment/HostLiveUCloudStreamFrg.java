/*
 * Runs the host's outgoing live stream: LiveStreamTXController pushes camera video to the publish
 * URL, and every frame texture passes through FaceUNewController for beauty and gift effects.
 * initView builds both controllers from the arguments set by newInstance and starts the push,
 * while EventBus messages drive the camera, beauty dialog, PK and effects. A LabeledLink starts a
 * PK: the pusher also plays the other room into a second view and the local container shrinks, and
 * an EventPKResult with status 5 or 7 undoes it. A push error stops the stream behind a modal
 * dialog whose OK rebuilds the pusher, and timed effects run through PlayHandler until onDestroy
 * releases everything.
 */
package com.garribex.live.ui.live.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.android.giftbuilder.entity.EventFaceGift;
import com.android.liveim.bean.BaseMessage;
import com.android.liveim.client.ImClient;
import com.android.liveim.event.EventHostPushError;
import com.android.liveim.event.EventHostPushStart;
import com.android.liveim.event.EventHuangGuan;
import com.android.liveim.event.EventMsgCloseRoom;
import com.android.liveim.event.EventMsgLeave;
import com.android.liveim.event.EventMsgSys;
import com.android.liveim.event.EventPKResult;
import com.android.liveim.event.EventPunish;
import com.android.txstream.FaceUNewController;
import com.android.txstream.LiveStatusListener;
import com.android.txstream.LiveStreamTXController;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.NetworkUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.common.bus.event.EventNetQuality;
import com.garribex.live.module.live.event.ShowBeautyEvent;
import com.garribex.live.event.FlagHolder;
import com.garribex.live.event.ItemSpec;
import com.garribex.live.event.LabeledLink;
import com.garribex.live.event.TextHolder;
import com.garribex.live.module.live.event.ShowLogEvent;
import com.garribex.live.faceu.data.FaceUnityDataManager;
import com.garribex.live.ui.live.dialog.FaceUNewDialog;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.liteav.AVCallManager;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.event.EventAnchorRejectCall;
import com.tencent.rtmp.ui.TXCloudVideoView;

import face.beauty.render.listener.AiStatusListener;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HostLiveUCloudStreamFrg extends BaseHostLiveStreamFrg {


    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.ivCover)
    QiniuDraweeView ivCover;

    @BindView(R.id.video_stream_view)
    TXCloudVideoView mStreamView;

    @BindView(R.id.video_view_pk)
    TXCloudVideoView mPKVideoView;

    @BindView(R.id.video_stream_container)
    LinearLayout vStreamContainer;

    /**
     * The PK fields start as empty strings, not null, so the pkRoomNo.equals check in the
     * LabeledLink handler works before any PK has begun.
     */
    String hostRoomNo, pubUrl, pkRoomNo = "", pkPlayUrl = "", pkUserId = "";

    /**
     * pkStarted is set when a PK is started and cleared only by the EventPKResult handler;
     * logVisible holds the current state of the SDK log overlay on both video views.
     */
    boolean pkStarted = false, pkPending = false, logVisible = false;
    /**
     * 美颜tab部分逻辑
     */
    private FaceUnityDataManager faceUData;

    FaceUNewController faceController;

    LiveStreamTXController liveStreamController;

    private FaceUNewDialog faceDialog;
    private AlertDialog offlineDialog;
    private boolean cameraEnabled;
    /**
     * 美颜处理准备好后是否需要重新应用美颜数据
     */
    private boolean needsPrepare = true;

    /**
     * Top margin for the shrunken stream container during PK, taken from the LabeledLink amount
     * before resizeContainer reads it.
     */
    int pkTopMargin = 0;

    /**
     * Builds the pusher listener; each instance keeps its own firstCallback flag, so the first mix
     * error it receives is ignored.
     */
    private LiveStatusListener createPushCallback() {
        return new LiveStatusListener() {
            boolean firstCallback = true;

            @Override
            public void onPushStarted() {
                EventBus.getDefault().post(new EventHostPushStart());
                runHideProgressOnUi();
            }

            @Override
            public void onPushError(int code) {
                // The pusher is paused and stopped before the dialog appears, so nothing is pushed
                // until the host confirms a restart.
                if (liveStreamController != null) {
                    liveStreamController.pausePusher();
                    liveStreamController.stopPushing();
                }
                // The dialog is built once and reused; the leave and close-room handlers null it
                // so the next error builds a fresh one.
                if (offlineDialog == null) {
                    offlineDialog = new AlertDialog.Builder(getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
                            .setMessage("主播已掉线，请检查网络是否正常")
                            .setCancelable(false)
                            .setPositiveButton(R.string.common_ok, (dialog, which) -> restartStreamAfterOffline(dialog, which)).create();
                }
                offlineDialog.setCanceledOnTouchOutside(false);
                offlineDialog.setCancelable(false);
                offlineDialog.show();
                EventBus.getDefault().post(new EventHostPushError());
            }

            // Rebuilds the face controller and pusher the same way initView does, then restarts
            // the push to the same pubUrl and view.
            private void restartStreamAfterOffline(DialogInterface d, int which) {
                if (faceController != null) {
                    faceController.release();
                }
                faceController = new FaceUNewController(getContext());
                liveStreamController.initPusher(getContext(), hostRoomNo, new LiveStreamTXController.VideoProcessor() {
                    @Override
                    public int processTexture(int texId, int w, int h) {
                        // A new AiStatusListener is created on each processed frame; all of them
                        // share the fragment's needsPrepare flag.
                        return faceController.onTextureProcess(texId, w, h, new AiStatusListener() {
                            @Override
                            public void onProcessorStatus(FUAIProcessorEnum aiProcessorEnum, int status) {
                                LogUtils.debug(TAG, "type=" + aiProcessorEnum);
                                LogUtils.debug(TAG, "status=" + status + " ");
                            }

                            @Override
                            public void onPrepare() {
                                // onReset sets the flag, the next onPrepare applies faceUData once
                                // and clears it, and later onPrepare calls skip until another
                                // reset.
                                if (needsPrepare) {
                                    if (faceUData != null) {
                                        faceUData.apply();
                                    }
                                    needsPrepare = false;
                                }
                            }

                            @Override
                            public void onReset() {
                                needsPrepare = true;
                            }

                            @Override
                            public void onTrackingChanged(double time, double cost) {

                            }
                        });
                    }

                    @Override
                    public void onTextureDestroyed() {
                        faceController.onTextureDestroyed();
                    }
                });
                liveStreamController.startPushingToUrl(pubUrl, mStreamView);
                // The fresh pusher starts from its default camera, so the camera argument is
                // applied again, with the face controller switched in step.
                if (cameraEnabled) {
                    liveStreamController.toggleCamera();
                    faceController.switchCamera();
                }
                LogUtils.info("netty,isPKStart=" + pkStarted);
                // If a PK was running, the room is left and a status 7 result is posted, which
                // this fragment's EventPKResult handler turns into a full PK reset.
                if (pkStarted && NetworkUtils.isConnected(getContext())) {
                    endPkSession();
                    EventPKResult eventPKResult = new EventPKResult();
                    eventPKResult.setStatus(7);
                    EventBus.getDefault().post(eventPKResult);
                }
                d.cancel();
            }

            @Override
            public void onPlayError(int code) {
                BaseMessage msg = new EventMsgSys();
                msg.setContent("播放对方画面 = " + code);
                EventBus.getDefault().post(msg);
                // A failed playback of the other side ends the PK, which only acts while pkStarted
                // is set.
                endPkSession();
            }

            @Override
            public void onPlayStarted() {
                BaseMessage msg = new EventMsgSys();
                msg.setContent("开始播放对方画面");
                EventBus.getDefault().post(msg);
            }

            @Override
            public void onMixError(int code) {
                // Example: the first mix error only flips firstCallback; the second and any later
                // ones post a system message and end the PK.
                if (!firstCallback) {
                    BaseMessage msg = new EventMsgSys();
                    msg.setContent("混流失败 " + code);
                    EventBus.getDefault().post(msg);
                    endPkSession();
                }
                firstCallback = false;
            }

            @Override
            public void onNetQuality(int upQuality, int downQuality) {
                // The quality event takes three values; only up and down quality are known here,
                // so the middle one is passed as 0.
                EventBus.getDefault().post(new EventNetQuality(upQuality, 0, downQuality));
            }
        };
    }

    /**
     * Push callbacks may come off the main thread, so hiding the spinner is posted to the UI
     * thread and skipped once the fragment has no activity.
     */
    private void runHideProgressOnUi() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> hideProgress());
        }
    }

    /**
     * Stores everything initView needs in the arguments, which readArguments reads back.
     */
    public static HostLiveUCloudStreamFrg newInstance(String url, String cover, boolean cameraOn, String roomNo) {
        Bundle args = new Bundle();
        args.putString("pub_url", url);
        args.putString("cover", cover);
        args.putBoolean("camera", cameraOn);
        args.putString("host_room_no", roomNo);
        HostLiveUCloudStreamFrg fragment = new HostLiveUCloudStreamFrg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs both the arguments and the bound cover view, so it can only run once the views exist.
     */
    private void readArguments() {
        String cover = getArguments().getString("cover");
        pubUrl = getArguments().getString("pub_url");
        cameraEnabled = getArguments().getBoolean("camera", false);
        ivCover.setBlurUserImageUrl(cover);
        hostRoomNo = getArguments().getString("host_room_no");
        LogUtils.info(pubUrl);
    }

    private void hideProgress() {
        // progressBar is nulled in onDestroy, so a late push-start callback does nothing.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showRejectToast(EventAnchorRejectCall event, UserModel anchorInfo) {
        // Call type 2 selects the second template, and any other type the first; the user name is
        // put into the template and the result is rendered as HTML.
        if (event.getCallType() == 2) {
            ToastUtils.showRichMessage(Html.fromHtml(String.format(getString(R.string.host_live_u_cloud_stream_text_2), anchorInfo.userName)));
        } else {
            ToastUtils.showRichMessage(Html.fromHtml(String.format(getString(R.string.host_live_u_cloud_stream_text), anchorInfo.userName)));
        }
    }

    /**
     * Acts only when the IM state holder exists and a PK is running; it leaves the room with the
     * stored PK user id but leaves pkStarted unchanged.
     */
    private void endPkSession() {
        if (ImClient.getInstance().getStateHolder() != null) {
            if (pkStarted) {
                ToastUtils.showFail2(R.string.toast_fail_host_live_u_cloud_stream);
                ImClient.getInstance().getStateHolder().leaveRoom(pkUserId, hostRoomNo);
            }
        }
    }

    private void resizeContainer(ViewGroup container, boolean fullScreen) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (fullScreen) {
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = 0;
        } else {
            // In PK mode the container takes 41% of the screen height, e.g. a 2000 px tall screen
            // gives (int)(2000 * 0.41) = 820 px, and drops by pkTopMargin.
            layoutParams.height = (int) (DensityUtils.getScreenHeight(LiveApplication.getInstance()) * 0.41);
            layoutParams.topMargin = pkTopMargin;
        }
        container.setLayoutParams(layoutParams);
    }

    private void showFaceDialog() {
        // Without a face controller there is nothing for the dialog to adjust, so nothing opens.
        if (faceController == null) {
            return;
        }
        // The dialog is created once; the current beauty data is passed to it on every show.
        if (this.faceDialog == null) {
            this.faceDialog = new FaceUNewDialog(this.getContext());
        }

        faceDialog.setBeautyData(faceUData);
        this.faceDialog.show();
    }

    /**
     * Clears the PK peer fields so the next LabeledLink counts as a new PK, stops the PK in the
     * pusher and restores the full-screen container.
     */
    private void resetPkState() {
        pkRoomNo = "";
        pkPlayUrl = "";
        pkUserId = "";
        liveStreamController.stopPk(hostRoomNo);
        resizeContainer(vStreamContainer, true);
    }

    /**
     * Reports true only if this app's process is listed with foreground importance; a null process
     * list counts as background.
     */
    public boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName)) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Live state is cleared and events are unsubscribed before teardown, so no handler runs
        // against released controllers.
        AVCallManager.getInstance().setHasLiveStarted(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        progressBar = null;
        if (liveStreamController != null) {
            liveStreamController.onPause();
            liveStreamController.release(getContext());
            liveStreamController = null;
        }
        // Drops queued effect messages and hide timers and clears the handler's fragment reference
        // before the face controller is released.
        messageHandler.release();
        if (faceController != null) {
            faceController.release();
            faceController = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextHolder event) {
        // The pusher and face controller switch cameras together so the effect processing matches
        // the active camera.
        liveStreamController.toggleCamera();
        faceController.switchCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (liveStreamController != null) {
            liveStreamController.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (liveStreamController != null) {
            // The push pauses only when the whole app has left the foreground, e.g. it keeps
            // running if another screen of this app covers the fragment.
            if (!isAppInForeground()) {
                liveStreamController.onPause();
            }
        }
    }

    @Override
    protected void initView(View v) {
        // Registration comes first so events posted while the push starts up are received.
        AVCallManager.getInstance().setHasLiveStarted(true);
        EventBus.getDefault().register(this);
        readArguments();
        // Both controllers are created only if absent, and the listener is attached once to the
        // new pusher.
        if (liveStreamController == null) {
            liveStreamController = new LiveStreamTXController();
            liveStreamController.setListener(createPushCallback());
        }
        faceUData = new FaceUnityDataManager(0);
        if (faceController == null) {
            faceController = new FaceUNewController(getContext());
        }
        // Every frame texture from the pusher goes through the face controller, and its returned
        // texture id is what gets pushed.
        liveStreamController.initPusher(getContext(), hostRoomNo, new LiveStreamTXController
                .VideoProcessor() {
            @Override
            public int processTexture(int texId, int w, int h) {
                return faceController.onTextureProcess(texId, w, h, new AiStatusListener() {
                    @Override
                    public void onProcessorStatus(FUAIProcessorEnum aiProcessorEnum, int status) {
                        LogUtils.debug(TAG, "type=" + aiProcessorEnum);
                        LogUtils.debug(TAG, "status=" + status + " ");
                    }

                    @Override
                    public void onPrepare() {
                        if (needsPrepare) {
                            if (faceUData != null) {
                                faceUData.apply();
                            }
                            needsPrepare = false;
                        }
                    }

                    @Override
                    public void onReset() {
                        needsPrepare = true;
                    }

                    @Override
                    public void onTrackingChanged(double time, double cost) {

                    }
                });
            }

            @Override
            public void onTextureDestroyed() {
                faceController.onTextureDestroyed();
            }
        });
        liveStreamController.startPushingToUrl(pubUrl, mStreamView);
        if (cameraEnabled) {
            liveStreamController.toggleCamera();
            faceController.switchCamera();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_host_live_u_cloud_stream;
    }

    @Override
    public void refreshContent() {
        // Resumes the pusher on request, e.g. when the hosting screen refreshes its content.
        liveStreamController.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemSpec event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowBeautyEvent event) {
        showFaceDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventFaceGift event) {
        faceController.applyGiftProp(event.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagHolder event) {
        // The view null check skips the event when the views are not bound; an enabled flag shows
        // the cover and a disabled one hides it.
        if (mStreamView != null) {
            if (event.isEnabled()) {
                ivCover.setVisibility(View.VISIBLE);
            } else {
                ivCover.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabeledLink event) {
        // The peer user id and play URL are updated on every event, even when no new PK is
        // started.
        pkUserId = event.getTag();
        pkPlayUrl = event.getUrl();
        // A PK starts only if none is running or the room differs; e.g. a repeat event for the
        // current room only logs, with no restart.
        if (!pkStarted || !pkRoomNo.equals(event.getName())) {
            LogUtils.debug(TAG, "开始pk3");
            pkTopMargin = (int) event.getAmount();
            pkRoomNo = event.getName();
            liveStreamController.startPk(hostRoomNo, pkRoomNo, pkPlayUrl, mPKVideoView);
            resizeContainer(vStreamContainer, false);
            pkStarted = true;
        } else {
            LogUtils.debug(TAG, "开始pk，pkRoomNo等于getPkRoomNo");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKResult event) {
        // Only statuses 7 and 5 end the PK; all others are ignored here.
        if (event.getStatus() == 7 ||
                event.getStatus() == 5) {
            pkStarted = false;
            pkPending = false;
            resetPkState();
        }
    }

    /**
     * Created with the fragment, so it runs on that thread's looper, and released in onDestroy.
     */
    private PlayHandler messageHandler = new PlayHandler(this);

    /**
     * Applies and ends timed face effects; the weak reference lets the fragment be collected while
     * delayed runnables are still queued.
     */
    static class PlayHandler extends Handler {

        private WeakReference<HostLiveUCloudStreamFrg> frgRef;

        public PlayHandler(HostLiveUCloudStreamFrg frg) {
            frgRef = new WeakReference<>(frg);
        }

        public void release() {
            removeCallbacksAndMessages(null);
            frgRef.clear();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (frgRef.get() != null) {
                HostLiveUCloudStreamFrg frg = frgRef.get();
                switch (msg.what) {
                    // what 1 carries an EventPunish and what 2 an EventHuangGuan, as set by the
                    // two subscribers below.
                    case 1:
                        EventPunish event = (EventPunish) msg.obj;
                        boolean isPunishing = TextUtils.equals(event.status, "1");
                        Log.d("IM_NettyTcpClient", "播放特效惩罚: isPunishing=" + isPunishing + ",event.style=" + event.style);
                        if (isPunishing) {
                            String[] ids = new String[]{"111", "113", "114"};
                            // style 1, 2 or 3 selects the first, second or third id, e.g. style 2
                            // gives "113".
                            String effectId = ids[event.style - 1];
                            frg.faceController.applyGiftProp(effectId);
                            // The effect lasts getTime() seconds, e.g. a time of 5 schedules the
                            // hide after 5000 ms.
                            postDelayed(hideEffectRunnable, event.getTime() * 1000);
                        } else {
                            // Any pending hide and queued message is dropped first, so an earlier
                            // hide cannot cut the 3 s effect short.
                            removeCallbacksAndMessages(null);
                            frg.faceController.applyGiftProp("115");
                            postDelayed(hideEffectRunnable, 3000);
                        }
                        break;
                    case 2:
                        EventHuangGuan eventWin = (EventHuangGuan) msg.obj;
                        boolean isWin = TextUtils.equals(eventWin.states, "1");
                        Log.d("IM_NettyTcpClient", "特效胜利:isWin=" + isWin + ",eventWin.states=" + eventWin.states);
                        if (isWin) {
                            Log.d("IM_NettyTcpClient", "特效胜利:开始播放特效");
                            frg.faceController.applyGiftProp("112");
                            // The win effect stays for 60000 ms, i.e. one minute, unless a non-win
                            // event ends it sooner.
                            postDelayed(hideEffectRunnable, 60000);
                        } else {
                            post(hideEffectRunnable);
                            Log.d("IM_NettyTcpClient", "特效胜利:结束播放特效");
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Ends an effect by passing an empty id to applyGiftProp, and does nothing once the
         * fragment reference is cleared.
         */
        Runnable hideEffectRunnable = new Runnable() {
            @Override
            public void run() {
                HostLiveUCloudStreamFrg frg = frgRef.get();
                if (frg != null) {
                    frg.faceController.applyGiftProp("");
                }

            }
        };
    }

    /**
     * 惩罚特效显示
     *
     * @param event 惩罚效果
     */
    @Subscribe
    public void onMessageEvent(EventPunish event) {
        // The event is handed to the handler so the effect and its timers run on the handler's
        // looper, not on the posting thread.
        Message message = messageHandler.obtainMessage(1);
        message.obj = event;
        messageHandler.sendMessage(message);
    }

    /**
     * 开启或关闭日志显示
     */
    @Subscribe
    public void onMessageEvent(ShowLogEvent marker) {
        logVisible = !logVisible;
        // One flag drives both views, so the overlays stay in step.
        mStreamView.showLog(logVisible);
        mPKVideoView.showLog(logVisible);
    }


    /**
     * 特效胜利
     *
     * @param event 胜利效果
     */
    @Subscribe
    public void onMessageEvent(EventHuangGuan event) {
        Message message = messageHandler.obtainMessage(2);
        message.obj = event;
        messageHandler.sendMessage(message);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgLeave event) {
        // A leave or room-close event dismisses a pending offline dialog and nulls it so the next
        // push error builds a new one.
        if (offlineDialog != null && offlineDialog.isShowing()) {
            offlineDialog.cancel();
            offlineDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgCloseRoom event) {
        if (offlineDialog != null && offlineDialog.isShowing()) {
            offlineDialog.cancel();
            offlineDialog = null;
        }
    }

    @Subscribe
    public void onMessageEvent(EventAnchorRejectCall event) {
        // The profile lookup starts only while the activity is alive; the callback gets this
        // fragment and the event.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ProfileManager.getInstance().getUserInfoByUserId(event.getId(), new HostUserInfoCallback(this, event));
        }
    }

    /**
     * Public entry through which the reject toast is shown once the anchor's profile is known.
     */
    public void showRejectCall(EventAnchorRejectCall event, UserModel anchorInfo) {
        showRejectToast(event, anchorInfo);
    }
}
