/*
 * Butter Knife binder for AddLiveLabelActivity. The constructor finds the recyclerview_label view
 * in source and assigns it to mRecyclerView, and unbind clears that field and drops the target.
 */
package com.garribex.live.ui.live.activity;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddLiveLabelActivity_ViewBinding implements Unbinder {
    private AddLiveLabelActivity target;

    public AddLiveLabelActivity_ViewBinding(AddLiveLabelActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_label, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddLiveLabelActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
