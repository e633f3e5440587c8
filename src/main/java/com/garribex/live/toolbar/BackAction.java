/*
 * A toolbar back icon that, when tapped, posts a BackEvent on the default EventBus rather than
 * closing anything itself, so subscribers to that event decide what happens.
 */
package com.garribex.live.toolbar;

import android.view.View;

import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.live.ui.user.realname.BackEvent;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;

public class BackAction extends ActionBarAction {
    @Override
    public void onClick2(View view) {
        EventBus.getDefault().post(new BackEvent());
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_back;
    }
}
