/*
 * Publishes the recycler's cumulative vertical scroll as IntHolder events while active, on top of
 * the inherited pull-position relay. One listener instance is kept for the section's lifetime, so
 * its offset carries over between activations. release detaches the listener and disposes the
 * disposable if one is set.
 */
package com.garribex.live.plaza.section;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.dicegame.event.IntHolder;
import com.garribex.live.ui.home.fragment.PlazaRecoFragment;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class RecyclerScrollSection extends PtrRefreshSection {
    Disposable disposable;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // The offset is a running sum of dy deltas, so it counts from where this listener was
        // first attached.
        int scrollOffset = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The offset lives in the listener instance and is not reset on deactivation or
            // reactivation.
            this.scrollOffset += dy;
            EventBus.getDefault().post(new IntHolder(scrollOffset));
        }
    };

    public RecyclerScrollSection(PlazaRecoFragment fragment) {
        super(fragment);
    }

    @Override
    public void onActivated(boolean activated) {
        super.onActivated(activated);
        // Removing first keeps the listener attached at most once. On deactivation it simply stays
        // removed.
        fragment.mRecyclerView.removeOnScrollListener(scrollListener);
        if (activated) {
            fragment.mRecyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void release() {
        fragment.mRecyclerView.removeOnScrollListener(scrollListener);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
