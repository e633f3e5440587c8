/*
 * Connects MineVoiceSettingAddDialog's layout to the dialog in the ButterKnife binding style. It
 * fills the dialog's view fields and sends clicks on seven views to the dialog's handler methods.
 * The constructor looks up each required id in the source view and casts it to the field's type.
 * Each clickable view is also kept in a private field, so that unbind can later remove its
 * listener. unbind does the reverse: it nulls every injected field and clears every stored
 * listener, and it can succeed only once per binding.
 */
package com.garribex.live.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garribex.live.R;
import com.garribex.live.widget.CircleProgressView;

public class MineVoiceSettingAddDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value here marks the binding
   * as already released.
   */
  private MineVoiceSettingAddDialog target;

  /**
   * Clicked views are kept here rather than read back from the target because ivRecordAgain and
   * ivClose have no field on the dialog, yet unbind must still reach every clickable view to
   * detach its listener.
   */
  private View viewRecordStatus;

  private View viewRecordSave;

  private View viewRecordAgain;

  private View viewSelect;

  private View viewChangeTips;

  private View viewBtnSave;

  private View viewClose;

  /**
   * Every lookup uses a required variant, so a layout that lacks one of these ids, or has a view
   * of another class under it, fails here at bind time with the description string naming the
   * field or method.
   */
  public MineVoiceSettingAddDialog_ViewBinding(final MineVoiceSettingAddDialog target,
      View source) {
    this.target = target;

    View view;
    target.mLlRecordAgain = Utils.findRequiredViewAsType(source, R.id.llRecordAgain, "field 'mLlRecordAgain'", LinearLayout.class);
    target.mLlRecordSave = Utils.findRequiredViewAsType(source, R.id.llRecordSave, "field 'mLlRecordSave'", LinearLayout.class);
    target.mRlRecording = Utils.findRequiredViewAsType(source, R.id.rlRecording, "field 'mRlRecording'", RelativeLayout.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circleProgressView, "field 'mCircleProgressView'", CircleProgressView.class);
    target.mAuditionCircleProgressView = Utils.findRequiredViewAsType(source, R.id.auditionCircleProgressView, "field 'mAuditionCircleProgressView'", CircleProgressView.class);
    // Looked up and cast in two steps because the same object is also stored in viewRecordStatus;
    // the message names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.ivRecordStatus, "field 'mIvRecordStatus' and method 'onClickRecord'");
    target.mIvRecordStatus = Utils.castView(view, R.id.ivRecordStatus, "field 'mIvRecordStatus'", ImageView.class);
    viewRecordStatus = view;
    // DebouncingOnClickListener drops clicks that arrive before the earlier one has finished
    // posting back, so a quick double tap on the record button calls onClickRecord once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRecord();
      }
    });
    target.mTvCenterText = Utils.findRequiredViewAsType(source, R.id.tvCenterText, "field 'mTvCenterText'", TextView.class);
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tvRecordTime, "field 'mTvRecordTime'", TextView.class);
    target.mTvVoiceTips = Utils.findRequiredViewAsType(source, R.id.tvVoiceTips, "field 'mTvVoiceTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeTips, "field 'mTvChangeTips' and method 'onClickChangeTips'");
    target.mTvChangeTips = Utils.castView(view, R.id.tvChangeTips, "field 'mTvChangeTips'", TextView.class);
    viewChangeTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike onClickRecord, this handler receives the clicked view, matching the dialog
        // method's own parameters.
        target.onClickChangeTips(v);
      }
    });
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'mIvSelect' and method 'onClickToSelect'");
    target.mIvSelect = Utils.castView(view, R.id.ivSelect, "field 'mIvSelect'", ImageView.class);
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRecordSave, "field 'mIvRecordSave' and method 'onClickRecordSave'");
    target.mIvRecordSave = Utils.castView(view, R.id.ivRecordSave, "field 'mIvRecordSave'", ImageView.class);
    viewRecordSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRecordSave(v);
      }
    });
    target.mTvRecordSave = Utils.findRequiredViewAsType(source, R.id.tvRecordSave, "field 'mTvRecordSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClickBtnSave'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnSave(v);
      }
    });
    target.mLottieVoice = Utils.findRequiredViewAsType(source, R.id.lottieVoice, "field 'mLottieVoice'", LottieAnimationView.class);
    // This id has no field on the dialog, so the view is only found, not cast, and it is held only
    // for its listener.
    view = Utils.findRequiredView(source, R.id.ivRecordAgain, "method 'onClickRecordAgain'");
    viewRecordAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRecordAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    MineVoiceSettingAddDialog target = this.target;
    // A second unbind finds target already null and throws rather than touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRecordAgain = null;
    target.mLlRecordSave = null;
    target.mRlRecording = null;
    target.mCircleProgressView = null;
    target.mAuditionCircleProgressView = null;
    target.mIvRecordStatus = null;
    target.mTvCenterText = null;
    target.mTvRecordTime = null;
    target.mTvVoiceTips = null;
    target.mTvChangeTips = null;
    target.mTvSubTitle = null;
    target.mIvSelect = null;
    target.mIvRecordSave = null;
    target.mTvRecordSave = null;
    target.mBtnSave = null;
    target.mLottieVoice = null;

    // Removing each listener drops the anonymous listener, and with it the dialog that it captured
    // through the final target parameter.
    viewRecordStatus.setOnClickListener(null);
    viewRecordStatus = null;
    viewChangeTips.setOnClickListener(null);
    viewChangeTips = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewRecordSave.setOnClickListener(null);
    viewRecordSave = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewRecordAgain.setOnClickListener(null);
    viewRecordAgain = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
