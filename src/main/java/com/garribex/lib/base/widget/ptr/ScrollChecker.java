package com.garribex.lib.base.widget.ptr;

import android.view.View;

/**
 * Whether a view stands at its top, so a pull may begin.
 */
class ScrollChecker {
    static boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View header) {
        return view != null && !view.canScrollVertically(-1);
    }
}
