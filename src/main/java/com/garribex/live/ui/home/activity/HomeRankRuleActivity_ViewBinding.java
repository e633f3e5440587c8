/*
 * Finds the RecyclerView of HomeRankRuleActivity by ID and sets it on the activity. It also sends
 * clicks on the view_view_clicked view to onViewClicked. unbind clears the field and removes the
 * click listener.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeRankRuleActivity_ViewBinding implements Unbinder {
  private HomeRankRuleActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View clickView;

  public HomeRankRuleActivity_ViewBinding(final HomeRankRuleActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_mine_props_frg, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_view_clicked, "method 'onViewClicked'");
    clickView = view;
    // A DebouncingOnClickListener drops taps that follow too quickly after one already handled, so
    // fast repeated taps do not call finish more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeRankRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener stops the anonymous class from holding the activity after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
