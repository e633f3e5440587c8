/*
 * Binds IncomeExplainActivity's recycler view by id from the given root view and clears it again
 * on unbind.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IncomeExplainActivity_ViewBinding implements Unbinder {
    private IncomeExplainActivity activity;

    public IncomeExplainActivity_ViewBinding(IncomeExplainActivity activity, View source) {
        this.activity = activity;
        // Throws if the layout lacks this id or the view is not a RecyclerView.
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_income_explain_activity, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IncomeExplainActivity activity = this.activity;
        // Unbinding twice throws, because the first call already dropped the activity reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mRecyclerView = null;
    }
}
