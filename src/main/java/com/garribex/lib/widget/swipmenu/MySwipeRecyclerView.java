/*
 * Extends RecyclerView so that a horizontal drag on a row goes to that row's SwipeLayoutHelper
 * instead of scrolling the list. On ACTION_DOWN, onInterceptTouchEvent hit-tests the visible
 * children to find the touched position and records that row as openedItem. startSwipeIfNeeded
 * switches swipeState to SWIPING once the finger has moved horizontally past the touch slop. While
 * SWIPING, onTouchEvent feeds moves and the lift to openedItem and hands RecyclerView the event
 * rewritten as ACTION_CANCEL. openedItem, touchedPosition and previousPosition carry over between
 * gestures, and adding or removing any child resets the open menu.
 */
package com.garribex.lib.widget.swipmenu;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovo.library.widget.SwipeLayoutHelper;

public class MySwipeRecyclerView extends RecyclerView {
    /**
     * Gets the swipe start and end callbacks; while it is null no callbacks are made.
     */
    private OnSwipeListener swipeListener;

    public interface OnSwipeListener {
        /**
         * Swipe Start
         *
         * @param position position
         */
        void onSwipeStart(int position);

        /**
         * Swipe end
         *
         * @param position position
         */
        void onSwipeEnd(int position);
    }

    private static final int SWIPING = 1;
    private static final int NONE = 0;
    /**
     * Reset to NONE on every ACTION_DOWN; set to SWIPING by startSwipeIfNeeded, or directly when
     * an already open row is touched again.
     */
    private int swipeState = NONE;
    ///手指按下位置
    private float downX;
    /**
     * View-local origin of the current gesture, against which startSwipeIfNeeded measures dx and
     * dy.
     */
    private float downY;

    /**
     * Density-scaled pixel distance that a horizontal drag must exceed before it counts as a
     * swipe.
     */
    private int touchSlop;

    /**
     * Reused by the hit test so that no Rect is allocated per child on each down.
     */
    private Rect hitRect = new Rect();
    /**
     * Kept across gestures so a later down can find an open menu; cleared when a swipe ends with
     * the menu closed, when a touch elsewhere closes it, or when any child is added or removed.
     */
    private SwipeLayoutHelper openedItem;
    private int touchedPosition = -1;
    /**
     * Holds the position from the previous down, so onTouchEvent can tell whether the same row was
     * touched again; -1 means no row.
     */
    private int previousPosition = -1;

    public MySwipeRecyclerView(Context context) {
        super(context);
        init();
    }

    public MySwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public MySwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called from all three constructors so that touchSlop is set however the view is created.
     */
    private void init(){
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // While swiping, the view reports that it can scroll vertically, so a parent that checks
        // this before taking over a gesture leaves the gesture to this view.
        return (swipeState == SWIPING) || super.canScrollVertically(direction);
    }

    /**
     * Decides whether to intercept the touch and tracks the touched item
     *
     * @param e MotionEvent
     * @return Whether the event is intercepted
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();

                // Called first so RecyclerView records its own down state; its result is returned
                // unless the touch lands outside an open menu.
                boolean handled = super.onInterceptTouchEvent(e);
                swipeState = NONE;
                previousPosition = touchedPosition;

                // The cast requires a LinearLayoutManager; any other layout manager throws
                // ClassCastException here.
                LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
                int firstPos = lm.findFirstVisibleItemPosition();
                int childCount = getChildCount();
                touchedPosition = -1;

                // Only VISIBLE children are tested. For example, with firstPos 10 and the point
                // inside child i=2, touchedPosition becomes 12.
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        child.getHitRect(hitRect);
                        if (hitRect.contains(x, y)) {
                            // If no visible child contains the point, touchedPosition stays -1.
                            touchedPosition = firstPos + i;
                            break;
                        }
                    }
                }

                if (touchedPosition != -1) {
                    // Turns the position back into a child index, giving the same child the loop
                    // found.
                    View view = getChildAt(touchedPosition - firstPos);
                    if (view != null) {
                        RecyclerView.ViewHolder viewHolder = getChildViewHolder(view);

                        // If a menu is open and the down is outside its menu view, the event is
                        // intercepted and onTouchEvent handles it; this return skips both
                        // reassigning openedItem and passing the event on.
                        if (openedItem != null && openedItem.isMenuOpen()) {
                            if (!isTouchInView(openedItem.getMenuView(), e)) {
                                return true;
                            }
                        }

                        // Only rows whose itemView is a SwipeLayoutHelper replace openedItem; for
                        // other rows the previous item is kept.
                        if (viewHolder.itemView instanceof SwipeLayoutHelper) {
                            openedItem = (SwipeLayoutHelper) view;
                        }
                    }

                    // Passes the down to the row so it sees the start of the gesture before any
                    // move.
                    if (openedItem != null) {
                        openedItem.handleTouch(e);
                    }
                }

                return handled;
            }
            case MotionEvent.ACTION_MOVE: {
                startSwipeIfNeeded(e);
                if (swipeState == SWIPING) {
                    // 当手指拖动值大于touchSlop值时，认为应该进行滚动，拦截子控件的事件
                    return true;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Apart from a down, events get swipe handling only while a row is being tracked.
        if (e.getAction() == MotionEvent.ACTION_DOWN || openedItem != null) {
            switch (e.getAction() ) {
                case MotionEvent.ACTION_MOVE:
                    if(swipeState != SWIPING) {
                        startSwipeIfNeeded(e);
                    }

                    if (swipeState == SWIPING) {
                        if (openedItem != null) {
                            openedItem.handleTouch(e);
                        }
                        // Rewriting the event as a cancel stops RecyclerView from scrolling or
                        // flinging with this drag. The same event object is changed in place.
                        e.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(e);
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (swipeState == SWIPING) {
                        if (openedItem != null) {
                            openedItem.handleTouch(e);
                            if (openedItem.isMenuOpen()) {
                                // If the menu stays open, its menu view is told the row position.
                                // Otherwise tracking is cleared, and onSwipeEnd then receives -1.
                                openedItem.getMenuView().setPosition(touchedPosition);
                            } else {
                                openedItem = null;
                                touchedPosition = -1;
                            }
                        }
                        if (swipeListener != null) {
                            swipeListener.onSwipeEnd(touchedPosition);
                        }
                        e.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(e);
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_DOWN:
                    // A new down on the same row whose menu is open starts a swipe at once and
                    // goes only to the row.
                    if (touchedPosition == previousPosition && openedItem != null && openedItem.isMenuOpen()) {
                        swipeState = SWIPING;
                        openedItem.handleTouch(e);
                        return true;
                    }

                    // A down on a different row closes the open menu and lets RecyclerView treat
                    // the down normally.
                    if (openedItem != null && openedItem.isMenuOpen()) {
                        openedItem.closeMenu();
                        openedItem = null;
                        return super.onTouchEvent(e);
                    }
                    break;
            }
        }

        return super.onTouchEvent(e);
    }

    private void startSwipeIfNeeded(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        float dy = Math.abs(event.getY() - downY);
        // Example with touchSlop 16: dx 20 and dy 5 starts a swipe, while dx 20 and dy 25 does
        // not. Because the state only moves on from NONE, onSwipeStart fires at most once per
        // gesture.
        if (dx > touchSlop && dx > dy) {
            if (swipeState == NONE) {
                swipeState = SWIPING;
                // Keeps ancestors from intercepting the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (swipeListener != null) {
                    swipeListener.onSwipeStart(touchedPosition);
                }
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Any layout change forgets the open row and resets its menu, so a view that was added or
        // removed does not stay tracked.
        if (openedItem != null) {
            openedItem.resetMenu();
            openedItem = null;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (openedItem != null) {
            openedItem.resetMenu();
            openedItem = null;
        }
    }

    /**
     * Whether the touch lies within the view
     *
     * @param view View
     * @param ev   MotionEvent
     * @return Whether the event's raw position is inside the view
     */
    public static boolean isTouchInView(View view, MotionEvent ev) {
        // Compares raw screen coordinates with the view's on-screen bounds, so the result does not
        // depend on the coordinate space of the event's view. The edges are inclusive: with left
        // 100 and width 200, rawX from 100 to 300 is inside.
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int top = location[1];
        int left = location[0];
        return !(ev.getRawX() < left ||
                ev.getRawX() > left + view.getWidth() ||
                ev.getRawY() < top ||
                ev.getRawY() > top + view.getHeight());

    }

    /**
     * Passing null stops the callbacks.
     */
    public void setOnSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }
}
