/*
 * Assigns VipBuyFrg's four view fields from its layout. There are no click bindings, so unbind
 * only clears those fields.
 */
package com.garribex.live.ui.vip;

import com.galreren.live.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VipBuyFrg_ViewBinding implements Unbinder {
    private VipBuyFrg target;

    public VipBuyFrg_ViewBinding(VipBuyFrg target, View source) {
        this.target = target;

        // Each lookup fails right away with a message naming the field if the id is missing or the
        // view has a different type.
        target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tvRemainTime,"field 'tvRemainTime'", TextView.class);
        target.lvVipPackage = Utils.findRequiredViewAsType(source, R.id.lv_vip_package, "field 'lvVipPackage'", RecyclerView.class);
        target.lvPayWay = Utils.findRequiredViewAsType(source, R.id.lv_pay_way, "field 'lvPayWay'", RecyclerView.class);
        target.vMain = Utils.findRequiredViewAsType(source, R.id.v_main, "field 'vMain'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        VipBuyFrg target = this.target;
        // Calling unbind twice throws, because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRemainTime = null;
        target.lvVipPackage = null;
        target.lvPayWay = null;
        target.vMain = null;
    }
}
