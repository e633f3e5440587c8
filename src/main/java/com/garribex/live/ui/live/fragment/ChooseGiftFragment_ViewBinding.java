/*
 * Connects ChooseGiftFragment to its layout. It finds the required recycler view and sends clicks
 * on back and confirm to the fragment's onClick through debouncing listeners. unbind clears the
 * field, removes both listeners, and throws if called a second time.
 */
package com.garribex.live.ui.live.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseGiftFragment_ViewBinding implements Unbinder {
  private ChooseGiftFragment target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View closeView;

  private View confirmView;

  public ChooseGiftFragment_ViewBinding(final ChooseGiftFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseGiftFragment target = this.target;
    // A second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
