package com.garribex.live.plaza.section;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.dicegame.event.IntHolder;
import com.garribex.live.ui.home.fragment.PlazaRecoFragment;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

/**
 * Posts the accumulated vertical scroll of the recommendation list as IntHolder events.
 */
public class RecyclerScrollSection extends PtrRefreshSection {
    Disposable disposable;

    public RecyclerScrollSection(PlazaRecoFragment fragment) {
        super(fragment);
    }

    @Override
    public void onActivated(boolean activated) {
        super.onActivated(activated);
        fragment.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The offset is a running sum of dy deltas, so it counts from where this listener was
            // attached.
            int scrollOffset = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.scrollOffset += dy;
                EventBus.getDefault().post(new IntHolder(scrollOffset));
            }
        });
    }

    @Override
    public void release() {
        // disposable may be null; only a non-null one is disposed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
