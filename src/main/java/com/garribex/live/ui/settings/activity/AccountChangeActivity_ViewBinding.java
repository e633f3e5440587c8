/*
 * Binds the lvAccount recycler view of AccountChangeActivity from source and clears it on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.garribex.live.ui.settings.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.widget.swipmenu.MySwipeRecyclerView;
import com.tencent.qcloud.tim.uikit.R;

public class AccountChangeActivity_ViewBinding implements Unbinder {
  private AccountChangeActivity target;

  public AccountChangeActivity_ViewBinding(AccountChangeActivity target, View source) {
    this.target = target;

    // Throws at once if the layout lacks lvAccount or the view is not a MySwipeRecyclerView.
    target.lvAccount = Utils.findRequiredViewAsType(source, R.id.lvAccount, "field 'lvAccount'", MySwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAccount = null;
  }
}
