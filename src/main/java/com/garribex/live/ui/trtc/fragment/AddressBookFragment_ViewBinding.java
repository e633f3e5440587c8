/*
 * Connects AddressBookFragment to its layout: the constructor finds the pull-to-refresh frame and
 * the RecyclerView by id, checks their types and stores them in the fragment's fields. unbind
 * clears both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.garribex.live.ui.trtc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class AddressBookFragment_ViewBinding implements Unbinder {
    private AddressBookFragment target;

    public AddressBookFragment_ViewBinding(AddressBookFragment target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type fails here at bind time rather than later in
        // onInitView.
        target.fmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'fmPtrFrameLayout'", FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddressBookFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fmPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
