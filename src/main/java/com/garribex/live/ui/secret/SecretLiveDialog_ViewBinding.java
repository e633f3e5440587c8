/*
 * Binds SecretLiveDialog's two TextViews and its four click handlers to views by id; the password
 * view serves as both a field and a click target. Every view with a listener is kept in a field so
 * unbind can detach it. unbind also nulls the dialog's fields, and a second call throws.
 */
package com.garribex.live.ui.secret;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class SecretLiveDialog_ViewBinding implements Unbinder {
  private SecretLiveDialog target;

  private View passwordView;
  private View closeView;
  private View entryView;
  private View inviteView;

  public SecretLiveDialog_ViewBinding(SecretLiveDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_secret_password, "field 'tvPassword' and method 'onClickPassword'");
    target.tvPassword = Utils.castView(view, R.id.tv_secret_password, "field 'tvPassword'", TextView.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassword();
      }
    });
    // Bound as a field only, with no click handler.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_secret_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_secret_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret_enter, "method 'onClickEntry'");
    entryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret_invite, "method 'onClickInvite'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite();
      }
    });
  }

  @Override
  public void unbind() {
    SecretLiveDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPassword = null;
    target.tvTips = null;

    // Detaching listeners drops the anonymous listeners' hold on the dialog.
    passwordView.setOnClickListener(null);
    passwordView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    entryView.setOnClickListener(null);
    entryView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
