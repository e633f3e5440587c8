/*
 * Binds the backpack fragment's three view fields to views found in a given root and clears them
 * again on unbind. The constructor fills the fields. Unbind may be called at most once, since a
 * second call throws.
 */
package com.garribex.live.ui.live.redenvelope.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class LiveRedEnvelopeBackpackFragment_ViewBinding implements Unbinder {
  private LiveRedEnvelopeBackpackFragment target;

  public LiveRedEnvelopeBackpackFragment_ViewBinding(LiveRedEnvelopeBackpackFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so a layout without these ids
    // breaks construction.
    target.ivLiveRedEnvelopeBackpackReturn = Utils.findRequiredViewAsType(source, R.id.iv_live_red_envelope_backpack_return, "field 'ivLiveRedEnvelopeBackpackReturn'", ImageView.class);
    target.tvLiveRedEnvelopeBackpackTip = Utils.findRequiredViewAsType(source, R.id.tv_live_red_envelope_backpack_tip, "field 'tvLiveRedEnvelopeBackpackTip'", TextView.class);
    target.rcvLiveRedEnvelopeBackpack = Utils.findRequiredViewAsType(source, R.id.rcv_live_red_envelope_backpack, "field 'rcvLiveRedEnvelopeBackpack'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveRedEnvelopeBackpackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes any later unbind fail at the check
    // above.
    this.target = null;

    target.ivLiveRedEnvelopeBackpackReturn = null;
    target.tvLiveRedEnvelopeBackpackTip = null;
    target.rcvLiveRedEnvelopeBackpack = null;
  }
}
