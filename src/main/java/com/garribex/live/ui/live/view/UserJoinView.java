/*
 * Shows one user-joined line at a time: a level badge, a nickname and a description, with
 * different wording for protected users. Messages that arrive while a display cycle is running
 * wait in joinQueue, and protected ones jump to the front. queueRunner then shows the head and
 * moves on after 3 s for a protected message or 1 s for any other, until the queue drains. A cycle
 * starts only when a protected message arrives while idle; a normal message arriving while idle
 * simply replaces the current text.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liveim.event.EventMsgIntoRoom;
import com.garribex.live.R;
import com.garribex.live.utils.LiveResourceUtils;

import java.util.LinkedList;

/**
 * 用户进入消息提醒view
 */
public class UserJoinView extends LinearLayout {
    TextView levelText;
    TextView nameText;
    TextView descText;

    /**
     * 当前默认 显示 1 s
     */
    private int normalDelay = 1000;
    /**
     * 当前默认显示 3 s
     */
    private int protectDelay = 3000;

    Handler handler;
    boolean running = false;
    /**
     * The head is shown next; only addJoin and queueRunner touch it.
     */
    private LinkedList<EventMsgIntoRoom> joinQueue = new LinkedList<>();

    public UserJoinView(Context context) {
        super(context);
        initView(context, null);
    }

    public UserJoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserJoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context)
                .inflate(R.layout.layout_user_join_view, this, true);

        levelText = findViewById(R.id.tv_level);
        nameText = findViewById(R.id.tv_username);
        descText = findViewById(R.id.tv_desc);
    }

    /**
     * Each tick shows the head, schedules the next tick by that message's own delay, then removes
     * it; an empty queue ends the cycle and leaves the last line showing.
     */
    Runnable queueRunner = new Runnable() {
        @Override
        public void run() {
            if (isQueueEmpty()) {
                running = false;
            } else {
                EventMsgIntoRoom msg = joinQueue.getFirst();
                setUserJoinView(msg);
                if (msg.isProtect()) {
                    handler.postDelayed(queueRunner, protectDelay);
                } else {
                    handler.postDelayed(queueRunner, normalDelay);
                }
                joinQueue.removeFirst();
            }
        }
    };

    /**
     * 添加一个用户进入消息，将其放到 队列最后 或 队列最前， 取决于 用户是否是守护，队列最前的会最先显示。
     */
    synchronized public void addJoin(EventMsgIntoRoom msg) {
        // E.g. when idle, protected A shows and starts a 3 s tick; normal B is then appended and
        // protected C goes first, so the ticks show C at 3 s and B at 6 s, and stop at 7 s.
        if (running) {
            if (msg.isProtect()) {
                joinQueue.addFirst(msg);
            } else {
                joinQueue.addLast(msg);
            }
        } else {
            if (msg.isProtect()) {
                setUserJoinView(msg);
                startQueue();
            } else {
                setUserJoinView(msg);
            }
        }
        // Visibility is restored on every add, since the view may have been hidden in the
        // meantime.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }

    private boolean isQueueEmpty() {
        return joinQueue == null || joinQueue.size() == 0;
    }

    private void startQueue() {
        if (handler == null) {
            // Created lazily on the calling thread's Looper, so the first protected addJoin must
            // come from a thread that has one.
            handler = new Handler();
        }
        // The first tick waits the protected delay because the message just shown is a protected
        // one.
        handler.postDelayed(queueRunner, protectDelay);
        running = true;
    }

    private void setUserJoinView(EventMsgIntoRoom msg) {
        levelText.setText(getContext().getString(R.string.live_message_level_prefix, msg.getLevel()));
        // The level string must parse as an int, or NumberFormatException is thrown.
        levelText.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.parseInt(msg.getLevel())));
        if (msg.isProtect()) {
            // Protected users get their nickname inside a template; both branches set the same
            // background.
            nameText.setText(getContext().getString(R.string.live_user_into_room, msg.getNickname()));
            descText.setText(getContext().getString(R.string.live_user_into_room_protect));
            setBackgroundResource(R.drawable.bg_user_join_gray);
        } else {
            nameText.setText(msg.getNickname());
            descText.setText(getContext().getString(R.string.live_user_has_into_room));
            setBackgroundResource(R.drawable.bg_user_join_gray);
        }
    }
}
