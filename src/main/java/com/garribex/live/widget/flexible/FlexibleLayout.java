/*
 * A frame layout that takes over a downward drag once the header is laid out and the ready
 * checker, if any, agrees. It stretches the header by the drag distance through
 * FlexibleAnimator.scaleViewSize, and on release calls FlexibleAnimator.animateResize with the
 * size the header had when the pull began. onInterceptTouchEvent records the down position and
 * starts the pull; onTouchEvent acts only while pulling is set.
 */
package com.garribex.live.widget.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.garribex.live.widget.flexible.callback.ReadyChecker;

/**
 * A layout whose header view grows while the user pulls down (when the ready checker allows it)
 * and shrinks back to its size on release.
 */
public class FlexibleLayout extends FrameLayout {

    private ReadyChecker readyChecker;
    private View header;
    private int maxPullHeight;
    private int headerHeight;
    private int headerWidth;
    private float downY;
    private boolean pulling;

    public FlexibleLayout(Context context) {
        super(context);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadyListener(ReadyChecker readyChecker) {
        this.readyChecker = readyChecker;
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public void setMaxPullHeight(int maxPullHeight) {
        this.maxPullHeight = maxPullHeight;
    }

    private boolean canPull() {
        // A null checker counts as ready; a header of zero height has not been laid out yet, so no
        // pull starts before layout.
        return header != null && header.getHeight() > 0 && (readyChecker == null || readyChecker.isReady());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() > downY && canPull()) {
            pulling = true;
            // The size at the start of the pull is kept so that release can return the header to
            // it.
            headerHeight = header.getHeight();
            headerWidth = header.getWidth();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the down point and clamped at 0: down at 100 and a
                // move to 160 gives 60, while a move to 90 gives 0.
                FlexibleAnimator.scaleViewSize(header, headerHeight, headerWidth, (int) Math.max(0, ev.getY() - downY), maxPullHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                FlexibleAnimator.animateResize(header, headerHeight, headerWidth);
                return true;
        }
        return true;
    }
}
