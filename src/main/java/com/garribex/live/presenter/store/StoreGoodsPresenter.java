/*
 * Shelves goods in batch and removes single goods for a store, passing the requests to
 * StoreManagementModel and reporting results to a StoreGoodsView. Both actions follow one pattern:
 * set loading, build a ResModelCallback, hand it to the model, and register the Call it returns
 * through addCall. On success the server message is shown as a toast and the view is told which
 * goods were affected.
 */
package com.garribex.live.presenter.store;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;
import com.garribex.live.ui.store.model.StoreManagementModel;
import com.garribex.live.utils.ResModelCallback;

public class StoreGoodsPresenter extends BasePresenter<BaseView> {
   private StoreGoodsPresenter.StoreGoodsView storeView;
   /**
    * Receives a callback for each request and returns the Call that the presenter registers.
    */
   private final StoreManagementModel model;

   public StoreGoodsPresenter(StoreManagementModel model, StoreGoodsView view) {
      super(view);
      storeView = view;
      this.model = model;
   }

   public void batchShelveGoods(String goodsIds) {
      storeView.setLoading(true);
      ResModelCallback callback = new ResModelCallback<ResModel>() {
         @Override
         public void onError(Throwable error) {
            // Callbacks null-check the base view field before using it; storeView holds the same
            // object in a separately typed field.
            if(StoreGoodsPresenter.this.view != null) {
               StoreGoodsPresenter.this.view.setLoading(false);
               ToastUtils.showFail(error.getMessage());
            }
         }

         @Override
         public void onSuccess(ResModel result, String message) {
            if(StoreGoodsPresenter.this.view != null) {
               StoreGoodsPresenter.this.view.setLoading(false);
               ToastUtils.showFail(message);
               storeView.onBatchShelved(goodsIds);
            }
         }
      };
      // goodsIds goes through as one string, and the same string is echoed to onBatchShelved.
      this.addCall(model.batchShelf(goodsIds, callback));
   }

   public void removeGoods(AnchorGoodsEntity.GoodsListBean goods) {
      storeView.setLoading(true);
      ResModelCallback callback = new ResModelCallback<ResModel>() {
         @Override
         public void onError(Throwable error) {
            if(StoreGoodsPresenter.this.view != null) {
               StoreGoodsPresenter.this.view.setLoading(false);
               ToastUtils.showFail(error.getMessage());
            }
         }

         @Override
         public void onSuccess(ResModel result, String message) {
            if(StoreGoodsPresenter.this.view != null) {
               StoreGoodsPresenter.this.view.setLoading(false);
               ToastUtils.showFail(message);
               storeView.onGoodsRemoved(goods);
            }
         }
      };
      // Only the goods ID goes to the model; the whole bean is captured and handed back to
      // onGoodsRemoved.
      this.addCall(model.removeGoods(goods.getGoodsId(), callback));
   }


   public interface StoreGoodsView extends BaseView {
      void onBatchShelved(String goodsIds);

      void onGoodsRemoved(AnchorGoodsEntity.GoodsListBean goods);
   }
}
