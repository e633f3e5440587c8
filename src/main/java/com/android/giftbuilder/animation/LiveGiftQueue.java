/*
 * Shows queued LiveGiftInfo animations one after another in a single BaseDraweeView, timed by
 * Handler messages. When idle, enqueue starts the cycle. scheduleShow plays a sound and posts
 * message 0 after 800 ms. show loads the image and posts message 1 after the gift's time. Message
 * 1 drops the head and either schedules the next gift or hides the view. The head stays in the
 * queue while it is on screen, and playing marks that a cycle is running.
 */
package com.android.giftbuilder.animation;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.android.giftbuilder.R;
import com.android.giftbuilder.entity.LiveGiftInfo;
import com.garribex.lib.base.widget.BaseDraweeView;
import com.garribex.lib.utils.SoundPlayer;
import com.garribex.lib.widget.fresco.FrescoImageHelper;

import java.io.File;
import java.util.LinkedList;

public class LiveGiftQueue {

    private LinkedList<LiveGiftInfo> queue = new LinkedList();
    private String[] giftCodes = {"4", "128"};

    /**
     * Created on the first enqueue, so it binds to that thread's Looper; release sets it back to
     * null.
     */
    Handler handler;

    public LiveGiftQueue(BaseDraweeView view) {
        this.view = view;
    }

    boolean playing = false;

    private boolean isQueueEmpty() {
        return null == queue || queue.isEmpty();
    }

    Handler.Callback callback = new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    show((LiveGiftInfo) msg.obj);
                    break;
                case 1:
                    queue.removeFirst();
                    if (isQueueEmpty()) {
                        hide();
                    } else {
                        scheduleShow(queue.getFirst());
                    }
                    break;
            }
            return false;
        }
    };
    BaseDraweeView view;

    /**
     * Example: a gift with gift_time "3" plays its sound at 0 ms, appears at 800 ms and is removed
     * at 3800 ms.
     */
    private void scheduleShow(LiveGiftInfo msgGift) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = msgGift;
        handler.sendMessageDelayed(msg, 800);
        SoundPlayer.playSound(view.getContext().getApplicationContext(), R.raw.live_constellation);
    }

    private void show(LiveGiftInfo msgGift) {
        view.setVisibility(View.VISIBLE);
        view.setAutoPlayAnimation(true);
        // Uses the file Fresco has already cached for the webp URL when there is one, and loads
        // from the URL otherwise.
        File file = FrescoImageHelper.getCachedImageFile(msgGift.getGift_webp());
        if (null != file) {
            view.setImageFromFile(file);
        } else {
            view.setImageFromUrl(msgGift.getGift_webp());
        }
        scheduleHide(msgGift);
    }

    private void scheduleHide(LiveGiftInfo msgGift) {
        // gift_time is in seconds and defaults to 10 when empty, so "3" gives 3000 ms. A
        // non-numeric value makes parseDouble throw.
        double time = !TextUtils.isEmpty(msgGift.getGift_time()) ? Double.parseDouble(msgGift.getGift_time()) : 10;
        handler.sendEmptyMessageDelayed(1, (long) (time * 1000));
    }

    private void hide() {
        view.setVisibility(View.GONE);
        view.setAutoPlayAnimation(false);
        view.clearAnimation();
        playing = false;
        SoundPlayer.release();
    }

    public void release() {
        if (null != queue)
            queue.clear();
        if (null != handler) {
            handler.removeCallbacks(null);
            // A null token removes every pending show and hide message, so no callback runs after
            // the queue is set to null.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        queue = null;
        SoundPlayer.release();
    }

    public void enqueue(LiveGiftInfo msgGift) {
        queue.add(msgGift);
        if (playing)
            return;
        playing = true;
        if (null == handler) {
            handler = new Handler(callback);
        }
        scheduleShow(msgGift);
    }

}
