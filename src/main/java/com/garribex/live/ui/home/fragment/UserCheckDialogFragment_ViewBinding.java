/*
 * Binds the check-in dialog fragment's views and click handlers from an inflated layout. The
 * constructor looks up each required view in source, assigns it to the fragment's fields, and
 * wires two clickable views to the fragment's handler methods through debouncing listeners. unbind
 * can run only once. It nulls every field the constructor set and detaches both click listeners,
 * so the binding no longer links the fragment to those views.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.UserCheckDayView;

public class UserCheckDialogFragment_ViewBinding implements Unbinder {
  private UserCheckDialogFragment target;

  /**
   * Kept so unbind can clear the listener placed on the add-check view.
   */
  private View view2131298088;

  /**
   * Kept so unbind can clear the listener placed on the close view.
   */
  private View view2131298112;

  public UserCheckDialogFragment_ViewBinding(final UserCheckDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so layout
    // changes must keep these ids and classes.
    target.mUserCheckLl = Utils.findRequiredViewAsType(source, R.id.user_check_ll, "field 'mUserCheckLl'", RelativeLayout.class);
    target.mResultFl = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'mResultFl'", FrameLayout.class);
    target.mSunshineImv = Utils.findRequiredViewAsType(source, R.id.poiiiii, "field 'mSunshineImv'", ImageView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.daily_check_text, "field 'mResultTv'", TextView.class);
    target.mReceiveDiamondFl = Utils.findRequiredViewAsType(source, R.id.get_diamond, "field 'mReceiveDiamondFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.add_check, "method 'onAddCheckClick'");
    view2131298088 = view;
    // The debouncing listener drops clicks that arrive while a click is being handled, so a fast
    // double tap runs onAddCheckClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCheckClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    view2131298112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
    // The seven day views are gathered in layout order item1 to item7, so itemViews index 0 is
    // item1; listFilteringNull leaves null entries out of the list.
    target.itemViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item1, "field 'itemViews'", UserCheckDayView.class), 
        Utils.findRequiredViewAsType(source, R.id.item2, "field 'itemViews'", UserCheckDayView.class), 
        Utils.findRequiredViewAsType(source, R.id.item3, "field 'itemViews'", UserCheckDayView.class), 
        Utils.findRequiredViewAsType(source, R.id.item4, "field 'itemViews'", UserCheckDayView.class), 
        Utils.findRequiredViewAsType(source, R.id.item5, "field 'itemViews'", UserCheckDayView.class), 
        Utils.findRequiredViewAsType(source, R.id.item6, "field 'itemViews'", UserCheckDayView.class), 
        Utils.findRequiredViewAsType(source, R.id.item7, "field 'itemViews'", UserCheckDayView.class));
  }

  @Override
  public void unbind() {
    UserCheckDialogFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserCheckLl = null;
    target.mResultFl = null;
    target.mSunshineImv = null;
    target.mResultTv = null;
    target.mReceiveDiamondFl = null;
    target.itemViews = null;

    // Removing the listeners drops the anonymous classes, which capture target, from the views.
    view2131298088.setOnClickListener(null);
    view2131298088 = null;
    view2131298112.setOnClickListener(null);
    view2131298112 = null;
  }
}
