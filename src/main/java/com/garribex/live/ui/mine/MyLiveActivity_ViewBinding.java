/*
 * Assigns MyLiveActivity's pager, tab layout and three month text views from the given source
 * view, and clears them again in unbind; no click handlers are bound.
 */
package com.garribex.live.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

public class MyLiveActivity_ViewBinding implements Unbinder {
    private MyLiveActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing or the view is of another type, so all
     * five ids must be in the layout.
     */
    public MyLiveActivity_ViewBinding(MyLiveActivity target, View source) {
        this.target = target;

        target.mLiveMonthVp = Utils.findRequiredViewAsType(source, R.id.vp_live_month, "field 'mLiveMonthVp'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MyTabLayout.class);
        target.mMonthTitle = Utils.findRequiredViewAsType(source, R.id.tv_month_title, "field 'mMonthTitle'", TextView.class);
        target.mMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonth'", TextView.class);
        target.mAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mAllTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields makes any second unbind call throw
        // IllegalStateException.
        MyLiveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLiveMonthVp = null;
        target.mTabLayout = null;
        target.mMonthTitle = null;
        target.mMonth = null;
        target.mAllTime = null;
    }
}
