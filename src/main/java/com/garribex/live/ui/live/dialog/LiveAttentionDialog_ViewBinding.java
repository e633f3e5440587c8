/*
 * Wires LiveAttentionDialog to its layout. It stores the avatar and nickname views in the dialog
 * and routes debounced clicks on the follow, cancel and close views to onClickFollow, onClickClose
 * and onClose. The three clicked views are kept here only so unbind can remove their listeners.
 * unbind nulls the dialog's view fields and throws if it is called a second time.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

public class LiveAttentionDialog_ViewBinding implements Unbinder {
  private LiveAttentionDialog target;

  private View followView;

  private View cancelView;

  private View closeView;

  public LiveAttentionDialog_ViewBinding(LiveAttentionDialog target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", QiniuDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // Each required lookup throws when its id is missing from the inflated layout, so the dialog's
    // layout must contain all five ids.
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onClickFollow'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickClose'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onClickClose takes it as a parameter, while
        // onClickFollow takes none.
        target.onClickClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveAttentionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvNickName = null;

    followView.setOnClickListener(null);
    followView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
