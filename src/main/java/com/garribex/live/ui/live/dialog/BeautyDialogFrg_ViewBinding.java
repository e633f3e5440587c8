/*
 * Connects BeautyDialogFrg's view fields to views found by id in a source view and clears them
 * again on unbind. The constructor performs every lookup at once; unbind resets the same fields in
 * one step and can run only once.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.widget.SeekBarTextView;
import com.tencent.qcloud.tim.uikit.R;

public class BeautyDialogFrg_ViewBinding implements Unbinder {
  private BeautyDialogFrg target;

  public BeautyDialogFrg_ViewBinding(BeautyDialogFrg target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field given in the quoted text, if the
    // id is absent or the view has another type. The source view must therefore contain all nine
    // views.
    target.lvFilter = Utils.findRequiredViewAsType(source, R.id.lv_filter, "field 'lvFilter'", RecyclerView.class);
    target.seekBarFilter = Utils.findRequiredViewAsType(source, R.id.seekbar_filter, "field 'seekBarFilter'", SeekBarTextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_divide, "field 'mRadioGroup'", RadioGroup.class);
    target.seekBarFenRen = Utils.findRequiredViewAsType(source, R.id.seekbar_fenren, "field 'seekBarFenRen'", SeekBarTextView.class);
    target.seekBarRedden = Utils.findRequiredViewAsType(source, R.id.seekbar_redden, "field 'seekBarRedden'", SeekBarTextView.class);
    target.seekBarWhite = Utils.findRequiredViewAsType(source, R.id.seekbar_white, "field 'seekBarWhite'", SeekBarTextView.class);
    target.seekBarMoPi = Utils.findRequiredViewAsType(source, R.id.seekbar_mopi, "field 'seekBarMoPi'", SeekBarTextView.class);
    target.vFilter = Utils.findRequiredView(source, R.id.v_filter, "field 'vFilter'");
    target.vParame = Utils.findRequiredView(source, R.id.v_parame, "field 'vParame'");
  }

  @Override
  public void unbind() {
    BeautyDialogFrg target = this.target;
    // A second unbind throws. The target is cleared before the fields so that this binding object
    // stops referencing the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFilter = null;
    target.seekBarFilter = null;
    target.mRadioGroup = null;
    target.seekBarFenRen = null;
    target.seekBarRedden = null;
    target.seekBarWhite = null;
    target.seekBarMoPi = null;
    target.vFilter = null;
    target.vParame = null;
  }
}
