/*
 * Bottom-aligned dialog that hosts the red envelope gift and backpack pages in one container and
 * shows a countdown. Both child fragments are created lazily, kept, and swapped in with replace,
 * and each gets a back reference to this dialog. A countdown starts at setup when the constructor
 * value is positive, and again on each state event with state 1. Any other state, or the timer
 * running out, hides the countdown and dismisses the dialog. Event bus registration lasts from
 * initView2 to onDestroy, and the dismiss listener is called on each dismiss until destroy clears
 * it.
 */
package com.garribex.live.ui.live.redenvelope.dialog;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liveim.event.EventRedPacketState;
import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.live.R;
import com.garribex.live.ui.live.redenvelope.dialog.gift.LiveRedEnvelopeGiftFragment;
import com.garribex.live.ui.live.redenvelope.view.RedEnvelopeCountdownTimeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 直播间 - 红包 Dialog
 */

public class LiveRedEnvelopeDialog extends BaseDialogFragment2 {
    @BindView(R.id.view_live_red_envelope_gift_countdown_time)
    RedEnvelopeCountdownTimeView viewLiveRedEnvelopeGiftCountdownTime;

    private LiveRedEnvelopeBackpackFragment backpackFragment;
    private LiveRedEnvelopeGiftFragment giftFragment;
    private String packetId;
    private OnDismissListener dismissListener;
    /**
     * Countdown length in milliseconds: positive after a start, zero after a reset, and read by
     * hasCountdown.
     */
    private long countdownMillis;

    public interface OnDismissListener {
        void onDismiss();
    }

    public LiveRedEnvelopeDialog(String packetId, long countdownMillis) {
        this.packetId = packetId;
        this.countdownMillis = countdownMillis;
    }

    private LiveRedEnvelopeBackpackFragment getBackpackFragment() {
        if (backpackFragment == null) {
            backpackFragment = new LiveRedEnvelopeBackpackFragment();
        }
        // Set on every call, not only on creation, because the backpack fragment clears its dialog
        // reference when it is destroyed.
        backpackFragment.setDialog(this);
        return backpackFragment;
    }

    private LiveRedEnvelopeGiftFragment getGiftFragment() {
        if (giftFragment == null) {
            giftFragment = LiveRedEnvelopeGiftFragment.newInstance(packetId);
        }
        giftFragment.setDialog(this);
        return giftFragment;
    }

    @Override
    protected float getDimAmount() {
        return 0.3f;
    }

    @Override
    protected int getDialogHeight(DisplayMetrics metrics) {
        return getResources().getDimensionPixelSize(R.dimen.live_red_envelope_live_red_envelope_dialog_gift_height);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_red_envelope_dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initView2(View view) {
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The gift page is added first; later switches use replace on the same container.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_live_red_envelope_layer, getGiftFragment())
                .commit();
        if (countdownMillis > 0) {
            startCountdown(countdownMillis);
        }
    }

    public boolean hasCountdown() {
        return countdownMillis > 0;
    }

    public LiveRedEnvelopeDialog setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public void showBackpack() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_live_red_envelope_layer, getBackpackFragment())
                .commit();
    }

    public void showGift() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_live_red_envelope_layer, getGiftFragment())
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        dismissListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRedPacketState event) {
        if (event.getState() == 1) {
            // The event time is in seconds and the long literal keeps the product a long, so 15
            // becomes 15000 ms.
            startCountdown(event.getTime() * 1000L);
        } else {
            resetCountdown();
        }
    }

    private void resetCountdown() {
        countdownMillis = 0;
        viewLiveRedEnvelopeGiftCountdownTime.setVisibility(View.GONE);
        // Allowing state loss lets an event or the timer close the dialog even after its state has
        // been saved.
        dismissAllowingStateLoss();
    }

    private void startCountdown(long countdownMillis) {
        this.countdownMillis = countdownMillis;
        viewLiveRedEnvelopeGiftCountdownTime.setVisibility(View.VISIBLE);
        // The timer calls resetCountdown when it finishes, so reaching zero dismisses the dialog.
        viewLiveRedEnvelopeGiftCountdownTime.startCountdown(countdownMillis, this::resetCountdown);
        viewLiveRedEnvelopeGiftCountdownTime.startRotation();
    }
}
