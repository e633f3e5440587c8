/*
 * Action-bar back button that shows the back icon and, on click, finishes the view's context,
 * which must be an Activity for the cast to succeed.
 */
package com.garribex.lib.base.widget.actionbar;

import android.app.Activity;
import android.view.View;

import com.garribex.lib.base.R;

public class BackAction extends ActionBarAction {

    @Override public int getIconRes() {
        return R.drawable.ic_back;
    }

    @Override public void onClick2(View view) {
        Activity activity = ((Activity) view.getContext());
        activity.finish();
    }
}
