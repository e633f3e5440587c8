/*
 * Butter Knife binding for ZXingActivity. The constructor puts the scanner view into the
 * activity's field and wires the back button to backClick through a debouncing listener. unbind
 * clears both and works only once.
 */
package com.garribex.live.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garribex.live.R;

public class ZXingActivity_ViewBinding implements Unbinder {
  private ZXingActivity target;

  private View backClickView;

  public ZXingActivity_ViewBinding(final ZXingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted field name appears in the error message.
    target.zXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.back_click, "method 'backClick'");
    backClickView = view;
    // The debouncing listener ignores extra clicks that arrive while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    ZXingActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.zXingView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
