/*
 * Binds the activity's RecyclerView field from a source view and clears it again on unbind. The
 * constructor throws if rv_content is missing from the layout, and a second unbind throws because
 * target is already null.
 */
package com.garribex.live.ui.pay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class CommonChoseBankActivity_ViewBinding implements Unbinder {
  private CommonChoseBankActivity target;

  public CommonChoseBankActivity_ViewBinding(CommonChoseBankActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonChoseBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
  }
}
