/*
 * Runs one screen for both sides of a voice call. start packs the peer, the pricing entity, the
 * type and the callee flag into an intent, and onCreate reads them back, wires the buttons and
 * registers with the shared TRTCAVCallImpl. It then either offers answer and refuse or dials at
 * once. onConnected stamps connectedAt and starts a one-second ticker; the failure callbacks just
 * close the screen.
 */
package com.garribex.live.ui.trtc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.tencent.liteav.entity.SocialListEntity;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;

import java.util.List;
import java.util.Locale;

/**
 * 1v1语音通话: the caller waits for the other side, the one called answers or refuses. Once both
 * are in, the time runs until either hangs up; then the caller sees what the call cost and the
 * one called what it earned.
 */
public class TRTCAudioCallActivity extends BaseTRTCActivity implements TRTCAVCallListener {
    private static final String EXTRA_USER = "USER";
    private static final String EXTRA_SOCIAL = "SOCIAL";
    private static final String EXTRA_TYPE = "TYPE";
    private static final String EXTRA_BEING_CALLED = "BEING_CALLED";

    private UserModel otherUser;
    /**
     * Null for the callee, since startBeingCall passes none, so every read checks it first.
     */
    private SocialListEntity social;
    private String scenario;
    /**
     * Decides which buttons show, whether an order is placed, which summary screen opens and
     * whether back rejects or hangs up.
     */
    private boolean beingCalled;
    /** When both came in; 0 while the call rings. */
    private long connectedAt;
    private TRTCAVCallImpl call;
    private TextView statusView;
    private TextView timeView;
    /**
     * Redraws the time, then reposts itself a second later on timeView until onDestroy removes it.
     * The text is recomputed from the clock each time, so a late tick does not make the shown time
     * drift.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            timeView.setText(duration());
            timeView.postDelayed(this, 1000);
        }
    };

    /** Calls the first of the users; the call is priced by the social entity, type is CallStarter's TYPE_*. */
    public static void startCall(Context context, List<UserModel> userList, SocialListEntity socialListEntity, String type) {
        // Only the first user is called, so an empty list throws IndexOutOfBoundsException here.
        start(context, TRTCAudioCallActivity.class, userList.get(0), socialListEntity, type, false);
    }

    /** The call service rings this device: the sponsor calls. */
    public static void startBeingCall(Context context, UserModel sponsor) {
        start(context, TRTCAudioCallActivity.class, sponsor, null, null, true);
    }

    static void start(Context context, Class<?> screen, UserModel user, SocialListEntity social, String type, boolean beingCalled) {
        Intent starter = new Intent(context, screen);
        starter.putExtra(EXTRA_USER, user);
        starter.putExtra(EXTRA_SOCIAL, social);
        starter.putExtra(EXTRA_TYPE, type);
        starter.putExtra(EXTRA_BEING_CALLED, beingCalled);
        // Lets a context that is not an Activity, such as a service, start the screen.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Not an override. The video invite text in onCreate only appears if a subclass returns
     * another type.
     */
    protected int getCallType() {
        return TRTCAVCallImpl.TYPE_AUDIO_CALL;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.trtc_activity_call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otherUser = (UserModel) getIntent().getSerializableExtra(EXTRA_USER);
        social = (SocialListEntity) getIntent().getSerializableExtra(EXTRA_SOCIAL);
        scenario = getIntent().getStringExtra(EXTRA_TYPE);
        beingCalled = getIntent().getBooleanExtra(EXTRA_BEING_CALLED, false);
        statusView = findViewById(R.id.tv_call_status);
        timeView = findViewById(R.id.tv_call_time);
        findViewById(R.id.btn_call_accept).setOnClickListener(v -> {
            call.accept();
            onConnected();
        });
        // Closes without going through onCallEnd, so refusing opens no summary.
        findViewById(R.id.btn_call_reject).setOnClickListener(v -> {
            call.reject();
            finish();
        });
        // onCallEnd goes first, the order its own comment depends on, and it also finishes this
        // screen.
        findViewById(R.id.btn_call_hangup).setOnClickListener(v -> {
            onCallEnd();
            call.hangup();
        });

        call = TRTCAVCallImpl.sharedInstance(this);
        call.addListener(this);
        if (beingCalled) {
            setupCalleeUser(otherUser);
            statusView.setText(getCallType() == TRTCAVCallImpl.TYPE_AUDIO_CALL ? R.string.trtc_invited_audio : R.string.trtc_invited_video);
            findViewById(R.id.btn_call_accept).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_call_reject).setVisibility(View.VISIBLE);
        } else {
            setupCallerUser(otherUser);
            statusView.setText(R.string.trtc_waiting);
            findViewById(R.id.btn_call_hangup).setVisibility(View.VISIBLE);
            // Dials at once; otherUser must be present, or reading its userId throws
            // NullPointerException.
            call.call(otherUser.userId, getCallType());
        }
    }

    /** Both are in: the time runs, and the caller pays the call's price. */
    protected void onConnected() {
        // From here connectedAt is above 0, which is how onCallEnd and onBackPressed tell an
        // answered call from a ringing one.
        connectedAt = System.currentTimeMillis();
        statusView.setText(R.string.trtc_in_call);
        findViewById(R.id.btn_call_accept).setVisibility(View.GONE);
        findViewById(R.id.btn_call_reject).setVisibility(View.GONE);
        findViewById(R.id.btn_call_hangup).setVisibility(View.VISIBLE);
        ticker.run();
        // Only the caller with a pricing entity places an order, and its price fills two argument
        // places.
        if (!beingCalled && social != null) {
            trtcPresenter.generateTrtcOrder(call.getFlowNo(), social.getGoodsId(), social.getPrice(), social.getPrice(),
                    otherUser.userId, call.getRooId(), call.getStreamId(), scenario);
        }
    }

    private String duration() {
        // Counts whole seconds since connect: 125000 ms gives 125, shown as 02:05. Minutes are not
        // capped, so 3600 s shows 60:00.
        long seconds = (System.currentTimeMillis() - connectedAt) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The caller has no answer button, so this callback is the caller's only path to onConnected.
     */
    @Override
    public void onUserEnter(String userId) {
        onConnected();
    }

    /**
     * Refusal, busy line, error and cancel each show a toast and close the screen without reaching
     * onCallEnd, so none of them opens a summary.
     */
    @Override
    public void onReject(String userId) {
        ToastUtils.showFail(R.string.trtc_refused);
        finish();
    }

    @Override
    public void onLineBusy(String userId) {
        ToastUtils.showFail(R.string.trtc_busy);
        finish();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showFail(msg);
        finish();
    }

    @Override
    public void onCallingCancel() {
        ToastUtils.showFail(R.string.trtc_canceled);
        finish();
    }

    /** Hung up on either side: a call that was answered ends with its summary (read before the call's ids go). */
    @Override
    public void onCallEnd() {
        // A value of 0 means the call never connected, so an unanswered call just closes.
        if (connectedAt > 0) {
            if (beingCalled) {
                TRTCEndAnchorActivity.start(this, otherUser, duration(), call.getFlowNo());
            } else {
                // Passes empty strings for goods id and price when there was no pricing entity.
                TRTCInitiativeActivity.start(this, otherUser, duration(), call.getFlowNo(),
                        social == null ? "" : social.getGoodsId(), social == null ? "" : social.getPrice(),
                        call.getRooId(), call.getStreamId());
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called; onCallEnd closes the screen first. A callee who is still ringing
        // then rejects, and everyone else hangs up, including a caller who is still waiting.
        onCallEnd();
        if (beingCalled && connectedAt == 0) {
            call.reject();
        } else {
            call.hangup();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker and detaches this screen from the shared call instance before the
        // activity goes.
        timeView.removeCallbacks(ticker);
        call.removeListener(this);
        super.onDestroy();
    }
}
