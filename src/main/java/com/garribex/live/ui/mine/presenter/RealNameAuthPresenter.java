/*
 * Runs the identity checks for the current user: a name and ID-number check, the start and result
 * query of a smart verification, and a notice sent once auth passes. Successful checks mark the
 * cached UserSession info, call ResourceRequest with a tag and pass the server message to the
 * view. Failures are toasted. Smart-verify start failures also tell the view through
 * onVerifyFailed.
 */
package com.garribex.live.ui.mine.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.AdminPushMsgEntity;
import com.garribex.live.ui.mine.entity.SmartVerifyEntity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.ResourceRequest;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthPresenter.RealNameView> {
    public RealNameAuthPresenter(RealNameView view) {
        super(view);
    }

    /**
     * Sends the ID number and name to cardVerify. On success the cached user info is marked
     * real-name verified in place, before the REAL_NAME resource request and the view callback.
     */
    public void submitRealName(String name, String idNumber) {
        Call call = ApiManager.getInstance().getRootApi().cardVerify(idNumber, name);
        call.enqueue(new ResModelCallback() {
            @Override
            public void onError(Throwable t) {
                ToastUtils.showFail2(t.getMessage());
            }

            @Override
            public void onSuccess(Object data, String msg) {
                UserInfoDetailEntity detailEntity = UserSession.getInstance().getUserInfo();
                if (detailEntity != null) {
                    detailEntity.setRealNameStatus(true);
                }
                ResourceRequest.requestResource("REAL_NAME");
                if (view != null) {
                    view.onRealNameResult(msg);
                }
            }
        });
        addCall(call);
    }

    /**
     * Queries the result of a smart verification by certify id. On success it requests the
     * REAL_AUTH resource, marks the cached user info as real-auth verified, saves it back to the
     * session, then reports the message.
     */
    public void submitRealAuth(String certifyId) {
        Call call = ApiManager.getInstance().getRootApi().describeSmartVerify(certifyId);
        call.enqueue(new ResModelCallback() {
            @Override
            public void onError(Throwable t) {
                ToastUtils.showFail2(t.getMessage());
            }

            @Override
            public void onSuccess(Object data, String msg) {
                UserInfoDetailEntity detailEntity = UserSession.getInstance().getUserInfo();
                ResourceRequest.requestResource("REAL_AUTH");
                if (detailEntity != null) {
                    detailEntity.setRealAuthStatus(true);
                    UserSession.getInstance().setUserInfo(detailEntity);
                }
                if (view != null) {
                    view.onRealNameResult(msg);
                }
            }
        });
        addCall(call);
    }

    /**
     * Starts a smart verification by posting the given meta info as JSON; the returned entity goes
     * to onSmartVerifyResult.
     */
    public void smartVerify(String metaInfo){
        HashMap<String, String> json = new HashMap<>();
        json.put("metaInfo", metaInfo);
        RequestBody body = toJsonBody(json);
        Call<ResModel<SmartVerifyEntity>> call = ApiManager.getInstance().getRootApi().initSmartVerify(body);
        call.enqueue(new ResModelCallback2<SmartVerifyEntity>() {
            @Override
            public void onError(Throwable t) {
                // The view is told first. A toast follows only when there is a message, and an
                // error naming a null face picture URL gets a fixed prompt instead of the raw
                // text.
                if (view != null) {
                    view.onVerifyFailed();
                }
                if (t != null && t.getMessage() != null) {
                    if (t.getMessage().contains("facePictureUrl:http://images.example/null")) {
                        ToastUtils.showFail2("请先在编辑资料页面上传真人头像");
                    } else {
                        ToastUtils.showFail2(t.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(SmartVerifyEntity entity) {
                if (view != null) {
                    view.onSmartVerifyResult(entity);
                }
            }
        });
        addCall(call);
    }


    /**
     * Sends a fixed notice text for the current user through the social API; failures are only
     * logged.
     */
    public void pushRealAuthMessage(){
        Call<ResModel<AdminPushMsgEntity>> call = ApiManager.getInstance().getSocialApi().pushMsg("完成真人认证 - 恭喜您已通过真人认证审核", UserSession.getInstance().getUserId2());
        call.enqueue(new ResModelCallback2<AdminPushMsgEntity>() {
            @Override
            public void onError(Throwable t) {
                LogUtils.log("pushMsg error:"+t);
            }

            @Override
            public void onSuccess(AdminPushMsgEntity o) {
                if (view != null) {
                    view.onPushSent(o);
                }
            }
        });
        addCall(call);
    }

    /**
     * onRealNameResult serves both the name check and the smart-verify result.
     */
    public interface RealNameView extends BaseView {
        void onRealNameResult(String msg);
        void onSmartVerifyResult(SmartVerifyEntity entity);

        void onPushSent(AdminPushMsgEntity o);

        void onVerifyFailed();
    }
}
