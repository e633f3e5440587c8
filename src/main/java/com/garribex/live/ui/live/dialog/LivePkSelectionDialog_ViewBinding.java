/*
 * Connects LivePkSelectionDialog to its layout. tv_all and tv_friend become the dialog's tab
 * fields and send clicks to onClickAll and onClickFriend. The rule link, close icon and selection
 * area are click targets only, routed to onClickRules, onClose and onSelection. Each clicked view
 * is saved, so unbind can detach its listener after nulling the two fields. A second unbind
 * throws.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class LivePkSelectionDialog_ViewBinding implements Unbinder {
  private LivePkSelectionDialog target;

  /**
   * There is one saved view per click target, five in all. These let unbind remove every listener,
   * including those on views that have no dialog field.
   */
  private View allView;

  private View friendView;

  private View rulesView;

  private View closeView;

  private View selectionView;

  public LivePkSelectionDialog_ViewBinding(final LivePkSelectionDialog target, View source) {
    this.target = target;

    View view;
    // Each tab view is found once and then cast. The description string names both the field and
    // the method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClickAll'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAll(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'onClickFriend'");
    target.tvFriend = Utils.castView(view, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFriend(v);
      }
    });
    // The remaining three views are bound only as click targets and are never assigned to the
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClickRules'");
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRules(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pk_selection_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_selection, "method 'onSelection'");
    selectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelection(v);
      }
    });
  }

  @Override
  public void unbind() {
    LivePkSelectionDialog target = this.target;
    // After the first unbind, target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvFriend = null;

    allView.setOnClickListener(null);
    allView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    selectionView.setOnClickListener(null);
    selectionView = null;
  }
}
