/*
 * Binds each greeting bean to an item_audio_greet row and makes the state icon, title and duration
 * views report child clicks. The state icon's frame animation follows the bean's playing flag, so
 * only rows marked as playing animate.
 */
package com.garribex.live.adapter3;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.home.entity.GreetContentEntity;
import com.galreren.live.R;

import java.util.List;

public class AudioGreetAdapter extends BaseQuickAdapter<GreetContentEntity.GreetContentBean, BaseViewHolder> {

    public AudioGreetAdapter(List<GreetContentEntity.GreetContentBean> mData) {
        super(R.layout.item_audio_greet, mData);
        addChildClickViewIds(R.id.ivAudioState, R.id.tvAudioTitle, R.id.tvDuration);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreetContentEntity.GreetContentBean item) {
        // The title text is set twice and the later call wins, so the row shows its 1-based
        // position: position 0 reads 语音招呼1 and position 2 reads 语音招呼3.
        helper.setGone(R.id.view_audio_greet_adapter, !item.isSwiftMsg())
                .setText(R.id.tvAudioTitle, item.getTitle())
                .setText(R.id.tvAudioTitle, String.format("语音招呼%s", helper.getLayoutPosition() + 1));

        ImageView ivAudioState = helper.getView(R.id.ivAudioState);
        // The cast requires ivAudioState's background to be an AnimationDrawable. Calling stop on
        // rows that are not playing halts any animation a recycled view still has running.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivAudioState.getBackground();
        if (item.isPlayingAudio()) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }
}
