/*
 * Adapts the IM friend-check callback to the homepage screen. A result goes to the held activity's
 * handleFriendCheck, and an error's code and description go to ErrorToastHandler.showErrorToast,
 * with this callback as the first argument.
 */
package com.garribex.live.ui.community.activity;

import com.garribex.live.utils.ErrorToastHandler;
import com.garribex.live.utils.ImSessionUtils;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;

public final class HomepageFriendCheckCallback implements ImSessionUtils.FriendCheckCallback {
    public final HomepageActivity activity;

    public HomepageFriendCheckCallback(HomepageActivity activity) {
        this.activity = activity;
    }

    /**
     * @param checkResult 检查结果
     */
    @Override
    public final void onResult(V2TIMFriendCheckResult checkResult) {
        activity.handleFriendCheck(checkResult);
    }

    @Override
    public void onError(int code, String desc) {
        ErrorToastHandler.showErrorToast(this, code, desc);
    }
}
