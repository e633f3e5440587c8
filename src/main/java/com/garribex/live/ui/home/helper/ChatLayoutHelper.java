/*
 * Styles a chat screen before use. configureLayout fills in a default accost hint when none is
 * configured and sets the avatar size and radius. It picks bubble drawables and text colors for
 * each side by whether the peer and the signed-in user are VIP, and hides input for the
 * conversation whose id is "1". It also installs a click handler for live-room messages and
 * narrows the input actions. The Context passed to the constructor supplies drawables and colors,
 * so it must be usable while configureLayout runs.
 */
package com.garribex.live.ui.home.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garribex.live.LiveApplication;
import com.garribex.live.session.UserSession;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IGroupMessageClickListener;
import com.tencent.qcloud.tim.uikit.modules.message.LiveMessageInfo;

public class ChatLayoutHelper {

    /**
     * Used only to resolve drawables and colors in configureLayout.
     */
    private Context context;

    public ChatLayoutHelper(Context context) {
        this.context = context;
    }

    public void configureLayout(ChatLayout layout) {
        // The hint lives in the shared global config, so it is filled only when empty and any
        // value already present is kept.
        if (TextUtils.isEmpty(TUIKitConfigs.getConfigs().getGeneralConfig().getChatAccostHint())) {
            TUIKitConfigs.getConfigs().getGeneralConfig().setChatAccostHint(LiveApplication.getInstance().getString(R.string.chat_faluri));
        }
        ChatInfo mChatInfo = layout.getChatInfo();
        MessageLayoutUI mMessageLayout = layout.getMessageLayout();
        mMessageLayout.setAvatarRadius(50);
        mMessageLayout.setAvatarSize(new int[]{40, 40});
        // Defaults are for non-VIP: the left (peer) bubble uses black text and the right (own)
        // bubble white text; each VIP check below overrides only its own side.
        int left = R.drawable.chat_text_bg;
        int leftTextColor = R.color.black;

        int right = R.drawable.message_adapter_content_bg;
        int rightTextColor = R.color.white;
        // The conversation with id "1" gets a fixed avatar here and, further down, no input bar.
        if ("1".equals(mChatInfo.getId())) {
            mMessageLayout.setAvatar(R.drawable.kw_ic_life);
        }
        if (TUIKitConfigs.getConfigs().getGeneralConfig().isVIP(mChatInfo.getId())) {
            left = R.drawable.chat_text_vip_bg;
            leftTextColor = R.color.text_color_66;
        }
        // Needs UserSession to hold user info; the own-side bubble turns VIP when the signed-in
        // user is VIP, whatever the peer is.
        if (TUIKitConfigs.getConfigs().getGeneralConfig().isVIP(UserSession.getInstance().getUserInfo().getUserId())) {
            right = R.drawable.message_adapter_content_vip_bg;
            rightTextColor = R.color.text_color_66;
        }
        mMessageLayout.setLeftBubble(ContextCompat.getDrawable(context, left));
        mMessageLayout.setLeftChatContentFontColor(context.getResources().getColor(leftTextColor));
        mMessageLayout.setRightBubble(ContextCompat.getDrawable(context, right));
        mMessageLayout.setRightChatContentFontColor(context.getResources().getColor(rightTextColor));

        // Visibility is set in both branches, so the result depends only on the current chat id.
        if ("1".equals(mChatInfo.getId())) {
            layout.getInputLayout().setVisibility(View.GONE);
        } else {
            layout.getInputLayout().setVisibility(View.VISIBLE);
        }
        // 直播互动点击
        mMessageLayout.setIGroupMessageClickListener(new IGroupMessageClickListener() {

            @Override
            public boolean handleLiveMessage(LiveMessageInfo info, String currentClickUserId) {
                String currentUserId = ProfileManager.getInstance().getUserModel().userId;
                // anchorId is turned into a string before comparing, so an anchor id of 123
                // matches a user id "123".
                if (String.valueOf(info.anchorId).equals(currentUserId)) {
                    handleSelfMessage(currentClickUserId);
                } else {
                    handleOtherLiveMessage(info);
                }
                return true;
            }

        });

        // File sending and video recording are turned off, while audio and video call invitations
        // are turned on.
        InputLayout inputLayout = layout.getInputLayout();
        // 禁用发送文件按钮
        inputLayout.disableSendFileAction(true);
        // 禁用拍摄视频按钮
        inputLayout.disableVideoRecordAction(true);

        // 开启音频通话的邀请
        inputLayout.enableAudioCall();
        // 开启视频通话的邀请
        inputLayout.enableVideoCall();
    }

    private static void handleSelfMessage(String currentUserId) {

    }

    private static void handleOtherLiveMessage(LiveMessageInfo info) {

    }
}
