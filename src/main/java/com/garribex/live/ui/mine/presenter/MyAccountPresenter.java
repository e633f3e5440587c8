/*
 * Loads the signed-in user's info and stores its social-user part in UserSession. The view is not
 * called, and the load-state helper is only touched on failure.
 */
package com.garribex.live.ui.mine.presenter;

import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.mvp.MyAccountModel;
import com.garribex.live.ui.user.entity.UserMyInfoEntity;
import com.garribex.live.utils.ResModelCallback2;

public class MyAccountPresenter extends BasePresenter<MyAccountPresenter.MyAccountView> {

    private MyAccountModel accountModel;


    public MyAccountPresenter(MyAccountView view, MyAccountModel accountModel) {
        super(view);
        this.accountModel = accountModel;
    }


    public void loadMyInfo(LoadStateHelper helper) {
        // The call is kept in the inherited currentCall field and is also registered with addCall.
        currentCall = ApiManager.getInstance().getRootApi().getUserMyInfo();
        currentCall.enqueue(new ResModelCallback2<UserMyInfoEntity>() {
            @Override
            public void onError(Throwable t) {
                helper.showContent();
            }

            @Override
            public void onSuccess(UserMyInfoEntity userMyInfoEntity) {
                // A null body leaves the session unchanged.
                if (userMyInfoEntity != null) {
                    UserSession.getInstance().setUserInfo(userMyInfoEntity.getSocialUserInfoVO());
                }
            }
        });
        addCall(currentCall);
    }

    public interface MyAccountView extends BaseView {

    }
}
