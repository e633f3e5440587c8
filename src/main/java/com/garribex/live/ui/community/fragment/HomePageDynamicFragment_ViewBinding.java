/*
 * Connects HomePageDynamicFragment to its inflated layout: the constructor finds each required
 * view by id, stores it in the fragment's fields and routes clicks on btn_new_dynamic to
 * newDynamic() through a debouncing listener. unbind reverses this by nulling the fields and
 * removing the click listener, and it can run only once per instance.
 */
package com.garribex.live.ui.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomePageDynamicFragment_ViewBinding implements Unbinder {
    private HomePageDynamicFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View newDynamicView;

    public HomePageDynamicFragment_ViewBinding(final HomePageDynamicFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws when the id is not found, and the quoted description
        // names the field or method in the error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mLayoutAddDynamic = Utils.findRequiredView(source, R.id.layout_add_dynamic, "field 'mLayoutAddDynamic'");
        target.mLayoutDynamic = Utils.findRequiredView(source, R.id.layout_dynamic, "field 'mLayoutDynamic'");
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_new_dynamic, "method 'newDynamic'");
        newDynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newDynamic();
            }
        });
    }

    @Override
    public void unbind() {
        HomePageDynamicFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLayoutEmpty = null;
        target.mLayoutAddDynamic = null;
        target.mLayoutDynamic = null;
        target.mLayoutRefresh = null;

        newDynamicView.setOnClickListener(null);
        newDynamicView = null;
    }
}
