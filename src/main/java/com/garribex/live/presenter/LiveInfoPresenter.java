/*
 * Loads a live room's info and submits its title, cover and introduction through the main API,
 * reporting results to a LiveInfoView. Errors go to ApiErrorHandler before the view hears about
 * them.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.LiveInfoEntity;
import com.garribex.live.ui.live.model.HotTagsModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class LiveInfoPresenter extends BasePresenter<LiveInfoPresenter.LiveInfoView> {
    HotTagsModel liveInfoModel;

    public LiveInfoPresenter(LiveInfoView view) {
        super(view);
        liveInfoModel = new HotTagsModel();
    }

    /**
     * setLoading(true) is called with no null check, so a view must be attached. Both callbacks
     * clear the loading state, and a successful load clears it before the info is shown.
     */
    public void loadLiveInfo(String id) {
        view.setLoading(true);

        ResModelCallback2<LiveInfoEntity> callback = new ResModelCallback2<LiveInfoEntity>() {
            @Override
            public void onSuccess(LiveInfoEntity entity) {
                if (view != null) {
                    view.setLoading(false);
                    view.showLiveInfo(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
                if (view != null) {
                    view.setLoading(false);
                }
            }
        };

        // The call is enqueued first and then registered with addCall.
        Call<ResModel<LiveInfoEntity>> entityCall = ApiManager.getInstance().getMainApi().getLiveInfo(id);
        entityCall.enqueue(callback);
        addCall(entityCall);
    }

    /**
     * liveId is final because the success callback captures it and passes it back to the view. All
     * three text fields go in a single updateCover request.
     */
    public void submitLiveSettings(final String liveId, String title, String cover, String introduction) {
        Call<ResModel<Object>> entityCall = ApiManager.getInstance().getMainApi().updateCover(liveId, title, cover, introduction);
        entityCall.enqueue(new ResModelCallback2<Object>() {
            @Override
            public void onSuccess(Object entity) {
                if (view != null) {
                    view.onActionSucceeded(liveId);
                }
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
                if (view != null) {
                    // Failure is reported without details, since the error itself has already gone
                    // to ApiErrorHandler.
                    view.onActionFailed();
                }
            }
        });

        addCall(entityCall);
    }

    public interface LiveInfoView extends BaseView {

        void onActionSucceeded(String liveId);

        void onActionFailed();

        void showLiveInfo(LiveInfoEntity entity);
    }
}
