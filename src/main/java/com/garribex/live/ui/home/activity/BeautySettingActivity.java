/*
 * Shows a camera preview in which each frame passes through the face-beauty controller, and lets
 * the user open the beauty panel, switch camera or finish. onCreate first checks camera and
 * audio-recording permission; if a request had to be made, setup waits for onActivityResult,
 * otherwise initLiveStream runs at once. initLiveStream builds both controllers and the beauty
 * data, hooks texture processing into the pusher and starts the preview. The needPrepare flag,
 * shared by the render callbacks, makes the beauty data be applied and the panel shown once per
 * texture lifetime, and the lifecycle methods forward pause, resume and release to the
 * controllers.
 */
package com.garribex.live.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.txstream.FaceUNewController;
import com.android.txstream.LiveStreamTXController;
import com.android.txstream.StreamListener;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.permissions.PermissionsChecker;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.faceu.data.FaceUnityDataManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.dialog.FaceUNewDialog;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import faceu.sdk.render.listener.FaceRenderListener;

import org.jetbrains.annotations.Nullable;

public class BeautySettingActivity extends BaseActivity {

    /**
     * Filled in by the generated view binding; initLiveStream starts the camera preview on it.
     */
    @BindView(R.id.video_stream_pre_view)
    TXCloudVideoView liveCameraView;
    private boolean faceVideoOn = false;
    /**
     * Created on first use and then reused; each show sets the beauty data again before displaying
     * it.
     */
    private FaceUNewDialog faceUDialog;
    /**
     * True while the beauty data still has to be applied for the current texture; cleared after
     * the first onPrepare and set again by onReset or onTextureDestroyed.
     */
    private boolean needPrepare = true;
    private FaceUnityDataManager faceUData;

    /**
     * Both controllers stay null until initLiveStream runs, which the permission request can
     * delay; the null checks in the click, pause and resume handlers cover that window.
     */
    private FaceUNewController faceUController;//美颜控制器
    private LiveStreamTXController liveStreamController;

    private void showFaceDialog() {
        // Does nothing before initLiveStream has run or once the activity is finishing, so no
        // dialog is attached to a closing window.
        if (faceUController != null && !isFinishing()) {
            if (faceUDialog == null) {
                faceUDialog = new FaceUNewDialog(this);
            }
            faceUDialog.setBeautyData(faceUData);
            faceUDialog.show();
        }
    }

    /**
     * Launches the screen with no extras; all setup happens in onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BeautySettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the permission request is handled. PERMISSIONS_DENIED shows a failure toast and
        // closes the screen. RESULT_OK or PERMISSIONS_GRANTED starts the stream. Any other code is
        // ignored.
        if (resultCode == RESULT_OK || resultCode == PermissionsChecker.PERMISSIONS_DENIED || resultCode == PermissionsChecker.PERMISSIONS_GRANTED) {
            if (requestCode == PermissionsChecker.REQUEST_CODE) {
                if (resultCode == PermissionsChecker.PERMISSIONS_DENIED) {
                    ToastUtils.showFail2(R.string.publish_text);
                    finish();
                } else {
                    initLiveStream();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result means a request was started, so initLiveStream then runs from
        // onActivityResult instead of here.
        if (PermissionsChecker.requestPermissionsIfLacking(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            return;
        }
        initLiveStream();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing is dismissed so it is not left attached to the destroyed
        // activity.
        if (faceUDialog != null && faceUDialog.isShowing()) {
            faceUDialog.dismiss();
        }
        if (liveStreamController != null) {
            liveStreamController.release(this);
        }
        if (faceUController != null) {
            faceUController.release();
            // The reference is cleared after release so the null checks in showFaceDialog and
            // onClickFaceVideo skip it afterwards.
            faceUController = null;
        }
    }

    @OnClick(R.id.beauty_setting_face_beauty)
    void onClickFaceBeauty() {
        showFaceDialog();
    }

    @OnClick(R.id.beauty_setting_complete)
    void onClickFaceComplete() {
        finish();
    }


    @OnClick(R.id.beauty_setting_switch_camera)
    void onClickFaceVideo() {
        // Ignored until both controllers exist, for example while permission is still pending.
        if (liveStreamController == null || faceUController == null) {
            return;
        }
        faceVideoOn = !faceVideoOn;
        // The pusher camera and the face controller are switched in the same click so they stay in
        // step; faceVideoOn records the flip state.
        liveStreamController.flipCamera();
        faceUController.switchCamera();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beauty_setting;
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    private void initLiveStream() {
        // The face controller is created before initPusher because the processTexture callback
        // below calls it for every frame.
        faceUController = new FaceUNewController(this);
        liveStreamController = new LiveStreamTXController();
        faceUData = new FaceUnityDataManager(0);
        // The user info must be present here, since getUserId is called on it directly.
        liveStreamController.initPusher(this, UserSession.getInstance().getUserInfo().getUserId(), new LiveStreamTXController.VideoProcessor() {
            @Override
            public int processTexture(int texture, int width, int height) {
                // Each frame's texture id goes through the face controller, and the id it returns
                // is what processTexture hands back to the pusher.
                return faceUController.onTextureProcess(texture, width, height, new FaceRenderListener() {
                    private void showDialog(){
                        showFaceDialog();
                    }
                    @Override
                    public void onPrepare() {
                        // Runs only on the first prepare after a reset, so the beauty data is
                        // applied once per texture lifetime instead of on every frame.
                        if (needPrepare) {
                            if (faceUData != null){
                                faceUData.apply();
                            }
                            // showFaceDialog touches the dialog, so it is posted to the UI thread
                            // instead of running inside the frame callback.
                            runOnUiThread(this::showDialog);
                            needPrepare = false;
                        }
                    }

                    @Override
                    public void onReset() {
                        // Re-arms the one-time apply and dialog show for the next onPrepare.
                        needPrepare = true;
                    }

                    @Override
                    public void onRangeChanged(double min, double max) {

                    }

                    @Override
                    public void onAIProcessorChanged(FUAIProcessorEnum aiProcessEnum, int curPosition) {

                    }
                });
            }

            @Override
            public void onTextureDestroyed() {
                // needPrepare is set again so that, once a new texture arrives, the beauty data is
                // reapplied and the panel shown again.
                faceUController.onTextureDestroyed();
                needPrepare = true;
            }
        });
        liveStreamController.setListener(new StreamListener() {
            @Override
            public void onPushError(int errorCode) {
                super.onPushError(errorCode);
                // Any push error shows a one-button dialog whose button closes the screen.
                DialogUtils.showWithButton(BeautySettingActivity.this, getResources().getString(R.string.dialog_beauty_setting), getResources().getString( R.string.common_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        });

        // The preview starts last, after the processor and the listener are in place, so the first
        // frames and any error already reach them.
        liveStreamController.startPreview(liveCameraView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null while permission is still pending, in which case there is nothing to pause.
        if (liveStreamController!= null){
            liveStreamController.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same guard as onPause, for the case where the stream was never set up.
        if (liveStreamController!= null){
            liveStreamController.onResume();
        }

    }
}
