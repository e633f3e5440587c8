/*
 * Butter Knife binding that looks up the required RedEnvelopeView by id and assigns it to the
 * fragment's field, throwing if the view is absent or of another type. unbind clears both the
 * field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.garribex.live.ui.live.redenvelope;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.ui.live.redenvelope.view.RedEnvelopeView;

public class LiveRedEnvelopeFragment_ViewBinding implements Unbinder {
  private LiveRedEnvelopeFragment target;

  public LiveRedEnvelopeFragment_ViewBinding(LiveRedEnvelopeFragment target, View source) {
    this.target = target;

    target.liveRedEnvelopeView = Utils.findRequiredViewAsType(source, R.id.live_red_envelope_view, "field 'liveRedEnvelopeView'", RedEnvelopeView.class);
  }

  @Override
  public void unbind() {
    LiveRedEnvelopeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveRedEnvelopeView = null;
  }
}
