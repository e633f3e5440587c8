/*
 * Wraps a Toolbar and ActionBar; setTitle writes text into the toolbar's child view with id
 * toolbar_title, which is looked up on every call rather than cached.
 */
package com.garribex.live.common;

import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.tencent.qcloud.tim.uikit.R;

public class ToolbarHelper {

    private Toolbar toolbar;
    private ActionBar actionBar;

    public ToolbarHelper(Toolbar toolbar, ActionBar actionbar) {

        this.toolbar = toolbar;
        this.actionBar = actionbar;
    }

    public void setTitle(String title) {
        TextView titleTv = toolbar.findViewById(R.id.toolbar_title);
        titleTv.setText(title);
    }
}
