/*
 * Loads three kinds of plaza data and forwards each result to PlazaView: the authentication state,
 * the home channel list and the find-more-play entries for one id. Each method toggles the view's
 * loading indicator around its request, except loadHomeChannels, and checks that the view is still
 * present in the callbacks. The channel and find-more-play requests go through PlazaModel and are
 * handed to addCall.
 */
package com.garribex.live.home.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.HomePlazaFindMorePlayEntity;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.ui.home.model.PlazaModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;
import java.util.Map;

public class PlazaPresenter extends BasePresenter<PlazaPresenter.PlazaView> {

    PlazaModel plazaModel = new PlazaModel();
    public PlazaPresenter(PlazaView view) {
        super(view);
    }

    /**
     * load current state
     */
    public void loadState() {
        // This call is not null-checked, so loadState needs an attached view.
        view.setLoading(true);
        ApiManager.getInstance().getRootApi().checkAuthentication().enqueue(new ResModelCallback2<Map<String, Integer>>() {
            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // Errors here show a toast with the throwable's message instead of using
                // ApiErrorHandler.
                ToastUtils.showFail2(t.getMessage());
                if (view != null) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onSuccess(Map<String, Integer> data) {
                if (view != null) {
                    // The value is read as Object and converted through String.valueOf and
                    // parseInt, so 2 becomes "2" and then 2; if the key is absent, showState is
                    // skipped but loading is still cleared.
                    Object state = data.get("state");
                    if (state != null) {
                        view.showState(Integer.parseInt(String.valueOf(state)));
                    }
                    view.setLoading(false);
                }
            }
        });
    }

    /**
     * load home channels
     */
    public void loadHomeChannels() {

        ResModelCallback2<List<LiveChannelEntity>> callback = new ResModelCallback2<List<LiveChannelEntity>>(){

            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
                if (view != null) {
                    view.showError(t);
                }
            }

            @Override
            public void onSuccess(List<LiveChannelEntity> liveChannelEntities) {
                // A null or empty list calls neither showChannels nor showError, so the view gets
                // no update.
                if (view != null && !DataUtils.isListEmpty(liveChannelEntities)) {
                    view.showChannels(liveChannelEntities);
                }
            }
        };
        addCall(plazaModel.getHomeChannelList(callback));
    }

    /**
     * 获取发现更多玩法数据
     */
    public void loadFindMorePlay(int id) {
        if (view != null) {
            view.setLoading(true);
        }
        ResModelCallback2<HomePlazaFindMorePlayEntity> callback = new ResModelCallback2<HomePlazaFindMorePlayEntity>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
                if (view != null) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onSuccess(HomePlazaFindMorePlayEntity entity) {
                if (view != null) {
                    view.showFindMorePlay(entity,id);
                    view.setLoading(false);
                }
            }
        };
        // The id is sent as a string and echoed back in showFindMorePlay, so the view knows which
        // request the data belongs to.
        addCall(plazaModel.getHomeFindMorePlay(String.valueOf(id),callback));
    }


    public interface PlazaView extends BaseView {
        void showState(int state);
        void showChannels(List<LiveChannelEntity> channels);
        void showError(Throwable t);
        void showFindMorePlay(HomePlazaFindMorePlayEntity data, int id);
    }
}
