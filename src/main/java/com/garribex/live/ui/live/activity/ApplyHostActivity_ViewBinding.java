/*
 * Connects ApplyHostActivity's fields to views in the inflated layout and routes clicks on seven
 * views to onViewClicked: three take-photo images, three delete icons and the apply button. Each
 * click goes through ButterKnife's DebouncingOnClickListener. The clickable views are also kept in
 * fields so unbind can detach their listeners. Views that are only displayed or read are looked up
 * without listeners. The constructor must run before the activity touches any bound field, and
 * unbind clears everything in one call.
 */
package com.garribex.live.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

/**
 * Holds the target and every clickable view until unbind, so listeners can be removed from the
 * same view objects they were set on.
 */
public class ApplyHostActivity_ViewBinding implements Unbinder {
  private ApplyHostActivity target;

  private View view2131297897;

  private View view2131297930;

  private View view2131297742;

  private View view2131297929;

  private View view2131297948;

  private View view2131297931;

  private View view2131296541;

  /**
   * Utils.findRequiredView throws if a view id is missing from source, so a layout without any of
   * these ids fails here, at bind time.
   */
  public ApplyHostActivity_ViewBinding(final ApplyHostActivity target, View source) {
    this.target = target;

    View view;
    // The take-photo images are both stored fields and click sources; their ids become the
    // pendingSlot values that showPickedImage switches on.
    view = Utils.findRequiredView(source, R.id.iv_take_photo1, "field 'ivTakePortrait' and method 'onViewClicked'");
    target.ivTakePortrait = Utils.castView(view, R.id.iv_take_photo1, "field 'ivTakePortrait'", QiniuDraweeView.class);
    view2131297930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo2, "field 'ivTakeBack' and method 'onViewClicked'");
    target.ivTakeBack = Utils.castView(view, R.id.iv_take_photo2, "field 'ivTakeBack'", QiniuDraweeView.class);
    view2131297929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_user, "field 'ivTakeUser' and method 'onViewClicked'");
    target.ivTakeUser = Utils.castView(view, R.id.iv_take_user, "field 'ivTakeUser'", QiniuDraweeView.class);
    view2131297931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete icons route to onViewClicked, where each one clears its slot in imagePaths.
    view = Utils.findRequiredView(source, R.id.iv_photo_delete1, "field 'ivPortraitDel' and method 'onViewClicked'");
    target.ivPortraitDel = Utils.castView(view, R.id.iv_photo_delete1, "field 'ivPortraitDel'", ImageView.class);
    view2131297897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_delete2, "field 'ivBackDel' and method 'onViewClicked'");
    target.ivBackDel = Utils.castView(view, R.id.iv_photo_delete2, "field 'ivBackDel'", ImageView.class);
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_delete, "field 'ivUserDel' and method 'onViewClicked'");
    target.ivUserDel = Utils.castView(view, R.id.iv_user_delete, "field 'ivUserDel'", ImageView.class);
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only change visibility, so they are looked up without click listeners.
    target.ivPortraitTake = Utils.findRequiredViewAsType(source, R.id.iv_take_photo1_del, "field 'ivPortraitTake'", ImageView.class);
    target.ivBackTake = Utils.findRequiredViewAsType(source, R.id.iv_photo_delete2_del, "field 'ivBackTake'", ImageView.class);
    target.ivUserTake = Utils.findRequiredViewAsType(source, R.id.iv_take_user_del, "field 'ivUserTake'", ImageView.class);
    target.etApplyName = Utils.findRequiredViewAsType(source, R.id.et_apply_name, "field 'etApplyName'", EditText.class);
    target.etApplyId = Utils.findRequiredViewAsType(source, R.id.et_apply_id, "field 'etApplyId'", EditText.class);
    target.etApplyPhone = Utils.findRequiredViewAsType(source, R.id.et_apply_phone, "field 'etApplyPhone'", EditText.class);
    // The apply button has no field; only its click is wired, which starts submit.
    view = Utils.findRequiredView(source, R.id.btn_apply_host, "method 'onViewClicked'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because target has already been cleared.
   */
  @Override
  public void unbind() {
    ApplyHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds its views after unbinding.
    target.ivTakePortrait = null;
    target.ivTakeBack = null;
    target.ivTakeUser = null;
    target.ivPortraitDel = null;
    target.ivBackDel = null;
    target.ivUserDel = null;
    target.ivPortraitTake = null;
    target.ivBackTake = null;
    target.ivUserTake = null;
    target.etApplyName = null;
    target.etApplyId = null;
    target.etApplyPhone = null;

    // Removes each listener before dropping the view, so the views no longer hold callbacks into
    // the activity.
    view2131297897.setOnClickListener(null);
    view2131297897 = null;
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131297929.setOnClickListener(null);
    view2131297929 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
