/*
 * Implements ImEventListener by turning each event callback into a LiveRoomModel request, and each
 * request is registered with addCall. Results appear as toasts or as a balance event on EventBus,
 * and every failure goes to ApiErrorHandler. Only onRoomEnter checks the view before acting.
 */
package com.garribex.live.presenter;

import com.android.liveim.listener.ImEventListener;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.event.TextValue;
import com.garribex.live.ui.live.entity.CreateOrderResponseEntity;
import com.garribex.live.ui.live.model.LiveRoomModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

/**
 * 直播间交互处理类
 */
public class LiveRoomPresenter2 extends BasePresenter<BaseView> implements ImEventListener {
    /**
     * Created in the constructor and shared by all four event handlers.
     */
    LiveRoomModel liveRoomModel;

    public LiveRoomPresenter2(BaseView view) {
        super(view);
        liveRoomModel = new LiveRoomModel();
    }

    @Override
    public void onLoginResult(String liveId, String userId, int timeout, boolean needToast) {
        addCall(liveRoomModel.liveLeave(liveId, userId, timeout, new ResModelCallback<ResModel>() {

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                if (needToast) {
                    ToastUtils.showSuccess2(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }
        }));
    }

    @Override
    public void onErrorMessage(String msg, String msg2) {
        addCall(liveRoomModel.liveKick(msg, msg2, new ResModelCallback<ResModel>() {

            @Override
            public void onSuccess(ResModel resModel, String msg3) {
                ToastUtils.showSuccess2(msg3);
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }
        }));
    }

    @Override
    public void onRoomEnter(String liveId, String logoId, String giftId, String para, int giftNum) {
        addCall(liveRoomModel.createOrder(liveId, logoId, giftId, para, giftNum, "", new ResModelCallback2<CreateOrderResponseEntity>() {

            @Override
            public void onSuccess(CreateOrderResponseEntity model3) {
                if (view != null) {
                    // 更新余额
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TextValue(model3.getWealth()));
                    ToastUtils.showSuccessRes(R.string.str_gift_pick_success);
                }
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }
        }));
    }

    @Override
    public void onChatMessage(String liveId, String id, String nickName, String headImg, String message, String at, String sign, int level) {
        addCall(liveRoomModel.liveChat(liveId, id, nickName, headImg, message, at, sign, level, new ResModelCallback<ResModel>() {

            @Override
            public void onSuccess(ResModel model, String msg) {
                ToastUtils.showSuccess2(msg);
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }
        }));
    }
}
