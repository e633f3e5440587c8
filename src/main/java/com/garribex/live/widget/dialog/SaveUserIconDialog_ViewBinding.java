/*
 * Binds SaveUserIconDialog's avatar and save views and routes clicks on ivSave and ivCancel to
 * onClickSave and onClickCancel. Both clicked views are kept so that unbind can null the fields
 * and remove the listeners, and unbind can do this only once.
 */
package com.garribex.live.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class SaveUserIconDialog_ViewBinding implements Unbinder {
  private SaveUserIconDialog target;

  private View viewSave;

  private View viewCancel;

  public SaveUserIconDialog_ViewBinding(final SaveUserIconDialog target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", QiniuDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ivSave, "field 'ivSave' and method 'onClickSave'");
    target.ivSave = Utils.castView(view, R.id.ivSave, "field 'ivSave'", ImageView.class);
    viewSave = view;
    // The debouncing listener lets one click through at a time, on top of the dialog turning off
    // ivSave when a save starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave(v);
      }
    });
    // ivCancel has no field in the dialog, so it is looked up without a cast and held only here.
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaveUserIconDialog target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.ivSave = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
