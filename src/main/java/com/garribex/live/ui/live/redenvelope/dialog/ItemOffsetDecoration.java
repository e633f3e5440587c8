/*
 * Gives every RecyclerView item the same fixed spacing, stored once in a Rect and copied into each
 * item's offsets.
 */
package com.garribex.live.ui.live.redenvelope.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final Rect offsets = new Rect();

    public ItemOffsetDecoration(int left, int top, int right, int bottom) {
        offsets.set(left, top, right, bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the base call set, so each side takes exactly the value given to the
        // constructor.
        outRect.set(offsets);
    }

}
