/*
 * Shows room-entry events one at a time by putting each nickname into a single inflated content
 * view. Events are queued in pendingJoins. addJoin plays one straight away only when the animating
 * flag is false. When the enter animation ends, hideRunnable waits one second, then either plays
 * the next queued event or removes the view. Detaching clears the queue and drops the view and
 * animation, and attaching again rebuilds them.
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

import com.android.liveim.event.EventMsgIntoRoom;
import com.garribex.live.R;

import java.util.LinkedList;

public class CarUserJoinView extends RelativeLayout {

    TextView messageView;
    View contentView;

    Animation enterAnimation;

    private LinkedList<EventMsgIntoRoom> pendingJoins = new LinkedList<>();


    boolean animating = false;

    /**
     * Posted 1000 ms after the enter animation ends, this clears animating so the queue can
     * advance.
     */
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            animating = false;
            if (isQueueEmpty()) {//如果全部播放完毕
                removeView(contentView);
            } else {
                // getFirst only peeks at the head; playJoin removes it.
                playJoin(pendingJoins.getFirst());//还有数据没播放
            }
        }
    };

    public CarUserJoinView(Context context) {
        super(context);
        init();
    }

    public CarUserJoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarUserJoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private View bindView(EventMsgIntoRoom msg) {
        messageView.setText(msg.getNickname());
        // The same view is reused for every event, so it is added only while it has no parent.
        if (contentView.getParent() == null) {
            addView(contentView);
        }
        return contentView;
    }


    private void init() {
        inflateView();
        initAnimation();
    }

    private void inflateView() {
        // With a null root, the layout's own layout_* attributes are ignored, and addView gives
        // the view default parameters.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_car_join_room, null);
        messageView = contentView.findViewById(R.id.message);

    }

    private boolean isQueueEmpty() {
        // A null queue, left after detaching, counts as empty.
        return pendingJoins == null || pendingJoins.size() == 0;
    }

    private void initAnimation() {
        enterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.car_join_enter_anim);
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (contentView != null) {
                    contentView.postDelayed(hideRunnable, 1000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * removeFirst drops the queue head, not msg itself. Both callers pass the head: addJoin only
     * plays when nothing is animating, which means the queue held nothing before this message.
     */
    private synchronized void playJoin(EventMsgIntoRoom msg) {
        // Set before the animation starts so that addJoin calls arriving meanwhile only queue
        // their message.
        animating = true;
        bindView(msg);
        contentView.startAnimation(enterAnimation);
        pendingJoins.removeFirst();
    }


    public synchronized void addJoin(EventMsgIntoRoom msg) {
        // The list is recreated after onDetachedFromWindow has set it to null.
        if (pendingJoins == null) {
            pendingJoins = new LinkedList<>();
        }
        pendingJoins.addLast(msg);
        if (animating) {
            return;
        }
        playJoin(msg);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both fields are nulled on detach, so a reattached view rebuilds them here.
        if (contentView == null || enterAnimation == null) {
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (pendingJoins != null) {
            pendingJoins.clear();
            pendingJoins = null;
        }

        if (contentView != null) {
            // Stops a pending hideRunnable from running on the detached view.
            contentView.removeCallbacks(hideRunnable);
        }

        if (enterAnimation != null) {
            enterAnimation.cancel();
            enterAnimation = null;
            if (contentView != null) {
                contentView.clearAnimation();
            }
        }

        contentView = null;
    }
}
