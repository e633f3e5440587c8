// Stand-in for Tencent IM UI kit's message list look: avatar, bubbles and text colours, kept for the rows to read.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IGroupMessageClickListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;

public class MessageLayoutUI extends RecyclerView {
    protected IGroupMessageClickListener groupMessageClickListener;

    public MessageLayoutUI(Context context) {
        super(context);
    }

    public void setAvatarRadius(int radius) {
        Properties.getInstance().avatarRadius = radius;
    }

    public void setAvatarSize(int[] size) {
        Properties.getInstance().avatarSize = size;
    }

    public void setAvatar(int resId) {
        Properties.getInstance().avatar = resId;
    }

    public void setLeftBubble(Drawable bubble) {
        Properties.getInstance().leftBubble = bubble;
    }

    public void setRightBubble(Drawable bubble) {
        Properties.getInstance().rightBubble = bubble;
    }

    public void setLeftChatContentFontColor(int color) {
        Properties.getInstance().leftFontColor = color;
    }

    public void setRightChatContentFontColor(int color) {
        Properties.getInstance().rightFontColor = color;
    }

    public void setIGroupMessageClickListener(IGroupMessageClickListener listener) {
        groupMessageClickListener = listener;
    }

    /** What the open chat's rows look like. */
    public static class Properties {
        private static final Properties instance = new Properties();
        int avatarRadius;
        int[] avatarSize;
        int avatar;
        Drawable leftBubble;
        Drawable rightBubble;
        int leftFontColor;
        int rightFontColor;
        IOnCustomMessageDrawListener customDrawer;

        public static Properties getInstance() {
            return instance;
        }

        public Drawable getLeftBubble() {
            return leftBubble;
        }

        public Drawable getRightBubble() {
            return rightBubble;
        }

        public int getLeftChatContentFontColor() {
            return leftFontColor;
        }

        public int getRightChatContentFontColor() {
            return rightFontColor;
        }

        public IOnCustomMessageDrawListener getCustomDrawer() {
            return customDrawer;
        }
    }
}
