/*
 * Finds the invite-code EditText and the confirm TextView of InviteCodeActivity by ID and sets
 * them on the activity. Clicks on the confirm view go to onViewClicked. unbind clears both fields
 * and the listener.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  private View clickView;

  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    target.dialogInviteCodeEt = Utils.findRequiredViewAsType(source, R.id.dialogInviteCodeEt, "field 'dialogInviteCodeEt'", EditText.class);
    View view;
    // One view serves as both a field and a click target. It is looked up once, and the text in
    // the message names both uses, in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.dialogInviteCodeDetermineIv, "field 'dialogInviteCodeDetermineIv' and method 'onViewClicked'");
    // castView checks that the view found is a TextView before it is stored in the field.
    target.dialogInviteCodeDetermineIv = Utils.castView(view, R.id.dialogInviteCodeDetermineIv, "field 'dialogInviteCodeDetermineIv'", TextView.class);
    clickView = view;
    // The debouncing listener drops repeated quick taps, which would otherwise start more than one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    // Calling unbind twice throws, because target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogInviteCodeEt = null;
    target.dialogInviteCodeDetermineIv = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
