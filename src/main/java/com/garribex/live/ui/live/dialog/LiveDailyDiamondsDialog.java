/*
 * Shows a daily diamonds popup whose diamond view plays its default animation each time the dialog
 * is shown. The close button, the confirm button and a touch outside all dismiss it.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.live.widget.DiamondTransitionView;
import com.tencent.qcloud.tim.uikit.R;

/**
 * 每日钻石dialog
 */
public class LiveDailyDiamondsDialog extends Dialog implements DialogInterface.OnShowListener {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    @BindView(R.id.fl_diamonds)
    DiamondTransitionView flDiamonds;

    /**
     * Setup runs in the constructor, so the views are bound before any show call.
     */
    public LiveDailyDiamondsDialog(Context context) {
        super(context, R.style.DialogStyle);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.layout_live_daily_diamonds);
        // The content view must be set before binding, because ButterKnife finds the views in the
        // dialog's content.
        ButterKnife.bind(this);
        // Registering the dialog as its own show listener starts the animation on every show, not
        // only the first.
        setOnShowListener(this);
    }

    private void startAnimation(){
        flDiamonds.runDefaultAnimation();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        startAnimation();
    }

    @OnClick(R.id.iv_close)
    void onClickClose(){
        dismiss();
    }
    @OnClick(R.id.iv_confirm)
    void onClickCloses(){
        dismiss();
    }
}
