/*
 * Shows a queue of room-entry cards one at a time. enqueue appends an event and starts it at once
 * unless a card is already on screen. showNext fills the single reused card, adds it if needed,
 * plays the enter animation and drops the head of the queue. One second after the animation ends,
 * dismissTask either shows the next queued event or removes the card. The showing flag ties these
 * steps together, and onDetachedFromWindow tears everything down so a later enqueue rebuilds the
 * card and animation from scratch.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liveim.event.EventMsgIntoRoom;
import com.garribex.live.utils.LiveResourceUtils;
import com.galreren.live.R;

import java.util.LinkedList;

public class SuperUserJoinView extends RelativeLayout {

    /**
     * Holds events waiting to be shown. It is set to null on detach, and isQueueEmpty treats null
     * as empty.
     */
    private LinkedList<EventMsgIntoRoom> pendingQueue = new LinkedList<>();
    View cardView;
    TextView nickTv;
    TextView levelTv;
    TextView tipTv;
    Animation enterAnim;
    /**
     * Set while a card is on screen, from its start until dismissTask fires; while it is true,
     * enqueue only queues.
     */
    boolean showing = false;

    public SuperUserJoinView(Context context) {
        super(context);
        init();
    }

    public SuperUserJoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SuperUserJoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The badge background is picked from the event level parsed as an integer. The text color
     * comes from the event's color string, and Color.parseColor throws IllegalArgumentException if
     * that string is malformed.
     */
    private View showRoomInfo(EventMsgIntoRoom room) {
        cardView.setBackgroundResource(LiveResourceUtils.getLevelBadgeAlt(Integer.valueOf(room.getLevel())));
        tipTv.setText(getContext().getString(R.string.live_platform_enter));
        levelTv.setText(getContext().getResources().getString(R.string.lv, room.getLevel()));
        nickTv.setText(room.getNickname());
        nickTv.setTextColor(Color.parseColor(room.getNickColour()));
        // The card is reused across events, and addView throws if the child already has a parent,
        // so it is added only when detached.
        if (cardView.getParent() == null)
            this.addView(cardView);
        return cardView;
    }


    private void init() {
        initCardView();
        initAnimation();
    }

    private void initCardView() {
        // Inflated with no parent, so the layout root's own params are not applied and
        // wrap-content params are set here.
        cardView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_super_user_join_room, null);
        cardView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nickTv = cardView.findViewById(R.id.tv_msg_nickname);
        levelTv = cardView.findViewById(R.id.tv_msg_room_level);
        tipTv = cardView.findViewById(R.id.tv_tip);
    }


    private boolean isQueueEmpty() {
        return pendingQueue == null || pendingQueue.size() == 0;
    }

    /**
     * Runs one second after the enter animation ends. Example: quick enqueues of A, B and C show A
     * at once and leave B and C queued. Each later run shows the next head, which showNext then
     * removes. The run after C finds the queue empty and removes the card.
     */
    Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            showing = false;
            if (isQueueEmpty()) {
                removeView(cardView);
            } else {
                EventMsgIntoRoom pendingItem = pendingQueue.getFirst();
                showNext(pendingItem);
            }
        }
    };

    private void initAnimation() {
        enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_super_user_room_top_event_in);
        enterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                showing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (cardView != null) {
                    // Posted on the card so onDetachedFromWindow can cancel it with
                    // removeCallbacks.
                    cardView.postDelayed(dismissTask, 1000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Must be called with the current queue head, because it removes the first entry rather than
     * the item passed in.
     */
    private synchronized void showNext(EventMsgIntoRoom item) {
        showing = true;
        showRoomInfo(item);
        cardView.startAnimation(enterAnim);
        pendingQueue.removeFirst();
    }

    /**
     * Recreates the queue and card if a detach cleared them. The message is queued even when it is
     * shown right away; showNext then pops it, so the queue holds only waiting events.
     */
    public synchronized void enqueue(EventMsgIntoRoom msg) {
        if (pendingQueue == null)
            pendingQueue = new LinkedList<>();
        if (cardView == null)
            init();

        pendingQueue.addLast(msg);

        if (showing)
            return;
        showNext(msg);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the queue and the posted dismissTask stops any further card from appearing
        // after the view leaves the window.
        if (pendingQueue != null) {
            pendingQueue.clear();
            pendingQueue = null;
        }

        if (cardView != null) {
            cardView.removeCallbacks(dismissTask);
            removeView(cardView);
        }
        showing = false;
        if (enterAnim != null) {
            enterAnim.cancel();
            enterAnim = null;
            if (cardView != null)
                cardView.clearAnimation();
        }

        cardView = null;

    }

}
