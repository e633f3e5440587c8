/*
 * A toolbar text button that posts an EditInfoEvent on the default EventBus when tapped. Its label
 * is the share string resource and its text colour is toolbar_title_c.
 */
package com.garribex.live.toolbar;

import android.view.View;

import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.live.ui.user.realname.EditInfoEvent;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;

public class EditInfoAction extends ActionBarAction {
    @Override
    public void onClick2(View view) {
        EventBus.getDefault().post(new EditInfoEvent());
    }

    @Override
    public int getTextColor() {
        return R.color.toolbar_title_c;
    }

    @Override
    public int getTitleRes() {
        return R.string.share;
    }
}
