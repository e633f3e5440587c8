/*
 * Paged list model for chat assistants: it fetches the online customer list with argument 5 and,
 * because the reply's data is already the list, map returns it unchanged.
 */
package com.garribex.live.ui.home.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.ChatAssistantEntity;

import java.util.List;

import retrofit2.Call;

public class ChatAssistantModel extends BListModel<List<ChatAssistantEntity>, ChatAssistantEntity> {

    public ChatAssistantModel(List<ChatAssistantEntity> chatAssistantEntities) {
        super(chatAssistantEntities);
    }

    @Override
    protected Call<ResModel<List<ChatAssistantEntity>>> getModelCall() {
        return ApiManager.getInstance().getSocialApi().getOnlineCustomerList(5);
    }

    @Override
    protected List<ChatAssistantEntity> map(ResModel<List<ChatAssistantEntity>> model) {
        // A reply with null data passes null on to the base list model.
        return model.getData();
    }
}
