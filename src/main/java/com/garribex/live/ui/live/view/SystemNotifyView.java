/*
 * Shows top notifications one at a time, using a single reused inflated view and a FIFO queue.
 * enqueueNotify appends an item and, when nothing is showing, calls showNotify, which binds the
 * text, plays the enter animation and removes the head of the queue. When the animation ends the
 * view hides, and 800 ms later nextRunnable either shows the next queued item or removes the view
 * and hides this layout. isShowing stays true from showNotify until nextRunnable runs, so items
 * arriving in between wait. Detaching cancels the pending runnable and the animation, then nulls
 * the queue and the view.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liveim.event.EventMsgTopNotify;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.R;

import java.util.LinkedList;

public class SystemNotifyView extends RelativeLayout {

    Animation enterAnim;
    TextView notifyText;
    View notifyView;

    /**
     * Holds notifies not yet shown; the one on screen is removed from it in showNotify.
     */
    private LinkedList<EventMsgTopNotify> pendingNotifies = new LinkedList<>();

    boolean isShowing = false;   // 是否在显示

    public SystemNotifyView(Context context) {
        super(context);
        initViews();
    }

    public SystemNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SystemNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private View bindNotify(EventMsgTopNotify notify) {
        // Reuses the single notify view and adds it as a child only when it has no parent, since
        // nextRunnable removes it once the queue drains.
        if (notifyView != null) {
            notifyText.setText(notify.getMsg());
            if (notifyView.getParent() == null) {
                addView(notifyView);
            }
        }
        return notifyView;
    }

    private void initViews() {
        createNotifyView();
        setupAnimation();
    }

    private void createNotifyView() {
        // Inflated without a parent, so its layout params are set by hand before bindNotify adds
        // it.
        notifyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_sys_notify, null);
        notifyView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        notifyText = (TextView) notifyView.findViewById(R.id.tv_notify);
    }

    private boolean isQueueEmpty() {
        return pendingNotifies == null || pendingNotifies.size() == 0;
    }

    private void setupAnimation() {
        enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_send_notification);
        // The listener drives the queue: start marks showing, and end hides the view and schedules
        // the next step after 800 ms.
        enterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShowing = true;
                if (notifyView != null) {
                    notifyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (notifyView != null) {
                    notifyView.setVisibility(View.GONE);
                    notifyView.postDelayed(nextRunnable, 800);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            isShowing = false;
            if (isQueueEmpty()) {
                notifyView.clearAnimation();
                removeView(notifyView);
                setVisibility(GONE);
            } else {
                if (pendingNotifies != null) {
                    showNotify(pendingNotifies.getFirst());
                }
            }
        }
    };

    private void startNotifyAnim() {
        notifyView.setVisibility(View.VISIBLE);
        notifyView.clearAnimation();
        notifyView.startAnimation(enterAnim);
    }

    private synchronized void showNotify(final EventMsgTopNotify notify) {
        setVisibility(VISIBLE);
        isShowing = true;
        bindNotify(notify);
        startNotifyAnim();
        // Removing the head relies on the shown item being first: enqueueNotify appends to an
        // empty queue, and nextRunnable passes getFirst.
        pendingNotifies.removeFirst();
    }

    public synchronized void enqueueNotify(final EventMsgTopNotify notify) {
        if (pendingNotifies == null) {
            pendingNotifies = new LinkedList<>();
        }
        pendingNotifies.addLast(notify);
        if (isShowing) {
            return;
        }
        showNotify(notify);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.log("onDetachedFromWindow");
        // Removing the delayed runnable keeps it from running against the view after detach.
        if (notifyView != null)
            notifyView.removeCallbacks(nextRunnable);
        if (enterAnim != null) {
            enterAnim.cancel();
            enterAnim = null;
            if (notifyView != null) {
                notifyView.clearAnimation();
            }

        }
        if (pendingNotifies != null)
            pendingNotifies.clear();
        pendingNotifies = null;
        notifyView = null;
    }
}
