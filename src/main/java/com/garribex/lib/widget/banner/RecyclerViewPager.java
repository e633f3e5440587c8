/*
 * A PagerSnapHelper makes the RecyclerView settle on whole pages, and currentPosition tracks the
 * last page announced. Both scroll calls announce their target at once, and the idle scroll state
 * announces the page actually snapped to. pageChanged drops repeats and negative positions, so
 * listeners hear each change once. While auto scrolling is on, a Runnable moves one page forward
 * and reposts itself every autoScrollSeconds.
 */
package com.garribex.lib.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that moves one page at a time, tells its listeners the page it settles on and
 * can turn its pages by itself.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void onPageChanged(int oldPosition, int newPosition);
    }

    /** An adapter whose item count loops over getRealItemCount items. */
    public interface LoopAdapter {
        int getRealItemCount();
    }

    /** A LoopAdapter that gives its count as getRealItemCount or getRealCount. */
    public interface OnPageChangeListener extends LoopAdapter {
        @Override
        default int getRealItemCount() {
            return getRealCount();
        }

        default int getRealCount() {
            return getRealItemCount();
        }
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> listeners = new ArrayList<>();
    /**
     * Holds NO_POSITION until the first page change. Readers go through getCurrentPosition, which
     * maps it to 0.
     */
    private int currentPosition = NO_POSITION;
    private int autoScrollSeconds = 4;
    private boolean autoScrolling;
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            // With one item or none the tick skips the scroll but still reposts, so turning starts
            // on its own once the adapter has more items.
            if (autoScrolling && getAdapter() != null && getAdapter().getItemCount() > 1) {
                smoothScrollToPosition(getCurrentPosition() + 1);
            }
            postAutoScroll();
        }
    };

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching here makes any layout manager set later snap by page.
        snapHelper.attachToRecyclerView(this);
    }

    /** Pages are always turned one at a time here. */
    public void setSinglePageFling(boolean singlePageFling) {
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPageChangedListener(OnPageChangedListener listener) {
        listeners.remove(listener);
    }

    /** The page in the snap position, or the last page moved to. */
    public int getCurrentPosition() {
        View snap = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        int position = snap == null ? NO_POSITION : getChildAdapterPosition(snap);
        // When no child is snapped, for instance before layout, the last announced page is used,
        // raised to 0 from NO_POSITION.
        return position == NO_POSITION ? Math.max(currentPosition, 0) : position;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        pageChanged(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        pageChanged(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            pageChanged(getCurrentPosition());
        }
    }

    private void pageChanged(int position) {
        if (position != currentPosition && position >= 0) {
            int old = currentPosition;
            currentPosition = position;
            // Iterating over a copy lets a listener add or remove listeners during its callback.
            for (OnPageChangedListener listener : new ArrayList<>(listeners)) {
                listener.onPageChanged(old, position);
            }
        }
    }

    /** Seconds between two pages when turning by itself. */
    public void setAutoScrollTime(int seconds) {
        autoScrollSeconds = seconds;
    }

    public void resumeAutoScroll() {
        autoScrolling = true;
        // Removing the callback first keeps a repeated resume from queuing a second chain of
        // ticks.
        removeCallbacks(autoScroll);
        postAutoScroll();
    }

    public void pauseAutoScroll() {
        autoScrolling = false;
        removeCallbacks(autoScroll);
    }

    private void postAutoScroll() {
        if (autoScrolling) {
            // Multiplying by 1000L works in long, so 4 seconds gives 4000 ms and large second
            // counts do not overflow an int.
            postDelayed(autoScroll, autoScrollSeconds * 1000L);
        }
    }
}
