/*
 * Shows a queue of top-of-screen notify events one at a time as a scrolling rich-text banner.
 * enqueue stores the caller's room id and live flag and adds the event to pendingNotifies. When
 * isShowing is false it calls displayNotify on the head, which sets isShowing, renders the event
 * through renderNotify, starts the marquee and removes the head. When the marquee reports its end,
 * scheduleNext posts advanceRunnable after 500 ms, and showNextNotify clears isShowing and then
 * either hides the view on an empty queue or displays the next head. A click on the banner reads
 * the tags renderNotify set and either opens another room or shows a toast.
 */
package com.garribex.live.ui.live.view.GlobalNotify;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.liveim.event.EventMsgTopNotify;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.utils.SpanTextBuilder;
import com.garribex.live.widget.MarqueeText;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class GlobalNormalNotifyView extends FrameLayout implements View.OnClickListener {
    View rootView;
    MarqueeText marqueeText;
    FrameLayout backgroundLayout;
    /**
     * Reused list of text segments handed to SpanTextBuilder; each map holds a "string" entry and,
     * for colored segments, an int "color" entry. It is set to null on detach and recreated by
     * renderNotify.
     */
    List<HashMap<String, Object>> messageParts;
    /**
     * Scratch map for the segment being built; a new map is created before each add, so every list
     * entry is a separate map.
     */
    HashMap<String, Object> currentPart;
    /**
     * Fixed text pieces placed between the event's names in the GIFT and type "1" layouts.
     */
    String sendToText, unitText, congratsText;
    /**
     * Room id given to the most recent enqueue, which onClick compares with the tapped tag; it
     * starts as an empty string rather than null so that equals call has a receiver.
     */
    private String currentRoomId;
    /**
     * Live flag from the most recent enqueue; when true, onClick only shows a toast.
     */
    private boolean inLiveStream;
    /**
     * Events waiting to be displayed; the head is removed as soon as it is displayed, so the event
     * on screen is no longer in the list.
     */
    private LinkedList<EventMsgTopNotify> pendingNotifies;

    /**
     * All three constructors set the same defaults and inflate the same layout, so a change to the
     * defaults has to be made in each of them.
     */
    public GlobalNormalNotifyView(Context context) {
        super(context);
        sendToText = "送给";
        unitText = "个 M豆";
        congratsText = "恭喜";
        currentRoomId = "";
        pendingNotifies = new LinkedList<>();
        isShowing = false;
        initViews();
    }

    public GlobalNormalNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sendToText = "送给";
        unitText = "个 M豆";
        congratsText = "恭喜";
        currentRoomId = "";
        pendingNotifies = new LinkedList<>();
        isShowing = false;
        initViews();
    }

    public GlobalNormalNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sendToText = "送给";
        unitText = "个 M豆";
        congratsText = "恭喜";
        currentRoomId = "";
        pendingNotifies = new LinkedList<>();
        isShowing = false;
        initViews();
    }

    /**
     * Fills the banner from one event: it picks a segment layout by type, then sets text, color
     * and background, and stores the ids that onClick reads. Nothing happens when bg_layout was
     * not found. displayNotify passes the fields' own values for roomId and isLiveStream, so there
     * they stay unchanged.
     */
    private void renderNotify(EventMsgTopNotify eventMsgTopNotify, String roomId, boolean isLiveStream) {
        if (this.backgroundLayout != null) {
            if (this.messageParts == null) {
                this.messageParts = new ArrayList<>();
            }
            this.currentRoomId = roomId;
            this.inLiveStream = isLiveStream;
            // The list is shared across calls, so it is cleared before the new segments are added;
            // without this the previous message would stay in front of the new one.
            this.messageParts.clear();
            setVisibility(View.VISIBLE);
            // Default background; types "6", "7" and "ACTIVITY_MSG" replace it further down.
            backgroundLayout.setBackgroundResource(R.drawable.bg_global_common);
            // GIFT layout, four segments: left name in its color, the send-to text, right name in
            // its color, then desc and msg joined in the default color. Color.parseColor throws
            // IllegalArgumentException on a malformed color string, so the event's colors must
            // parse.
            if (TextUtils.equals(eventMsgTopNotify.getType(), "GIFT")) {
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor(eventMsgTopNotify.getLeftColor()));
                this.currentPart.put("string", eventMsgTopNotify.getLeftName());
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("string", this.sendToText);
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor(eventMsgTopNotify.getRightColor()));
                this.currentPart.put("string", eventMsgTopNotify.getRightName());
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("string", eventMsgTopNotify.getDesc() + eventMsgTopNotify.getMsg());
                this.messageParts.add(this.currentPart);
                this.marqueeText.setText(SpanTextBuilder.buildRichText(this.messageParts));
                this.marqueeText.setTag(eventMsgTopNotify);
            } else if (TextUtils.equals(eventMsgTopNotify.getType(), "1")) {
                this.currentPart = new HashMap<>();
                this.currentPart.put("string", this.congratsText);
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor(eventMsgTopNotify.getLeftColor()));
                this.currentPart.put("string", eventMsgTopNotify.getLeftName());
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("string", getResources().getString(R.string.global_msg_congrats_general, eventMsgTopNotify.getMsg()));
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor(eventMsgTopNotify.getRightColor()));
                this.currentPart.put("string", eventMsgTopNotify.getRightName());
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("string", this.unitText);
                this.messageParts.add(this.currentPart);
                this.marqueeText.setText(SpanTextBuilder.buildRichText(this.messageParts));
                backgroundLayout.setBackgroundResource(R.drawable.bg_global_common);
            } else if (TextUtils.equals(eventMsgTopNotify.getType(), "2")) {
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor(eventMsgTopNotify.getLeftColor()));
                this.currentPart.put("string", eventMsgTopNotify.getLeftName());
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor(eventMsgTopNotify.getRightColor()));
                this.currentPart.put("string", eventMsgTopNotify.getRightName());
                this.messageParts.add(this.currentPart);
                this.marqueeText.setText(SpanTextBuilder.buildRichText(this.messageParts));
            } else if (TextUtils.equals(eventMsgTopNotify.getType(), "GUARD")) {
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor(eventMsgTopNotify.getLeftColor()));
                this.currentPart.put("string", eventMsgTopNotify.getLeftName());
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor("#ffffff"));
                this.currentPart.put("string", eventMsgTopNotify.getDesc());
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor(eventMsgTopNotify.getRightColor()));
                this.currentPart.put("string", eventMsgTopNotify.getRightName());
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor("#ffffff"));
                this.currentPart.put("string", eventMsgTopNotify.getMsg());
                this.messageParts.add(this.currentPart);
                this.marqueeText.setText(SpanTextBuilder.buildRichText(this.messageParts));
            } else if (TextUtils.equals(eventMsgTopNotify.getType(), "6")) {
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor("#ffffff"));
                this.currentPart.put("string", eventMsgTopNotify.getMsg());
                this.messageParts.add(this.currentPart);
                this.marqueeText.setText(SpanTextBuilder.buildRichText(this.messageParts));
                backgroundLayout.setBackgroundResource(R.drawable.bg_global_luck_gift);
            } else if (TextUtils.equals(eventMsgTopNotify.getType(), "7")) {
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor(eventMsgTopNotify.getLeftColor()));
                this.currentPart.put("string", eventMsgTopNotify.getMsg());
                this.messageParts.add(this.currentPart);
                this.currentPart = new HashMap<>();
                this.currentPart.put("color", Color.parseColor(eventMsgTopNotify.getRightColor()));
                this.currentPart.put("string", eventMsgTopNotify.getDesc());
                this.messageParts.add(this.currentPart);
                this.marqueeText.setText(SpanTextBuilder.buildRichText(this.messageParts));
                backgroundLayout.setBackgroundResource(R.drawable.bg_global_reward);
            } else {
                this.marqueeText.setText(eventMsgTopNotify.getLeftName() + eventMsgTopNotify.getRightName() + eventMsgTopNotify.getMsg());
            }
            // This runs after the type branches for every event: ACTIVITY_MSG gets the activity
            // background and the c_ffffaf23 text color, and all other types get white text.
            if (TextUtils.equals(eventMsgTopNotify.getType(), "ACTIVITY_MSG")) {
                this.backgroundLayout.setBackgroundResource(R.drawable.bg_global_activity);
                this.marqueeText.setTextColor(getResources().getColor(R.color.c_ffffaf23));
            } else {
                this.marqueeText.setTextColor(getResources().getColor(R.color.white));
            }
            // The default tag holds the user id and the click_tag keyed tag holds the room number;
            // onClick casts both back to String.
            this.marqueeText.setTag(eventMsgTopNotify.getUserId());
            this.marqueeText.setTag(R.id.click_tag, eventMsgTopNotify.getRoomNo());
            this.marqueeText.setOnClickListener(this);
            // A new end listener is set on each render; when the scroll finishes it schedules the
            // advance to the next queued event.
            this.marqueeText.setOnEndListener(new MarqueeText.EndListener() {
                @Override
                public void onEnd() {
                    GlobalNormalNotifyView.this.scheduleNext();
                }
            });
        }
    }

    /**
     * A null queue counts as empty.
     */
    private boolean isQueueEmpty() {
        return this.pendingNotifies == null || this.pendingNotifies.size() == 0;
    }

    /**
     * Runs from advanceRunnable. Clearing isShowing first means that when the queue is empty and
     * the view is hidden, the next enqueue displays its event at once.
     */
    private void showNextNotify() {
        this.isShowing = false;
        if (isQueueEmpty()) {
            setVisibility(View.GONE);
        } else if (this.pendingNotifies != null) {
            displayNotify(this.pendingNotifies.getFirst());
        }
    }

    /**
     * The layout is inflated into this view with attachToRoot true, so rootView is this view
     * itself and both lookups search its children.
     */
    private void initViews() {
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.marquee_horizontal_common, this, true);
        this.marqueeText = (MarqueeText) this.rootView.findViewById(R.id.marquee);
        this.backgroundLayout = (FrameLayout) this.rootView.findViewById(R.id.bg_layout);
    }

    /**
     * Kept in a field so onDetachedFromWindow can cancel a pending advance with removeCallbacks.
     */
    Runnable advanceRunnable = new Runnable() {
        @Override
        public void run() {
            GlobalNormalNotifyView.this.showNextNotify();
        }
    };
    /**
     * True from displayNotify until the next advance; while true, enqueue only queues, and type
     * "7" events go to the front.
     */
    boolean isShowing = false;

    /**
     * Precondition: the argument is the queue head, because removeFirst drops the head whatever
     * was passed. The head is removed after rendering, so while it scrolls the queue holds only
     * waiting events. Example: a queue of [A, B] displays A and leaves [B].
     */
    private void displayNotify(EventMsgTopNotify eventMsgTopNotify) {
        this.isShowing = true;
        renderNotify(eventMsgTopNotify, this.currentRoomId, this.inLiveStream);
        resetMarquee();
        this.pendingNotifies.removeFirst();
    }

    /**
     * While nothing is showing, the event is added and the head of the queue is displayed at once.
     * While a notify is showing, the event waits in the queue.
     */
    public synchronized void enqueue(EventMsgTopNotify eventMsgTopNotify, String roomId, boolean isLiveStream) {
        // The room id and live flag are overwritten on every call, so a click on a banner already
        // showing uses the latest values.
        this.currentRoomId = roomId;
        this.inLiveStream = isLiveStream;
        if (this.pendingNotifies == null) {
            this.pendingNotifies = new LinkedList<>();
        }
        // A type "7" event arriving during a display jumps ahead of all waiting events. With
        // nothing showing it goes to the back, behind any events still waiting.
        if (TextUtils.equals(eventMsgTopNotify.getType(), "7") && this.isShowing) {
            this.pendingNotifies.addFirst(eventMsgTopNotify);
        } else {
            this.pendingNotifies.addLast(eventMsgTopNotify);
        }
        // Example: with an empty queue and nothing showing, the event is added, displayed at once
        // and removed, leaving the queue empty again.
        if (!this.isShowing) {
            displayNotify(this.pendingNotifies.getFirst());
        }
    }

    /**
     * Sets the 500 ms pause between banners; View.postDelayed runs the advance on the view's UI
     * thread.
     */
    public void scheduleNext() {
        postDelayed(this.advanceRunnable, 500);
    }

    public void resetMarquee() {
        this.marqueeText.startScroll();
    }

    /**
     * While live streaming only a toast is shown. Otherwise a tag that differs from currentRoomId
     * logs a MobclickAgent event and launches LiveRoomActivity with that tag and the room number,
     * and a matching tag shows a toast instead.
     */
    @Override
    public void onClick(View v) {
        String joinRoomId = (String) v.getTag();
        String roomNO = (String) v.getTag(R.id.click_tag);
        if (this.inLiveStream) {
            ToastUtils.showFail2("您正在直播中无法查看");
        } else if (!this.currentRoomId.equals(joinRoomId)) {
            MobclickAgent.onEvent(getContext(), "join_live_room_by_activity");
            LiveRoomActivity.launchAudience(getContext(), joinRoomId, "", roomNO);
        } else {
            ToastUtils.showFail2("您已经在该直播间");
        }
    }

    /**
     * Cancels a pending advance so showNextNotify cannot run after detach, drops the segment list,
     * and clears isShowing so the next enqueue displays at once; the queue itself is kept.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this.advanceRunnable);
        this.messageParts = null;
        this.isShowing = false;
    }
}
