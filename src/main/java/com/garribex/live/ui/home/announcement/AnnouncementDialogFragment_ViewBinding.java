/*
 * Looks up the four TextViews of an AnnouncementDialogFragment by id in its constructor and nulls
 * them again in unbind. The stored target also marks the binding state: it is non-null while bound
 * and cleared on unbind, so a second unbind throws IllegalStateException.
 */
package com.garribex.live.ui.home.announcement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class AnnouncementDialogFragment_ViewBinding implements Unbinder {
  private AnnouncementDialogFragment target;

  @UiThread
  public AnnouncementDialogFragment_ViewBinding(AnnouncementDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not a
    // TextView; the quoted field name identifies which one failed.
    target.tvAnnouncementTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'tvAnnouncementTitle'", TextView.class);
    target.tvAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.tv_announcement_content, "field 'tvAnnouncementContent'", TextView.class);
    target.btnAnnouncementConfirm = Utils.findRequiredViewAsType(source, R.id.btn_announcement_confirm, "field 'btnAnnouncementConfirm'", TextView.class);
    target.btnAnnouncementCancel = Utils.findRequiredViewAsType(source, R.id.btn_announcement_cancel, "field 'btnAnnouncementCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnnouncementTitle = null;
    target.tvAnnouncementContent = null;
    target.btnAnnouncementConfirm = null;
    target.btnAnnouncementCancel = null;
  }
}
