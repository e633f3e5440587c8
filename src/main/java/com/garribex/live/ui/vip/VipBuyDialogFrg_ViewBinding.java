/*
 * Connects VipBuyDialogFrg to its inflated layout by assigning its five view fields and sending
 * clicks on view_close_3 to onClickClose. unbind reverses both steps.
 */
package com.garribex.live.ui.vip;

import com.galreren.live.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipBuyDialogFrg_ViewBinding implements Unbinder {
    private VipBuyDialogFrg target;

    private View clickView;

    /**
     * Each lookup fails right away with a message naming the field if the id is missing or the
     * view has a different type.
     */
    public VipBuyDialogFrg_ViewBinding(final VipBuyDialogFrg target, View source) {
        this.target = target;

        target.lvVipPackage = Utils.findRequiredViewAsType(source, R.id.lvVipPackage, "field 'lvVipPackage'", RecyclerView.class);
        target.lvPayWay = Utils.findRequiredViewAsType(source, R.id.lvPayWay, "field 'lvPayWay'", RecyclerView.class);
        target.vMain = Utils.findRequiredViewAsType(source, R.id.vMain, "field 'vMain'", ViewGroup.class);
        target.ivVipBuyState = Utils.findRequiredViewAsType(source, R.id.ivVipBuyState, "field 'ivVipBuyState'", ImageView.class);
        target.tvVipHint = Utils.findRequiredViewAsType(source, R.id.tvVipHint, "field 'tvVipHint'", TextView.class);
        View view;
        // The clicked view is kept so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.view_close_3, "method 'onClickClose'");
        clickView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
        // onClickClose only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
        VipBuyDialogFrg target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvVipPackage = null;
        target.lvPayWay = null;
        target.vMain = null;
        target.ivVipBuyState = null;
        target.tvVipHint = null;

        // Clearing the listener stops a click after unbind from reaching the released fragment.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
