/*
 * Pages through one of four address-book lists of chat contacts, choosing the server endpoint from
 * a type code fixed at construction and handing back each page's data list unchanged. The page
 * number comes from the base list model.
 */
package com.garribex.live.ui.trtc.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import retrofit2.Call;

public class AddressBookModel extends BListModel<List<ChatInfo>, ChatInfo> {

    private final int type;

    public AddressBookModel(List<ChatInfo> dataList, int type) {
        super(dataList);
        this.type = type;
    }

    @Override
    protected Call<ResModel<List<ChatInfo>>> getModelCall() {

        // Types 0, 1 and 2 select three endpoints, and any other value, negative ones included,
        // falls through to pageAddMy. Each request asks for 10 items per page.
        if (type == 0) {
            return ApiManager.getInstance().getSocialApi().pageMyAdd(page, 10);
        } else if (type == 1) {
            return ApiManager.getInstance().getSocialApi().listFriends(page, 10);
        } else if (type == 2) {
            return ApiManager.getInstance().getSocialApi().listVisitors(page, 10);
        }

        return ApiManager.getInstance().getSocialApi().pageAddMy(page, 10);
    }

    @Override
    protected List<ChatInfo> map(ResModel<List<ChatInfo>> model) {
        return model.getData();
    }
}
