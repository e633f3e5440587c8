/*
 * Connects LivePkTimeDialog to its views. It assigns recyclerView and routes clicks on
 * R.id.question to onViewClicked through a debouncing listener. unbind reverses this once.
 */
package com.garribex.live.widget.createLive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class LivePkTimeDialog_ViewBinding implements Unbinder {
    private LivePkTimeDialog target;

    private View view;

    public LivePkTimeDialog_ViewBinding(final LivePkTimeDialog target, View source) {
        this.target = target;

        // A required lookup that fails here if the view is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.question, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LivePkTimeDialog dialog = target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw at the check above.
        target = null;

        dialog.recyclerView = null;

        // The listener is removed before the reference is dropped, so the question view stops
        // calling into the dialog.
        view.setOnClickListener(null);
        view = null;
    }
}
