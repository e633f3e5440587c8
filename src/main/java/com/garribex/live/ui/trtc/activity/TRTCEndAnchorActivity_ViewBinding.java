/*
 * Connects TRTCEndAnchorActivity to its layout with Butter Knife. The constructor finds each
 * required view by id, stores it in the activity's fields and attaches debounced click listeners
 * that call onClickBlack and onClickRePort. It keeps the two clickable views so that unbind can
 * detach them. unbind then clears every field and listener, and the target reference guards
 * against clearing twice.
 */
package com.garribex.live.ui.trtc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class TRTCEndAnchorActivity_ViewBinding implements Unbinder {
  private TRTCEndAnchorActivity target;

  private View reportButton;

  private View blackButton;

  public TRTCEndAnchorActivity_ViewBinding(final TRTCEndAnchorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // is of another type, so the layout and the fields must stay in step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutSexAndAge = Utils.findRequiredViewAsType(source, R.id.layout_sex_age, "field 'layoutSexAndAge'", LinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGiftIncome = Utils.findRequiredViewAsType(source, R.id.tv_gift_income, "field 'tvGiftIncome'", TextView.class);
    target.tvCallIncome = Utils.findRequiredViewAsType(source, R.id.tv_call_income, "field 'tvCallIncome'", TextView.class);
    target.qdvHead = Utils.findRequiredViewAsType(source, R.id.qdv_head, "field 'qdvHead'", QiniuDraweeView.class);
    // blackButton holds the iv_close view, the one that finishes the screen.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickBlack'");
    blackButton = view;
    // DebouncingOnClickListener lets a burst of rapid taps through only once, so a double tap does
    // not run finish or open the report dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClickRePort'");
    reportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRePort();
      }
    });
  }

  @Override
  public void unbind() {
    TRTCEndAnchorActivity target = this.target;
    // A second unbind call fails fast instead of touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.layoutSexAndAge = null;
    target.ivSex = null;
    target.tvAge = null;
    target.tvTime = null;
    target.tvGiftIncome = null;
    target.tvCallIncome = null;
    target.qdvHead = null;

    // Listeners are removed as well as the references, so the views no longer point back at the
    // activity.
    blackButton.setOnClickListener(null);
    blackButton = null;
    reportButton.setOnClickListener(null);
    reportButton = null;
  }
}
