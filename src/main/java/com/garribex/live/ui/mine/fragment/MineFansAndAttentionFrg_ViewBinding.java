/*
 * Butter Knife binding for MineFansAndAttentionFrg. The constructor assigns its pull-to-refresh
 * layout and RecyclerView from the inflated view. unbind nulls both and forgets the fragment, so
 * this binding cannot be reused.
 */
package com.garribex.live.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public final class MineFansAndAttentionFrg_ViewBinding implements Unbinder {
    private MineFansAndAttentionFrg target;

    public MineFansAndAttentionFrg_ViewBinding(MineFansAndAttentionFrg target, View source) {
        this.target = target;

        // Both lookups fail at bind time if the id is absent or the found view is not the expected
        // class.
        target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_pfl_fans_att, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fans_att, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineFansAndAttentionFrg target = this.target;
        // Guards against a repeated unbind: the first call clears target, and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFmPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
