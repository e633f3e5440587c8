/*
 * Binds PKRankingFragment's views through ButterKnife. The constructor looks up each required
 * view, stores it in the fragment, and wires three views to the fragment's onMeClick, onTaClick
 * and close handlers. unbind undoes this: it clears the fragment's view fields and detaches the
 * three listeners. unbind may run only once per binding.
 */
package com.garribex.live.ui.live.fragment;

import com.galreren.live.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PKRankingFragment_ViewBinding implements Unbinder {
  private PKRankingFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners later.
   */
  private View view2131298694;

  private View view2131299106;

  private View view2131298711;

  public PKRankingFragment_ViewBinding(final PKRankingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.my_pk_rank_tv, "field 'myPkRankTv' and method 'onMeClick'");
    target.myPkRankTv = Utils.castView(view, R.id.my_pk_rank_tv, "field 'myPkRankTv'", TextView.class);
    view2131298694 = view;
    // The debouncing listener collapses rapid repeated clicks, so a double tap triggers onMeClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.taPkRankTv, "field 'taPkRankTv' and method 'onTaClick'");
    target.taPkRankTv = Utils.castView(view, R.id.taPkRankTv, "field 'taPkRankTv'", TextView.class);
    view2131299106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaClick();
      }
    });
    // The indicators are bound as plain View with no cast and no click handling.
    target.myIndicator = Utils.findRequiredView(source, R.id.myIndicator, "field 'myIndicator'");
    target.taIndicator = Utils.findRequiredView(source, R.id.taIndicator, "field 'taIndicator'");
    target.rankingRv = Utils.findRequiredViewAsType(source, R.id.rankingRv, "field 'rankingRv'", RecyclerView.class);
    // view_close_5 has no field on the fragment and is bound only for its close click.
    view = Utils.findRequiredView(source, R.id.view_close_5, "method 'close'");
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    PKRankingFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPkRankTv = null;
    target.taPkRankTv = null;
    target.myIndicator = null;
    target.taIndicator = null;
    target.rankingRv = null;

    // Detaching the listeners drops the anonymous classes that still capture the fragment, so the
    // views stop holding it after unbind.
    view2131298694.setOnClickListener(null);
    view2131298694 = null;
    view2131299106.setOnClickListener(null);
    view2131299106 = null;
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
  }
}
