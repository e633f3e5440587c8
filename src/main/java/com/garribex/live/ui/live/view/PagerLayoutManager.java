/*
 * A LinearLayoutManager that snaps one page at a time with a PagerSnapHelper and reports page
 * events to an ItemClickListener. The sign of the last delta passed to scrollVerticallyBy or
 * scrollHorizontallyBy decides the direction flag sent when a child detaches. A child attaching
 * while it is the only child, and scrolling coming to rest on a snap view with one child, are also
 * reported. Events that happen before setPageListener are dropped.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLayoutManager extends LinearLayoutManager {

    private androidx.recyclerview.widget.PagerSnapHelper snapHelper;
    private RecyclerView recyclerView;
    /**
     * Last dx or dy passed to a scroll call; only its sign is read.
     */
    private int scrollDelta;
    private ItemClickListener pageListener;


    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    private void initSnapHelper() {
        this.snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
    }

    public void setPageListener(ItemClickListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper is tied to the same recycler view this manager is attached to. Removing
        // the listener before adding it keeps a single registration if the view is attached again.
        snapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        this.recyclerView.removeOnChildAttachStateChangeListener(childAttachListener);
        this.recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // Reports true for deltas of zero or above and false for negative ones. Before any
            // scroll the field is 0, so the first detaches report true.
            if (scrollDelta >= 0) {
                if (pageListener != null) {
                    pageListener.onViewToggled(true, getPosition(view), view);
                }
            } else {
                if (pageListener != null) {
                    pageListener.onViewToggled(false, getPosition(view), view);
                }
            }
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Reported only when the attached view is the sole child, so a second child attaching
            // during a scroll is ignored.
            if (pageListener != null && getChildCount() == 1) {
                pageListener.onViewClick(view);
            }
        }
    };

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // findSnapView returns the child the helper would snap to, or null when there is
                // none, in which case nothing is reported.
                View view = snapHelper.findSnapView(this);
                if (view != null) {
                    int position = getPosition(view);
                    if (pageListener != null && getChildCount() == 1) {
                        // The second argument flags the last item, e.g. with 5 items, position 4
                        // gives true. Like the attach callback, this requires exactly one child.
                        pageListener.onViewChanged(position, position == getItemCount() - 1, view);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                View view0 = snapHelper.findSnapView(this);
                if (view0 != null) {
                    getPosition(view0);
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                View view1 = snapHelper.findSnapView(this);
                if (view1 != null) {
                    getPosition(view1);
                }
                break;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }


}
