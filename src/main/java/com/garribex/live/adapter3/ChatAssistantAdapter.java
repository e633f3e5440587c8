/*
 * Shows each assistant entry's content text in a list row and registers ll_container as a child
 * click view, so taps reach the base adapter's child click handling rather than a per-row
 * listener.
 */
package com.garribex.live.adapter3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.home.entity.ChatAssistantEntity;

import java.util.List;

/**
 * 聊天界面的助手adapter
 */
public class ChatAssistantAdapter extends BaseQuickAdapter<ChatAssistantEntity, BaseViewHolder> {

    public ChatAssistantAdapter(List<ChatAssistantEntity> data) {
        super(R.layout.item_chat_assistant, data);
        addChildClickViewIds(R.id.ll_container);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatAssistantEntity item) {
        helper.setText(R.id.tv_assistant_content, item.getContent());
    }

}
