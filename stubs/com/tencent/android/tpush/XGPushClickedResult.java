// Stand-in for Tencent XG push's notification-click result: read from the broadcast's extras.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult extends XGPushShowedResult {

    XGPushClickedResult(Intent intent) {
        super(intent);
    }

    public long getActionType() {
        return intent.getLongExtra("action_type", NotificationAction.clicked.getType());
    }
}
