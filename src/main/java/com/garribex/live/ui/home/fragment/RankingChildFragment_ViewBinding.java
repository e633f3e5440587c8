/*
 * Binds RankingChildFragment's pull-to-refresh frame and RecyclerView fields to views in the
 * source layout and clears them in unbind; no listeners are attached.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class RankingChildFragment_ViewBinding implements Unbinder {
    private RankingChildFragment target;

    public RankingChildFragment_ViewBinding(RankingChildFragment target, View source) {
        this.target = target;

        target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fmPtrFrameLayout, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_ranking_child_fragment, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RankingChildFragment target = this.target;
        // Calling unbind twice throws IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling both fields releases the fragment's references to the views of the unbound
        // layout.
        target.mFmPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
