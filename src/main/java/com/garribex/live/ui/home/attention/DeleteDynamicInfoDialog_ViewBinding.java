/*
 * Looks up the delete and cancel buttons of a DeleteDynamicInfoDialog by id when constructed, and
 * unbind nulls both fields. A second unbind throws IllegalStateException because the target is
 * already cleared.
 */
package com.garribex.live.ui.home.attention;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class DeleteDynamicInfoDialog_ViewBinding implements Unbinder {
  private DeleteDynamicInfoDialog target;

  @UiThread
  public DeleteDynamicInfoDialog_ViewBinding(DeleteDynamicInfoDialog target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view is not a Button.
    target.btnDialogDynamicDelete = Utils.findRequiredViewAsType(source, R.id.btn_dialog_dynamic_delete, "field 'btnDialogDynamicDelete'", Button.class);
    target.btnDialogDynamicCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_dynamic_cancel, "field 'btnDialogDynamicCancel'", Button.class);
  }

  @Override
  public void unbind() {
    DeleteDynamicInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogDynamicDelete = null;
    target.btnDialogDynamicCancel = null;
  }
}
