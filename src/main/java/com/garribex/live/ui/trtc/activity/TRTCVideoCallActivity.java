/*
 * Reuses the whole audio call screen for video: both entry points hand this class to the shared
 * start, getCallType reports the video type, and onConnected also shows the video view.
 */
package com.garribex.live.ui.trtc.activity;

import android.content.Context;
import android.view.View;

import com.garribex.live.R;
import com.tencent.liteav.entity.SocialListEntity;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;

import java.util.List;

/**
 * 1v1视频通话: the audio call's course, with the other side's picture shown once both are in.
 */
public class TRTCVideoCallActivity extends TRTCAudioCallActivity {

    public static void startCall(Context context, List<UserModel> userList, SocialListEntity socialListEntity, String type) {
        // Only the first user of the list is called; an empty list throws
        // IndexOutOfBoundsException.
        start(context, TRTCVideoCallActivity.class, userList.get(0), socialListEntity, type, false);
    }

    public static void startBeingCall(Context context, UserModel sponsor) {
        start(context, TRTCVideoCallActivity.class, sponsor, null, null, true);
    }

    @Override
    protected int getCallType() {
        return TRTCAVCallImpl.TYPE_VIDEO_CALL;
    }

    @Override
    protected void onConnected() {
        super.onConnected();
        // Runs after the audio call's own connect handling has finished.
        findViewById(R.id.trtc_video_view).setVisibility(View.VISIBLE);
    }
}
