/*
 * Handles following a user and a delayed, once-per-day refresh for a user tracked in the session
 * map. followUser refuses the signed-in user's own id. Otherwise it sends the follow request and
 * keeps its handle so cancelRequest can stop it. On success it updates the view and broadcasts a
 * ToggleText event. throttleAttention checks the stored timestamp off the main thread and waits
 * five minutes. On the main thread it then records the current time and asks the view to refresh.
 */
package com.garribex.live.ui.user.login;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.event.ToggleText;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.model.AttentionModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 关注逻辑控制类
 *
 */
public class AttentionPresenter extends BasePresenter<AttentionPresenter.AttentionView> {

    /**
     * Holds only the most recent follow call; each followUser replaces it, so cancelRequest
     * cancels just that one.
     */
    private Call attentionCall;
    private AttentionModel attentionModel = new AttentionModel();

    public AttentionPresenter(AttentionView view) {
        super(view);
    }

    @Override
    public void cancelRequest() {
        if (attentionCall != null) {
            attentionCall.cancel();
            attentionCall = null;
        }
    }

    public void followUser(String userId, int status) {
        // Following yourself is rejected locally with a toast, and no request is made.
        if (UserSession.isCurrentUser(userId)) {
            ToastUtils.showFail2(R.string.live_cannot_attention_self);
            return;
        }
        ResModelCallback<ResMsg> callback = new ResModelCallback<ResMsg>() {
            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(ResMsg entity, String msg) {
                // The success toast, view callback and event only happen while a view is attached;
                // otherwise a failure toast is shown instead.
                if (view != null) {
                    ToastUtils.showSuccess2(msg);
                    view.onFollowSuccess(userId);
                    // The flag is true only when status is 1; any other status value posts false.
                    EventBus.getDefault().post(new ToggleText(status == 1));
                } else {
                    ToastUtils.showFail2(R.string.live_msg_request_fail);
                }
            }
        };
        attentionCall = attentionModel.attentionUser(userId, status, callback);
        addCall(attentionCall);
    }

    /**
     * 节流刷新
     */
    public void throttleAttention(final String userId) {
        // Emits the id only if the session map already has an entry for it from an earlier day. A
        // missing map, missing entry or same-day timestamp completes without a refresh. For
        // example, an entry stamped yesterday emits; after accept re-stamps it, later calls that
        // day complete.
        addDisposable(Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                HashMap<String, Long> userMap = UserSession.getInstance().getUserAnchorMap();
                if (userMap != null && userMap.get(userId) != null) {
                    if (!DateUtils.isSameDay(userMap.get(userId))) {
                        emitter.onNext(userId);
                    } else {
                        //1天刷新一次
                        emitter.onComplete();
                    }
                } else {
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER).delay(5, TimeUnit.MINUTES).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The map is read again here rather than reused, so changes made during the
                // five-minute delay are kept; a null map is replaced with a new one.
                HashMap<String, Long> userMap = UserSession.getInstance().getUserAnchorMap();
                userMap = userMap == null ? new HashMap<String, Long>() : userMap;
                userMap.put(s, System.currentTimeMillis());
                UserSession.getInstance().setUserAnchorMap(userMap);
                view.onThrottleRefreshed();
            }
        }));
    }

    /**
     * Callbacks the attention screen must implement to receive follow results and throttled
     * refreshes.
     */
    public interface AttentionView extends BaseView {

        void onFollowSuccess(String anchorId);

        void onThrottleRefreshed();
    }

}
