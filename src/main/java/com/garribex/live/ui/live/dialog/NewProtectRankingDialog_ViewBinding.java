/*
 * Connects NewProtectRankingDialog's annotated fields and click handlers to views in its inflated
 * layout. The constructor looks up each required view by id, failing with the given field or
 * method description when one is absent, then attaches debouncing click listeners for close,
 * go-buy and recharge. unbind undoes this once by clearing the target's view fields and the
 * listeners, and a second call throws.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class NewProtectRankingDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private NewProtectRankingDialog target;

    /**
     * Kept so that unbind can detach their click listeners.
     */
    private View closeView;
    private View goBuyView;
    private View rechargeView;

    public NewProtectRankingDialog_ViewBinding(NewProtectRankingDialog target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.vBottomBuy = Utils.findRequiredView(source, R.id.v_bottom_buy, "field 'vBottomBuy'");
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTiP = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTiP'", TextView.class);
        target.mTvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'mTvDiamond'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
        closeView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap on go-buy does not
        // send two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onClickGoBuy'");
        goBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoBuy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClickRecharge'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRecharge();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the old target's views are
        // still nulled.
        NewProtectRankingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mRecyclerView = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            target.vBottomBuy = null;
            target.mTvTime = null;
            target.mTvTiP = null;
            target.mTvDiamond = null;

            // Removing the listeners stops the views from holding references to the dialog after
            // unbind.
            closeView.setOnClickListener(null);
            closeView = null;
            goBuyView.setOnClickListener(null);
            goBuyView = null;
            rechargeView.setOnClickListener(null);
            rechargeView = null;
        }
    }
}
