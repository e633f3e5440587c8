/*
 * Checks FaceGiftQueue through the EventFaceGift events it posts on the default EventBus, which
 * the test receives itself. Robolectric's main looper clock is advanced to let each slot run out.
 */
package com.android.giftbuilder.animation;

import android.app.Application;
import android.os.Looper;

import com.android.giftbuilder.entity.EventFaceGift;
import com.android.giftbuilder.entity.EventMsgGift;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Face gifts play in turn, each for its 24-second slot, and an empty id says none plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceGiftQueueTest {
    /**
     * The id of each received event, in arrival order.
     */
    private final List<String> played = new ArrayList<>();

    @Subscribe
    public void onEvent(EventFaceGift event) {
        played.add(event.getId());
    }

    @After
    public void tearDown() {
        // Each test registers itself, so unregistering here keeps one test's subscription from
        // hearing the next test.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void queuedFaceGiftsPlayInTurn() {
        EventBus.getDefault().register(this);
        FaceGiftQueue queue = new FaceGiftQueue();
        for (String id : new String[]{"72", "71"}) {
            EventMsgGift gift = new EventMsgGift();
            gift.setGiftId(id);
            queue.enqueueGift(gift);
        }
        // The first gift plays at once; the second waits for the slot to end.
        assertEquals("[72]", played.toString());
        // 25 seconds passes one 24-second slot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals("[72, 71]", played.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // Once the last slot ends, an event with an empty id is posted.
        assertEquals("[72, 71, ]", played.toString());
    }

    @Test
    public void aFaceGiftAfterTheQueueIsClearedPlays() {
        EventBus.getDefault().register(this);
        FaceGiftQueue queue = new FaceGiftQueue();
        EventMsgGift gift = new EventMsgGift();
        gift.setGiftId("72");
        queue.enqueueGift(gift);
        queue.clearQueue();
        EventMsgGift next = new EventMsgGift();
        next.setGiftId("71");
        queue.enqueueGift(next);
        // After clearQueue, the new gift plays at once rather than waiting behind the cleared one.
        assertEquals("[72, 71]", played.toString());
    }
}
