// Stand-in for Tencent IM UI kit's round conversation avatar: loads the peer's face through the app's image view (an address
// of the file storage, or a full one); the default image handed in, or for an empty address the image view's placeholder.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import android.content.Context;
import android.util.AttributeSet;

import com.garribex.live.widget.QiniuDraweeView;

public class ConversationIconView extends QiniuDraweeView {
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
        String url = String.valueOf(info.getIconUrlList().get(0));
        if (url.isEmpty()) setController(null); // no picture: drops an earlier row's face
        setQiniuImageUrl(url);
    }
}
