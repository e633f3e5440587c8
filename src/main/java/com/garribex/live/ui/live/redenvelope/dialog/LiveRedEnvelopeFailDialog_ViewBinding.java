/*
 * Binds and clears the fail dialog's button field. The constructor throws if the button id is
 * absent, and a second unbind throws.
 */
package com.garribex.live.ui.live.redenvelope.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class LiveRedEnvelopeFailDialog_ViewBinding implements Unbinder {
  private LiveRedEnvelopeFailDialog target;

  public LiveRedEnvelopeFailDialog_ViewBinding(LiveRedEnvelopeFailDialog target, View source) {
    this.target = target;

    target.btnLiveRedEnvelopeFailDialogNextTime = Utils.findRequiredViewAsType(source, R.id.btn_live_red_envelope_fail_dialog_next_time, "field 'btnLiveRedEnvelopeFailDialogNextTime'", Button.class);
  }

  @Override
  public void unbind() {
    LiveRedEnvelopeFailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the field makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.btnLiveRedEnvelopeFailDialogNextTime = null;
  }
}
