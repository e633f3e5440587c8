// Stand-in for Tencent LiteAV's video-on-demand player, a device that can't run here: startPlay
// accepts any non-empty URL and reports the first frame and play begin to its listener.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Settings are only stored: nothing is drawn into the view and seek just records the position,
 * whereas LiteAV's player renders video and moves playback.
 */
public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private int renderMode;
    private int renderRotation;
    private boolean loop;
    private boolean hardwareDecode;
    private boolean playing;
    private boolean paused;
    private boolean mute;
    private float position;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /** Returns 0, or -1 for an empty URL. */
    public int startPlay(String url) {
        if (url == null || url.isEmpty()) return -1;
        playing = true;
        paused = false;
        position = 0;
        handler.post(() -> event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME));
        handler.post(() -> event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN));
        return 0;
    }

    private void event(int code) {
        if (playing && listener != null) listener.onPlayEvent(this, code, new Bundle());
    }

    /**
     * clearLastFrame is ignored; LiteAV clears the last shown frame when it is true.
     */
    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void seek(float time) {
        position = time;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** The stand-in has no media, so no duration. */
    public float getDuration() {
        return 0;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }
}
