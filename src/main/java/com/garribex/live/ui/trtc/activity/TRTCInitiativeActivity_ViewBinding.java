/*
 * Binds TRTCInitiativeActivity to its layout with Butter Knife. The constructor looks up the seven
 * views that the activity writes to and wires four clickable views (close, report, dislike and
 * like) to their handlers through debounced listeners. Each clickable view is kept in a field so
 * that unbind can remove its listener. unbind nulls every field and refuses to run twice.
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

public class TRTCInitiativeActivity_ViewBinding implements Unbinder {
  private TRTCInitiativeActivity target;

  private View blackButton;

  private View reportButton;

  private View noLikeButton;

  private View likeButton;

  public TRTCInitiativeActivity_ViewBinding(final TRTCInitiativeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its quoted description when the id is absent or the view has another
    // type, so the ids here, in the layout and in the activity must agree.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_endcall_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_endcall_time, "field 'tvTime'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    target.layoutSexAndAge = Utils.findRequiredViewAsType(source, R.id.layout_sex_age, "field 'layoutSexAndAge'", LinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.qdvHead = Utils.findRequiredViewAsType(source, R.id.qdv_endcall_head, "field 'qdvHead'", QiniuDraweeView.class);
    // blackButton holds the iv_endcall_close view, which finishes the screen.
    view = Utils.findRequiredView(source, R.id.iv_endcall_close, "method 'onClickBlack'");
    blackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endcall_report, "method 'onClickReport'");
    reportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReport();
      }
    });
    // Debouncing matters here because each tap on dislike or like can send both an evaluation and
    // a rating request.
    view = Utils.findRequiredView(source, R.id.btn_no_like, "method 'onClickNoLike'");
    noLikeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'onClickLike'");
    likeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLike();
      }
    });
  }

  @Override
  public void unbind() {
    TRTCInitiativeActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so the check holds on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvConsume = null;
    target.layoutSexAndAge = null;
    target.ivSex = null;
    target.tvAge = null;
    target.qdvHead = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity, not just the field
    // references.
    blackButton.setOnClickListener(null);
    blackButton = null;
    reportButton.setOnClickListener(null);
    reportButton = null;
    noLikeButton.setOnClickListener(null);
    noLikeButton = null;
    likeButton.setOnClickListener(null);
    likeButton = null;
  }
}
