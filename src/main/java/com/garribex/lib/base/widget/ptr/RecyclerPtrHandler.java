package com.garribex.lib.base.widget.ptr;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewPtrHandler of a RecyclerView.
 */
public class RecyclerPtrHandler extends ViewPtrHandler {
    public RecyclerPtrHandler(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
