/*
 * Shows the successful-grab notice with the grabbed count, in a dialog 60% of the screen width
 * with its own window animation style. The count may be set before or after the view exists.
 * setCount stores it and draws it if the text view is bound, and initView2 draws the stored value
 * after binding. The continue button dismisses the dialog, while touches outside do not.
 */
package com.garribex.live.ui.live.redenvelope.dialog;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.live.R;
import com.garribex.live.ui.home.signin.FontSizeHtmlTagHandler;

/**
 * Desc: 直播间 - Dialog 抢成功弹出
 */

public class LiveRedEnvelopeSuccessDialog extends BaseDialogFragment2 {
    @BindView(R.id.tv_live_red_envelope_success_dialog_count)
    TextView tvLiveRedEnvelopeSuccessDialogCount;
    @BindView(R.id.btn_live_red_envelope_success_dialog_continue)
    Button btnLiveRedEnvelopeSuccessDialogContinue;

    /**
     * Last count passed to setCount, zero until then; kept so initView2 can show it once the views
     * are bound.
     */
    private int count;

    @Override
    protected int getWindowAnimations() {
        return R.style.LiveRedEnvelopeDialog;
    }

    @Override
    protected int getDialogWidth(DisplayMetrics metrics) {
        return (int) (metrics.widthPixels * 0.6f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_red_envelope_dialog_success;
    }

    private void onContinueClicked(View v) {
        dismiss();
    }

    @Override
    protected boolean shouldCancelOnTouchOutside() {
        return false;
    }

    @Override
    protected void initView2(View view) {
        ButterKnife.bind(this, view);
        btnLiveRedEnvelopeSuccessDialogContinue.setOnClickListener(this::onContinueClicked);
        showCount(count);
    }

    public void setCount(int count) {
        this.count = count;
        showCount(count);
    }

    private void showCount(int count) {
        // Before binding the field is still null, so the value is only stored.
        if (tvLiveRedEnvelopeSuccessDialogCount == null) {
            return;
        }
        // The count goes into an HTML string resource, and the tag handler handles its size
        // markup.
        tvLiveRedEnvelopeSuccessDialogCount.setText(HtmlCompat.fromHtml(
                getString(R.string.text_live_red_envelope_success_dialog_count, count),
                HtmlCompat.FROM_HTML_MODE_LEGACY, null, new FontSizeHtmlTagHandler()));
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("RedEnvelopeSuccess", "onResume: ");
    }
}
