/*
 * Hosts a red envelope animation view during a live stream and reports grab results to the hosting
 * context, which must implement RedEnvelopeResultListener. Setting the envelope info stores the
 * live id, room id and countdown. The countdown starts only once the view's surface is ready,
 * either right away or from the view's onPrepared callback. Each tapped elf sends a grab request
 * through the presenter, and each successful grab bumps a counter and is forwarded to the host.
 * When the view stops, the host is told it closed and, if nothing was won, that it finished.
 */
package com.garribex.live.ui.live.redenvelope;

import android.content.Context;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.live.R;
import com.garribex.live.ui.live.redenvelope.view.RedEnvelopeElf;
import com.garribex.live.ui.live.redenvelope.view.RedEnvelopeView;

import java.util.concurrent.atomic.AtomicInteger;

public class LiveRedEnvelopeFragment extends BaseFragment implements LiveRedEnvelopeListener {

    @BindView(R.id.live_red_envelope_view)
    RedEnvelopeView liveRedEnvelopeView;

    private String liveId;
    private long countdownMillis;
    private String roomId;

    private RedEnvelopePresenter presenter;
    private RedEnvelopeResultListener listener;
    /**
     * Counts successful grabs in the current round; it is reset when a countdown starts and read
     * in onStopped to decide whether onEnvelopeFinished is reported.
     */
    private AtomicInteger receivedCount = new AtomicInteger(0);

    /**
     * 请求通知是否领取成功
     */
    private void postRedEnvelope(RedEnvelopeElf redEnvelopeElf) {
        // An unopened elf sends type 1 and an opened one sends type 0.
        int type = !redEnvelopeElf.opened ? 1 : 0;
        presenter.sendRedEnvelope(liveId, type, roomId);
        Log.d("LiveRedEnvelopeFragment", "postRedEnvelope: type " + type);
    }


    private void startCountdown() {
        // All four guards must hold, so both setRedEnvelopeInfo and onPrepared can call this
        // safely. Whichever of them runs once both info and surface are ready starts the run, and
        // isRunning blocks a second start.
        if (countdownMillis > 0 && liveRedEnvelopeView != null && liveRedEnvelopeView.isSurfaceReady() && !liveRedEnvelopeView.isRunning()) {
            receivedCount.set(0);
            liveRedEnvelopeView.setMilliseconds(countdownMillis);
            liveRedEnvelopeView.start();
        }
    }

    /**
     * 启动红包
     */
    public void startEnvelopeView() {
        liveRedEnvelopeView.releaseAll();
    }

    /**
     * 设置直播红包信息
     */
    public void setRedEnvelopeInfo(String liveId, long countdownMillis, String roomId) {
        this.liveId = liveId;
        this.countdownMillis = countdownMillis;
        this.roomId = roomId;
        startCountdown();
    }

    /**
     * 重新计时
     */
    public void resetCountdown() {
        liveRedEnvelopeView.setMilliseconds(0);
    }

    /**
     * 移除红包
     */
    public void clearEnvelope() {
        liveRedEnvelopeView.stop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails at attach time and is rethrown with the context's name, so later
            // callbacks can rely on the host implementing the interface.
            listener = (RedEnvelopeResultListener) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnLiveRedEnvelopeListener");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_red_envelope_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        receivedCount.set(0);
        liveRedEnvelopeView.release();
    }


    @Override
    public void onPause() {
        super.onPause();
        liveRedEnvelopeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is built here, so postRedEnvelope depends on onResume having run first.
        presenter = new RedEnvelopePresenter(this);
        liveRedEnvelopeView.resume();
    }

    @Override
    protected void initView(View view) {
        liveRedEnvelopeView.setIsStopThreadWhenDestroyed(false);
        liveRedEnvelopeView.setOnRedEnvelopeListener(new RedEnvelopeView.RedEnvelopeListener() {

            @Override
            public void onStopped() {
                if (listener != null) {
                    listener.onEnvelopeClosed();
                }
                // A round with zero successful grabs also reports finished, after the closed
                // notice.
                if (receivedCount.get() == 0 && listener != null) {
                    listener.onEnvelopeFinished();
                }
            }

            @Override
            public void onPrepared() {
                startCountdown();
            }

            @Override
            public void onElfTapped(RedEnvelopeElf elf) {
                postRedEnvelope(elf);
            }

        });
    }

    @Override
    public void onRedEnvelopeSuccess(int diamond) {
        // addAndGet increments the counter inside the log call, so this line also records the
        // success.
        Log.d("LiveRedEnvelopeFragment", "onGetRedEnvelopeSuccess: " + receivedCount.addAndGet(1));

        if (listener != null) {
            listener.onRedEnvelopeSuccess(diamond);
        }
    }

    public interface RedEnvelopeResultListener {

        void onRedEnvelopeSuccess(int diamond);

        void onEnvelopeFinished();

        void onEnvelopeClosed();
    }

}
