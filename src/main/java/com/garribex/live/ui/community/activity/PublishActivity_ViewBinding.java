/*
 * Connects a PublishActivity to its views. The constructor fills the text, picture list and submit
 * button fields, and sends debounced taps on the submit button and back view to submit and back.
 * It keeps both views so unbind can clear their listeners.
 */
package com.garribex.live.ui.community.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishActivity_ViewBinding implements Unbinder {
    private PublishActivity target;
    private View view2131296562;
    private View view2131299427;

    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;
        target.etSay = Utils.findRequiredViewAsType(source, R.id.etSay, "field 'etSay'", EditText.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        // The submit button is fetched once and reused as the field, the listener target and the
        // kept reference.
        View view = Utils.findRequiredView(source, R.id.btn_dynamic_submit, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_dynamic_submit, "field 'btnSubmit'", Button.class);
        this.view2131296562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        // The back view is bound only to the back handler, with no activity field.
        view = Utils.findRequiredView(source, R.id.view_back, "method 'back'");
        this.view2131299427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    /**
     * Works once: target is nulled first so a repeat call throws, then the fields are cleared and
     * both listeners removed.
     */
    @Override
    public void unbind() {
        PublishActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.etSay = null;
            target.rvPic = null;
            target.btnSubmit = null;
            this.view2131296562.setOnClickListener(null);
            this.view2131296562 = null;
            this.view2131299427.setOnClickListener(null);
            this.view2131299427 = null;
        }
    }
}
