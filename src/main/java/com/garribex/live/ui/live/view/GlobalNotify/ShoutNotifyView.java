/*
 * Shows queued shout events one at a time as a plain-text scrolling banner. enqueue appends each
 * event to pendingNotifies and, when nothing is showing, hands it to displayNotify, which renders
 * it, starts the marquee and removes the queue head. The marquee's end callback posts
 * advanceRunnable after 500 ms, and that runnable hides the view on an empty queue or displays the
 * next head.
 */
package com.garribex.live.ui.live.view.GlobalNotify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.liveim.event.EventMsgTopNotify;
import com.garribex.live.widget.MarqueeText;
import com.tencent.qcloud.tim.uikit.R;

import java.util.LinkedList;

public class ShoutNotifyView extends FrameLayout implements View.OnClickListener {
    View rootView;
    MarqueeText marqueeText;
    FrameLayout backgroundLayout;
    /**
     * Waiting events; the displayed one is removed as soon as it starts.
     */
    private LinkedList<EventMsgTopNotify> pendingNotifies;
    boolean isShowing;
    private String currentRoomId;
    private boolean inLiveStream;

    public ShoutNotifyView(Context context) {
        super(context);
        this.pendingNotifies = new LinkedList<>();
        this.isShowing = false;
        this.currentRoomId = "";
        initViews();
    }

    public ShoutNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pendingNotifies = new LinkedList<>();
        this.isShowing = false;
        this.currentRoomId = "";
        initViews();
    }

    public ShoutNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pendingNotifies = new LinkedList<>();
        this.isShowing = false;
        this.currentRoomId = "";
        initViews();
    }

    /**
     * The text is left name, right name and msg joined, so a null part shows as "null". The end
     * listener is replaced on each call. Nothing happens when the marquee view was not found.
     */
    private void showNotify(EventMsgTopNotify eventMsgTopNotify) {
        if (this.marqueeText != null) {
            setVisibility(View.VISIBLE);
            this.marqueeText.setText(eventMsgTopNotify.getLeftName() + eventMsgTopNotify.getRightName() + eventMsgTopNotify.getMsg());
            this.marqueeText.setOnEndListener(new MarqueeText.EndListener() {
                @Override
                public void onEnd() {
                    ShoutNotifyView.this.scheduleNext();
                }
            });
        }
    }

    private boolean isQueueEmpty() {
        return this.pendingNotifies == null || this.pendingNotifies.size() == 0;
    }

    private void initViews() {
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.marquee_horizontal_shout, this, true);
        this.marqueeText = (MarqueeText) this.rootView.findViewById(R.id.marquee);
        this.backgroundLayout = (FrameLayout) this.rootView.findViewById(R.id.bg_layout);
    }

    /**
     * Kept in a field so onDetachedFromWindow can cancel it. It clears isShowing first, then
     * either hides the view or displays the next head.
     */
    Runnable advanceRunnable = new Runnable() {
        @Override
        public void run() {
            isShowing = false;
            if (isQueueEmpty()) {
                setVisibility(View.GONE);
            } else if (pendingNotifies != null) {
                displayNotify(pendingNotifies.getFirst());
            }
        }

    };

    /**
     * removeFirst drops the queue head whatever the argument is, so the displayed event has to be
     * the head.
     */
    private void displayNotify(EventMsgTopNotify eventMsgTopNotify) {
        this.isShowing = true;
        showNotify(eventMsgTopNotify);
        resetMarquee();
        this.pendingNotifies.removeFirst();
    }

    /**
     * Every event goes to the back of the queue; no type jumps ahead of the others.
     */
    public synchronized void enqueue(EventMsgTopNotify eventMsgTopNotify, String roomId, boolean isLiveStream) {
        this.currentRoomId = roomId;
        this.inLiveStream = isLiveStream;
        if (this.pendingNotifies == null) {
            this.pendingNotifies = new LinkedList<>();
        }
        this.pendingNotifies.addLast(eventMsgTopNotify);
        if (!this.isShowing) {
            displayNotify(eventMsgTopNotify);
        }
    }

    /**
     * Sets the 500 ms pause between banners, posted to the view's UI thread.
     */
    public void scheduleNext() {
        postDelayed(this.advanceRunnable, 500);
    }

    public void resetMarquee() {
        this.marqueeText.startScroll();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a pending advance; isShowing and the queue are left as they are.
        super.onDetachedFromWindow();
        removeCallbacks(this.advanceRunnable);
    }
}
