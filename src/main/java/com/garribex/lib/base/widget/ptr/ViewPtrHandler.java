/*
 * Lets a refresh start only while enabled and while ScrollChecker allows it for one fixed view;
 * refresh begin is ignored here.
 */
package com.garribex.lib.base.widget.ptr;

import android.view.View;

public class ViewPtrHandler implements PtrHandler {

    private boolean enabled = true;
    private final View view;

    public ViewPtrHandler(View view) {
        this.view = view;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Passes the constructor's view, not the content argument. A disabled handler returns
        // false without calling ScrollChecker.
        return enabled && ScrollChecker.checkCanDoRefresh(frame, view, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // do nothing
    }

}
