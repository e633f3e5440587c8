/*
 * Video player controller whose layout holds a cover image, shown while the player is idle and
 * hidden once playback starts; other states leave it unchanged.
 */
package com.garribex.live.ui.user.activity;

import com.galreren.live.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import xyz.doikki.videoplayer.util.L;
import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

    /**
     * Found in initView and returned by getThumb; null until initView has run.
     */
    private ImageView thumb;

    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tik_tok_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        thumb = findViewById(R.id.iv_thumb);
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void setPlayState(int playState) {
        // The base class handles the state first; this override only toggles the cover.
        super.setPlayState(playState);
        // 0: idle, 2: prepared, 3: playing
        switch (playState) {
            case 0:
                L.d("STATE_IDLE");
                thumb.setVisibility(VISIBLE);
                break;
            // The prepared state keeps the cover visible until playing begins.
            case 2:
                L.d("STATE_PREPARED");
                break;
            case 3:
                L.d("STATE_PLAYING");
                thumb.setVisibility(GONE);
                break;
        }
    }

}
