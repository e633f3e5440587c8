// Stand-in for Tencent IM UI kit's factory of message rows for the chat's own view types.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface IChatMessageLayout {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, RecyclerView.Adapter adapter, int viewType);
}
