/*
 * Binds the single recycler view of LiveRoomRealLoveGroupTaskFrg from its root view by id and
 * clears it again on unbind. A second unbind throws, because the first call nulls the target.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class LiveRoomRealLoveGroupTaskFrg_ViewBinding implements Unbinder {
    private LiveRoomRealLoveGroupTaskFrg target;

    public LiveRoomRealLoveGroupTaskFrg_ViewBinding(LiveRoomRealLoveGroupTaskFrg target,
                                                    View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LiveRoomRealLoveGroupTaskFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
