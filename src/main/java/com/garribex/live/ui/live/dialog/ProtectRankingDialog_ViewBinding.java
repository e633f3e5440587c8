/*
 * Wires ProtectRankingDialog to its inflated layout. The constructor looks up the title, list and
 * buy-area views and assigns them to the dialog's fields, failing with the given description if an
 * id is missing or has the wrong type. It also attaches debounced click listeners to the close and
 * buy views, which forward to onClickClose and onClickGoBuy. unbind undoes all of this, and a
 * second call throws because the target has already been cleared.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class ProtectRankingDialog_ViewBinding implements Unbinder {
  private ProtectRankingDialog target;

  /**
   * Kept so that unbind can detach the close listener.
   */
  private View closeView;

  private View buyView;

  public ProtectRankingDialog_ViewBinding(ProtectRankingDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.protect_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.vBottomBuy = Utils.findRequiredView(source, R.id.v_bottom_buy, "field 'vBottomBuy'");
    closeView = Utils.findRequiredView(source, R.id.tv_close, "method 'onClickClose'");
    // Debouncing drops rapid repeat taps, so one burst of taps cannot close the dialog or open the
    // buy dialog twice.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    buyView = Utils.findRequiredView(source, R.id.btn_go_buy, "method 'onClickGoBuy'");
    buyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoBuy();
      }
    });
  }

  @Override
  public void unbind() {
    ProtectRankingDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.vBottomBuy = null;

    closeView.setOnClickListener(null);
    closeView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
