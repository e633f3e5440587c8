/*
 * Follows ButterKnife's Unbinder pattern for ScreenshotShareDialog. The constructor looks up the
 * required screenshot view by id as a BaseDraweeView and throws if it is missing or has another
 * type. unbind checks the stored target before doing anything else.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.BaseDraweeView;
import com.garribex.live.R;

public class ScreenshotShareDialog_ViewBinding implements Unbinder  {
    private ScreenshotShareDialog target;

    // 参数为被绑定对象，和绑定的view
    public ScreenshotShareDialog_ViewBinding(ScreenshotShareDialog target, View source) {
         BaseDraweeView ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", BaseDraweeView.class);
         throw null;
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        throw null;
    }
}
