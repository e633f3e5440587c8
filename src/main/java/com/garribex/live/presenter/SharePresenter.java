/*
 * Fetches share data for a live host or for a user and passes it to a ShareView, and separately
 * logs that a live share happened. Both loaders show loading first and clear it on either outcome.
 * Failures are not sent to ApiErrorHandler and the view gets no error call. Every call is
 * registered with addCall.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.config.entity.ShareEntity;
import com.garribex.live.ui.live.view.ShareView;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class SharePresenter extends BasePresenter<ShareView> {

    public SharePresenter(ShareView view) {
        super(view);
    }

    /**
     * 获取分享数据
     */
    public void loadShareInfo(String hostId) {
        view.setLoading(true);
        Call<ResModel<ShareEntity>> call = ApiManager.getInstance().getMainApi().getShareInfo(hostId);
        call.enqueue(new ResModelCallback2<ShareEntity>() {
            @Override
            public void onError(Throwable error) {
                // A failure only ends the loading state, and nothing is reported.
                view.setLoading(false);
            }

            @Override
            public void onSuccess(ShareEntity result) {
                view.setLoading(false);
                view.showShareInfo(result);
            }
        });
        addCall(call);
    }

    /**
     * 获取分享数据
     */
    public void loadShareInfoByType(String userId) {
        view.setLoading(true);
        Call<ResModel<ShareEntity>> call = ApiManager.getInstance().getMainApi().getShareUserInfo(userId);
        call.enqueue(new ResModelCallback2<ShareEntity>() {
            @Override
            public void onError(Throwable error) {
                view.setLoading(false);
            }

            @Override
            public void onSuccess(ShareEntity result) {
                view.setLoading(false);
                view.showShareInfo(result);
            }
        });
        addCall(call);
    }

    /**
     * Fire-and-forget: both the result and any error of this raw-typed call are ignored.
     */
    public void logShare(String hostId) {
        Call call = ApiManager.getInstance().getMainApi().saveLiveShare(hostId);
        call.enqueue(new ResModelCallback2() {
            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
        addCall(call);
    }
}
