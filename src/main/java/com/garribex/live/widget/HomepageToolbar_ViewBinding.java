/*
 * ButterKnife binding for HomepageToolbar. The constructor finds four views by id in source and
 * assigns them to the target's fields, failing if one is missing or has the wrong type. unbind
 * nulls those fields.
 */
package com.garribex.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garribex.live.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomepageToolbar_ViewBinding implements Unbinder {
    private HomepageToolbar target;

    public HomepageToolbar_ViewBinding(HomepageToolbar target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomepageToolbar target = this.target;
        // The target is cleared first, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvName = null;
        target.ivMore = null;
        target.ivEdit = null;
    }
}
