package com.garribex.live.ui.user.login;

import com.garribex.live.ui.user.LoginTokenEntity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import io.reactivex.functions.Function;

/**
 * Hands the user detail together with the login token to LoginPresenter and passes the detail on.
 */
public final class LoginDetailMapper implements Function<UserInfoDetailEntity, UserInfoDetailEntity> {

    public final LoginTokenEntity token;

    public LoginDetailMapper(LoginTokenEntity token) {
        this.token = token;
    }

    @Override
    public UserInfoDetailEntity apply(UserInfoDetailEntity input) throws Exception {
        // This side step runs before the detail moves downstream; the same entity is returned
        // unchanged.
        LoginPresenter.saveLoginSession(token, input);
        return input;
    }
}
