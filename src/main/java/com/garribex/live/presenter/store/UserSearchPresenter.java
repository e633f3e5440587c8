/*
 * Looks up a user by keyword through the root API and hands the keyword and the found UserEntity
 * to a PurchaseView, or shows a toast on failure.
 */
package com.garribex.live.presenter.store;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.store.callback.PurchaseView;
import com.garribex.live.ui.store.entity.UserEntity;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class UserSearchPresenter extends BasePresenter<PurchaseView> {
   public UserSearchPresenter(PurchaseView view) {
      super(view);
   }

   public void searchUser(String keyword) {
      this.view.setLoading(true);
      Call<ResModel<UserEntity>> searchCall = ApiManager.getInstance().getRootApi().getUserByFuid(keyword);
      searchCall.enqueue(new ResModelCallback2<UserEntity>() {
         @Override
         public void onError(Throwable error) {
            // An ApiException is shown as no such user and any other error as a network failure.
            // Loading is cleared after the toast in both cases.
            if(error instanceof ApiException) {
               ToastUtils.showFail2("查无此人");
            }else {
               ToastUtils.showFail2("网络错误");
            }

            view.setLoading(false);
         }

         @Override
         public void onSuccess(UserEntity entity) {
            view.setLoading(false);
            // The keyword captured by the callback is returned together with the result.
            view.onUserResult(keyword,entity);
         }
      });
      this.addCall(searchCall);
   }
}
