/*
 * Binds each annotated view field of LiveGiftFrg to its view in the inflated layout by id, and
 * wires iv_christmas clicks to onClickChristmas; unbind clears the fields and the listener.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.BaseDraweeView;
import com.garribex.live.R;
import com.garribex.live.ui.live.view.UserCarView;
import com.garribex.live.ui.live.view.UserCarView2;

public class LiveGiftFrg_ViewBinding implements Unbinder {

    private LiveGiftFrg target;

    /**
     * Kept so unbind can detach the click listener after the target's fields are nulled.
     */
    private View christmasView;


    public LiveGiftFrg_ViewBinding(LiveGiftFrg target, View source) {
        this.target = target;

        // Required lookups throw when an id is missing from the layout, naming the field in the
        // message.
        target.mLayoutGiftDisplay = Utils.findRequiredView(source, R.id.layout_gift_display, "field 'mLayoutGiftDisplay'");
        target.mFlContentView = Utils.findRequiredViewAsType(source, R.id.fl_content_view, "field 'mFlContentView'", RelativeLayout.class);
        target.mRelAdGiftTitle = Utils.findRequiredViewAsType(source, R.id.rel_ad_gift_title, "field 'mRelAdGiftTitle'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_christmas, "field 'ivChristmas' and method 'onClickChristmas'");
        target.ivChristmas = Utils.castView(view, R.id.iv_christmas, "field 'ivChristmas'", ImageView.class);
        christmasView = view;
        // Butter Knife's debouncing listener ignores a click that comes too soon after the
        // previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChristmas();
            }
        });
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", BaseDraweeView.class);
        target.userCarView2 = Utils.findRequiredViewAsType(source, R.id.user_car_view2, "field 'userCarView2'", UserCarView2.class);
        target.userCarView = Utils.findRequiredViewAsType(source, R.id.user_car_view, "field 'userCarView'", UserCarView.class);
    }

    @Override
    public void unbind() {
        LiveGiftFrg target = this.target;
        // The target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutGiftDisplay = null;
        target.mFlContentView = null;
        target.mRelAdGiftTitle = null;
        target.ivChristmas = null;
        target.ivGift = null;
        target.userCarView2 = null;
        target.userCarView = null;

        christmasView.setOnClickListener(null);
        christmasView = null;

    }
}
