/*
 * Asks the server whether a phone number belongs to a first-time user and tells the attached view
 * which case applies. checkIsNewUser turns loading on and sends the phone in a form map. Its
 * callback then turns loading off and calls onNewUser or onExistingUser with the same phone. On
 * error it shows the error message as a toast instead.
 */
package com.garribex.live.ui.user.login;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.user.entity.CheckNewUserEntity;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.lib.utils.ToastUtils;

import java.util.HashMap;

import retrofit2.Call;

public class CheckNewUserPresenter extends BasePresenter<CheckNewUserPresenter.CheckNewUserView> {

    public interface CheckNewUserView extends BaseView {
        /**
         * 新用户
         */
        void onNewUser();

        /**
         * 老用户
         */
        void onExistingUser(String phone);
    }

    public CheckNewUserPresenter(CheckNewUserView view) {
        super(view);
    }

    /**
     * A call made while no view is attached still sends the request, but the callback then does
     * nothing, not even the toast, because every step is guarded by the view check.
     */
    public void checkIsNewUser(final String phone) {
        if (view != null) {
            view.setLoading(true);
        }
        ResModelCallback2<CheckNewUserEntity> callback
                = new ResModelCallback2<CheckNewUserEntity>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                    ToastUtils.showFail2(e.getMessage());
                }
            }

            @Override
            public void onSuccess(CheckNewUserEntity entity) {
                if (view != null) {
                    view.setLoading(false);
                    // TextUtils.equals is null-safe, so a response whose isFirstLogin is null
                    // counts as an existing user rather than throwing.
                    if (TextUtils.equals(entity.getIsFirstLogin(), CheckNewUserEntity.NEW_USER)) {
                        view.onNewUser();
                    } else {
                        view.onExistingUser(phone);
                    }
                }
            }
        };

        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // 检测是否为新用户的接口
        Call<ResModel<CheckNewUserEntity>> call = ApiManager.getInstance().getRootApi().checkFirstLogin(params);
        call.enqueue(callback);
        addCall(call);
    }
}
