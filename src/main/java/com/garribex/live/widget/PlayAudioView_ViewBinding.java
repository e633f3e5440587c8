/*
 * Connects PlayAudioView's three view fields and its play-area click to views found by id in the
 * given source. unbind undoes all of it.
 */
package com.garribex.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galreren.live.R;

public class PlayAudioView_ViewBinding implements Unbinder {
    private PlayAudioView target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View view7f090760;

    public PlayAudioView_ViewBinding(final PlayAudioView target, View source) {
        this.target = target;

        View view;
        target.mIvVoicePlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_voice_play_status, "field 'mIvVoicePlayStatus'", ImageView.class);
        target.mLottieVoice = Utils.findRequiredViewAsType(source, R.id.lottie_voice, "field 'mLottieVoice'", LottieAnimationView.class);
        target.mTvVoiceDuration = Utils.findRequiredViewAsType(source, R.id.tv_voice_duration, "field 'mTvVoiceDuration'", TextView.class);
        // Each lookup is required, so a missing id throws at bind time. The click goes through a
        // debouncing listener, so rapid repeated taps call onClickPlayVoice only once.
        view = Utils.findRequiredView(source, R.id.fl_voice_play, "method 'onClickPlayVoice'");
        view7f090760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlayVoice();
            }
        });
    }

    @Override
    public void unbind() {
        PlayAudioView target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvVoicePlayStatus = null;
        target.mLottieVoice = null;
        target.mTvVoiceDuration = null;

        view7f090760.setOnClickListener(null);
        view7f090760 = null;
    }
}
