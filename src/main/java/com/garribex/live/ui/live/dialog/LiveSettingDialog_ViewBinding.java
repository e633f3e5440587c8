/*
 * Connects LiveSettingDialog's fields and click handler to an inflated layout. The constructor
 * looks up both checkboxes and attaches debounced click listeners that send app_cancle and
 * app_done into onViewClicked. unbind undoes each of these steps in turn.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class LiveSettingDialog_ViewBinding implements Unbinder {
  private LiveSettingDialog target;

  private View viewCancel;

  private View viewDone;

  @UiThread
  public LiveSettingDialog_ViewBinding(LiveSettingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or has another type. The quoted text
    // names the field in that error.
    target.appDx = Utils.findRequiredViewAsType(source, R.id.app_dx, "field 'appDx'", CheckBox.class);
    target.appYx = Utils.findRequiredViewAsType(source, R.id.app_yx, "field 'appYx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.app_cancle, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_done, "method 'onViewClicked'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSettingDialog target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appDx = null;
    target.appYx = null;

    // Removing the listeners stops the kept views from calling back into the dialog after
    // unbinding.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
