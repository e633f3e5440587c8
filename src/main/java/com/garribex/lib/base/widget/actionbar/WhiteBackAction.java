package com.garribex.lib.base.widget.actionbar;

import android.app.Activity;
import android.view.View;

import com.garribex.lib.base.R;

public class WhiteBackAction extends ActionBarAction {

    @Override public int getIconRes() {
        return R.drawable.ic_back_white;
    }

    @Override public void onClick2(View view) {
        // Like BackAction, this needs the item's context to be the Activity to finish.
        Activity activity = ((Activity) view.getContext());
        activity.finish();
    }
}
