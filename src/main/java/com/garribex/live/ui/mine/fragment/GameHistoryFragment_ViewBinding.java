/*
 * Butter Knife binding for GameHistoryFragment. The constructor looks up the pull-to-refresh
 * layout and the RecyclerView in the inflated view and assigns them to the fragment's fields.
 * unbind clears both fields.
 */
package com.garribex.live.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class GameHistoryFragment_ViewBinding implements Unbinder {
    private GameHistoryFragment target;

    public GameHistoryFragment_ViewBinding(GameHistoryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing or the view is of another
        // type.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_pfl_, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GameHistoryFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
