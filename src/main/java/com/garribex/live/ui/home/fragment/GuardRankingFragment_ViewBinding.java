/*
 * Binds GuardRankingFragment's list view: the constructor looks up mRecyclerView by its layout id,
 * and unbind clears it again.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuardRankingFragment_ViewBinding implements Unbinder {
  private GuardRankingFragment target;

  public GuardRankingFragment_ViewBinding(GuardRankingFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_guard_ranking_fragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuardRankingFragment target = this.target;
    // A second unbind fails at once, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
