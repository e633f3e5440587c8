/*
 * Connects RankingSongLiChildFragment's pull-to-refresh frame and recycler view to the inflated
 * layout and clears them again. The constructor throws if either id is missing or holds a view of
 * another type. unbind nulls both fields and drops the target.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class RankingSongLiChildFragment_ViewBinding implements Unbinder {

  private RankingSongLiChildFragment target;

  public RankingSongLiChildFragment_ViewBinding(RankingSongLiChildFragment target, View source) {
    this.target = target;

    target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fmPtrFrameLayout, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_ranking_child_fragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankingSongLiChildFragment target = this.target;
    // target is cleared on the first unbind, so any second call fails here instead of touching a
    // detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFmPtrFrameLayout = null;
    target.mRecyclerView = null;
  }
}
