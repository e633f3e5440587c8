/*
 * Loads a PK result for a game id and game PK id from MainApi and shows it in a LuanDouView.
 * loadLuanDou builds the callback, and requestLuanDou enqueues getPkResult and returns the call
 * for registration with addCall. Failures go only to ApiErrorHandler and leave the view untouched.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.MainApi;
import com.garribex.live.ui.live.entity.LuanDouResultEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class LuanDouPresenter extends BasePresenter<LuanDouPresenter.LuanDouView> {
    MainApi api;
    public LuanDouPresenter(LuanDouView view) {
        super(view);

        // The API instance is looked up once here and reused by every request.
        api = ApiManager.getInstance().getMainApi();

    }

    /**
     * Both ids are passed unchanged to getPkResult, and the call is returned so the caller can
     * register it.
     */
    private Call<ResModel<LuanDouResultEntity>> requestLuanDou(String gameId,String gamePkId  , ResModelCallback2<LuanDouResultEntity> callback){
        Call<ResModel<LuanDouResultEntity>> call  = api.getPkResult(gameId, gamePkId);
        call.enqueue(callback);
        return call;
    }


    public void loadLuanDou(String gameId,String gamePkId){
        ResModelCallback2<LuanDouResultEntity> callback = new ResModelCallback2<LuanDouResultEntity>() {
            @Override
            public void onError(Throwable error) {

                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(LuanDouResultEntity result) {
                // The view is checked because it may be gone when the response arrives.
                if (view != null) {
                    view.showLuanDouResult(result);
                }
            }
        };
        Call<ResModel<LuanDouResultEntity>> call = requestLuanDou(gameId, gamePkId, callback);
        addCall(call);
    }



    public interface LuanDouView extends BaseView {
        public abstract void showLuanDouResult(LuanDouResultEntity result);
    }
}
