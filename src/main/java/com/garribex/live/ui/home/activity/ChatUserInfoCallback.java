/*
 * Passes the result of a user-profile lookup back to ChatActivity: the activity and Bundle given
 * at construction are kept, and on success both go with the loaded UserModel to onUserInfoLoaded,
 * while a failure falls through to the interface's default handling.
 */
package com.garribex.live.ui.home.activity;

import android.os.Bundle;

import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;

public final class ChatUserInfoCallback implements ProfileManager.GetUserInfoCallback {
    public final ChatActivity activity;
    public final Bundle bundle;

    public ChatUserInfoCallback(ChatActivity chatActivity, Bundle bundle) {
        this.activity = chatActivity;
        this.bundle = bundle;
    }

    @Override
    public void onFailed(int i, String str) {
        // The failure code and message go to the interface's own handling.
        ProfileManager.GetUserInfoCallback.super.onFailed(i, str);
    }

    @Override
    public final void onSuccess(UserModel userModel) {
        this.activity.onUserInfoLoaded(this.bundle, userModel);
    }
}
