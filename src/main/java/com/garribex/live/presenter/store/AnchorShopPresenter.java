/*
 * Fetches the anchor's shop data from the mall API and hands it to an AnchorShopView, switching
 * the view's loading state on before the asynchronous request and off in both the error and
 * success callbacks. The call is registered with the presenter through addCall.
 */
package com.garribex.live.presenter.store;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.AnchorShopEntity;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class AnchorShopPresenter extends BasePresenter<BaseView> {
   /**
    * Same object as the base view, kept with its AnchorShopView type so the success callback can
    * call onShopLoaded without a cast.
    */
   private final AnchorShopView shopView;

   public AnchorShopPresenter(AnchorShopView view) {
      super(view);
      shopView = view;
   }

   public void loadAnchorShop() {
      shopView.setLoading(true);
      Call<ResModel<AnchorShopEntity>> call = ApiManager.getInstance().getMallApi().getAnchorShop();
      this.addCall(call);
      call.enqueue(new ResModelCallback2<AnchorShopEntity>() {
         @Override
         public void onError(Throwable throwable) {
            shopView.setLoading(false);
            ToastUtils.showFail(throwable.getMessage());
         }

         @Override
         public void onSuccess(AnchorShopEntity anchorShopEntity) {
            shopView.setLoading(false);
            shopView.onShopLoaded(anchorShopEntity);
         }
      });
   }


   public interface AnchorShopView extends BaseView {
      void onShopLoaded(AnchorShopEntity entity);
   }
}
