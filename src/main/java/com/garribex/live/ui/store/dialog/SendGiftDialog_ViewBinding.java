/*
 * ButterKnife binding for SendGiftDialog: looks up the two buttons plus the avatar, nickname and
 * id views in the root view and writes them into the dialog's fields. Clicks on the left and right
 * buttons are routed to cancleClick and sendClick. Only these two views are kept, because unbind
 * must clear their listeners.
 */
package com.garribex.live.ui.store.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class SendGiftDialog_ViewBinding implements Unbinder {
  private SendGiftDialog target;

  private View leftView;

  private View rightView;

  public SendGiftDialog_ViewBinding(final SendGiftDialog target,
                                    View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left, "field 'leftTv' and method 'cancleClick'");
    target.leftTv = Utils.castView(view, R.id.left, "field 'leftTv'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'rightTv' and method 'sendClick'");
    target.rightTv = Utils.castView(view, R.id.right, "field 'rightTv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendClick();
      }
    });
    // Display-only views get no listener, so unbind just nulls their fields.
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickNameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id, "field 'idTv'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", QiniuDraweeView.class);
  }

  @Override
  public void unbind() {
    SendGiftDialog target = this.target;
    // Guards against a second unbind: target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTv = null;
    target.rightTv = null;
    target.nickNameTv = null;
    target.idTv = null;
    target.avatar = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
