/*
 * Binds a LiveRecommendView's recycler view, refresh layout and two close views from a source
 * view, and sends clicks on either close view to the target's onClickClose. All lookups and
 * listeners are set up in the constructor. unbind then clears the target's fields and the
 * listeners, and it can succeed only once.
 */
package com.garribex.live.ui.live.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class LiveRecommendView_ViewBinding implements Unbinder {
  private LiveRecommendView target;

  /**
   * The two close views are kept here so that unbind can detach their click listeners after the
   * target's fields are nulled.
   */
  private View closeParentView;

  private View closeIconView;

  public LiveRecommendView_ViewBinding(LiveRecommendView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source,
        R.id.recommend_live_recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The close parent is stored as a plain View, while the icon below is cast to ImageView. Both
    // views call the same onClickClose, and Butterknife's debouncing listener drops rapid repeat
    // clicks.
    view = Utils.findRequiredView(source, R.id.recommend_live_close_parent, "field 'ivCloseView' and method 'onClickClose'");
    target.ivCloseView = view;
    closeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_live_close, "field 'ivCloseIcon' and method 'onClickClose'");
    target.ivCloseIcon = Utils.castView(view, R.id.recommend_live_close, "field 'ivCloseIcon'", ImageView.class);
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.live_list_reFrameLayout, "field 'refreshLayout'", FMPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveRecommendView target = this.target;
    // A second call throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivCloseView = null;
    target.ivCloseIcon = null;
    target.refreshLayout = null;

    closeParentView.setOnClickListener(null);
    closeParentView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
