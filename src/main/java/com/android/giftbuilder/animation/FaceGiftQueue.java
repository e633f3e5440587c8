/*
 * Plays face gifts one at a time by posting EventFaceGift events on the default EventBus, and
 * holds each one for up to 24 seconds with a CountDownTimer. When nothing is playing, enqueueGift
 * starts playback; otherwise it only appends. Each timer finish calls playNextFaceGift, which
 * either posts the next queued id and restarts the same timer, or posts an empty id and clears
 * playing once the queue has drained. The playing flag and the queue together decide whether a new
 * gift shows at once or waits.
 */
package com.android.giftbuilder.animation;

import android.os.CountDownTimer;

import com.android.giftbuilder.entity.EventFaceGift;
import com.android.giftbuilder.entity.EventMsgGift;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedList;

public class FaceGiftQueue {
    private LinkedList<EventMsgGift> pendingGifts = new LinkedList<>();
    private boolean playing = false;
    public static final String[] faceGiftIds = {"72", "71", "70", "68", "67", "66", "73","103","104","105","106","107","108","109","110","183"};
    CountDownTimer faceTimer;

    private boolean isQueueEmpty() {
        return null == pendingGifts || pendingGifts.size() == 0;
    }

    private void playNextFaceGift() {
        if (isQueueEmpty()) {
            EventBus.getDefault().post(new EventFaceGift("") );
            playing = false;
        } else {
            EventBus.getDefault().post(new EventFaceGift(pendingGifts.getFirst().getGiftId()) );
            faceTimer.start();
            pendingGifts.removeFirst();
        }
    }

    public void clearQueue() {
        if (pendingGifts != null) {
            pendingGifts.clear();
        }
        if (faceTimer != null) {
            faceTimer.cancel();
        }
        playing = false;
    }

    public boolean isFaceGift(String giftId) {
        for (String id : faceGiftIds) {
            if (id.equals(giftId)) {
                return true;
            }
        }
        return false;
    }

    public void cancelTimer() {
        if (faceTimer != null) {
            faceTimer.cancel();
            faceTimer=null;
        }
        pendingGifts.clear();
    }

    public synchronized void enqueueGift(EventMsgGift gift) {
        //加入等待队列
        pendingGifts.addLast(gift);
        if (playing) {
            return;
        }
        playing = true;
        //直接启动动画
        EventBus.getDefault().post(new EventFaceGift(gift.getGiftId()));
        //最多播出24秒
        faceTimer = new CountDownTimer(24 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                playNextFaceGift();
            }
        };
        faceTimer.start();
        // playing was false, so the queue was empty before the add, and this removes the gift that
        // was just posted.
        pendingGifts.removeFirst();
    }
}
