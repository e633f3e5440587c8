/*
 * Renders a voice or video call-request custom message and wires its icon to start a call;
 * businessID "12" selects the audio variant and any other value selects video. Messages you sent
 * show only a self-request label. Incoming ones show the request layout with a name text, an icon
 * and a price from the message's JSON entity, or from PrefsCache entries when there is no entity.
 * Tapping the icon builds a UserModel for the chat partner, fetches the partner's social list, and
 * on success dials through the CallStarter.
 */
package com.garribex.live.ui.trtc.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garribex.live.R;
import com.garribex.live.service.ConfigService;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.utils.CallStarter;
import com.garribex.live.utils.ResModelCallback2;
import com.tencent.liteav.entity.SocialListEntity;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.helper.CustomAccostMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class SocialCallMessageBinder {


    /**
     * Static, so it is shared by every binding and overwritten each time an incoming entity is
     * parsed.
     */
    private static SocialListEntity lastEntity;

    public static void bindCallMessage(ICustomMessageViewGroup parent, CustomAccostMessage data,
                                   MessageInfo messageInfo, Context context, ChatLayout chatLayout, CallStarter callStarter) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_call, null, false);
        parent.addMessageContentView(view);

        LinearLayout layoutCall = view.findViewById(R.id.layout_call);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvRequest = view.findViewById(R.id.tv_request);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvSelfRequest = view.findViewById(R.id.tv_self_request);
        ImageView ivCallIcon = view.findViewById(R.id.iv_call_icon);

        // With null data the row shows only the fallback name text and gets no click listener.
        if (data == null) {
            tvName.setText("不支持的自定义消息");
        } else {
            // ==================
            // 自己发送的消息
            // ==================
            if (messageInfo.isSelf()) {
                layoutCall.setVisibility(View.GONE);
                tvSelfRequest.setVisibility(View.VISIBLE);
                // "12" means audio; every other id gets the video text and icon.
                if (data.businessID.equals("12")) {
                    tvSelfRequest.setText(R.string.send_chat_audio_call);
                    tvSelfRequest.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.tencent.qcloud.tim.uikit.R.drawable.ic_white_audio_call, 0);
                } else {
                    tvSelfRequest.setText(R.string.send_chat_video_call);
                    tvSelfRequest.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.tencent.qcloud.tim.uikit.R.drawable.ic_white_video_call, 0);
                }
                MessageLayoutUI.Properties bean = MessageLayoutUI.Properties.getInstance();
                // A colour of 0 means none is configured, so the layout's own text colour stays.
                if (bean.getRightChatContentFontColor() != 0) {
                    tvSelfRequest.setTextColor(bean.getRightChatContentFontColor());
                }
            } else {
                // ==================
                // 对方发送的消息
                // ==================
                layoutCall.setVisibility(View.VISIBLE);
                tvSelfRequest.setVisibility(View.GONE);

                String entitystr = data.entity;
                // Without an entity the price comes from PrefsCache, using findTrtaEntity for "12"
                // and findTrtvEntity otherwise; the fallback name set here is replaced just below
                // by the request text.
                if (entitystr == null) {
                    tvName.setText("不支持的自定义消息");
                    if (data.businessID.equals("12")) {
                        tvPrice.setText(context.getString(R.string.call_cost, PrefsCache.getInstance().findTrtaEntity().getPrice()));
                    } else {
                        tvPrice.setText(context.getString(R.string.call_cost, PrefsCache.getInstance().findTrtvEntity().getPrice()));
                    }
                } else {
                    lastEntity = JSON.parseObject(entitystr, SocialListEntity.class);
                    // If parsing yields null, tvPrice keeps the layout's default text.
                    if (lastEntity != null) {
                        tvPrice.setText(context.getString(R.string.call_cost, lastEntity.getPrice()));
                    }
                }

                if (data.businessID.equals("12")) {
                    tvName.setText(R.string.require_audio_call);
                    ivCallIcon.setImageResource(R.drawable.icon_chat_call);
                } else {
                    tvName.setText(R.string.require_video_call);
                    ivCallIcon.setImageResource(R.drawable.icon_chat_vidio);
                }
            }

            // The listener is set for both outgoing and incoming messages, and the partner details
            // are read from chatLayout's ChatInfo when the icon is clicked, not when the row is
            // bound.
            ivCallIcon.setOnClickListener((view1) -> {
                List<UserModel> userModels = new ArrayList<>();
                UserModel userModel = new UserModel();
                userModel.userId = chatLayout.getChatInfo().getId();
                userModel.userName = chatLayout.getChatInfo().getChatName();
                userModel.gender = chatLayout.getChatInfo().getGender();
                userModel.age = chatLayout.getChatInfo().getAge();
                userModel.userAvatar = chatLayout.getChatInfo().getFaceUrl();
                // The signature comes from the global TUIKit general config, not from the chat
                // partner.
                userModel.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
                userModels.add(userModel);
                // Without a CallStarter a click builds the user list and goes no further.
                if(callStarter!=null){
                    // Computed per click; true only for businessID "12", matching the audio branch
                    // used while binding.
                    boolean isAudio = "12".equals(data.businessID);
                    // Dialing waits for this fetch to succeed; onError does nothing, so a failed
                    // fetch starts no call.
                    ConfigService.fetchSocialList(chatLayout.getChatInfo().getId(), new ResModelCallback2<List<SocialListEntity>>() {
                        @Override
                        public void onSuccess(List<SocialListEntity> data) {
                            // The entity passed to dial is the PrefsCache entry chosen by isAudio,
                            // not lastEntity.
                            SocialListEntity entity = isAudio ? PrefsCache.getInstance().findTrtaEntity():PrefsCache.getInstance().findTrtvEntity();
                            callStarter.dial(userModels,entity,isAudio,CallStarter.TYPE_ORDINARY);
                        }

                        @Override
                        public void onError(Throwable e) {}
                    });
                }
            });
        }
    }


}
