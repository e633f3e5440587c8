/*
 * Assigns the invite-code dialog's four view fields by id and connects debounced clicks on the
 * close and confirm views to onClickClose and onClickDetermine; unbind undoes both. Lookups are
 * required and throw with the field name if a view is missing or has another type.
 */
package com.garribex.live.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class InviteCodeDialog_ViewBinding implements Unbinder {
  private InviteCodeDialog target;

  /**
   * Close and confirm views are kept only so unbind can remove their listeners.
   */
  private View closeView;

  private View determineView;

  public InviteCodeDialog_ViewBinding(InviteCodeDialog target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.dialogInviteCodeIv = Utils.findRequiredViewAsType(source, R.id.dialog_invite_code_iv, "field 'dialogInviteCodeIv'", ImageView.class);
    // Looked up once as a plain view, then cast into the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.dialog_invite_code_close_iv, "field 'dialogInviteCodeCloseIv' and method 'onClickClose'");
    target.dialogInviteCodeCloseIv = Utils.castView(view, R.id.dialog_invite_code_close_iv, "field 'dialogInviteCodeCloseIv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_invite_code_determine_iv, "field 'dialogInviteCodeDetermineIv' and method 'onClickDetermine'");
    target.dialogInviteCodeDetermineIv = Utils.castView(view, R.id.dialog_invite_code_determine_iv, "field 'dialogInviteCodeDetermineIv'", TextView.class);
    determineView = view;
    // Debounced, so a rapid double tap on confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDetermine();
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.etCode = null;
    target.dialogInviteCodeIv = null;
    target.dialogInviteCodeCloseIv = null;
    target.dialogInviteCodeDetermineIv = null;

    closeView.setOnClickListener(null);
    closeView = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
