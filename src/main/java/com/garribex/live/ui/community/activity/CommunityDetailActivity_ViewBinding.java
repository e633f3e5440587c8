/*
 * Connects a CommunityDetailActivity to its inflated views. The constructor looks up the comment
 * list, the pull-to-refresh frame and the comment input text, and sends taps on that text to
 * onClickCommit. unbind then clears those references and the listener, and it may run only once.
 */
package com.garribex.live.ui.community.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
    private CommunityDetailActivity target;
    /**
     * Keeps the comment input view so unbind can remove the click listener it was given.
     */
    private View view2131296687;

    public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
        this.target = target;
        target.lvComment = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'lvComment'", RecyclerView.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.common_ptr, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
        // The lookup throws if the view is missing from source, and the quoted description names
        // both the field and the method in that error.
        View view = Utils.findRequiredView(source, R.id.community_detail_comment_input_tv, "field 'tvInputComment' and method 'onClickCommit'");
        target.tvInputComment = Utils.castView(view, R.id.community_detail_comment_input_tv, "field 'tvInputComment'", TextView.class);
        this.view2131296687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommunityDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.lvComment = null;
            target.mPtrFrameLayout = null;
            target.tvInputComment = null;
            // Detaching the listener ends its hold on the activity.
            this.view2131296687.setOnClickListener(null);
            this.view2131296687 = null;
        }
    }
}
