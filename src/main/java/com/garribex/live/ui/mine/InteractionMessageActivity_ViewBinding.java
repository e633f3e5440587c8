/*
 * Injects the FMPtrFrameLayout and recycler view into InteractionMessageActivity and releases them
 * on unbind.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class InteractionMessageActivity_ViewBinding implements Unbinder {
    private InteractionMessageActivity activity;

    public InteractionMessageActivity_ViewBinding(InteractionMessageActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws if the id is absent or the view has another type, so a layout that
        // drops either id fails at bind time.
        activity.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFmPtrFrameLayout, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_interaction_message_activity, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InteractionMessageActivity activity = this.activity;
        // A repeat unbind throws; the reference is cleared before the fields are nulled.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mFmPtrFrameLayout = null;
        activity.mRecyclerView = null;
    }
}
