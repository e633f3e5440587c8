package com.garribex.live.adapter3;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.live.R;
import com.garribex.live.ui.home.entity.ChatAssistantEntity;

import java.util.List;

/**
 * 聊天界面的助手adapter
 */
public class ChatAssistantAdapter extends b_2<ChatAssistantEntity, c_2> {

    /**
     * A single-layout list; each row shows the item's content text.
     */
    public ChatAssistantAdapter(List<ChatAssistantEntity> data) {
        super(R.layout.item_chat_assistant, data);
    }

    @Override
    protected void r(c_2 helper, ChatAssistantEntity item) {
        helper.l(R.id.tv_assistant_content, item.getContent());
        helper.a(R.id.ll_container);
    }

}
