/*
 * Butter Knife binding for the chat-assistant fragment. It assigns the refresh frame and list
 * fields and routes clicks on change_batch to onChangeBatch; unbind reverses all three.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.tencent.qcloud.tim.uikit.R;

public class ChatAssistantFragment_ViewBinding implements Unbinder {
    private ChatAssistantFragment mTarget;

    private View mChangeBatchView;

    public ChatAssistantFragment_ViewBinding(ChatAssistantFragment target, View source) {
        mTarget = target;

        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.chat_ptr_frame_layout, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The click view is kept in a field so unbind can remove its listener; the lookup throws
        // if change_batch is missing.
        view = Utils.findRequiredView(source, R.id.change_batch, "method 'onChangeBatch'");
        mChangeBatchView = view;
        // Debouncing ignores rapid repeat clicks, so a quick double tap starts one manual refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeBatch();
            }
        });
    }

    @Override
    public void unbind() {
        ChatAssistantFragment target = mTarget;
        // Unbinding twice throws, because mTarget is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;

        mChangeBatchView.setOnClickListener(null);
        mChangeBatchView = null;
    }
}
