// Stand-in for Tencent LiteAV's live pusher (camera capture and RTMP push), a device that can't run
// here: the preview hands one camera frame to the video process listener, and startPusher accepts
// an rtmp:// URL and reports the push begin to its listener.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    /** Receives each camera texture before it is encoded. */
    public interface VideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onTextureDestoryed();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener listener;
    private VideoCustomProcessListener processListener;
    private TXCloudVideoView preview;
    private boolean frontCamera = true;
    private boolean pushing;
    private boolean paused;
    private String url;

    public TXLivePusher(Context context) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener) {
        processListener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
        // the camera's picture: one plain colour in the preview
        if (view != null) view.setBackgroundColor(0xFF6A5A4A);
        handler.post(() -> {
            if (preview != null && processListener != null) processListener.onTextureCustomProcess(1, 720, 1280);
        });
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        if (preview != null && processListener != null) processListener.onTextureDestoryed();
        if (preview != null && clearLastFrame) preview.setBackground(null);
        preview = null;
    }

    /** Returns 0, or -1 for a URL that is not rtmp://. */
    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) return -1;
        this.url = url;
        pushing = true;
        paused = false;
        handler.post(() -> {
            if (pushing && listener != null) listener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, new Bundle());
        });
        return 0;
    }

    public void stopPusher() {
        pushing = false;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isPushing() {
        return pushing && !paused;
    }

    public String getUrl() {
        return url;
    }
}
