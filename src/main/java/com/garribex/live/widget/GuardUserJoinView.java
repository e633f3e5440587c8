/*
 * Plays room-join events one at a time, using a single reused item view whose nickname slides in.
 * enqueue appends an event and starts playback when idle. playNext shows the item, starts the
 * animation and pops the head of the queue. When the animation ends, removeRunnable waits one
 * second, then either plays the next head or removes the item. Detaching clears the queue, cancels
 * the pending runnable and the animation, and drops the item view; reattaching rebuilds the view
 * and animation.
 */
package com.garribex.live.widget;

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

public class GuardUserJoinView extends RelativeLayout {
    TextView nicknameView;
    View itemView;
    Animation animIn;
    /**
     * playNext removes the head right after starting it, so the queue only holds events not yet
     * shown.
     */
    private LinkedList<EventMsgIntoRoom> joinQueue = new LinkedList<>();
    /**
     * Set in playNext and onAnimationStart, and cleared only by removeRunnable or on detach. It
     * therefore covers the animation plus the one-second hold.
     */
    boolean animating = false;
    int guard_type;

    /**
     * Clears the flag before playing the next event so that playNext and later enqueue calls see a
     * fresh state.
     */
    Runnable removeRunnable = new Runnable() {
        @Override
        public void run() {
            animating = false;
            if (isQueueEmpty()) {
                removeView(itemView);
            } else {
                playNext(joinQueue.getFirst());
            }
        }
    };

    public GuardUserJoinView(Context context) {
        super(context);
        init();
    }

    public GuardUserJoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GuardUserJoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private View showItem(EventMsgIntoRoom itemData) {
        nicknameView.setText(itemData.getNickname());
        // The item view is added once and kept between events. It is only re-added after
        // removeRunnable or a detach has taken it out.
        if (itemView.getParent() == null) {
            addView(itemView);
        }
        return itemView;
    }


    private void init() {
        initItemView();
        initAnimation();
    }

    private void initItemView() {
        itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_guard_join_room, null);
        nicknameView = itemView.findViewById(R.id.tv_guard_nickname);
    }

    private boolean isQueueEmpty() {

        return joinQueue == null || joinQueue.size() == 0;
    }

    private void initAnimation() {
        animIn = AnimationUtils.loadAnimation(getContext(), R.anim.guard_join_flipto_bottom_in);
        animIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (itemView != null)
                    itemView.postDelayed(removeRunnable, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    private synchronized void playNext(EventMsgIntoRoom itemData) {
        animating = true;
        showItem(itemData);
        itemView.startAnimation(animIn);
        joinQueue.removeFirst();
    }

    public synchronized void enqueue(EventMsgIntoRoom itemData) {
        // After a detach the queue is null, so the first event after that recreates it.
        if (joinQueue == null) {
            joinQueue = new LinkedList<>();
        }
        joinQueue.addLast(itemData);
        // While idle the queue is empty, so the event just appended is the head that playNext
        // removes.
        if (animating) return;
        playNext(itemData);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach nulls the item view and animation, so reattaching rebuilds them. The queue is
        // left for enqueue to recreate.
        if (itemView == null) initItemView();
        if (animIn == null) initAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animating = false;
        if (joinQueue != null) {
            joinQueue.clear();
            joinQueue = null;
        }
        // Removing the pending runnable stops a delayed playNext from running on the dropped item
        // view.
        if (itemView != null) itemView.removeCallbacks(removeRunnable);
        if (animIn != null) {
            animIn.cancel();
            animIn = null;
            if (itemView != null) itemView.clearAnimation();
        }
        if (itemView != null) removeView(itemView);
        itemView = null;
    }

    public void setGuard_type(int guard_type) {
        this.guard_type = guard_type;
    }
}
