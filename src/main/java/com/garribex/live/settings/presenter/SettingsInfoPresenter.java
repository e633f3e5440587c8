/*
 * Fetches the account cancellation text from the root API and hands it to the view's showInfo.
 * Loading is switched on before the request and switched off in both callbacks, after the text is
 * shown or the error is handled. The call is passed to addCall once it is enqueued.
 */
package com.garribex.live.settings.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class SettingsInfoPresenter extends BasePresenter<SettingsInfoPresenter.SettingsInfoView> {

  public interface SettingsInfoView extends BaseView {
    void showInfo(String info);
  }

  public SettingsInfoPresenter(SettingsInfoView view) {
    super(view);
  }

  public void loadInfo() {
    view.setLoading(true);
    // The response is wrapped in ResModel, and ResModelCallback2 passes only the String payload to
    // onSuccess.
    Call<ResModel<String>> call = ApiManager.getInstance().getRootApi().getCancellationContent();
    call.enqueue(new ResModelCallback2<String>() {
      @Override
      public void onSuccess(String info) {
        view.showInfo(info);
        view.setLoading(false);
      }

      @Override
      public void onError(Throwable t) {
        ApiErrorHandler.handleError(t);
        view.setLoading(false);
      }
    });
    addCall(call);
  }
}
