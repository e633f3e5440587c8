/*
 * A cancellable prompt with two tappable views. iv_refresh only dismisses it. tv_action dismisses
 * it, logs the "lottery_dialog_click" event through MobclickAgent, and posts an IndexHolder
 * carrying the rb_luck id on the default EventBus for any subscriber.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.garribex.live.event.IndexHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class LotteryCueDialog extends Dialog implements View.OnClickListener{

    public LotteryCueDialog(Context context) {
        super(context, R.style.DialogStyle);
        // Tapping outside the content also dismisses the prompt.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_lottery_cue);
        findViewById(R.id.iv_refresh).setOnClickListener(this);
        findViewById(R.id.tv_action).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_refresh) {
            dismiss();
        } else if (v.getId() == R.id.tv_action) {
            dismiss();
            MobclickAgent.onEvent(getContext(), "lottery_dialog_click");
            EventBus.getDefault().post(new IndexHolder(R.id.rb_luck));
        }
    }
}
