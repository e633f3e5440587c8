/*
 * A toolbar text button labelled up_data in toolbar_title_c that posts an UploadDataEvent on the
 * default EventBus when tapped, leaving all handling to that event's subscribers.
 */
package com.garribex.live.toolbar;

import android.view.View;

import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.live.ui.user.realname.UploadDataEvent;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;

public class UploadDataAction extends ActionBarAction {
    @Override
    public void onClick2(View view) {
        EventBus.getDefault().post(new UploadDataEvent());
    }

    @Override
    public int getTextColor() {
        return R.color.toolbar_title_c;
    }

    @Override
    public int getTitleRes() {
        return R.string.up_data;
    }
}
