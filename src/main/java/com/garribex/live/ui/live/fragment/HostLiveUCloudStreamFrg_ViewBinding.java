/*
 * Fills the five view fields of HostLiveUCloudStreamFrg from the inflated layout and clears them
 * again on unbind.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class HostLiveUCloudStreamFrg_ViewBinding implements Unbinder {
  private HostLiveUCloudStreamFrg target;

  public HostLiveUCloudStreamFrg_ViewBinding(HostLiveUCloudStreamFrg target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or has another type; the quoted name is
    // used in that failure message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", QiniuDraweeView.class);
    target.mStreamView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mStreamView'", TXCloudVideoView.class);
    target.mPKVideoView = Utils.findRequiredViewAsType(source, R.id.video_pk_view, "field 'mPKVideoView'", TXCloudVideoView.class);
    target.vStreamContainer = Utils.findRequiredViewAsType(source, R.id.llStreamContainer, "field 'vStreamContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HostLiveUCloudStreamFrg target = this.target;
    // A second unbind throws; the target is dropped before its fields are nulled, so the binding
    // holds no reference to it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.ivCover = null;
    target.mStreamView = null;
    target.mPKVideoView = null;
    target.vStreamContainer = null;
  }
}
