/*
 * Binds the fragment's annotated view fields to views in an inflated layout and later releases
 * them. The constructor looks up each id under the source view, casts the view to the field's type
 * and writes it into the fragment. unbind reverses this by nulling the same fields, and a binding
 * can be cleared only once.
 */
package com.garribex.live.ui.live.redenvelope.dialog.gift;

import com.galreren.live.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.widget.heartView.HeartLayout;
import com.garribex.live.widget.QiniuDraweeView;

public class LiveRedEnvelopeGiftFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null so that a second unbind is
     * detected.
     */
    private LiveRedEnvelopeGiftFragment target;

    public LiveRedEnvelopeGiftFragment_ViewBinding(LiveRedEnvelopeGiftFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or has a different
        // view type, and its message names the field, so a layout edit that drops one of these ids
        // fails at bind time rather than later.
        target.ivLiveRedEnvelopeMyBackpack = Utils.findRequiredViewAsType(source, R.id.iv_live_red_envelope_my_backpack, "field 'ivLiveRedEnvelopeMyBackpack'", ImageView.class);
        target.ivLiveRedEnvelopeGift = Utils.findRequiredViewAsType(source, R.id.iv_live_red_envelope_gift, "field 'ivLiveRedEnvelopeGift'", QiniuDraweeView.class);
        target.tvLiveRedEnvelopeGiftSchedule = Utils.findRequiredViewAsType(source, R.id.tv_live_red_envelope_gift_schedule, "field 'tvLiveRedEnvelopeGiftSchedule'", TextView.class);
        target.progressLiveRedEnvelopeGift = Utils.findRequiredViewAsType(source, R.id.progressLiveRedEnvelopeGift, "field 'progressLiveRedEnvelopeGift'", SeekBar.class);
        target.btnLiveRedEnvelopeGiftGive = Utils.findRequiredViewAsType(source, R.id.btn_live_red_envelope_gift_give, "field 'btnLiveRedEnvelopeGiftGive'", Button.class);
        target.heartViewLiveRedEnvelopeGift = Utils.findRequiredViewAsType(source, R.id.heartViewLiveRedEnvelopeGift, "field 'heartViewLiveRedEnvelopeGift'", HeartLayout.class);
        target.tvLiveRedEnvelopeGiftPoorProgress = Utils.findRequiredViewAsType(source, R.id.tv_live_red_envelope_gift_poor_progress, "field 'tvLiveRedEnvelopeGiftPoorProgress'", TextView.class);
        target.tvLiveRedEnvelopeGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_red_envelope_gift_title, "field 'tvLiveRedEnvelopeGiftTitle'", TextView.class);
        target.tvLiveRedEnvelopeGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_live_red_envelope_gift_desc, "field 'tvLiveRedEnvelopeGiftDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any view is released, so
        // a repeated call throws instead of touching stale fields.
        LiveRedEnvelopeGiftFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is cleared here; a field added to one list must be
        // added to the other.
        target.ivLiveRedEnvelopeMyBackpack = null;
        target.ivLiveRedEnvelopeGift = null;
        target.tvLiveRedEnvelopeGiftSchedule = null;
        target.progressLiveRedEnvelopeGift = null;
        target.btnLiveRedEnvelopeGiftGive = null;
        target.heartViewLiveRedEnvelopeGift = null;
        target.tvLiveRedEnvelopeGiftPoorProgress = null;
        target.tvLiveRedEnvelopeGiftTitle = null;
        target.tvLiveRedEnvelopeGiftDesc = null;
    }
}
