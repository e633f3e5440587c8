/*
 * Marquee text that scrolls without end by wrapping around. It sets its own start delay and step,
 * measures to the full text width, and overrides run. Each frame advances the scroll by
 * scrollStep; once past the text width it restarts from minus the view width. When forever is
 * false, the parent's run is used.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MarqueeForeverText extends MarqueeText {
    protected boolean forever = true;

    private String TAG = "MarqueeForeverText";


    public MarqueeForeverText(Context context) {
        super(context);
        init();
    }

    public MarqueeForeverText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeForeverText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void startScroll() {
        // Set before calling super so that run below advances 2 pixels per frame.
        startDelay = 1000;
        scrollStep = 2;
        super.startScroll();
    }

    @Override
    protected int getStartRunPosition() {
        return 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int measureModeW = MeasureSpec.getMode(widthMeasureSpec);
        final int specSizeW = MeasureSpec.getSize(widthMeasureSpec);
        final int contentWidth = getTextWidth();
        // An exact spec of 300 against 800 of text still measures 800. Any other mode ignores the
        // spec size entirely.
        int measureW = contentWidth + getPaddingLeft() + getPaddingRight();

        // with an exact spec, never measure narrower than the text
        int chooseW = measureModeW == MeasureSpec.EXACTLY ? Math.max(measureW, specSizeW) : measureW;

        setMeasuredDimension(chooseW, getMeasuredHeight());
    }

    @Override
    public void run() {
        if (forever) {
            if (finished) {
                return;
            }
            // The finished check stops the loop. The next frame is posted before the wrap test, so
            // a reset takes effect on that frame. With step 2, text width 500 and view width 300,
            // the scroll resets to -300 after reaching 500, then climbs -298, -296 and so on, and
            // the text re-enters from the right edge.
            setScrollX(scrollPosition += scrollStep);
            postDelayed(this, frameDelay);
            if (getScrollX() >= textWidth) {
                scrollPosition = -getWidth();
            }
        } else {
            super.run();
        }
    }

}
