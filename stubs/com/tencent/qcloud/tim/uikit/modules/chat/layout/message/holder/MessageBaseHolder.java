// Stand-in for Tencent IM UI kit's message row, and its factory of the kit's own rows: text and voice as a bubble, custom messages drawn by the chat's drawer.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public RecyclerView.Adapter mAdapter;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public abstract void layoutViews(MessageInfo msg, int position);

    public static class Factory {

        public static RecyclerView.ViewHolder getInstance(ViewGroup parent, RecyclerView.Adapter adapter, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MessageBaseHolder holder = viewType == MessageInfo.MSG_TYPE_CUSTOM ? new CustomHolder(row) : new TextHolder(row);
            holder.setAdapter(adapter);
            return holder;
        }
    }

    /** The message's text (or its kind) in a bubble, on the right for one's own. */
    static class TextHolder extends MessageBaseHolder {
        final TextView text;

        TextHolder(FrameLayout row) {
            super(row);
            text = new TextView(row.getContext());
            text.setId(R.id.content_text);
            text.setPadding(24, 12, 24, 12);
            row.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void layoutViews(MessageInfo msg, int position) {
            MessageLayoutUI.Properties p = MessageLayoutUI.Properties.getInstance();
            text.setText(String.valueOf(msg.getExtra()));
            ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity = msg.isSelf() ? Gravity.END : Gravity.START;
            text.setBackground(msg.isSelf() ? p.getRightBubble() : p.getLeftBubble());
            int color = msg.isSelf() ? p.getRightChatContentFontColor() : p.getLeftChatContentFontColor();
            if (color != 0) text.setTextColor(color);
        }
    }

    /** A custom message: the chat's drawer adds its view. */
    static class CustomHolder extends MessageBaseHolder implements ICustomMessageViewGroup {
        CustomHolder(FrameLayout row) {
            super(row);
        }

        @Override
        public void layoutViews(MessageInfo msg, int position) {
            ((ViewGroup) rootView).removeAllViews();
            IOnCustomMessageDrawListener drawer = MessageLayoutUI.Properties.getInstance().getCustomDrawer();
            if (drawer != null) drawer.onDraw(this, msg);
        }

        @Override
        public void addMessageContentView(View view) {
            ((ViewGroup) rootView).addView(view);
        }
    }
}
