/*
 * Runs three account actions through the root API: confirming a code, cancelling the account and
 * sending an SMS verification code. Each call is enqueued with a ResModelCallback2 and passed to
 * addCall. Failures go to ApiErrorHandler, and each success reports through one UserActionView
 * method.
 */
package com.garribex.live.settings.presenter;

import com.galreren.live.R;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import java.util.Map;

import retrofit2.Call;

public class UserActionPresenter extends BasePresenter<UserActionPresenter.UserActionView> {

  public interface UserActionView extends BaseView {
    public void onSuccess();

    public void onAccountCancelled();

    public void onCodeSent();
  }

  public UserActionPresenter(UserActionView view) {
    super(view);
  }

  public void confirmCode(String code) {
    Call<ResModel<Boolean>> call = ApiManager.getInstance().getRootApi().confirmCode(code);
    call.enqueue(new ResModelCallback2<Boolean>() {

      @Override
      public void onSuccess(Boolean response) {
        if (view != null){
          // A true response calls view.onSuccess; false shows a toast, and no view callback is
          // made.
          if (response){
            view.onSuccess();
          }else {
            ToastUtils.showSuccess(R.string.toast_ok_user_action);
          }
        }
      }
      @Override
      public void onError(Throwable t) {
        ApiErrorHandler.handleError(t);
      }
    });
    addCall(call);
  }

  public void cancelAccount(String phone) {
    Call<ResModel<Object>> call = ApiManager.getInstance().getRootApi().cancelUser();
    call.enqueue(new ResModelCallback2<Object>() {
      @Override
      public void onSuccess(Object val) {
        if (view != null) {
          view.onAccountCancelled();
        }
      }

      @Override
      public void onError(Throwable t) {
        ApiErrorHandler.handleError(t);
      }
    });
    addCall(call);
  }

  public void sendVerifyCode(String phone) {
    // Unlike the other two methods, here addCall runs before enqueue, and onCodeSent is called
    // without first checking view for null.
    Call call = ApiManager.getInstance().getRootApi().sendSms(phone, "03");
    addCall(call);
    call.enqueue(new ResModelCallback2<Map<String, String>>() {
      @Override
      public void onSuccess(Map<String, String> res) {
        view.onCodeSent();
      }

      @Override
      public void onError(Throwable t) {
        t.printStackTrace();
        ApiErrorHandler.handleError(t);
      }
    });
  }
}
