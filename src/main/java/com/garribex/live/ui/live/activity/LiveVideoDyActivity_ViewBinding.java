/*
 * Connects LiveVideoDyActivity's recyclerView field to the view with id recycler_view in source.
 * unbind clears the field and throws IllegalStateException if called a second time.
 */
package com.garribex.live.ui.live.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class LiveVideoDyActivity_ViewBinding implements Unbinder {
    private LiveVideoDyActivity target;

    public LiveVideoDyActivity_ViewBinding(LiveVideoDyActivity target, View source) {
        this.target = target;

        // Throws with the field name in the message if the view is missing or of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LiveVideoDyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
