/*
 * Binds a LiveDailyDiamondsDialog to its inflated layout. The constructor looks up four required
 * views into the dialog's fields and puts debounced click listeners on the close and confirm
 * images. unbind reverses both steps, and it throws on a second call because the target reference
 * is cleared on the first.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.DiamondTransitionView;

public class LiveDailyDiamondsDialog_ViewBinding implements Unbinder {
  private LiveDailyDiamondsDialog target;

  /**
   * Holds the iv_close view so that unbind can detach its listener.
   */
  private View view2131296993;

  private View view2131296994;

  public LiveDailyDiamondsDialog_ViewBinding(LiveDailyDiamondsDialog target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.flDiamonds = Utils.findRequiredViewAsType(source, R.id.fl_diamonds, "field 'flDiamonds'", DiamondTransitionView.class);
    // findRequiredView throws if source has no iv_close, so a layout missing it fails when the
    // dialog binds rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    // The confirm image calls onClickCloses, which is a different method from the onClickClose
    // used by the close image.
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onClickCloses'");
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloses();
      }
    });
  }

  @Override
  public void unbind() {
    LiveDailyDiamondsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the exception above
    // instead of touching the views again.
    this.target = null;

    target.tvNumber = null;
    target.tvFrequency = null;
    target.tvContent = null;
    target.flDiamonds = null;

    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
