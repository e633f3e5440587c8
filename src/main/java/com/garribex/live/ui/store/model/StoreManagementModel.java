/*
 * Pages an anchor's goods for the list loader, ten per request, choosing the query by whether a
 * room ID is set. With a room ID it pages that room's goods; without one it pages the anchor's
 * goods filtered by keyword. It also sends single removal and batch shelf requests, enqueueing
 * each with the caller's callback and returning the call.
 */
package com.garribex.live.ui.store.model;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.ShopApi2;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResModelCallback;

import java.util.List;

import retrofit2.Call;

public class StoreManagementModel extends BListModel<AnchorGoodsEntity, AnchorGoodsEntity.GoodsListBean> {

    private String mFuuid;
    private String mKeyword = "";

    /**
     * Type 4 makes map clear the select flag of every item.
     */
    public void setType(int type) {
        this.type = type;
    }

    private int type;


    public StoreManagementModel(List<AnchorGoodsEntity.GoodsListBean> list) {
        super(list);
    }

    @Override
    public List<AnchorGoodsEntity.GoodsListBean> map(ResModel<AnchorGoodsEntity> res) {
        List<AnchorGoodsEntity.GoodsListBean> list = res.getData().getGoodsList();
        if(!DataUtils.isListEmpty(list) && type==4){
            for(AnchorGoodsEntity.GoodsListBean bean : list){
                bean.setSelectFlag(false);
            }
        }
        return list;
    }

    @Override
    protected boolean ensureHasNext(ResModel<AnchorGoodsEntity> res, List<AnchorGoodsEntity.GoodsListBean> list) {
        // A next page is assumed only when this page is full: 10 items means more, while 7 items
        // or null means the end.
        return !(list == null || list.size() != 10);
    }

    @Override
    protected Call<ResModel<AnchorGoodsEntity>> getModelCall() {

        ShopApi2 mallApi = ApiManager.getInstance().getMallApi();
        // An empty or null room ID selects the keyword query; mKeyword starts as an empty string.
        if (TextUtils.isEmpty(mFuuid)) {
            return mallApi.pageAnchorGoods(page, 10, mKeyword);
        } else {
            return mallApi.pageAnchorGoodsByRoomId(page, 10, mFuuid);
        }

    }

    public void setFuuid(String fuuid) {
        mFuuid = fuuid;
    }

    public Call<ResModel> removeGoods(String id, ResModelCallback callback) {
        Call<ResModel> call = ApiManager.getInstance().getMallApi().removeGoods(id);
        call.enqueue(callback);
        return call;
    }

    public Call<ResModel> batchShelf(String id, ResModelCallback callback) {
        Call<ResModel> call = ApiManager.getInstance().getMallApi().batchShelf(id);
        call.enqueue(callback);
        return call;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }
}
