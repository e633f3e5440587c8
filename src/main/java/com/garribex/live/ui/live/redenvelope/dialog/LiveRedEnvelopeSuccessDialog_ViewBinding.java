/*
 * Binds the success dialog's count text and continue button to views in a given root and clears
 * both on unbind. Construction throws if either id is missing or has the wrong view type, and
 * unbind throws when called a second time.
 */
package com.garribex.live.ui.live.redenvelope.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class LiveRedEnvelopeSuccessDialog_ViewBinding implements Unbinder {
  private LiveRedEnvelopeSuccessDialog target;

  public LiveRedEnvelopeSuccessDialog_ViewBinding(LiveRedEnvelopeSuccessDialog target,
      View source) {
    this.target = target;

    target.tvLiveRedEnvelopeSuccessDialogCount = Utils.findRequiredViewAsType(source, R.id.tv_live_red_envelope_success_dialog_count, "field 'tvLiveRedEnvelopeSuccessDialogCount'", TextView.class);
    target.btnLiveRedEnvelopeSuccessDialogContinue = Utils.findRequiredViewAsType(source, R.id.btn_live_red_envelope_success_dialog_continue, "field 'btnLiveRedEnvelopeSuccessDialogContinue'", Button.class);
  }

  @Override
  public void unbind() {
    LiveRedEnvelopeSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated call fail at the check above.
    this.target = null;

    target.tvLiveRedEnvelopeSuccessDialogCount = null;
    target.btnLiveRedEnvelopeSuccessDialogContinue = null;
  }
}
