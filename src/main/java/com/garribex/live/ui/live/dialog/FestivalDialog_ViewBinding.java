/*
 * Connects FestivalDialog to its inflated layout. It looks up the item list and the balance text
 * and assigns them to the dialog's fields. It also attaches debounced click listeners to the buy
 * and quit views that call onClickBuy and onClickDismiss. Both clickable views are kept in fields
 * so unbind can detach their listeners and clear the references.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class FestivalDialog_ViewBinding implements Unbinder {
  private FestivalDialog target;

  /**
   * The buy view is held so unbind can remove its click listener.
   */
  private View view2131298162;

  private View view2131297415;

  public FestivalDialog_ViewBinding(final FestivalDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so the
    // layout must contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClickBuy'");
    view2131298162 = view;
    // ButterKnife's debouncing listener drops a second tap that lands before the first has been
    // handled, so onClickBuy is not fired twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_quit, "method 'onClickDismiss'");
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    FestivalDialog target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields stops them from keeping the old view tree alive after
    // unbinding.
    target.recyclerView = null;
    target.tvDiamond = null;

    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
  }
}
