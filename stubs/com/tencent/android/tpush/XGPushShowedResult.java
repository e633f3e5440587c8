// Stand-in for Tencent XG push's shown-notification result: read from the broadcast's extras.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult extends XGPushTextMessage {

    XGPushShowedResult(Intent intent) {
        super(intent);
    }

    public long getMsgId() {
        return intent.getLongExtra("msg_id", 0);
    }

    public String getActivity() {
        return intent.getStringExtra("activity");
    }

    public int getNotificationActionType() {
        return intent.getIntExtra("notification_action_type", 1);
    }
}
