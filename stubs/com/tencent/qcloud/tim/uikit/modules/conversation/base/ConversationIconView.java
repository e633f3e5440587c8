// Stand-in for Tencent IM UI kit's round conversation avatar: shows the default image (faces are not fetched).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ConversationIconView extends ImageView {
    private int defaultImageResId;
    private int radius;

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultImageResId(int resId) {
        defaultImageResId = resId;
        setImageResource(resId);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setConversation(ConversationInfo info) {
        setContentDescription(info.getIconUrlList().isEmpty() ? null : String.valueOf(info.getIconUrlList().get(0)));
    }
}
