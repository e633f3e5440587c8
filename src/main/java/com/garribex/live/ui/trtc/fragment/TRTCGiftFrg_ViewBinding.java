/*
 * Binds the fragment's annotated view fields to the inflated layout and wires the debounced
 * iv_christmas click to onClickChristmas, in the style of ButterKnife-generated bindings. The
 * constructor fills every field at once; unbind nulls the same fields, detaches the click listener
 * and refuses to run twice.
 */
package com.garribex.live.ui.trtc.fragment;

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

public class TRTCGiftFrg_ViewBinding implements Unbinder {
    private TRTCGiftFrg target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View christmasView;

    /**
     * Each required lookup fails at once if the layout lacks the id, so a layout change surfaces
     * when the view is bound, not later.
     */
    public TRTCGiftFrg_ViewBinding(final TRTCGiftFrg target, View source) {
        this.target = target;
        target.mLayoutGiftDisplay = Utils.findRequiredView(source, R.id.layoutGiftDisplay, "field 'mLayoutGiftDisplay'");
        target.mFlContentView = Utils.findRequiredViewAsType(source, R.id.mFlContentView, "field 'mFlContentView'", RelativeLayout.class);
        target.mRelAdGiftTitle = Utils.findRequiredViewAsType(source, R.id.mRelAdGiftTitle, "field 'mRelAdGiftTitle'", RelativeLayout.class);
        View ivChristmasView;
        ivChristmasView = Utils.findRequiredView(source, R.id.iv_christmas, "field 'ivChristmas' and method 'onClickChristmas'");
        target.ivChristmas = Utils.castView(ivChristmasView, R.id.iv_christmas, "field 'ivChristmas'", ImageView.class);
        christmasView = ivChristmasView;
        // The debouncing listener drops rapid repeat clicks before they reach onClickChristmas.
        ivChristmasView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onClickChristmas();
            }
        });
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", BaseDraweeView.class);
        target.userCarView2 = Utils.findRequiredViewAsType(source, R.id.user_car_view2, "field 'userCarView2'", UserCarView2.class);
        target.userCarView = Utils.findRequiredViewAsType(source, R.id.user_car_view, "field 'userCarView'", UserCarView.class);
    }

    @Override
    public void unbind() {
        TRTCGiftFrg target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLayoutGiftDisplay = null;
        target.mFlContentView = null;
        target.mRelAdGiftTitle = null;
        target.ivChristmas = null;
        target.ivGift = null;

        target.userCarView2 = null;
        target.userCarView = null;

        // The listener is detached so the view no longer holds a reference to the fragment.
        christmasView.setOnClickListener(null);
        christmasView = null;
    }
}
