/*
 * Connects a MineGreetSaveDialog to its two buttons. The constructor looks them up under source
 * and sends their clicks to onClickEdit and onClickLeave through debouncing listeners. unbind
 * removes the listeners and may run only once.
 */
package com.garribex.live.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class MineGreetSaveDialog_ViewBinding implements Unbinder {
    private MineGreetSaveDialog target;

    private View editView;
    private View leaveView;

    public MineGreetSaveDialog_ViewBinding(MineGreetSaveDialog target, View source) {
        this.target = target;

        View view;
        // mTvEdit maps to onClickEdit; a missing id throws with the method named in the message.
        view = Utils.findRequiredView(source, R.id.mTvEdit, "method 'onClickEdit'");
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEdit();
            }
        });
        // mTvStillLeave maps to onClickLeave.
        view = Utils.findRequiredView(source, R.id.mTvStillLeave, "method 'onClickLeave'");
        leaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLeave();
            }
        });
    }

    @Override
    public void unbind() {
        MineGreetSaveDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        editView.setOnClickListener(null);
        editView = null;
        leaveView.setOnClickListener(null);
        leaveView = null;
    }
}
