/*
 * Both static methods ignore their arguments and return at once; neither forwards anything to the
 * view it is given.
 */
package com.garribex.live.ui.settings.mvp;

import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import java.util.List;

// No-op defaults for AccountSettingView callbacks.
public final class AccountViewHelper {

    public static void notifyLoginSuccess(AccountSettingView view, UserInfoDetailEntity userInfo) {}

    public static void notifyAccountList(AccountSettingView view, List list) {}
}
