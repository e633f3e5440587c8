// Stand-in for Tencent XG push's pass-through message: read from the broadcast's extras.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushTextMessage {
    final Intent intent;

    XGPushTextMessage(Intent intent) {
        this.intent = intent;
    }

    public String getTitle() {
        return intent.getStringExtra("title");
    }

    public String getContent() {
        return intent.getStringExtra("content");
    }

    public String getCustomContent() {
        return intent.getStringExtra("custom_content");
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [title=" + getTitle() + ", content=" + getContent() + ", customContent=" + getCustomContent() + "]";
    }
}
