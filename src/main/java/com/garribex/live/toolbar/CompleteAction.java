/*
 * A toolbar text button labelled with the complete string in c_666666 that posts a CompleteEvent
 * on the default EventBus when tapped, leaving all handling to that event's subscribers.
 */
package com.garribex.live.toolbar;

import android.view.View;

import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.live.ui.user.realname.CompleteEvent;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;

public class CompleteAction extends ActionBarAction {
    @Override
    public void onClick2(View view) {
        EventBus.getDefault().post(new CompleteEvent());
    }

    @Override
    public int getTextColor() {
        return R.color.c_666666;
    }

    @Override
    public int getTitleRes() {
        return R.string.complete;
    }
}
