/*
 * Fetches one page of activity entries from the root API and passes the list to the attached view
 * only when it holds at least one entry. Failed requests and empty pages are dropped without any
 * call to the view.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.user.entity.ActivityListEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

import retrofit2.Call;

public class ActivityListPresenter extends BasePresenter<ActivityListPresenter.ActivityListView> {
    public ActivityListPresenter(ActivityListPresenter.ActivityListView view) {
        super(view);
    }

    /**
     * Both paging values are passed through to getActivityList unchanged, as strings.
     */
    public void loadActivityList(String pageNum, String pageSize) {
        Call<ResModel<List<ActivityListEntity>>> call = ApiManager.getInstance().getRootApi().getActivityList(pageNum, pageSize);
        call.enqueue(new ResModelCallback2<List<ActivityListEntity>>() {
            @Override
            public void onSuccess(List<ActivityListEntity> entity) {
                if (view == null) {
                    return;
                }

                // A null or empty page never reaches the view, so the view keeps whatever it
                // showed before.
                if (entity != null && entity.size() > 0) {
                    view.showActivityList(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // 加载失败时不做处理
            }
        });
        // The call is enqueued first and then registered with the base presenter through addCall.
        addCall(call);
    }

    public interface ActivityListView extends BaseView {
        void showActivityList(List<ActivityListEntity> entity);
    }
}
