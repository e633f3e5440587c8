/*
 * Drives a LiveGiftQueue on the Robolectric main looper, advancing its clock by hand, and checks
 * when queued effect gifts show and when the view hides again, judged only by the drawee view's
 * visibility. Two gifts are enqueued back to back: one with a two-second time and one with an
 * empty time, so both a given and a default duration are covered.
 */
package com.android.giftbuilder.animation;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.android.giftbuilder.entity.LiveGiftInfo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.garribex.lib.base.widget.BaseDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Effect gifts queue in one view: each shows 800 ms after its turn comes, for its gift_time
 * seconds (10 when unset), and the view hides once the queue is empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveGiftQueueTest {

    /**
     * Only the time string differs between gifts; an empty string exercises the default duration.
     */
    private static LiveGiftInfo gift(String seconds) {
        LiveGiftInfo info = new LiveGiftInfo();
        info.setGift_webp("http://127.0.0.1/effect.webp");
        info.setGift_time(seconds);
        return info;
    }

    /**
     * Advances the main looper's clock, running every delayed post that falls due within the span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void giftsShowInTurnForTheirTimeThenTheViewHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fresco.initialize(activity);
        BaseDraweeView view = new BaseDraweeView(activity);
        view.setVisibility(View.GONE);
        LiveGiftQueue queue = new LiveGiftQueue(view);
        queue.enqueue(gift("2"));
        queue.enqueue(gift(""));
        // At 700 ms the first gift's 800 ms delay has not passed, so the view must still be gone;
        // the next 200 ms crosses it.
        idle(700);
        assertEquals(View.GONE, view.getVisibility());
        idle(200);
        assertEquals(View.VISIBLE, view.getVisibility());
        // First gift: 800 + 2000 ms; second: 800 + 10000 ms.
        idle(2000 + 800 + 9800);
        // The clock now stands at 13,500 ms. The second gift ends at 800 + 2000 + 800 + 10000 =
        // 13,600 ms, so the view is still shown, and the next 400 ms passes that end.
        assertEquals(View.VISIBLE, view.getVisibility());
        idle(400);
        assertEquals(View.GONE, view.getVisibility());
    }
}
