package com.garribex.live.ui.home.activity;

import android.os.Bundle;

import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.login.a_2;

/**
 * Carries the activity and its Bundle through the profile request. On success both go back to
 * onUserInfoLoaded.
 */
public final class ChatUserInfoCallback implements ProfileManager.GetUserInfoCallback {
    public final ChatActivity activity;
    public final Bundle bundle;

    public ChatUserInfoCallback(ChatActivity chatActivity, Bundle bundle) {
        this.activity = chatActivity;
        this.bundle = bundle;
    }

    @Override
    public void onFailed(int i, String str) {
        // The failure code and message go to a_2.a together with this callback.
        a_2.a(this, i, str);
    }

    @Override
    public final void onSuccess(UserModel userModel) {
        this.activity.onUserInfoLoaded(this.bundle, userModel);
    }
}
