/*
 * Fills SignInDialogFragment's four view fields from the inflated dialog view and clears them on
 * unbind. findRequiredViewAsType fails when an id is missing or the view has another type, and the
 * message names the field.
 */
package com.garribex.live.ui.home.signin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class SignInDialogFragment_ViewBinding implements Unbinder {
  private SignInDialogFragment target;

  /**
   * Keeps the target so that unbind can later null the same fields.
   */
  public SignInDialogFragment_ViewBinding(SignInDialogFragment target, View source) {
    this.target = target;

    target.tvSigninGrandTotal = Utils.findRequiredViewAsType(source, R.id.tv_signin_grand_total, "field 'tvSigninGrandTotal'", TextView.class);
    target.rcvSigninContent = Utils.findRequiredViewAsType(source, R.id.rcv_signin_content, "field 'rcvSigninContent'", RecyclerView.class);
    target.btnSigninConfirm = Utils.findRequiredViewAsType(source, R.id.btn_signin_confirm, "field 'btnSigninConfirm'", Button.class);
    target.ivSigninClose = Utils.findRequiredViewAsType(source, R.id.iv_signin_close, "field 'ivSigninClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignInDialogFragment target = this.target;
    // unbind may run only once; a second call throws because the target reference is cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSigninGrandTotal = null;
    target.rcvSigninContent = null;
    target.btnSigninConfirm = null;
    target.ivSigninClose = null;
  }
}
