/*
 * Loads paged recommendation lists in two modes, default and nearby-filtered, and passes each page
 * to a MakeFriendView. Both modes share the base presenter's page counter, which starts at page 1
 * with a page size of 10. A refresh resets the counter to 1, and each successful response advances
 * it. A failed request leaves the page unchanged, so the same page is asked for again next time.
 */
package com.garribex.live.home.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.HomeMakeFriendEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class MakeFriendPresenter extends BasePresenter<BaseView> {

    /**
     * The same object as the base view, but kept with its MakeFriendView type so the load
     * callbacks can be called, since the base is typed as BaseView.
     */
    MakeFriendView makeFriendView;

    public MakeFriendPresenter(MakeFriendView view) {
        super(view);
        this.makeFriendView = view;
        setPage(1);
        setPageSize(10);
    }

    public void loadMakeFriend(boolean isRefresh, int type, int ageMin, int ageMax) {
        if (null != view) {
            view.setLoading(true);
        }
        // A refresh restarts paging at page 1; otherwise the current page is requested.
        if (isRefresh) {
            setPage(1);
        }

        Call<ResModel<HomeMakeFriendEntity>> call = ApiManager.getInstance().getRootApi().getDefaultRecommend(ageMin, ageMax, getPage(), getPageSize());
        call.enqueue(new ResModelCallback2<HomeMakeFriendEntity>() {
            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
                if (null != makeFriendView) {
                    makeFriendView.onLoadError();
                }
                if (null != view) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onSuccess(HomeMakeFriendEntity data) {
                // The page advances before the view gets the data. Because both modes share the
                // counter, two default loads followed by a non-refresh filter load ask for page 3.
                nextPage();
                if (null != makeFriendView) {
                    makeFriendView.onRecommendLoaded(isRefresh, data);
                }
                if (null != view) {
                    view.setLoading(false);
                }

            }
        });
        addCall(call);
    }

    public void loadMakeFriendByFilter(boolean isRefresh, int type, int ageMin, int ageMax) {
        if (null != view) {
            view.setLoading(true);
        }
        if (isRefresh) {
            setPage(1);
        }

        // Unlike the default request, this one also sends type with the age range.
        Call<ResModel<HomeMakeFriendEntity>> call = ApiManager.getInstance().getRootApi().getNearbyChatRecommend(type, ageMin, ageMax, getPage(), getPageSize());
        call.enqueue(new ResModelCallback2<HomeMakeFriendEntity>() {
            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
                if (null != makeFriendView) {
                    makeFriendView.onLoadError();
                }
                if (null != view) {
                    view.setLoading(false);
                }

            }

            @Override
            public void onSuccess(HomeMakeFriendEntity data) {
                nextPage();
                if (null != makeFriendView) {
                    makeFriendView.onFilterLoaded(isRefresh, data);
                }
                if (null != view) {
                    view.setLoading(false);
                }
            }
        });
        addCall(call);
    }

    public interface MakeFriendView extends BaseView {
        void onRecommendLoaded(boolean b, HomeMakeFriendEntity body);

        void onLoadError();

        void onFilterLoaded(boolean b, HomeMakeFriendEntity body);
    }
}
