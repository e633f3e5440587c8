/*
 * Binding class for VideoAlbumActivity that sets its RecyclerView field from the rv_video view and
 * clears it again on unbind.
 */
package com.garribex.live.videoeditor.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class VideoAlbumActivity_ViewBinding implements Unbinder {

    private VideoAlbumActivity activity;

    public VideoAlbumActivity_ViewBinding(VideoAlbumActivity activity, View view) {
        this.activity = activity;
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_video, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoAlbumActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored activity first makes a second unbind call reach the exception above.
        this.activity = null;

        activity.mRecyclerView = null;

    }
}
