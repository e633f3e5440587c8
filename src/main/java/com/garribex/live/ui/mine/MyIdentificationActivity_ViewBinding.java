/*
 * Wires the two identification rows to MyIdentificationActivity's click handlers and removes the
 * listeners again in unbind. It keeps the row views so that unbind can reach them.
 */
package com.garribex.live.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class MyIdentificationActivity_ViewBinding implements Unbinder {
  private MyIdentificationActivity target;

  private View realPersonView;

  private View realNameView;

  public MyIdentificationActivity_ViewBinding(final MyIdentificationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_identify_real_person, "method 'onCLickRealPersonAuthentication'");
    realPersonView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickRealPersonAuthentication();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_identify_real_name, "method 'onCLickRealNameAuthentication'");
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickRealNameAuthentication();
      }
    });
  }

  @Override
  public void unbind() {
    // This clears target directly, without a local copy; a second call still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener also drops the anonymous class that holds target.
    realPersonView.setOnClickListener(null);
    realPersonView = null;

    realNameView.setOnClickListener(null);
    realNameView = null;
  }
}
