package com.garribex.live.ui.vip;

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

    public VipBuyDialogFrg_ViewBinding(final VipBuyDialogFrg target, View source) {
        this.target = target;

        // Throws if the id is missing from the inflated layout or the view has a different type.
        target.lvVipPackage = Utils.findRequiredViewAsType(source, 2131297279, "field 'lvVipPackage'", RecyclerView.class);
        target.lvPayWay = Utils.findRequiredViewAsType(source, 2131297278, "field 'lvPayWay'", RecyclerView.class);
        target.vMain = Utils.findRequiredViewAsType(source, 2131297277, "field 'vMain'", ViewGroup.class);
        target.ivVipBuyState = Utils.findRequiredViewAsType(source, 2131297288, "field 'ivVipBuyState'", ImageView.class);
        target.tvVipHint = Utils.findRequiredViewAsType(source, 2131297280, "field 'tvVipHint'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, 2131297276, "method 'onClickClose'");
        clickView = view;
        // Debounced, so rapid repeated taps reach onClickClose once.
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
        // A second unbind throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvVipPackage = null;
        target.lvPayWay = null;
        target.vMain = null;
        target.ivVipBuyState = null;
        target.tvVipHint = null;

        // The listener captures target, so it is detached here.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
