/*
 * Connects the activity's ten annotated view fields to views in the inflated layout and attaches
 * click listeners that call onClickVoiceAdd, onClickVoiceDelete and onClickVoiceRecord. The
 * constructor needs the layout to exist, since each lookup is required and fails when its view id
 * is missing. unbind reverses everything once, nulling the fields and detaching the three
 * listeners, and refuses a second call.
 */
package com.garribex.live.ui.user.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garribex.live.widget.CircleProgressView;
import com.garribex.live.widget.PlayAudioView;

public class SignatureActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private SignatureActivity target;

    /**
     * The three clicked views are kept only so that unbind can remove their listeners.
     */
    private View voiceAddView;

    private View voiceDeleteView;

    private View voiceRecordView;

    /**
     * Required lookups throw IllegalStateException carrying the quoted description when a view is
     * absent, and castView fails in the same way when the view has another type.
     */
    public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
        this.target = target;

        target.mLayoutVoiceRoot = Utils.findRequiredViewAsType(source, R.id.layout_voice_root, "field 'mLayoutVoiceRoot'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_voice_add, "field 'mLayoutVoiceAdd' and method 'onClickVoiceAdd'");
        target.mLayoutVoiceAdd = Utils.castView(view, R.id.layout_voice_add, "field 'mLayoutVoiceAdd'", LinearLayout.class);
        voiceAddView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start and
        // then stop a recording at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVoiceAdd();
            }
        });
        target.mLayoutVoicePlay = Utils.findRequiredViewAsType(source, R.id.layout_voice_play, "field 'mLayoutVoicePlay'", PlayAudioView.class);
        target.mLottieVoice = Utils.findRequiredViewAsType(source, R.id.mLottieVoice, "field 'mLottieVoice'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_voice, "field 'mIvDeleteVoice' and method 'onClickVoiceDelete'");
        target.mIvDeleteVoice = Utils.castView(view, R.id.iv_delete_voice, "field 'mIvDeleteVoice'", ImageView.class);
        voiceDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVoiceDelete();
            }
        });
        target.mRlRecording = Utils.findRequiredViewAsType(source, R.id.rlRecording, "field 'mRlRecording'", RelativeLayout.class);
        // The progress ring is both a bound field and the stop-recording click target.
        view = Utils.findRequiredView(source, R.id.circleProgressView, "field 'mCircleProgressView' and method 'onClickVoiceRecord'");
        target.mCircleProgressView = Utils.castView(view, R.id.circleProgressView, "field 'mCircleProgressView'", CircleProgressView.class);
        voiceRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVoiceRecord();
            }
        });
        target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tvRecordTime, "field 'mTvRecordTime'", TextView.class);
        target.mSignatureEt = Utils.findRequiredViewAsType(source, R.id.user_signature_et, "field 'mSignatureEt'", EditText.class);
        target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.user_signature_number_tv, "field 'mNumberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SignatureActivity target = this.target;
        // A second call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutVoiceRoot = null;
        target.mLayoutVoiceAdd = null;
        target.mLayoutVoicePlay = null;
        target.mLottieVoice = null;
        target.mIvDeleteVoice = null;
        target.mRlRecording = null;
        target.mCircleProgressView = null;
        target.mTvRecordTime = null;
        target.mSignatureEt = null;
        target.mNumberTv = null;

        // Listeners are removed so the views no longer reach the activity through them.
        voiceAddView.setOnClickListener(null);
        voiceAddView = null;
        voiceDeleteView.setOnClickListener(null);
        voiceDeleteView = null;
        voiceRecordView.setOnClickListener(null);
        voiceRecordView = null;
    }
}
