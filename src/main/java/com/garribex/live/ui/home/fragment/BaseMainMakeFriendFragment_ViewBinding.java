/*
 * Binds the fragment's refresh layout and list by id from the given root view and clears both
 * fields on unbind. Unbind may run only once; a second call throws.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class BaseMainMakeFriendFragment_ViewBinding implements Unbinder {
    private BaseMainMakeFriendFragment target;

    public BaseMainMakeFriendFragment_ViewBinding(BaseMainMakeFriendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source,
                R.id.common_ptr, "field 'mPtrFrameLayout'",
                FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseMainMakeFriendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
