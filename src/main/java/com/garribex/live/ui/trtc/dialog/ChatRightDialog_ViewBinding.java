/*
 * Butter Knife binding for ChatRightDialog: the constructor finds tv_black_list in the source
 * view, casts it to TextView and stores it in the dialog's tvBlackList, and unbind clears that
 * reference.
 */
package com.garribex.live.ui.trtc.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class ChatRightDialog_ViewBinding implements Unbinder {
  private ChatRightDialog target;

  public ChatRightDialog_ViewBinding(ChatRightDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_black_list, "field 'tvBlackList' and method 'onClickBlack'");
    target.tvBlackList = Utils.castView(view, R.id.tv_black_list, "field 'tvBlackList'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRightDialog target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlackList = null;
  }
}
