/*
 * Wires AccountSecurityActivity's phone label and change-phone view to the layout, and undoes that
 * wiring in unbind. The constructor looks up both views in the given source view, failing if
 * either is missing, and routes clicks through a debouncing listener to onClickChangeBindPhone.
 */
package com.garribex.live.ui.user.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View view2131299340;

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The clickable view is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.view_change_bind_phone, "method 'onClickChangeBindPhone'");
    view2131299340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeBindPhone();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    view2131299340.setOnClickListener(null);
    view2131299340 = null;
  }
}
