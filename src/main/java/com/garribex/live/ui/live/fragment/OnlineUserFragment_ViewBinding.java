/*
 * Binds the title text and recycler view of OnlineUserFragment by id. It attaches a debounced
 * click on the close view that calls the fragment's onClickClose. unbind nulls the two fields,
 * detaches the close listener, and throws if it is called after the first time.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class OnlineUserFragment_ViewBinding implements Unbinder {
    private OnlineUserFragment target;

    public OnlineUserFragment_ViewBinding(OnlineUserFragment target,
                                          View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close, "method 'onClickClose'");
        // The close view has no field on the fragment, so it is kept here for unbind to detach its
        // listener.
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
        OnlineUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mRecyclerView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }

    private View closeView;
}
