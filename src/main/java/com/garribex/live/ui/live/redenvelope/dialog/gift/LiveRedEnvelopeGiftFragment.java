/*
 * Displays one gift-driven red envelope activity inside a dialog. The presenter fetches the
 * activity for the room, showActivity fills the views, and two EventBus subscribers keep the
 * progress bar and give button current. All progress passes through updateProgress, which renders
 * the count text, scales the bar and shows how many gifts remain. Bus events arrive only between
 * registration in onResume and unregistration in onStop. The owning dialog must be supplied
 * through setDialog, since backpack clicks and updateProgress consult it.
 */
package com.garribex.live.ui.live.redenvelope.dialog.gift;

import com.galreren.live.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.android.liveim.event.EventRedPacketCount;
import com.android.liveim.event.EventRedPacketState;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.config.SafeClickListener;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.heartView.HeartLayout;
import com.garribex.live.event.GiftSendEvent;
import com.garribex.live.ui.live.redenvelope.dialog.LiveRedEnvelopeDialog;
import com.garribex.live.ui.live.redenvelope.entity.RedEnvelopeActivityEntity;
import com.garribex.live.widget.QiniuDraweeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRedEnvelopeGiftFragment extends BaseFragment implements LiveRedEnvelopeGiftView {
    private String roomId;
    private LiveRedEnvelopeGiftPresenter presenter;
    /**
     * Last result passed to showActivity, null until a fetch succeeds; both event handlers and
     * sendGift check it before use.
     */
    private RedEnvelopeActivityEntity activity;
    /**
     * Owning dialog, set by setDialog and cleared in onDestroy; it opens the backpack and tells
     * updateProgress whether a countdown is running.
     */
    private LiveRedEnvelopeDialog dialog;

    @BindView(R.id.iv_live_red_envelope_my_backpack)
    ImageView ivLiveRedEnvelopeMyBackpack;

    @BindView(R.id.iv_live_red_envelope_gift)
    QiniuDraweeView ivLiveRedEnvelopeGift;

    @BindView(R.id.tv_live_red_envelope_gift_schedule)
    TextView tvLiveRedEnvelopeGiftSchedule;

    @BindView(R.id.progressLiveRedEnvelopeGift)
    SeekBar progressLiveRedEnvelopeGift;

    @BindView(R.id.tv_live_red_envelope_gift_poor_progress)
    TextView tvLiveRedEnvelopeGiftPoorProgress;

    @BindView(R.id.tv_live_red_envelope_gift_title)
    TextView tvLiveRedEnvelopeGiftTitle;

    @BindView(R.id.tv_live_red_envelope_gift_desc)
    TextView tvLiveRedEnvelopeGiftDesc;

    @BindView(R.id.btn_live_red_envelope_gift_give)
    Button btnLiveRedEnvelopeGiftGive;

    @BindView(R.id.heartViewLiveRedEnvelopeGift)
    HeartLayout heartViewLiveRedEnvelopeGift;


    public static LiveRedEnvelopeGiftFragment newInstance(String roomId) {
        LiveRedEnvelopeGiftFragment fragment = new LiveRedEnvelopeGiftFragment();
        Bundle args = new Bundle();
        // initView reads the room id back under this same key, so the two must stay identical.
        args.putString("live_room_id", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialog(LiveRedEnvelopeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_red_envelope_gift;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        // Without arguments roomId stays null and the presenter is built with a null room id.
        if (arguments != null) {
            this.roomId = arguments.getString("live_room_id");
        }
        // The progress bar only displays progress; swallow all touches
        progressLiveRedEnvelopeGift.setOnTouchListener((v, event) -> true);
        ivLiveRedEnvelopeMyBackpack.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (dialog != null) {
                    dialog.showBackpack();
                }
            }
        });
        btnLiveRedEnvelopeGiftGive.setOnClickListener(this::onGiveClicked);
        // Built here because onResume calls loadActivity, which needs the presenter to exist
        // already.
        presenter = new LiveRedEnvelopeGiftPresenter(this, roomId);
    }


    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws when the same subscriber registers twice, so the check covers onResume
        // running again without a matching onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadActivity();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRedPacketCount event) {
        if (activity == null) {
            return;
        }
        updateProgress(event.getGiftCountInt(), activity.getGiftCountInt());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRedPacketState event) {
        if (event.getState() == 1) {
            btnLiveRedEnvelopeGiftGive.setEnabled(false);
            if (activity == null) {
                return;
            }
            updateProgress(activity.getGiftCountInt(), activity.getGiftCountInt());
        } else {
            btnLiveRedEnvelopeGiftGive.setEnabled(true);
        }
    }

    private void loadActivity() {
        presenter.fetchActivity();
    }

    private void onGiveClicked(View v) {
        sendGift();
    }

    /**
     * The heart animation plays on every tap, even when no activity is loaded and no event is
     * posted.
     */
    private void sendGift() {
        if (activity != null) {
            EventBus.getDefault().post(new GiftSendEvent(activity.getGiftId(), -2));
        }
        heartViewLiveRedEnvelopeGift.addHeart(0, R.drawable.ic_heart, R.drawable.ic_heart);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showFail2(msg);
    }

    @Override
    public void showActivity(RedEnvelopeActivityEntity entity) {
        activity = entity;
        if (entity != null) {
            ivLiveRedEnvelopeGift.setQiniuImageUrl(entity.getGiftImg());
            updateProgress(entity.getFuuidCountInt(), entity.getGiftCountInt());
            tvLiveRedEnvelopeGiftTitle.setText(entity.getTitle());
            tvLiveRedEnvelopeGiftDesc.setText(String.format("%s\n%s", entity.getBeginTime(), entity.getRule()));
        }
    }

    /**
     * While the dialog reports a countdown, now is forced to max so the bar reads full. Example:
     * now 3, max 10 and a bar max of 100 give progress 3 / 10 * 100 = 30 and a remaining count of
     * 7. Once now reaches max, the remaining text switches to the string without a number.
     */
    private void updateProgress(int now, int max) {
        if (dialog.hasCountdown()) {
            now = max;
        }
        tvLiveRedEnvelopeGiftSchedule.setText(HtmlCompat.fromHtml(getString(R.string.live_red_envelope_gift_schedule_format, now, max),
                HtmlCompat.FROM_HTML_MODE_LEGACY, null, null));
        progressLiveRedEnvelopeGift.setProgress((int) (now * 1.0f / max * progressLiveRedEnvelopeGift.getMax()));
        int poor = max - now;
        tvLiveRedEnvelopeGiftPoorProgress.setText(poor > 0 ? getString(R.string.live_red_envelope_gift_poor_progress_format, poor) : getString(R.string.live_red_envelope_gift_poor_progress));
    }
}
