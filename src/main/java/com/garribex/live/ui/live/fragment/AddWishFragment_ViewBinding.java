/*
 * Connects AddWishFragment to its layout. The constructor finds each required view, assigns the
 * five widget fields, and routes clicks on the choose, confirm, minus, plus and back views to the
 * fragment's onClick through debouncing listeners. It keeps the view references so unbind can
 * detach those listeners and null the fragment's fields. unbind may run only once per binding.
 */
package com.garribex.live.ui.live.fragment;

import com.galreren.live.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddWishFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null here as a second call.
   */
  private AddWishFragment target;

  /**
   * These view references are held only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View chooseView;

  private View confirmView;

  private View decreaseView;

  private View increaseView;

  private View closeView;

  public AddWishFragment_ViewBinding(final AddWishFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.dialogWishChooseGiftEtNum = Utils.findRequiredViewAsType(source, R.id.dialogWishChooseGiftEtNum, "field 'dialogWishChooseGiftEtNum'", EditText.class);
    target.dialogWishChooseGiftReturnEt = Utils.findRequiredViewAsType(source, R.id.dialogWishChooseGiftReturnEt, "field 'dialogWishChooseGiftReturnEt'", EditText.class);
    target.dialogWishChooseGiftNum = Utils.findRequiredViewAsType(source, R.id.dialogWishChooseGiftNum, "field 'dialogWishChooseGiftNum'", TextView.class);
    // choose and confirm are both fields and click targets, so each is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.choose, "field 'chooseTv' and method 'onClick'");
    target.chooseTv = Utils.castView(view, R.id.choose, "field 'chooseTv'", TextView.class);
    chooseView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, then forwards
    // the click to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.confirm, "field 'confirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // In onClick, view_on_click is the minus control and view_on_click_2 the plus control; neither
    // is stored as a fragment field.
    view = Utils.findRequiredView(source, R.id.view_on_click, "method 'onClick'");
    decreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_on_click_2, "method 'onClick'");
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddWishFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogWishChooseGiftEtNum = null;
    target.dialogWishChooseGiftReturnEt = null;
    target.dialogWishChooseGiftNum = null;
    target.chooseTv = null;
    target.confirmTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    chooseView.setOnClickListener(null);
    chooseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
