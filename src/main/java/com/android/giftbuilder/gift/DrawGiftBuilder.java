/*
 * Replays a hand-drawn gift inside a DrawGiftPlayView that is inflated into the given parent as
 * soon as the builder is made. start() feeds the recorded line list and the sender's screen size
 * to the view. The view's start and finish events pass through a Handler whose callback is this
 * class, so they reach the listener on the handler's looper. Finishing waits one second before
 * dismiss() tears the view down. All of this state hangs on a non-null parent: with a null parent
 * the constructor leaves the handler, views and play info unset.
 */
package com.android.giftbuilder.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.android.giftbuilder.R;
import com.android.giftbuilder.entity.DrawGiftPlayInfo;
import com.android.giftbuilder.entity.EventMsgGift;
import com.android.giftbuilder.view.DrawGiftPlayView;
import com.garribex.lib.utils.SoundPlayer;

/**
 * 涂鸦赠送礼物专用，自定义view的做法
 */
public class DrawGiftBuilder implements GiftAnimation, Handler.Callback {

    /**
     * Message codes handled in handleMessage(). 0 reports the animation start and 1 dismisses.
     */
    private final int startWhat = 0;
    private final int endWhat = 1;
    Handler handler;
    private ViewGroup container;
    private DrawGiftPlayView drawView;
    protected View giftView;
    private Context context;
    DrawGiftPlayInfo playInfo;
    boolean mine;
    GiftAnimation.GiftAnimatorListener listener;
    boolean inBackground;

    public DrawGiftBuilder(ViewGroup parent, DrawGiftPlayInfo drawPlayInfo) {
        if (parent == null) {
            return;
        }
        this.playInfo = drawPlayInfo;
        this.container = parent;
        context = parent.getContext();
        init();
    }

    /**
     * Clears pending messages first, so a delayed end message cannot call dismiss() a second time.
     * Each call still notifies onAnimationEnd when a listener is set, then frees the draw view,
     * removes the inflated layout from its parent and stops any sound.
     */
    private void dismiss() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (listener != null) {
            listener.onAnimationEnd();
        }
        // 停止动画
        if (drawView != null) {
            drawView.release();
            drawView.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) giftView.getParent();
            if (parent != null) {
                parent.removeView(giftView);
            }
        }

        SoundPlayer.release();
    }

    public static boolean isDrawGiftId(String id){
        return TextUtils.equals(EventMsgGift.GIFT_ID_DRAW_GIFT,id);
    }

    private void startPlay() {
        // With no lines to draw, this returns before showing the view, and no start or end
        // callback is ever sent.
        if (playInfo == null || playInfo.getLineList() == null || playInfo.getLineList().size() == 0) {
            return;
        }
        drawView.setVisibility(View.VISIBLE);
        drawView.setOnScrawlPlayStateListener(new DrawGiftPlayView.PlayStateListener() {
            @Override
            public void onStart() {
                handler.sendEmptyMessage(startWhat);
            }

            @Override
            public void onFinish() {

                // Keeps the finished drawing on screen for 1000 ms before the end message triggers
                // dismiss().
                handler.sendEmptyMessageDelayed(endWhat, 1000);
            }
        });
        // Passes the recorded screen width and height along with the lines, presumably so the
        // points can be scaled to this display.
        drawView.setDrawGiftInfo(playInfo.getLineList(), playInfo.getScreenWidth(), playInfo.getScreenHeigh());
        drawView.start();
    }

    protected View findView(int viewId) {
        return giftView == null ? null : giftView.findViewById(viewId);
    }


    @Override
    public void cancel() {
        dismiss();
    }

    protected void init() {
        handler = new Handler(this);
        inflateLayout(R.layout.item_live_gift_draw);

        drawView = (DrawGiftPlayView) findView(R.id.live_gift_draw);
    }


    protected void inflateLayout(int layout) {
        // Inflated with attachToRoot false and then added by hand, which keeps the new view as the
        // container's last child, on top.
        giftView = LayoutInflater.from(context).inflate(layout, container, false);
        giftView.setVisibility(View.INVISIBLE);
        if (giftView.getParent() != null) {
            ((ViewGroup) giftView.getParent()).removeView(giftView);
        }
        if (container != null && giftView != null) {
            giftView.setVisibility(View.VISIBLE);
            container.addView(giftView);
        }
    }


    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case startWhat:
                // listener has no null check here, so it must be set before start() is called.
                listener.onAnimationStart();
                break;
            case endWhat:
                dismiss();
                break;
        }
        // Returning false lets the Handler also run its own handling for the message.
        return false;
    }

    @Override
    public void release() {
        dismiss();
    }

    @Override
    public void runInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    @Override
    public void setGiftAnimatorListener(GiftAnimation.GiftAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMine(boolean isMine) {
        this.mine = isMine;
    }

    @Override
    public void start() {
        if (!inBackground) {
            startPlay();
        }
    }
}
