/*
 * Drives a group screen: it loads group info, buys group membership by creating a one-item order,
 * and updates the group's name and description. Two constructors decide whether the
 * LiveRoomRealLoveGroupModel starts with a group id and a user list, and getRealLoveGroupModel
 * exposes that model. The order and update requests switch the view's loading state on before
 * sending and off in every callback. Errors go to ApiErrorHandler, except the duplicate-order
 * code, which goes only to the view.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.module.live.event.JoinGroupEvent;
import com.garribex.live.event.TextValue;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.CreateOrderResponseEntity;
import com.garribex.live.ui.live.entity.RealLoveGroupFansEntity;
import com.garribex.live.ui.live.entity.RealLoveGroupInfoEntity;
import com.garribex.live.ui.live.model.LiveRoomRealLoveGroupModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RealLoveGroupPresenter extends BasePresenter<RealLoveGroupPresenter.RealLoveGroupView> {

    LiveRoomRealLoveGroupModel realLoveGroupModel;

    public RealLoveGroupPresenter(RealLoveGroupView view) {
        super(view);
        realLoveGroupModel = new LiveRoomRealLoveGroupModel();
    }

    /**
     * Seeds the model with the group id and the list of club users.
     */
    public RealLoveGroupPresenter(RealLoveGroupView view, String groupId, List<RealLoveGroupFansEntity.ClubUserListBean> groupClubUsers) {
        super(view);
        realLoveGroupModel = new LiveRoomRealLoveGroupModel(groupId, groupClubUsers);
    }

    public LiveRoomRealLoveGroupModel getRealLoveGroupModel() {
        return realLoveGroupModel;
    }

    /**
     * A failure is both passed to the global handler and shown by the view.
     */
    public void loadGroupInfo(String clubId) {
        ResModelCallback2<RealLoveGroupInfoEntity> callback = new ResModelCallback2<RealLoveGroupInfoEntity>() {
            @Override
            public void onSuccess(RealLoveGroupInfoEntity entity) {
                if (view != null) {
                    view.showGroupInfo(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
                if (view != null) {
                    view.showError(e);
                }
            }
        };
        addCall(realLoveGroupModel.getRealLoveGroupInfo(clubId, callback));
    }


    /**
     * The order is sent directly through the order API, not through the model. On success a toast,
     * a JoinGroupEvent and the new wealth are posted even when no view is attached. The loading
     * state is cleared only if a view is present.
     */
    public void createGroupOrder(String clubUserId, final String goodId) {
        if (view != null) {
            view.setLoading(true);
        }
        ResModelCallback<CreateOrderResponseEntity> callback = new ResModelCallback<CreateOrderResponseEntity>() {
            @Override
            public void onSuccess(CreateOrderResponseEntity entity, String msg) {
                ToastUtils.showSuccess2(LiveApplication.getInstance().getString(R.string.str_successful_pick_up));
                org.greenrobot.eventbus.EventBus.getDefault().post(new JoinGroupEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new TextValue(entity.getWealth()));
                if (view != null) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only error code 20020 reaches the view, where it is treated as a duplicate
                // order. Other errors go to the global handler.
                if (e instanceof ApiException) {
                    if (((ApiException) e).getErrorCode() == 20020) {
                        if (view != null) {
                            view.onOrderDuplicate();
                            view.setLoading(false);
                        }
                        return;
                    }
                }
                ApiErrorHandler.handleError(e);
                if (view != null) {
                    view.setLoading(false);
                }
            }
        };
        // The request always buys exactly one unit of goodId, sent to clubUserId, with logoId
        // taken from the current session key.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodId);
        params.put("goodsNum", 1);
        params.put("receiveUserId", clubUserId);
        params.put("logoId", UserSession.getInstance().getSessionKey());

        // The map is converted to a JSON request body by the base presenter.
        okhttp3.RequestBody body = toJsonBody(params);
        Call<ResModel<CreateOrderResponseEntity>> responseCall = ApiManager.getInstance().getOrderApi().generateOrder(body);

        responseCall.enqueue(callback);
        addCall(responseCall);
    }

    /**
     * 更新团信息
     */
    public void updateGroupInfo(final String name, final String description) {
        if (view != null) {
            view.setLoading(true);
        }
        ResModelCallback2<ResMsg> callback = new ResModelCallback2<ResMsg>() {
            @Override
            public void onSuccess(ResMsg entity) {
                if (view != null) {
                    // 更新群信息
                    view.onGroupInfoUpdated(name, description);
                    view.setLoading(false);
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
        addCall(realLoveGroupModel.updateRealLoveGroupInfo(name, description, callback));
    }

    public interface RealLoveGroupView extends BaseView {
        void showError(Throwable e);

        void showGroupInfo(RealLoveGroupInfoEntity entity);

        void onOrderDuplicate();

        void onGroupInfoUpdated(String name, String description);
    }
}
