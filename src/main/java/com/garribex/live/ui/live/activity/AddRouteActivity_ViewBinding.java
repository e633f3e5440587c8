package com.garribex.live.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class AddRouteActivity_ViewBinding implements Unbinder {
    private AddRouteActivity target;

    /**
     * Every view is required. A missing id throws as soon as the activity binds.
     */
    public AddRouteActivity_ViewBinding(AddRouteActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131298892, "field 'mRecyclerView'", RecyclerView.class);
        target.editContent = Utils.findRequiredViewAsType(source, 2131298964, "field 'editContent'", EditText.class);
        target.ivSearchDelContent = Utils.findRequiredViewAsType(source, 2131297916, "field 'ivSearchDelContent'", ImageView.class);
        target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, 2131298606, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        AddRouteActivity target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds its views after unbind.
        target.mRecyclerView = null;
        target.editContent = null;
        target.ivSearchDelContent = null;
        target.mFmPtrFrameLayout = null;
    }
}
