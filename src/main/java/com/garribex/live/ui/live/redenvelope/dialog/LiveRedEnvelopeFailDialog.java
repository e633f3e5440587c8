/*
 * Shows the failed-grab notice as a dialog 60% of the screen width, closed by its button and not
 * by touches outside.
 */
package com.garribex.live.ui.live.redenvelope.dialog;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.live.R;

/**
 * Desc: 直播间 - Dialog 抢失败弹出
 */

public class LiveRedEnvelopeFailDialog extends BaseDialogFragment2 {
    @BindView(R.id.btn_live_red_envelope_fail_dialog_next_time)
    Button btnLiveRedEnvelopeFailDialogNextTime;

    @Override
    protected int getDialogWidth(DisplayMetrics metrics) {
        // The scaled width is truncated, so a screen 1080 px wide gives 648 px.
        return (int) (metrics.widthPixels * 0.6f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_red_envelope_dialog_fail;
    }

    private void onNextTimeClicked(View v) {
        dismiss();
    }

    @Override
    protected boolean shouldCancelOnTouchOutside() {
        return false;
    }

    @Override
    protected void initView2(View view) {
        ButterKnife.bind(this, view);
        // Binding must come first, because it is what sets the button field.
        btnLiveRedEnvelopeFailDialogNextTime.setOnClickListener(this::onNextTimeClicked);
    }
}
