/*
 * Finds the pull-to-refresh layout and the RecyclerView of GuardRankingActivity by ID in the given
 * root view and sets them on the activity's fields. unbind sets both fields to null again.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class GuardRankingActivity_ViewBinding implements Unbinder {
    private GuardRankingActivity target;

    public GuardRankingActivity_ViewBinding(GuardRankingActivity target, View source) {
        this.target = target;

        target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.act_guard_rank_ptr, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_guard_rank_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GuardRankingActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFmPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
