/*
 * Binds RealPersonIdentificationActivity's begin button and head image view to its fields, and
 * routes clicks on the begin button to onCLick through a debouncing listener. unbind nulls the
 * fields, removes that listener and throws if called a second time.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.QiniuDraweeView;

/**
 * 真人认证
 */

public class RealPersonIdentificationActivity_ViewBinding implements Unbinder {
  private RealPersonIdentificationActivity target;

  private View view2131296544;

  public RealPersonIdentificationActivity_ViewBinding(final RealPersonIdentificationActivity target, View source) {
    this.target = target;

    View view;
    // The begin button is found once and used both as the btnBegin field and as the click source;
    // castView fails if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_begin_identification, "field 'btnBegin' and method 'onCLick'");
    target.btnBegin = Utils.castView(view, R.id.btn_begin_identification, "field 'btnBegin'", Button.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick();
      }
    });
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_real_head, "field 'mIvHead'", QiniuDraweeView.class);
  }

  @Override
  public void unbind() {
    RealPersonIdentificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBegin = null;
    target.mIvHead = null;

    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
