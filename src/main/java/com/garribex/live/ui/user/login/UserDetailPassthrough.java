/*
 * RxJava function that runs UserInfoPresenter.bindAppState2Entity on each user detail entity and
 * returns the same object. This lets it sit in a map step without changing the stream's value.
 */
package com.garribex.live.ui.user.login;

import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import io.reactivex.functions.Function;

/**
 * Hands the detail entity to UserInfoPresenter and passes it on unchanged.
 */
public final class UserDetailPassthrough implements Function<UserInfoDetailEntity, UserInfoDetailEntity> {

    public static final UserDetailPassthrough INSTANCE = new UserDetailPassthrough();

    /**
     * Private so INSTANCE is the only instance.
     */
    private UserDetailPassthrough() {
    }

    @Override
    public UserInfoDetailEntity apply(UserInfoDetailEntity entity) throws Exception {
        UserInfoPresenter.bindAppState2Entity(entity);
        return entity;
    }
}
