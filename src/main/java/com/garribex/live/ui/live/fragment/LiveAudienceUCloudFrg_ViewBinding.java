/*
 * Binds the audience fragment's four view fields to views found by id in the given root, requiring
 * each to exist with the expected type, and unbind sets them back to null.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveAudienceUCloudFrg_ViewBinding implements Unbinder {
  private LiveAudienceUCloudFrg target;

  public LiveAudienceUCloudFrg_ViewBinding(LiveAudienceUCloudFrg target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view_clarity, "field 'videoView'", TXCloudVideoView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeader'", QiniuDraweeView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relProgress = Utils.findRequiredViewAsType(source, R.id.rel_progress, "field 'relProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveAudienceUCloudFrg target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ivHeader = null;
    target.progressBar = null;
    target.relProgress = null;
  }
}
