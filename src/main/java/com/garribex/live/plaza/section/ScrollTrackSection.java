/*
 * Publishes the recycler's cumulative scroll as IntHolder events, like RecyclerScrollSection, but
 * creates its listener lazily on the first activation. The listener then stays attached through
 * deactivations and further activations. release detaches it and clears the field, so a later
 * activation builds a new listener whose offset starts at zero.
 */
package com.garribex.live.plaza.section;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.dicegame.event.IntHolder;
import com.garribex.live.ui.home.fragment.BasePlazaFragment;

import org.greenrobot.eventbus.EventBus;

public class ScrollTrackSection extends PtrRefreshSection {
    public ScrollTrackSection(BasePlazaFragment fragment) {
        super(fragment);
    }

    private RecyclerView.OnScrollListener mScrollListener;

    @Override
    public void onActivated(boolean activated) {
        super.onActivated(activated);
        // A non-null listener means it is already attached, so it is not added a second time.
        if (!activated || mScrollListener != null) {
            return;
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            int scrollOffset = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds each dy, so the value counts from when this listener was attached.
                this.scrollOffset += dy;
                EventBus.getDefault().post(new IntHolder(scrollOffset));
            }
        };
        fragment.mRecyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void release() {
        if (mScrollListener != null) {
            fragment.mRecyclerView.removeOnScrollListener(mScrollListener);
            mScrollListener = null;
        }
    }
}
