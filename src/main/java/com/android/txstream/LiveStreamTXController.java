/*
 * Wraps a Tencent TXLivePusher for the anchor's camera stream and a TXLivePlayer for a PK
 * opponent's stream. initPusher must run before the preview, push, camera and pause calls, which
 * use the pusher directly. It must also run before startPk, which builds its player from the
 * context stored there. The controller registers itself as the push listener and turns push events
 * and start-call return codes into LiveStatusListener callbacks. release stops both the player and
 * the pusher and drops them, so a later initPusher starts fresh.
 */
package com.android.txstream;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 腾讯推流控制：摄像头预览与美颜处理、推流、切换摄像头，PK时播放对方主播的流
 */
public class LiveStreamTXController implements ITXLivePushListener {
    private static final String TAG = "LiveStreamTXController";

    /**
     * Processes each camera texture (beauty) before it is pushed.
     */
    public interface VideoProcessor {
        int processTexture(int texId, int width, int height);

        void onTextureDestroyed();
    }

    private Context context;
    private TXLivePusher pusher;
    private TXLivePlayer pkPlayer;
    private TXCloudVideoView pkView;
    private LiveStatusListener listener;

    public void setListener(LiveStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Makes a new pusher whose camera textures go through processor; an earlier pusher is stopped.
     */
    public void initPusher(Context context, String roomNo, final VideoProcessor processor) {
        Log.d(TAG, "initPusher room=" + roomNo);
        this.context = context;
        if (pusher != null) {
            stopPushing();
        }
        pusher = new TXLivePusher(context);
        pusher.setPushListener(this);
        pusher.setVideoProcessListener(new TXLivePusher.VideoCustomProcessListener() {
            @Override
            public int onTextureCustomProcess(int textureId, int width, int height) {
                // The texture id that the processor returns is the one the pusher uses for this
                // frame.
                return processor.processTexture(textureId, width, height);
            }

            @Override
            public void onTextureDestoryed() {
                processor.onTextureDestroyed();
            }
        });
    }

    public void startPreview(TXCloudVideoView view) {
        pusher.startCameraPreview(view);
    }

    /**
     * Starts the preview in view and pushes to url; a refused url is reported as a push error.
     */
    public void startPushingToUrl(String url, TXCloudVideoView view) {
        // The preview is started again here, so calling startPreview first is not required.
        pusher.startCameraPreview(view);
        int ret = pusher.startPusher(url);
        // The startPusher return code is passed on unchanged as the error code. Nothing is
        // reported when no listener is set.
        if (ret != 0 && listener != null) {
            listener.onPushError(ret);
        }
    }

    public void toggleCamera() {
        pusher.switchCamera();
    }

    public void flipCamera() {
        // Same as toggleCamera: each call switches between the front and back cameras.
        toggleCamera();
    }

    public void pausePusher() {
        pusher.pausePusher();
    }

    public void stopPushing() {
        pusher.stopPusher();
        // Passing true also clears the last frame left in the preview view.
        pusher.stopCameraPreview(true);
    }

    public void onPause() {
        // The null checks let these lifecycle hooks run safely before initPusher or after release.
        if (pusher != null) pusher.pausePusher();
        if (pkPlayer != null) pkPlayer.pause();
    }

    public void onResume() {
        if (pusher != null) pusher.resumePusher();
        if (pkPlayer != null) pkPlayer.resume();
    }

    public void release(Context context) {
        // The PK player is stopped before the pusher. Both are set to null, so onPause and
        // onResume afterwards do nothing.
        if (pkPlayer != null) {
            pkPlayer.stopPlay(true);
            pkPlayer = null;
        }
        if (pusher != null) {
            stopPushing();
            pusher = null;
        }
    }

    /**
     * Plays the PK opponent's stream in view beside this room's push; the view shows until stopPk.
     */
    public void startPk(String roomNo, String pkRoomNo, String pkPlayUrl, TXCloudVideoView view) {
        Log.d(TAG, "startPk " + roomNo + " with " + pkRoomNo);
        // The player is built lazily, from the context saved by initPusher, and is then reused
        // across PK rounds.
        if (pkPlayer == null) {
            pkPlayer = new TXLivePlayer(context);
        }
        pkPlayer.setPlayerView(view);
        pkView = view;
        view.setVisibility(View.VISIBLE);
        int ret = pkPlayer.startPlay(pkPlayUrl, pkPlayUrl.startsWith("rtmp://") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        if (listener == null) return;
        // A return of 0 gives onPlayStarted; any other code goes to onPlayError.
        if (ret == 0) listener.onPlayStarted();
        else listener.onPlayError(ret);
    }

    public void stopPk(String roomNo) {
        Log.d(TAG, "stopPk " + roomNo);
        if (pkPlayer != null) {
            // The player is kept for the next startPk; only release drops it.
            pkPlayer.stopPlay(true);
        }
        // Hides the last view that was given to startPk.
        if (pkView != null) pkView.setVisibility(View.GONE);
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        if (listener == null) return;
        // Only the push-begin event and negative event codes are forwarded; all other non-negative
        // events are ignored.
        if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
            listener.onPushStarted();
        } else if (event < 0) {
            listener.onPushError(event);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }
}
