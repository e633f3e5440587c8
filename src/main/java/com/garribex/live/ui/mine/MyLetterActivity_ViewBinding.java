/*
 * Binds MyLetterActivity's recycler view and permission layout to its fields and wires two clicks:
 * view_open calls onClickOpen and btn_delete calls onClickDelete. The constructor does all lookups
 * at once, and unbind undoes them. The two clicked views are kept in fields only so that unbind
 * can detach their listeners.
 */
package com.garribex.live.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class MyLetterActivity_ViewBinding implements Unbinder {
    private MyLetterActivity target;

    private View openView;
    private View deleteView;

    /**
     * Each required lookup throws if the id is missing from source or the view has the wrong type,
     * so a layout lacking any of these four ids fails here rather than later.
     */
    public MyLetterActivity_ViewBinding(final MyLetterActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_letter_list, "field 'mRecyclerView'", RecyclerView.class);
        target.llLetterPermission = Utils.findRequiredViewAsType(source, R.id.ll_letter_permission, "field 'llLetterPermission'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_open, "method 'onClickOpen'");
        openView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
        // handled the first one, so a fast double tap calls onClickOpen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOpen();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDelete();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and then nulling it makes a second unbind throw instead of clearing the
        // fields twice.
        MyLetterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.llLetterPermission = null;

        openView.setOnClickListener(null);
        openView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
