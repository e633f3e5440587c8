// Stand-in for the TRTC calling module's call (real-time audio and video can't be had here): a
// call is a record that the backend stand-in (setting live.backend) keeps between two users; each
// device places, answers, refuses and ends it there and asks every half second what the other did.
package com.tencent.liteav.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMBackend;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.AVCallManager;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCAVCallImpl implements ITRTCAVCall {
    public static final int TYPE_AUDIO_CALL = 1;
    public static final int TYPE_VIDEO_CALL = 2;
    /** The backend's answer when the one called is already in a call. */
    public static final int CODE_LINE_BUSY = 5010;
    private static TRTCAVCallImpl instance;
    private final List<TRTCAVCallListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The call this device is in, as the backend last told it; null when in none. */
    private volatile JSONObject current;
    /** The last call that rang here, so that an answer already on its way doesn't ring it again. */
    private String rung;
    private String flowNo;
    private int rooId;
    private String streamId;

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl();
            instance.startPolling();
        }
        return instance;
    }

    public void addListener(TRTCAVCallListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TRTCAVCallListener listener) {
        listeners.remove(listener);
    }

    /** Calls the user: TYPE_AUDIO_CALL or TYPE_VIDEO_CALL. */
    public void call(String userId, int type) {
        V2TIMBackend.call("/trtc/call", new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                take((JSONObject) data);
            }

            @Override
            public void onError(int code, String desc) {
                for (TRTCAVCallListener l : listeners) {
                    if (code == CODE_LINE_BUSY) l.onLineBusy(userId);
                    else l.onError(code, desc);
                }
            }
        }, "from", V2TIMManager.getInstance().getLoginUser(), "to", userId, "type", type);
    }

    public void accept() {
        answer("/trtc/accept");
    }

    public void reject() {
        answer("/trtc/reject");
        current = null;
    }

    /** Ends the call, or gives it up while it is still ringing. */
    public void hangup() {
        answer("/trtc/hangup");
        current = null;
        flowNo = null;
    }

    private void answer(String path) {
        JSONObject call = current;
        if (call != null) {
            V2TIMBackend.call(path, (V2TIMValueCallback<Object>) null, "callId", call.getString("callId"),
                    "user", V2TIMManager.getInstance().getLoginUser());
        }
    }

    private void take(JSONObject call) {
        current = call;
        flowNo = call.getString("flowNo");
        rooId = call.getIntValue("roomId");
        streamId = call.getString("streamId");
    }

    @Override
    public String getFlowNo() {
        return flowNo;
    }

    @Override
    public int getRooId() {
        return rooId;
    }

    @Override
    public String getStreamId() {
        return streamId;
    }

    private void startPolling() {
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(500);
                    String me = V2TIMManager.getInstance().getLoginUser();
                    JSONObject call = current;
                    if (me == null) continue;
                    JSONObject data = JSON.parseObject(V2TIMBackend.post("/trtc/poll", "user", me,
                            "callId", call == null ? null : call.getString("callId"))).getJSONObject("data");
                    if (data != null) main.post(() -> update(me, data));
                } catch (InterruptedException e) {
                    return;
                } catch (Exception ignored) {
                    // the backend is away: ask again
                }
            }
        }, "call-poll");
        thread.setDaemon(true);
        thread.start();
    }

    /** Tells the listeners what the other side did since the last ask; a new call for me rings. */
    private void update(String me, JSONObject call) {
        JSONObject was = current;
        String status = call.getString("status");
        if (was == null) {
            if ("calling".equals(status) && me.equals(call.getString("to")) && !call.getString("callId").equals(rung)) ring(call);
            return;
        }
        if (!was.getString("callId").equals(call.getString("callId")) || status.equals(was.getString("status"))) return;
        current = "accepted".equals(status) ? call : null;
        for (TRTCAVCallListener l : listeners) {
            if ("accepted".equals(status)) l.onUserEnter(call.getString("to"));
            else if ("rejected".equals(status)) l.onReject(call.getString("to"));
            else if ("canceled".equals(status)) l.onCallingCancel();
            else if ("ended".equals(status)) l.onCallEnd();
        }
    }

    /** Busy while a live show runs; else the app's call screen for the call's kind opens for the caller. */
    private void ring(JSONObject call) {
        take(call);
        rung = call.getString("callId");
        if (AVCallManager.getInstance().hasLiveStarted()) {
            reject();
            return;
        }
        ProfileManager.getInstance().getUserInfoByUserId(call.getString("from"), new ProfileManager.GetUserInfoCallback() {
            @Override
            public void onSuccess(UserModel sponsor) {
                String screen = call.getIntValue("type") == TYPE_AUDIO_CALL ? "TRTCAudioCallActivity" : "TRTCVideoCallActivity";
                try {
                    Class.forName("com.garribex.live.ui.trtc.activity." + screen)
                            .getMethod("startBeingCall", Context.class, UserModel.class)
                            .invoke(null, TUIKit.getAppContext(), sponsor);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
