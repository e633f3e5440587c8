/*
 * Connects HostSettingDialog's handlers to its layout. Two checkboxes get checked-change listeners
 * that forward the new state to onClickCloseCamera and onClickCloseVoice. Four buttons get
 * debounced click listeners for beauty, camera, log and close. No dialog fields are assigned; the
 * binding only attaches listeners. It keeps each view in a field so unbind can detach every
 * listener, and unbind may run only once.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class HostSettingDialog_ViewBinding implements Unbinder {
  private HostSettingDialog target;

  private View view2131296834;

  private View view2131296835;

  private View view2131296832;

  private View view2131296833;

  private View view2131296838;

  private View view2131296836;

  public HostSettingDialog_ViewBinding(HostSettingDialog target, View source) {
    this.target = target;

    View view;
    // The view is cast to CompoundButton just after this, so close_camera_checkbox must be a
    // CompoundButton such as a CheckBox, or binding fails with a cast error.
    view = Utils.findRequiredView(source, R.id.close_camera_checkbox, "method 'onClickCloseCamera'");
    view2131296834 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state; Android also raises this callback when setChecked changes
        // the state in code, not only when the user taps.
        target.onClickCloseCamera(p1);
      }
    });
    // Like the camera checkbox, this view must be a CompoundButton for the cast below to succeed.
    view = Utils.findRequiredView(source, R.id.close_voice_checkbox, "method 'onClickCloseVoice'");
    view2131296835 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The checked state goes straight through as the close flag.
        target.onClickCloseVoice(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_btn, "method 'onClickBeauty'");
    view2131296832 = view;
    // The debouncing listener ignores a repeat tap that arrives before the first tap has been
    // handled, so each action posts its event once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBeauty();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_btn, "method 'onClickCamera'");
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_btn, "method 'onClickShowLog'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickClose'");
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The dialog has no bound fields, so clearing target and removing the listeners is all that
    // unbind has to undo.
    target = null;

    ((CompoundButton) view2131296834).setOnCheckedChangeListener(null);
    // Each stored view is nulled after its listener is removed, so the binding keeps no reference
    // to the view tree.
    view2131296834 = null;
    ((CompoundButton) view2131296835).setOnCheckedChangeListener(null);
    view2131296835 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
  }
}
