/*
 * Binds the spend fragment's refresh frame and recycler view by id and type from the given root,
 * and nulls both again on unbind. A binding may be unbound only once.
 */
package com.garribex.live.ui.mine.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class SpendFragment_ViewBinding implements Unbinder {
    private SpendFragment target;

    public SpendFragment_ViewBinding(SpendFragment target, View source) {
        this.target = target;

        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.common_ptr, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SpendFragment target = this.target;
        // On a second unbind the target is already null, so this throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
