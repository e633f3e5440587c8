/*
 * Lets any child of this RelativeLayout be dragged with a ViewDragHelper inside the layout's
 * bounds, then settles it against the nearer edge when released. The settled position is stored in
 * lastLeft and lastTop. onLayout reapplies it, so later layout passes do not put the child back
 * where its layout params would place it. A static flag hides every instance: constructors and
 * setVisibility turn GONE while it is set.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * 可拖动并吸附到边缘的浮动球
 */
public class FloatViewBall extends RelativeLayout {

    /**
     * Static, so setHide affects all instances; views already shown only change on their next
     * setVisibility call.
     */
    private static boolean hidden = false;

    /**
     * 创建一个ViewDragHelper
     */
    private ViewDragHelper dragHelper;

    private View targetView = null;

    private int lastLeft = -1;
    private int lastTop = -1;

    private boolean intercepting = false;

    private boolean dragging = false;

    public FloatViewBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (hidden) {
            super.setVisibility(View.GONE);
        }
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                dragging = true;
                int leftBound = getPaddingLeft();
                // e.g. width 1080, child 150 and no padding keep left within 0..930; the left
                // padding is also subtracted from the right end.
                int rightBound = getWidth() - child.getWidth() - leftBound;
                return Math.min(Math.max(left, leftBound), rightBound);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                dragging = true;
                int topBound = getPaddingTop();
                int bottomBound = getHeight() - child.getHeight();
                return Math.min(Math.max(top, topBound), bottomBound);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A positive range lets the helper capture children that are clickable and
                // therefore consume the down event.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return true;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                dragging = false;
                snapToEdge(releasedChild);
                invalidate();
            }
        });
    }

    private void snapToEdge(View releasedChild) {
        // Distances are compared as fractions of the parent's size. e.g. in 1080 x 1920 a 150 px
        // child at left 100, top 900 has x 100 / 1080 ≈ 0.09 and y 870 / 1920 ≈ 0.45, so it keeps
        // top 900 and moves to left 0.
        float topYDis = releasedChild.getTop();
        float bottomYDis = getMeasuredHeight() - releasedChild.getBottom();
        float leftXDis = releasedChild.getLeft();
        float rightXDis = getMeasuredWidth() - releasedChild.getRight();

        float minYDis = topYDis < bottomYDis ? topYDis : bottomYDis;
        float minXDis = rightXDis < leftXDis ? rightXDis : leftXDis;
        float yRatio = minYDis / getMeasuredHeight();
        float xRatio = minXDis / getMeasuredWidth();
        if (yRatio < xRatio) {
            //靠近上下边缘
            this.lastLeft = releasedChild.getLeft();
            this.lastTop = topYDis < bottomYDis ? 0 : getMeasuredHeight() - releasedChild.getMeasuredHeight();
            // Settling only starts the move; computeScroll carries it out frame by frame.
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topYDis < bottomYDis ? 0 : getMeasuredHeight() - releasedChild.getMeasuredHeight());//上下
        } else {
            this.lastLeft = leftXDis < rightXDis ? 0 : getMeasuredWidth() - releasedChild.getMeasuredWidth();
            this.lastTop = releasedChild.getTop();
            dragHelper.settleCapturedViewAt(leftXDis < rightXDis ? 0 : getMeasuredWidth() - releasedChild.getMeasuredWidth(), releasedChild.getTop());//左右
        }
        // Only the first released child is remembered, and only that child is repositioned in
        // onLayout.
        if (targetView == null) {
            targetView = releasedChild;
        }
    }

    public static void setHide(boolean isHide) {
        FloatViewBall.hidden = isHide;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Clickable children take the down event, so drags reach the helper through
            // onInterceptTouchEvent while taps still click.
            getChildAt(i).setClickable(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        this.intercepting = dragHelper.shouldInterceptTouchEvent(ev);
        return intercepting;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Skipping layout mid-drag keeps a layout pass from jumping the child away from the
        // finger.
        if (dragging) return;
        super.onLayout(changed, left, top, right, bottom);
        if (targetView != null) {
            // The -1 sentinel means nothing has been saved yet, so the first pass records the
            // normal position instead of overriding it.
            if (lastLeft == -1 || lastTop == -1) {
                lastLeft = targetView.getLeft();
                lastTop = targetView.getTop();
            } else {
                targetView.layout(lastLeft, lastTop, lastLeft + targetView.getMeasuredWidth(), lastTop + targetView.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return intercepting;
    }

    @Override
    public void setVisibility(int visibility) {
        if (hidden) {
            super.setVisibility(View.GONE);
        } else {
            super.setVisibility(visibility);
        }
    }
}
