/*
 * Looks up PreviewVideoActivity's start icon and seek bar, and hooks view_preview_click and
 * view_back_click to onPreviewClick and onBackClick. The hooks use debouncing listeners that
 * filter rapid repeat clicks. The click views are kept so that unbind can detach their listeners.
 * unbind then nulls the fields and throws IllegalStateException on a second call.
 */
package com.garribex.live.ui.live.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
    private PreviewVideoActivity target;

    private View previewView;
    private View backView;

    public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target, View source) {
        this.target = target;

        View view;
        target.mIvStart = Utils.findRequiredViewAsType(source, R.id.mIvStart, "field 'mIvStart'", ImageView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.view_preview_click, "method 'onPreviewClick'");
        previewView = view;
        // Each click calls through the target captured at construction, not through the field that
        // unbind clears.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_back_click, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        PreviewVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvStart = null;
        target.mSeekBar = null;

        // Detaching the listeners stops clicks from reaching the activity after unbind.
        previewView.setOnClickListener(null);
        previewView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
