/*
 * Requests the shop index from the live API and forwards either the parsed GoodsEntity or the
 * error straight to a GoodsCallback; unlike the other store presenters it has no base class and
 * registers no call.
 */
package com.garribex.live.presenter.store;

import android.content.Context;

import com.garribex.live.api.ApiManager;
import com.garribex.live.store.callback.GoodsCallback;
import com.garribex.live.ui.store.entity.GoodsEntity;
import com.garribex.live.utils.ResModelCallback2;

public class GoodsListPresenter {
   GoodsCallback view;

   public GoodsListPresenter(GoodsCallback view) {
      this.view = view;
   }

   public void loadGoods(Context context) {
      ApiManager.getInstance().getLiveApi()
            .getShopIndex().enqueue(new ResModelCallback2<GoodsEntity>() {
         @Override
         public void onError(Throwable throwable) {
            view.onError(throwable);
         }

         @Override
         public void onSuccess(GoodsEntity goodsEntity) {
            view.onGoodsLoaded(goodsEntity);
         }
      });
   }

}
