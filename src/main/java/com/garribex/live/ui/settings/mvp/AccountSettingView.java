/*
 * Callbacks that the account settings presenter delivers on the main thread; both default to empty
 * bodies, so implementers override only what they need.
 */
package com.garribex.live.ui.settings.mvp;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import java.util.List;

public interface AccountSettingView extends BaseView {
    default void showAccounts(List<UserInfoDetailEntity> accounts) {}

    /**
     * 账号切换
     */
    default void onAccountSwitched(UserInfoDetailEntity userInfo) {}
}
