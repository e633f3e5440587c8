/*
 * Binds a fragment's record list and its empty-state view to the views found under a given root,
 * then clears both fields on unbind. Each binding object can be unbound once, because the target
 * reference is nulled as the first step of unbind.
 */
package com.garribex.live.ui.mine.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SecretWithdrawRecordFragment_ViewBinding implements Unbinder {
    private SecretWithdrawRecordFragment target;

    public SecretWithdrawRecordFragment_ViewBinding(SecretWithdrawRecordFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_receive_gift_fragment, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        SecretWithdrawRecordFragment target = this.target;
        // A repeated unbind finds the target already null and throws rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        target.mEmptyView = null;
    }
}
