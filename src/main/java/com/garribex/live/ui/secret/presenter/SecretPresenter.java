/*
 * Runs the three secret-room requests and delivers each result to one screen. Each constructor
 * stores one of the three view types and leaves the other two null, so a presenter built for one
 * screen delivers results only to that screen. Successes meant for the other two views are dropped
 * by the null checks. Every request's Call is passed to addCall, and every failure goes to
 * ApiErrorHandler.handleError instead of to the view.
 */
package com.garribex.live.ui.secret.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.LiveCreateEntity;
import com.garribex.live.ui.secret.entity.HostShareInfo;
import com.garribex.live.ui.secret.entity.SecretRoomUpdate;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

public class SecretPresenter extends BasePresenter<BaseView> {

    SecretApiModel model;
    HostShareView hostShareView;
    LiveCreateView liveCreateView;
    SecretRoomView secretRoomView;

    /**
     * Also hands the view to BasePresenter, as the other two constructors do.
     */
    public SecretPresenter(final LiveCreateView liveCreateView) {
        super(liveCreateView);
        this.liveCreateView = liveCreateView;
        model = new SecretApiModel();
    }

    public SecretPresenter(final HostShareView hostShareView) {
        super(hostShareView);
        this.hostShareView = hostShareView;
        model = new SecretApiModel();
    }

    public SecretPresenter(final SecretRoomView secretRoomView) {
        super(secretRoomView);
        this.secretRoomView = secretRoomView;
        model = new SecretApiModel();
    }

    /**
     * style is forwarded as given to getAnchorShareInfo; the data reaches showHostShareInfo only
     * when the presenter was made with a HostShareView.
     */
    public void loadHostShareInfo(String style) {
        addCall(model.fetchHostShareInfo(style, new ResModelCallback2<HostShareInfo>() {


            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(HostShareInfo data) {
                if (hostShareView != null) {
                    hostShareView.showHostShareInfo(data);
                }
            }
        }));
    }


    public void loadLiveCreate() {
        addCall(model.fetchLiveCreate(new ResModelCallback2<LiveCreateEntity>() {


            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(LiveCreateEntity data) {
                if (liveCreateView != null) {
                    liveCreateView.showLiveCreate(data);
                }
            }
        }));
    }

    /**
     * Asks the server to update the secret room with in_cf; the reply reaches showSecretRoomUpdate
     * only when a SecretRoomView was given.
     */
    public void updateSecretRoom(String in_cf) {
        addCall(model.fetchSecretRoomUpdate(in_cf, new ResModelCallback2<SecretRoomUpdate>() {


            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(SecretRoomUpdate data) {
                if (secretRoomView != null) {
                    secretRoomView.showSecretRoomUpdate(data);
                }
            }
        }));
    }

    /**
     * One screen callback per request; each extends BaseView so it can also be passed to
     * BasePresenter.
     */
    public interface HostShareView extends BaseView {
        public void showHostShareInfo(HostShareInfo hostShareInfo);
    }

    public interface LiveCreateView extends BaseView {
        public void showLiveCreate(LiveCreateEntity liveCreateEntity);
    }

    public interface SecretRoomView extends BaseView {
        public void showSecretRoomUpdate(SecretRoomUpdate secretRoomUpdate);
    }
}
