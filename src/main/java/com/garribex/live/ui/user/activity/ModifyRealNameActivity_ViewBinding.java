/*
 * Connects ModifyRealNameActivity to its layout: the constructor finds the et_name view in the
 * given root and stores it in mEditText, and unbind clears that reference again.
 */
package com.garribex.live.ui.user.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class ModifyRealNameActivity_ViewBinding implements Unbinder {
    private ModifyRealNameActivity target;

    public ModifyRealNameActivity_ViewBinding(ModifyRealNameActivity target, View source) {
        this.target = target;

        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        ModifyRealNameActivity target = this.target;
        // A second call to unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
    }
}
