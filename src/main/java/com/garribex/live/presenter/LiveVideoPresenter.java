/*
 * Adapts PlayerController for a screen that plays both live and on-demand video in one
 * TXCloudVideoView and switches which player renders into it.
 */
package com.garribex.live.presenter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveVideoPresenter extends PlayerController{

    public LiveVideoPresenter(Context context, TXCloudVideoView videoView, RelativeLayout loadingRl) {
        super(context, videoView, loadingRl, true);
        setupVodPlayer();
    }

    /**
     * Only replaces the stored view; the new view is bound to a player on the next
     * switchPlayerView call.
     */
    public void setVideoView(TXCloudVideoView videoView) {

        this.videoView = videoView;
    }

    /**
     * 把视频视图交给对应的播放器
     */

    public void switchPlayerView(boolean isVertical){
        // Does nothing when no view is set. Vertical mode uses livePlayer, and any other mode uses
        // vodPlayer.
        if(videoView != null){
            if(isVertical){
                livePlayer.setPlayerView(videoView);
            }else{
                vodPlayer.setPlayerView(videoView);
            }
        }

    }


}
