/*
 * Hands the user profile returned by the ProfileManager lookup, together with the reject-call
 * event captured at construction, to the host fragment's showRejectCall.
 */
package com.garribex.live.ui.live.fragment;

import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.event.EventAnchorRejectCall;

public final class HostUserInfoCallback implements ProfileManager.GetUserInfoCallback {
    public final HostLiveUCloudStreamFrg fragment;
    public final EventAnchorRejectCall event;

    public HostUserInfoCallback(HostLiveUCloudStreamFrg hostLiveUCloudStreamFrg, EventAnchorRejectCall eventAnchorRejectCall) {
        this.fragment = hostLiveUCloudStreamFrg;
        this.event = eventAnchorRejectCall;
    }

    /**
     * Only the success path is handled here, so the fragment gets no notice from this class when
     * the lookup fails.
     */
    @Override
    public final void onSuccess(UserModel userModel) {
        this.fragment.showRejectCall(this.event, userModel);
    }
}
