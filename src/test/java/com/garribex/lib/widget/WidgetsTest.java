/*
 * Exercises shared UI widgets inside plain Robolectric activities, driving them with synthetic
 * touch events and recording their callbacks in lists that are compared in order. The captcha test
 * fixes the gap's position so that taps can be aimed to fail or to pass. The banner test checks
 * that its indicator follows the page. The swipe test drags a row by set distances to either side
 * of half the menu's width. The delegate adapter test times repeated taps against the click
 * debounce. The helpers show, tap and swipe build the activity and the touch events every test
 * relies on.
 */
package com.garribex.lib.widget;

import com.garribex.live.testing.Screen;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovo.library.bean.SwipeMenu;
import com.alrovo.library.bean.SwipeMenuItem;
import com.alrovo.library.widget.SwipeLayoutHelper;
import com.alrovo.library.widget.SwipeMenuLayout;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.widget.banner.BannerView;
import com.garribex.lib.widget.banner.BaseBannerAdapter;
import com.garribex.lib.widget.banner.IndicatorView;
import com.garribex.lib.widget.captcha.CaptchaPosition;
import com.garribex.lib.widget.captcha.CaptchaView;
import com.garribex.lib.widget.captcha.DefaultCaptchaStrategy;
import com.garribex.lib.widget.checked.CheckImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.adapter.DelegateAdapter;
import app.adapter.DelegateViewHolder;
import app.adapter.ItemDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The widgets screens use: captcha, banner, swipe menu, the delegate adapter and its debounced clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetsTest {

    /**
     * Hosts a view as the whole content of a new activity; -1 is MATCH_PARENT for both sides.
     * Idling the main looper runs layout and anything posted, so children exist and have sizes
     * when callers look them up.
     */
    private static Activity show(View view) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A tap in the view's own coordinates: down and up share one timestamp and one position, so no
     * movement or long press is seen.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void captchaTapCountsFailuresUntilTheMaxAndPassesOnTheGap() {
        Activity host = Robolectric.setupActivity(Activity.class);
        CaptchaView captcha = new CaptchaView(host, null);
        // The strategy is overridden so the gap always sits at (200, 40), which makes the tap
        // positions below predictable.
        captcha.setCaptchaStrategy(new DefaultCaptchaStrategy(host) {
            @Override
            public CaptchaPosition createPosition(int imageWidth, int imageHeight, int blockWidth) {
                return new CaptchaPosition(200, 40);
            }
        });
        captcha.setMode(2);
        // A 50-pixel block and a limit of two failures fix the gap's area and the point where
        // onMaxFailed is reported.
        captcha.setmBlockSize(50);
        captcha.setMaxFailedCount(2);
        List<String> heard = new ArrayList<>();
        captcha.setCaptchaListener(new CaptchaView.CaptchaListener() {
            @Override
            public void onSuccess(long time) {
                heard.add("success");
            }

            @Override
            public void onFailed(int failCount) {
                heard.add("failed " + failCount);
            }

            @Override
            public void onMaxFailed() {
                heard.add("max");
            }
        });
        show(captcha);
        View picture = captcha.findViewById(R.id.vertifyView);
        // Far from the gap at (200, 40), so this first tap fails and reports failed 1.
        tap(picture, 20, 20);
        // The second failure reaches the limit of 2; the expected list shows it reports max rather
        // than failed 2.
        tap(picture, 20, 20);
        // After resetCaptcha(false) the next tap adds nothing to the list, as the expected result
        // shows.
        captcha.resetCaptcha(false);
        tap(picture, 20, 20);
        // After resetCaptcha(true) taps count again. 225, 65 is the gap's corner (200, 40) plus
        // half the 50-pixel block, its centre, so this tap passes.
        captcha.resetCaptcha(true);
        tap(picture, 225, 65);
        assertEquals(Arrays.asList("failed 1", "max", "success"), heard);
    }

    @Test
    public void bannerDotsFollowThePageShown() {
        Context context = Robolectric.setupActivity(Activity.class);
        BannerView banner = new BannerView(context, null);
        show(banner);
        List<String> pages = Arrays.asList("a", "b", "c");
        // Three pages, each a simple_list_item_1 row showing its string in text1.
        banner.setAdapter(new BaseBannerAdapter<String>(android.R.layout.simple_list_item_1, pages) {
            @Override
            protected void bindItem(BaseViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        });
        // Stopped so that only scrollToPage changes the page and the checks below cannot race an
        // automatic advance.
        banner.stopAutoScroll();
        // Child 1 of the banner is the indicator, holding one dot per page: three here.
        IndicatorView dots = (IndicatorView) banner.getChildAt(1);
        assertEquals(3, dots.getChildCount());
        banner.scrollToPage(2);
        // Idling lets the page change reach the indicator before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, dots.getCurrentItem());
        // The third dot, index 2, is the checked one.
        assertTrue(((CheckImageView) dots.getChildAt(2)).isChecked());
    }

    @Test
    public void swipeMenuOpensPastHalfAndReportsItsItem() {
        Activity host = Robolectric.setupActivity(Activity.class);
        SwipeMenu menu = new SwipeMenu(host);
        // The single item is 200 pixels wide, so half the menu is 100 pixels, the line the swipes
        // below fall on either side of.
        menu.addMenuItem(new SwipeMenuItem(host).setId(1).setTitle("Delete").setWidth(200)
                .setBackground(new ColorDrawable(0xFFFF0848)));
        SwipeMenuLayout menuLayout = new SwipeMenuLayout(menu);
        List<Integer> clicked = new ArrayList<>();
        // position * 10 + index packs both values into one number: row 3, item 0 gives 30.
        menuLayout.setOnMenuItemClickListener((position, m, index) -> clicked.add(position * 10 + index));
        menuLayout.setPosition(3);
        TextView row = new TextView(host);
        row.setText("row");
        SwipeLayoutHelper item = new SwipeLayoutHelper(row, menuLayout);
        FrameLayout root = new FrameLayout(host);
        // The row is 120 pixels tall, so the swipe's y of 50 falls inside it.
        root.addView(item, new FrameLayout.LayoutParams(-1, 120));
        host.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        // 80 pixels is under half of the 200-pixel menu, so the row springs back closed.
        swipe(item, 80);
        assertFalse(item.isMenuOpen());
        // 150 pixels is past half, so the menu stays open.
        swipe(item, 150);
        assertTrue(item.isMenuOpen());
        // Tapping the only menu item reports row 3, item 0.
        Screen.fingerTap(menuLayout.getChildAt(0));
        assertEquals(Arrays.asList(30), clicked);
        item.closeMenu();
        assertFalse(item.isOpen());
    }

    @Test
    public void delegateAdapterBindsRowsAndDebouncesTheirClicks() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        List<String> clicks = new ArrayList<>();
        // A mutable copy of two strings; each row inflates simple_list_item_1 and shows its
        // string.
        list.setAdapter(new DelegateAdapter<>(new ArrayList<>(Arrays.asList("a", "b")), new ItemDelegate<String>() {
            @Override
            public void bindViewHolder(int viewType, DelegateViewHolder holder, String item, int position) {
                ((TextView) holder.findView(android.R.id.text1)).setText(item);
            }

            @Override
            public void onItemClick(View view, String item, int position) {
                clicks.add(item + position);
            }
        }, android.R.layout.simple_list_item_1));
        show(list);
        // Child 1 is the row for "b" at position 1, so a click on it records b1.
        View second = list.getChildAt(1);
        assertEquals("b", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        Screen.fingerTap(second);
        // The immediate second tap falls inside the debounce window and is dropped.
        Screen.fingerTap(second);
        // Sleeps 520 ms of real time, long enough for the debounce window to close, so the next
        // tap is counted.
        Thread.sleep(520);
        Screen.fingerTap(second);
        // Three taps give two recorded clicks.
        assertEquals(Arrays.asList("b1", "b1"), clicks);
    }

    /**
     * Feeds a leftward drag straight into the helper: down at x 400, then move and up at 400 minus
     * left, all at y 50, so left is the drag distance.
     */
    private static void swipe(SwipeLayoutHelper item, int left) {
        long t = SystemClock.uptimeMillis();
        item.handleTouch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 50, 0));
        item.handleTouch(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 400 - left, 50, 0));
        item.handleTouch(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 400 - left, 50, 0));
    }
}
