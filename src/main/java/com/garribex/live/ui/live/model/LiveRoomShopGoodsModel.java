/*
 * Lists an anchor's shop goods page by page and wraps the mall calls behind a live-room shop:
 * authorization status, saving shop details, mini-app config, cloud goods sync, adding and
 * removing cloud goods, and an SMS code request. Paging runs through the inherited BListModel.
 * getModelCall asks the mall API for page `page` of ten goods for the anchor id, map unwraps the
 * goods list, and ensureHasNext decides whether another page follows. Each of the other methods
 * enqueues the callback it is given and returns the Call.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.ui.live.entity.OpenMiniShopExpainEntity;
import com.garribex.live.ui.live.entity.OpenMiniShopPay;
import com.garribex.live.ui.live.entity.SyncCloudGoodEntity;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class LiveRoomShopGoodsModel extends BListModel<LiveRoomShoppingGoodsEntity,LiveRoomShoppingGoodsEntity.GoodsListBean> {

    /**
     * Anchor id passed as the first argument of getGoodsList; only the two-argument constructor
     * sets it.
     */
    private String f_uuid;

    public LiveRoomShopGoodsModel() {
        super(null);
    }

    public LiveRoomShopGoodsModel(String anchorId, List<LiveRoomShoppingGoodsEntity.GoodsListBean> list) {
        super(list);
        f_uuid = anchorId;
    }


    @Override
    protected Call<ResModel<LiveRoomShoppingGoodsEntity>> getModelCall() {
        // The page size of ten is a literal here, while ensureHasNext compares against PAGE_SIZE.
        Call<ResModel<LiveRoomShoppingGoodsEntity>> call = ApiManager.getInstance().getMallApi().getGoodsList(f_uuid,page,10);
        return call;
    }

    @Override
    protected boolean ensureHasNext(ResModel<LiveRoomShoppingGoodsEntity> resModel, List<LiveRoomShoppingGoodsEntity.GoodsListBean> list) {
        // Another page is assumed only when the page just read was full; with a PAGE_SIZE of 10, a
        // page of 10 goods keeps paging on, while a page of 7 or a null list ends it.
        return list != null && list.size() >= PAGE_SIZE;
    }

    @Override
    protected List<LiveRoomShoppingGoodsEntity.GoodsListBean> map(ResModel<LiveRoomShoppingGoodsEntity> resModel) {

        return resModel.getData().getGoodsList();
    }

    /**
     * 检查店铺授权状态
     */
    public Call<ResModel<OpenMiniShopExpainEntity>> checkAuthShopStatus(Callback<ResModel<OpenMiniShopExpainEntity>> callback) {
        Call<ResModel<OpenMiniShopExpainEntity>> call = ApiManager.getInstance().getMallApi().getMiniShopAuthStatus();
        call.enqueue(callback);
        return call;
    }

    /**
     * 保存海兔的店铺信息
     */
    public Call<ResModel<OpenMiniShopPay>> saveGarreMexShopInfo(String j_name, String shopId, String j_phone, String code, String key,  boolean isFirst
            ,Callback<ResModel<OpenMiniShopPay>> back) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName",j_name);
        params.put("shopId",shopId);
        params.put("mobile",j_phone);
        params.put("code",code);
        // cdKey goes into the body only when isFirst is true; later submissions send the name,
        // shop id, mobile and code alone.
        if (isFirst) {
            params.put("cdKey",key);
        }

        RequestBody requestBody = getRequestBody(params);
        Call<ResModel<OpenMiniShopPay>> call = ApiManager.getInstance().getMallApi().submitShopInfo(requestBody);
        call.enqueue(back);
        return call;
    }

    public Call<ResModel<AnchorGoodsEntity>> getToMiniAppConfig(String shopId, Callback<ResModel<AnchorGoodsEntity>> back) {
        Call<ResModel<AnchorGoodsEntity>> call = ApiManager.getInstance().getMallApi().getToMiniAppConfig(shopId);
        call.enqueue(back);
        return call;
    }

    /**
     * 同步商品
     */
    public Call<ResModel<SyncCloudGoodEntity>> syncCloud(String roomNo, Callback<ResModel<SyncCloudGoodEntity>> back) {
        HashMap<String, String> params = new HashMap<>();
        // The room number travels as the anchorRoomNo query value rather than in a body.
        params.put("anchorRoomNo",roomNo);
        Call<ResModel<SyncCloudGoodEntity>> call = ApiManager.getInstance().getMallApi().syncCloud(params);
        call.enqueue(back);
        return call;
    }

    public Call<ResModel<Map>> getPhoneCode(String phone, Callback<ResModel<Map>> back) {
        // Requests an SMS for the phone through the root API with a fixed second argument; the
        // untyped Call is returned as the typed one.
        Call call = ApiManager.getInstance().getRootApi().sendSms(phone, "03");
        call.enqueue(back);
        return call;
    }

    public Call<ResModel<ResMsg>> addCloudGood(String roomNo, String memberId, String goodsId, String mainImage, String title, String giftId, String giftPrice, String giftNum, String commission , Callback<ResModel<ResMsg>> back) {
        Map<String,Object> params = new HashMap<>();
        // Several keys differ from the parameter names: giftId is sent as skuFlag, giftPrice as
        // sellPrice, giftNum as skuList and commission as anchorRatio, all as strings.
        params.put("roomNo",roomNo);
        params.put("memberId",memberId);
        params.put("goodsId",goodsId);
        params.put("mainImage",mainImage);
        params.put("title",title);
        params.put("skuFlag",giftId);
        params.put("sellPrice",giftPrice);
        params.put("skuList",giftNum);
        params.put("anchorRatio",commission);
        RequestBody requestBody = getRequestBody(params);
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getMallApi().addCloudGoodByRoomNo(requestBody);
        call.enqueue(back);
        return call;
    }

    public Call<ResModel<ResMsg>> delCloudGood(String goodsId, String roomNo, Callback<ResModel<ResMsg>> back) {

        Map<String,Object> params = new HashMap<>();
        // Removal names the good by goodsId within roomNo.
        params.put("goodsId",goodsId);
        params.put("roomNo",roomNo);
        RequestBody requestBody = getRequestBody(params);
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getMallApi().delCloudGoodByRoomNo(requestBody);
        call.enqueue(back);
        return call;
    }

}
