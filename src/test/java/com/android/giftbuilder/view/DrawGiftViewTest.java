/*
 * Feeds made-up touch strokes to a DrawGiftView at mdpi and checks how gift icons are laid and
 * grouped, through the count given to the scrawl-changed listener and the view's DrawGiftInfo
 * list. The stroke helper sends a down event, a move every 10 px and an up event, all with the
 * same timestamp.
 */
package com.android.giftbuilder.view;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.giftbuilder.entity.DrawGiftInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Drawing with gift icons: one icon per icon width along each stroke, grouped by gift.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "mdpi")
public class DrawGiftViewTest {

    private static void stroke(DrawGiftView view, int fromX, int toX, int y) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Moves in 10 px steps, so the last move lands on toX only when the distance is a multiple
        // of 10; the up event is at toX either way.
        for (int x = fromX + 10; x <= toX; x += 10) {
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void strokesLayIconsAlongThePathGroupedByGift() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DrawGiftView view = new DrawGiftView(activity);
        // A one-element array lets the lambda record the latest count.
        final int[] counts = new int[1];
        view.setOnScrawlChangedListener((drawList, giftCount) -> counts[0] = giftCount);
        // At density 1 an icon is 36 px wide: 0..200 px gives icons at 0, 40, 80, 120, 160, 200.
        view.setDrawGift("http://127.0.0.1/rose.png", "5", 10);
        stroke(view, 0, 200, 50);
        view.setDrawGift("http://127.0.0.1/star.png", "6", 20);
        stroke(view, 0, 80, 150);
        view.setDrawGift("http://127.0.0.1/rose.png", "5", 10);
        stroke(view, 0, 40, 250);
        // 6 icons from the first stroke, 3 from 0..80 (0, 40, 80) and 2 from 0..40 (0, 40) give
        // 11.
        assertEquals(11, counts[0]);
        List<DrawGiftInfo> infos = view.getListBitmap();
        assertEquals(2, infos.size());
        assertEquals("5", infos.get(0).getGiftId());
        // Both rose strokes share one group, 6 + 2 = 8, and the star's group has 3; the rose group
        // comes first because it was drawn first.
        assertEquals(8, infos.get(0).getLinePointList().size());
        assertEquals(3, infos.get(1).getLinePointList().size());
        view.clearLastStroke();
        // Clearing the last stroke removes its 2 icons: 11 - 2 = 9.
        assertEquals(9, view.getAllGiftCount());
        view.clearAll();
        assertEquals(0, counts[0]);
    }
}
