/*
 * Butter Knife binding that assigns GetGiftFragment's RecyclerView from the inflated view and
 * clears it again on unbind.
 */
package com.garribex.live.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class GetGiftFragment_ViewBinding implements Unbinder {
    private GetGiftFragment target;

    public GetGiftFragment_ViewBinding(GetGiftFragment target, View source) {
        this.target = target;

        // Fails at bind time if no RecyclerView with this id is present.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GetGiftFragment target = this.target;
        // Unbinding twice throws because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
