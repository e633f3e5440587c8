/*
 * Binds the views of a LiveRoomRealLoveGroupPrivilegeFrg from its inflated root and later undoes
 * that binding. The constructor looks up the recycler view and two text views by id and stores
 * them in the fragment's fields. It also routes a debounced click on the recharge text to the
 * fragment's onClickReCharge. unbind clears those fields and the listener, and it may run only
 * once after the constructor.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class LiveRoomRealLoveGroupPrivilegeFrg_ViewBinding implements Unbinder {
    private LiveRoomRealLoveGroupPrivilegeFrg target;

    public LiveRoomRealLoveGroupPrivilegeFrg_ViewBinding(LiveRoomRealLoveGroupPrivilegeFrg target,
                                                         View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvReCharge' and method 'onClickReCharge'");
        target.mTvReCharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvReCharge'", TextView.class);
        // Kept here so unbind can still detach the click listener after the fragment's own
        // mTvReCharge field has been nulled.
        reChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReCharge();
            }
        });
        target.mTvMyDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'mTvMyDiamond'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveRoomRealLoveGroupPrivilegeFrg target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvReCharge = null;
        target.mTvMyDiamond = null;

        reChargeView.setOnClickListener(null);
        reChargeView = null;
    }

    private View reChargeView;

}
