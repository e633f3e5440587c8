/*
 * Binds the address text box and its remaining-character counter into ModifyAddressActivity's
 * fields. Both lookups are required and throw if the layout lacks the id. unbind clears the fields
 * once and throws on a second call.
 */
package com.garribex.live.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class ModifyAddressActivity_ViewBinding implements Unbinder {
  private ModifyAddressActivity target;

  public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target, View source) {
    this.target = target;

    // The address text box uses the edit_nickName id in this layout.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_nickName, "field 'mEditText'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTvNum = null;
  }
}
