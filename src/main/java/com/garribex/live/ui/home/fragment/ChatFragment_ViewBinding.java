/*
 * Butter Knife binding for ChatFragment. It assigns the chat layout and three clickable views into
 * the fragment and attaches debounced listeners that call the fragment's matching click methods.
 * Each clickable view is also kept here, so unbind can detach its listener after nulling the
 * fragment's fields.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment mTarget;

    private View mLatestUnreadView;

    private View mHistoryUnreadView;

    private View mMyBlessingValueView;

    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        mTarget = target;

        // Required lookup that throws if chat_layout is missing or is not a ChatLayout.
        target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
        View view;
        // The same view fills a fragment field and a local field. The local copy outlives the
        // nulling of the fragment field in unbind, so the listener can still be removed.
        view = Utils.findRequiredView(source, R.id.latest_unread_view, "field 'mLatestUnreadView' and method 'onClickLatestUnreadView'");
        target.mLatestUnreadView = view;
        mLatestUnreadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLatestUnreadView();
            }
        });
        view = Utils.findRequiredView(source, R.id.history_unread_view, "field 'mHistoryUnreadView' and method 'onClickHistoryUnreadView'");
        target.mHistoryUnreadView = view;
        mHistoryUnreadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHistoryUnreadView();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_blessing_value_view, "field 'mMyBlessingValueView' and method 'onClickMyBlessingValueView'");
        // The fragment field receives this view checked and cast to ImageView, while the local
        // copy stays a plain View.
        target.mMyBlessingValueView = Utils.castView(view, R.id.my_blessing_value_view, "field 'mMyBlessingValueView'", ImageView.class);
        mMyBlessingValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMyBlessingValueView();
            }
        });
    }

    @Override
    public void unbind() {
        ChatFragment target = mTarget;
        // A second unbind throws, since mTarget is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mChatLayout = null;
        target.mLatestUnreadView = null;
        target.mHistoryUnreadView = null;
        target.mMyBlessingValueView = null;

        // Listeners are removed through the local copies, because the fragment's fields were just
        // nulled.
        mLatestUnreadView.setOnClickListener(null);
        mLatestUnreadView = null;
        mHistoryUnreadView.setOnClickListener(null);
        mHistoryUnreadView = null;
        mMyBlessingValueView.setOnClickListener(null);
        mMyBlessingValueView = null;
    }
}
