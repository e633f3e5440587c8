/*
 * Presenter for the task-centre screen that fetches the task list, fetches sign-in info and claims
 * task rewards. It registers each Retrofit call with addCall so the base presenter tracks it, and
 * sends results to the TaskCenterView it was given, clearing the loading state on both success and
 * error. A successful claim also posts a TaskCompletedEvent on the default EventBus.
 */
package com.garribex.live.task.presenter;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.task.event.TaskCompletedEvent;
import com.garribex.live.ui.home.signin.entity.SignInfo;
import com.garribex.live.ui.task.entity.TaskCenterEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class TaskCenterPresenter extends BasePresenter<BaseView> {
    /**
     * The view is kept with the narrower type so that showTaskCenter and showSignInfo are
     * reachable, because the base class is typed only as BaseView.
     */
    private final TaskCenterView view;

    public TaskCenterPresenter(TaskCenterView view) {
        super(view);
        this.view = view;
    }

    public interface TaskCenterView extends BaseView {
        void showTaskCenter(TaskCenterEntity taskCenterEntity);

        void showSignInfo(SignInfo signInfo);
    }

    /**
     * 任务中心
     */
    public void loadTaskCenter() {
        // Unlike signIn and claimTaskReward, this method never sets loading to true itself, yet
        // both outcomes set it to false. A caller that wants a spinner must turn it on first.
        ResModelCallback2<TaskCenterEntity> callback = new ResModelCallback2<TaskCenterEntity>() {
            @Override
            public void onError(Throwable t) {
                view.setLoading(false);
                ApiErrorHandler.handleError(t);
            }

            @Override
            public void onSuccess(TaskCenterEntity taskCenterEntity) {
                view.setLoading(false);
                view.showTaskCenter(taskCenterEntity);
            }
        };
        Call<ResModel<TaskCenterEntity>> task = ApiManager.getInstance().getUserRootApi().getUserTaskList();
        task.enqueue(callback);
        addCall(task);
    }

    /**
     * 签到
     */
    public void signIn() {
        view.setLoading(true);
        Call<ResModel<SignInfo>> task = ApiManager.getInstance().getTradeApi().getSignInfo();
        addCall(task);
        task.enqueue(new ResModelCallback2<SignInfo>() {
            @Override
            public void onError(Throwable t) {
                view.setLoading(false);
                ToastUtils.showFail(t.getMessage());
            }

            @Override
            public void onSuccess(SignInfo signInfo) {
                view.setLoading(false);
                // A null payload only clears the loading state and shows nothing.
                if (signInfo != null) {
                    view.showSignInfo(signInfo);
                }
            }
        });
    }

    /**
     * 领取任务积分
     */
    public void claimTaskReward(String taskId) {
        view.setLoading(true);
        // The body is a JSON object with one taskId key, so taskId "12" becomes {"taskId":"12"}
        // through the overriding toJsonBody.
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        RequestBody requestBody = toJsonBody(map);
        Call<ResModel> task = ApiManager.getInstance().getUserRootApi().getTaskAward(requestBody);
        addCall(task);
        task.enqueue((ResModelCallback) new ResModelCallback<ResModel>() {
            @Override
            public void onSuccess(ResModel resModel, String msg) {
                view.setLoading(false);
                // The event is posted before the toast, so any EventBus subscriber can react to
                // the claim; the server message is then shown as a toast.
                EventBus.getDefault().post(new TaskCompletedEvent());
                ToastUtils.showFail(msg);
            }

            @Override
            public void onError(Throwable t) {
                view.setLoading(false);
                ToastUtils.showFail(t.getMessage());
            }
        });
    }

    @Override
    protected <T> RequestBody toJsonBody(T body) {
        // The body is serialised with fastjson and tagged as application/json, so a one-entry map
        // becomes a single-field JSON object.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(body));
    }


}
