/*
 * Scrolls its text horizontally, from just past the parent's right edge until it has moved fully
 * out at the left, by stepping scrollX on the view's own message queue, then reports the end once.
 * startScroll picks the start offset and posts run. When the parent has not been measured yet, it
 * first waits for a layout pass. run then reposts itself every frameDelay milliseconds. onDraw
 * keeps textWidth current, and run stops once scrollX reaches it.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.garribex.lib.utils.DensityUtils;

/**
 * 滚动 TextView
 */
public class MarqueeText extends AppCompatTextView implements Runnable {
    protected int textWidth;
    protected int scrollPosition;
    /**
     * 父 View 宽度，用于获取初始位置
     */
    protected int parentWidth;
    /**
     * 是否已经滚动完成
     */
    protected boolean finished = false;

    protected int startDelay = 0;
    /**
     * Integer division gives 16 ms between steps, about 60 steps a second.
     */
    protected int frameDelay = 1000 / 60;
    protected int scrollStep = 4;
    EndListener endListener;

    public MarqueeText(Context context) {
        super(context);
        init();
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Empty hook that every constructor calls after the superclass is built.
     */
    protected void init() {
    }

    /**
     * 开启滚动
     */
    public void startScroll() {
        finished = false;
        View parent = ((View) getParent());
        parentWidth = parent.getMeasuredWidth();
        // 初始位置
        scrollPosition = getStartRunPosition();
        // 初始位置为 0 时，等布局完成后再按父 View 宽度确定初始位置
        if (scrollPosition == 0) {
            // A start of zero means the parent had no measured width yet. The listener removes
            // itself on its first call, so the start offset is set only once, to minus the
            // parent's laid-out width plus 60 dp in pixels.
            parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    scrollPosition = -parent.getWidth() + DensityUtils.dp2px(getContext(), 60);
                    setScrollX(scrollPosition);

                    removeCallbacks(MarqueeText.this);
                    postDelayed(MarqueeText.this, startDelay);
                }
            });
        } else {
            setScrollX(scrollPosition);

            // Any pending run is removed first, so calling startScroll again never leaves two
            // loops stepping at once.
            removeCallbacks(this);
            postDelayed(this, startDelay);
        }

    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * 开始滚动位置
     */
    protected int getStartRunPosition() {
        // A negative scrollX shifts content right, so minus the parent width puts the text's start
        // just beyond the parent's right edge.
        return -parentWidth;
    }

    protected int getTextWidth() {
        return textWidth = (int) getPaint().measureText(getText().toString());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending step so nothing keeps posting after the view leaves its window.
        removeCallbacks(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getTextWidth(); // 以免获取不到宽度
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void run() {
        // setFinished(true) ends the loop at the next step without calling endListener.
        if (finished)
            return;

        setScrollX(scrollPosition += scrollStep);
        // Example: parent 1080 px, text 500 px, step 4. scrollX climbs from -1080 to 500 in 395
        // steps, about 6.3 s at 16 ms each.
        if (getScrollX() >= textWidth) {
            finished = true;
            if (endListener != null) {
                endListener.onEnd();
            }
            return;
        }

        postDelayed(this, frameDelay);
    }

    public interface EndListener {
        void onEnd();
    }

    public void setOnEndListener(EndListener endListener) {
        this.endListener = endListener;
    }
}
