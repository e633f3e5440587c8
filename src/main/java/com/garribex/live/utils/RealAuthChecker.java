package com.garribex.live.utils;

import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

/**
 * Before a chat or a call with userId that needs real-person verification, asks the backend for
 * the user's own profile, since the verification may have passed after the session was saved. The
 * answer is kept in the session and handed to the callback, which returns whether it stopped the
 * chat or call.
 */
public class RealAuthChecker {

    public interface Callback {
        boolean onResult(boolean realPersonAuth);
    }

    public static void check(String userId, Callback callback) {
        ApiManager.getInstance().getRootApi().getUserInfo().enqueue(new ResModelCallback2<UserInfoDetailEntity>() {
            @Override
            public void onSuccess(UserInfoDetailEntity user) {
                UserInfoDetailEntity mine = UserSession.getInstance().getUserInfo();
                mine.setRealAuthStatus(user.isRealAuthStatus());
                UserSession.getInstance().setUserInfo(mine);
                callback.onResult(user.isRealAuthStatus());
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.showFail2(t.getMessage());
            }
        });
    }
}
