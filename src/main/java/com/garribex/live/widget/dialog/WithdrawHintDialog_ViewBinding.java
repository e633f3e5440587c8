/*
 * Fills WithdrawHintDialog's close-view field from the view tree and nulls it on unbind; the
 * dialog attaches its own click listener, so there is none to detach here.
 */
package com.garribex.live.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class WithdrawHintDialog_ViewBinding implements Unbinder {
  private WithdrawHintDialog target;

  public WithdrawHintDialog_ViewBinding(WithdrawHintDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    WithdrawHintDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
  }
}
