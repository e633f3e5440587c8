/*
 * Loads medal descriptions and requests a belt for a medal, passing the results to MedalView. Both
 * methods get their call from the injected MyMedalModel, keep the newest one in currentCall and
 * register it with the base presenter. Each view call is preceded by a check that a view is
 * attached.
 */
package com.garribex.live.ui.mine.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.mine.entity.MedalDescriptionEntity;
import com.garribex.live.ui.mine.entity.MedalEntity;
import com.garribex.live.ui.mine.mvp.MyMedalModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

public class MedalPresenter extends BasePresenter<MedalPresenter.MedalView> {
    /**
     * Supplied by the caller and used by both requests; it returns the call that each method
     * stores.
     */
    private MyMedalModel medalModel;

    /**
     * showError receives the raw Throwable, while showMessage receives the server message text
     * from a successful belt request.
     */
    public interface MedalView extends BaseView {
        void showError(Throwable e);
        void showMessage(String msg);
        void showMedalDescriptions(List<MedalDescriptionEntity> descriptions);
    }

    public MedalPresenter(MedalView view, MyMedalModel medalModel) {
        super(view);
        this.medalModel = medalModel;
    }

    /**
     * The callbacks read view again when the response arrives, because the view can change in
     * between.
     */
    public void loadMedalDescriptions() {
        // The request goes out even when no view is attached; only the loading toggle is skipped.
        if (null != view) {
            view.setLoading(true);
        }
        ResModelCallback2<List<MedalDescriptionEntity>> callback = new ResModelCallback2<List<MedalDescriptionEntity>>() {
            @Override
            public void onError(Throwable e) {
                // Errors go to the shared handler and not to showError, so all the view sees of a
                // failure is that loading ends.
                ApiErrorHandler.handleError(e);
                if (null != view) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onSuccess(List<MedalDescriptionEntity> data) {
                if (null != view) {
                    view.showMedalDescriptions(data);
                    view.setLoading(false);
                }
            }
        };
        currentCall = medalModel.getMedalDescription(callback);
        addCall(currentCall);
    }

    public void loadBelt(MedalEntity.MedalListBean.ListBean medalBean) {
        if (null != view) {
            view.setLoading(true);
            // Unlike loadMedalDescriptions, no request is made at all when no view is attached.
            ResModelCallback<ResModel> callback = new ResModelCallback<ResModel>() {
                @Override
                public void onError(Throwable e) {
                    if (null != view) {
                        view.showError(e);
                        view.setLoading(false);
                    }
                }

                @Override
                public void onSuccess(ResModel resModel, String msg) {
                    if (null != view) {
                        view.showMessage(msg);
                        view.setLoading(false);
                    }
                }
            };
            // Overwrites any call stored by loadMedalDescriptions, so currentCall always refers to
            // the most recent request.
            currentCall = medalModel.getBelt(medalBean, callback);
            addCall(currentCall);
        }
    }
}
