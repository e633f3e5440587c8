/*
 * Generated binder that fills UserCheckDayView's two text fields from the inflated layout and
 * nulls them again in unbind. findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
package com.garribex.live.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galreren.live.R;

public class UserCheckDayView_ViewBinding implements Unbinder {
    private UserCheckDayView target;

    public UserCheckDayView_ViewBinding(UserCheckDayView target, View source) {
        this.target = target;

        target.mDayTv = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayTv'", TextView.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNumTv'", TextView.class);
    }

    @Override
    public void unbind() {
        UserCheckDayView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDayTv = null;
        target.mNumTv = null;
    }
}
