/*
 * Runs three shop requests for a host's live room through LiveRoomShopGoodsModel: loading the
 * mini-app config, syncing a cloud good and deleting one. Each method turns the view's loading
 * state on, passes a callback to the model and registers the returned call with addCall. On either
 * outcome it turns loading off and then shows the result or hands the error to ApiErrorHandler.
 * Every view access is null-checked.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.SyncCloudGoodEntity;
import com.garribex.live.ui.live.model.LiveRoomShopGoodsModel;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

import retrofit2.Call;

public class LiveRoomShopPresenter extends BasePresenter<LiveRoomShopPresenter.ShopView> {

    private LiveRoomShopGoodsModel goodsModel;

    /**
     * hostId and the raw activities list are used here only to build the model, and each request
     * method takes hostId again as its own argument.
     */
    public LiveRoomShopPresenter(String hostId, List activities, ShopView shopView) {
        super(shopView);

        goodsModel = new LiveRoomShopGoodsModel(hostId, activities);

    }

    public LiveRoomShopGoodsModel getGoodsModel() {
        return goodsModel;
    }

    /**
     * 获取商品小程序配置
     */
    public void loadMiniAppConfig(String hostId) {
        if (view != null) {
            view.setLoading(true);
        }
        ResModelCallback2<AnchorGoodsEntity> callback = new ResModelCallback2<AnchorGoodsEntity>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
                if (view != null) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onSuccess(AnchorGoodsEntity result) {
                if (view != null) {
                    view.setLoading(false);
                    view.showMiniAppConfig(result);
                }
            }
        };

        // The model returns the call for this request, and that call is registered with addCall.
        Call<ResModel<AnchorGoodsEntity>> call = goodsModel.getToMiniAppConfig(hostId, callback);
        addCall(call);
    }


    /**
     * 删除商品
     */
    public void deleteCloudGood(String no, String hostId) {
        if (view != null) {
            view.setLoading(true);
        }
        ResModelCallback2<ResMsg> callback = new ResModelCallback2<ResMsg>() {
            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.setLoading(false);
                }
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(ResMsg result) {
                if (view != null) {
                    view.setLoading(false);
                    view.showDeleteResult(result);
                }
            }
        };
        // The good to delete is identified by no together with hostId.
        Call<ResModel<ResMsg>> call = goodsModel.delCloudGood(no, hostId, callback);
        addCall(call);
    }


    /**
     * Callback surface for the shop screen. Each method is called on the success path of its
     * matching request, after loading is cleared.
     */
    public interface ShopView extends BaseView {
        public abstract void showMiniAppConfig(AnchorGoodsEntity result);

        public abstract void showSyncResult(String flowNo, String goodsId, String goodsName, String goodsUrl, String price);

        public abstract void showDeleteResult(ResMsg result);
    }

    /**
     * syncCloud receives only hostId. no, title, imgUrl and price are captured here and handed
     * back to showSyncResult together with the server's flow number, with no filling the goodsId
     * position.
     */
    public void syncCloudGood(String hostId, final String no, final String title, final String imgUrl, final String price) {
        if (view != null) {
            view.setLoading(true);
        }
        ResModelCallback2<SyncCloudGoodEntity> callback = new ResModelCallback2<SyncCloudGoodEntity>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
                if (view != null) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onSuccess(SyncCloudGoodEntity result) {
                if (view != null) {
                    view.setLoading(false);
                    view.showSyncResult(result.getFlowNo(), no, title, imgUrl, price);
                }
            }
        };

        Call<ResModel<SyncCloudGoodEntity>> call = goodsModel.syncCloud(hostId, callback);
        addCall(call);
    }

}
