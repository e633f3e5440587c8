// Stand-in for Tencent IM UI kit's row that takes the view drawn for a custom message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
