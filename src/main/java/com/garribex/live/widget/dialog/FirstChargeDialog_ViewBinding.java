/*
 * Looks up the dialog's views by id and assigns them into its fields, wiring a debounced click on
 * the receive button to onReceiveBtnClick; unbind clears the fields and that listener. Every
 * lookup is required and throws, naming the field, if the id is missing or the view has another
 * type.
 */
package com.garribex.live.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class FirstChargeDialog_ViewBinding implements Unbinder {
  private FirstChargeDialog target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View receiveButtonView;

  public FirstChargeDialog_ViewBinding(final FirstChargeDialog target, View source) {
    this.target = target;

    View view;
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llyt_price = Utils.findRequiredViewAsType(source, R.id.llyt_price, "field 'llyt_price'", LinearLayout.class);
    // The receive button is looked up once as a plain view, then cast for the field and reused for
    // the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onReceiveBtnClick'");
    target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", Button.class);
    receiveButtonView = view;
    // Only the receive button gets a listener here; the close icon's listener is set by the dialog
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReceiveBtnClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOnePrice'", TextView.class);
    target.mTvTwoPrice = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwoPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstChargeDialog target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrameLayout = null;
    target.ivClose = null;
    target.llyt_price = null;
    target.btnReceive = null;
    target.mRecyclerView = null;
    target.mTvOnePrice = null;
    target.mTvTwoPrice = null;

    receiveButtonView.setOnClickListener(null);
    receiveButtonView = null;
  }
}
