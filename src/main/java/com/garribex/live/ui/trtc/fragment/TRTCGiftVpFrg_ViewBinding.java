/*
 * Binds TRTCGiftVpFrg to its layout with Butter Knife: it looks up each view by id, assigns the
 * fragment's fields and wires debounced click listeners to the fragment's handlers. Views with
 * listeners are also kept here so unbind can detach them. unbind clears the fields and listeners,
 * and a second unbind throws.
 */
package com.garribex.live.ui.trtc.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.GiftTabLayout;
import com.garribex.live.widget.MarqueeForeverText;
import com.tencent.qcloud.tim.uikit.R;

public class TRTCGiftVpFrg_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private TRTCGiftVpFrg target;

    /**
     * Each clickable view is held so unbind can remove its listener after the fragment's fields
     * are nulled.
     */
    private View tvErrorView;
    private View btnUpdateGiftView;
    private View btnSendGiftView;
    private View rbBoxView;
    private View touchScreenView;
    private View rechargeView;
    private View closeView;

    public TRTCGiftVpFrg_ViewBinding(final TRTCGiftVpFrg target, View source) {
        this.target = target;

        // A required lookup fails with the quoted field description when the id is missing from
        // the layout.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
        // One lookup serves both the field and the click binding; castView then checks the type
        // against TextView.
        View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClickErrorTxt'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        tvErrorView = view;
        // Debouncing suppresses rapid repeated clicks, so a double tap does not trigger the retry
        // load twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickErrorTxt();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", GiftTabLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_update_gift, "field 'btnUpdateGift' and method 'onClickUpdate'");
        target.btnUpdateGift = Utils.castView(view, R.id.btn_update_gift, "field 'btnUpdateGift'", CheckBox.class);
        btnUpdateGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_gift, "field 'btnSendGift' and method 'onClickGive'");
        target.btnSendGift = Utils.castView(view, R.id.btn_send_gift, "field 'btnSendGift'", Button.class);
        btnSendGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGive();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_box, "field 'rbBox' and method 'onClickShowBoxItem'");
        target.rbBox = Utils.castView(view, R.id.rb_box, "field 'rbBox'", TextView.class);
        rbBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShowBoxItem();
            }
        });
        target.ivBoxTabIndicator = Utils.findRequiredViewAsType(source, R.id.iv_box_tab_indicator, "field 'ivBoxTabIndicator'", ImageView.class);
        target.mTvGiftTip = Utils.findRequiredViewAsType(source, R.id.mTvGiftTip, "field 'mTvGiftTip'", MarqueeForeverText.class);
        target.mHorizontalsScrollviewGiftTip = Utils.findRequiredViewAsType(source, R.id.mHorizontalsScrollviewGiftTip, "field 'mHorizontalsScrollviewGiftTip'", HorizontalScrollView.class);
        target.mViewDivider = Utils.findRequiredView(source, R.id.mViewDivider, "field 'mViewDivider'");
        view = Utils.findRequiredView(source, R.id.mTvTouchScreen, "field 'mTvTouchScreen' and method 'onClickTouchScreen'");
        // mTvTouchScreen and mRecharge are plain View fields, so no cast is needed.
        target.mTvTouchScreen = view;
        touchScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTouchScreen();
            }
        });
        target.mRlGiftPanel = Utils.findRequiredView(source, R.id.mRlGiftPanel, "field 'mRlGiftPanel'");
        view = Utils.findRequiredView(source, R.id.mRecharge, "field 'mRecharge' and method 'onClickRecharge'");
        target.mRecharge = view;
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRecharge();
            }
        });
        // btn_close has no field on the fragment; it is bound only for its click method.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and nulled first, so a second call hits the exception, and these
        // fields no longer reference the fragment.
        TRTCGiftVpFrg target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.tvCoinNum = null;
        target.tvError = null;
        target.progressBar = null;
        target.mTabLayout = null;
        target.btnUpdateGift = null;
        target.btnSendGift = null;
        target.rbBox = null;
        target.ivBoxTabIndicator = null;
        target.mTvGiftTip = null;
        target.mHorizontalsScrollviewGiftTip = null;
        target.mViewDivider = null;
        target.mTvTouchScreen = null;
        target.mRlGiftPanel = null;
        target.mRecharge = null;

        // The listeners capture the fragment, so removing them releases that reference from the
        // views.
        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
        btnUpdateGiftView.setOnClickListener(null);
        btnUpdateGiftView = null;
        btnSendGiftView.setOnClickListener(null);
        btnSendGiftView = null;
        rbBoxView.setOnClickListener(null);
        rbBoxView = null;
        touchScreenView.setOnClickListener(null);
        touchScreenView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
