/*
 * Binds the dialog's countdown view field to the view with that id in a given root and clears it
 * on unbind. A second unbind throws.
 */
package com.garribex.live.ui.live.redenvelope.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.ui.live.redenvelope.view.RedEnvelopeCountdownTimeView;

public class LiveRedEnvelopeDialog_ViewBinding implements Unbinder {
  private LiveRedEnvelopeDialog target;

  public LiveRedEnvelopeDialog_ViewBinding(LiveRedEnvelopeDialog target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RedEnvelopeCountdownTimeView.
    target.viewLiveRedEnvelopeGiftCountdownTime = Utils.findRequiredViewAsType(source, R.id.view_live_red_envelope_gift_countdown_time, "field 'viewLiveRedEnvelopeGiftCountdownTime'", RedEnvelopeCountdownTimeView.class);
  }

  @Override
  public void unbind() {
    LiveRedEnvelopeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.viewLiveRedEnvelopeGiftCountdownTime = null;
  }
}
