/*
 * Binds ReceiveDiamondDialog's diamond transition view, amount text and light image from the
 * inflated layout, throwing with the field name if an id is missing or has another type. unbind
 * sets those fields to null, and a second call throws because the target reference is cleared
 * first.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.widget.DiamondTransitionView;
import com.tencent.qcloud.tim.uikit.R;

public class ReceiveDiamondDialog_ViewBinding implements Unbinder {
  private ReceiveDiamondDialog target;

  public ReceiveDiamondDialog_ViewBinding(ReceiveDiamondDialog target, View source) {
    this.target = target;

    target.mReceiveDiamondFl = Utils.findRequiredViewAsType(source, R.id.iv_tran_diamond, "field 'mReceiveDiamondFl'", DiamondTransitionView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.mSunshineImv = Utils.findRequiredViewAsType(source, R.id.iv_light_bg, "field 'mSunshineImv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReceiveDiamondDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mReceiveDiamondFl = null;
    target.tvDiamond = null;
    target.mSunshineImv = null;
  }
}
