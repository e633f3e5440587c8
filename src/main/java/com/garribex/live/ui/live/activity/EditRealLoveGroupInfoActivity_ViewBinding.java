/*
 * Binds EditRealLoveGroupInfoActivity's two EditText fields and its commit TextView by id from
 * source, and unbind nulls them again. No listeners are attached here, because the activity sets
 * its own commit click in initView.
 */
package com.garribex.live.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class EditRealLoveGroupInfoActivity_ViewBinding implements Unbinder {
  private EditRealLoveGroupInfoActivity target;

  public EditRealLoveGroupInfoActivity_ViewBinding(EditRealLoveGroupInfoActivity target,
      View source) {
    this.target = target;

    target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'mEtGroupName'", EditText.class);
    target.mEtGroupNotice = Utils.findRequiredViewAsType(source, R.id.et_group_notice, "field 'mEtGroupNotice'", EditText.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    EditRealLoveGroupInfoActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtGroupName = null;
    target.mEtGroupNotice = null;
    target.mTvCommit = null;
  }
}
