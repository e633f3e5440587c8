package com.garribex.live.ui.live.redenvelope.dialog.gift;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.widget.heartView.HeartLayout;
import com.garribex.live.widget.QiniuDraweeView;

public class LiveRedEnvelopeGiftFragment_ViewBinding implements Unbinder {
    private LiveRedEnvelopeGiftFragment target;

    public LiveRedEnvelopeGiftFragment_ViewBinding(LiveRedEnvelopeGiftFragment target, View source) {
        this.target = target;

        target.ivLiveRedEnvelopeMyBackpack = Utils.findRequiredViewAsType(source, 2131297862, "field 'ivLiveRedEnvelopeMyBackpack'", ImageView.class);
        target.ivLiveRedEnvelopeGift = Utils.findRequiredViewAsType(source, 2131297861, "field 'ivLiveRedEnvelopeGift'", QiniuDraweeView.class);
        target.tvLiveRedEnvelopeGiftSchedule = Utils.findRequiredViewAsType(source, 2131299547, "field 'tvLiveRedEnvelopeGiftSchedule'", TextView.class);
        target.progressLiveRedEnvelopeGift = Utils.findRequiredViewAsType(source, 2131298781, "field 'progressLiveRedEnvelopeGift'", SeekBar.class);
        target.btnLiveRedEnvelopeGiftGive = Utils.findRequiredViewAsType(source, 2131296574, "field 'btnLiveRedEnvelopeGiftGive'", Button.class);
        target.heartViewLiveRedEnvelopeGift = Utils.findRequiredViewAsType(source, 2131297361, "field 'heartViewLiveRedEnvelopeGift'", HeartLayout.class);
        target.tvLiveRedEnvelopeGiftPoorProgress = Utils.findRequiredViewAsType(source, 2131299546, "field 'tvLiveRedEnvelopeGiftPoorProgress'", TextView.class);
        target.tvLiveRedEnvelopeGiftTitle = Utils.findRequiredViewAsType(source, 2131299548, "field 'tvLiveRedEnvelopeGiftTitle'", TextView.class);
        target.tvLiveRedEnvelopeGiftDesc = Utils.findRequiredViewAsType(source, 2131299545, "field 'tvLiveRedEnvelopeGiftDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveRedEnvelopeGiftFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivLiveRedEnvelopeMyBackpack = null;
        target.ivLiveRedEnvelopeGift = null;
        target.tvLiveRedEnvelopeGiftSchedule = null;
        target.progressLiveRedEnvelopeGift = null;
        target.btnLiveRedEnvelopeGiftGive = null;
        target.heartViewLiveRedEnvelopeGift = null;
        target.tvLiveRedEnvelopeGiftPoorProgress = null;
        target.tvLiveRedEnvelopeGiftTitle = null;
        target.tvLiveRedEnvelopeGiftDesc = null;
    }
}
