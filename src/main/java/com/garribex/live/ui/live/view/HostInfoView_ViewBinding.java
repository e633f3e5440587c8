/*
 * Connects a HostInfoView to its layout. The constructor looks up four required child views by id
 * and writes them into the target's fields, then reads three colors and two strings from resources
 * into the target. unbind clears only the four view fields and drops the stored target, so the
 * resource values stay set.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.widget.UserHeadView;
import com.tencent.qcloud.tim.uikit.R;

public class HostInfoView_ViewBinding implements Unbinder {
  private HostInfoView target;

  public HostInfoView_ViewBinding(HostInfoView target, View source) {
    this.target = target;

    target.tvAudienceNum = Utils.findRequiredViewAsType(source, R.id.tv_audience_num, "field 'tvAudienceNum'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ivHostIcon = Utils.findRequiredViewAsType(source, R.id.iv_host_icon, "field 'ivHostIcon'", UserHeadView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);

    // Colors and strings are resolved through the source view's context, so they follow that
    // context's theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.ColorWhite = ContextCompat.getColor(context, R.color.white);
    target.ColorRed = ContextCompat.getColor(context, R.color.red);
    target.ColorB1 = ContextCompat.getColor(context, R.color.b1);
    target.strKbs = res.getString(R.string.str_kbs);
    target.strBs = res.getString(R.string.str_bs);
  }

  @Override
  public void unbind() {
    HostInfoView target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAudienceNum = null;
    target.tvFollow = null;
    target.ivHostIcon = null;
    target.tvHostName = null;
  }
}
