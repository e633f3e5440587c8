/*
 * Fills each conversation row from a ConversationInfo: the title, the last-message preview and
 * time, the unread badge, the gender mark, the at-text, the avatar and the status icons. convert
 * passes each row to bindConversationInfo, which calls bindLastMessage for the preview and time
 * before it sets the rest. Each badge's visibility is set on both branches of its check, because a
 * recycled holder keeps whatever the previous row set. Conversation id "1" gets fixed handling: a
 * launcher-icon avatar, no gender mark and no active badge.
 */
package com.garribex.live.adapter3;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.session.UserSession;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.helper.CustomAccostMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ExtendEntity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import java.util.Date;
import java.util.List;

public class ConversationAdapter extends BaseMultiItemQuickAdapter<ConversationInfo, BaseViewHolder> {

    /**
     * This radius is passed to the avatar view in every avatar branch. It is 46dp converted to
     * pixels once, when the adapter is built.
     */
    private int avatarRadius = ScreenUtil.getPxByDp(46);

    public ConversationAdapter(List data) {
        super(data);
        // Only view type 0 is registered, so every row uses conversation_adapter_item, and each
        // ConversationInfo must report item type 0 to get a layout.
        this.addItemType(0, R.layout.conversation_adapter_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ConversationInfo conversationInfo) {
        viewHolder.getItemViewType();
        bindConversationInfo(viewHolder, conversationInfo);
    }

    private void bindConversationInfo(BaseViewHolder viewHolder, ConversationInfo conversationInfo) {

        MessageInfo lastMessage = conversationInfo.getLastMessage();

        // 头像标题
        viewHolder.setBackgroundColor(R.id.no_conversation_layout, Color.WHITE);
        viewHolder.setText(R.id.conversation_title, conversationInfo.getTitle());
        // bindLastMessage may return early, but only from its own body, so the badge and icon work
        // below always runs.
        bindLastMessage(viewHolder, conversationInfo);
        // Status 2 shows the badge as an empty icon_nomsg image. Any other status shows the
        // numeric badge.
        if (conversationInfo.getMsgStatus() == 2) {
            viewHolder.setGone(R.id.conversation_unread, false)
                    .setText(R.id.conversation_unread, "")
                    .setBackgroundResource(R.id.conversation_unread, R.drawable.icon_nomsg);
        } else {
            // The background is reset here because a recycled holder last bound with status 2
            // still carries icon_nomsg.
            viewHolder.setBackgroundResource(R.id.conversation_unread, R.drawable.shape_message_unread);
            if (conversationInfo.getUnRead() > 0){
                viewHolder.setGone(R.id.conversation_unread, false);
                // Counts above 99 collapse to "99+": 150 shows 99+, 7 shows 7, and 0 or less hides
                // the badge.
                if (conversationInfo.getUnRead() > 99){
                    viewHolder.setText(R.id.conversation_unread, "99+");
                } else {
                    viewHolder.setText(R.id.conversation_unread, conversationInfo.getUnRead() + "");
                }
            } else {
                viewHolder.setGone(R.id.conversation_unread, true);
            }
        }

        ImageView sexImg = viewHolder.getView(R.id.conversation_sex_image);
        // The gender mark is hidden for conversation id "1", for a missing last message and for
        // message types -96 and -97. lastMessage is null-checked here before any call on it.
        if ("1".equals(conversationInfo.getId()) || lastMessage == null || -96 == lastMessage.getMsgType() || -97 == lastMessage.getMsgType()) {
            sexImg.setVisibility(View.GONE);
        } else {
            // When the last message is the user's own, the neutral pic_gender_other image is shown
            // in place of the peer's gender.
            if (lastMessage.isSelf()) {
                sexImg.setVisibility(View.VISIBLE);
                sexImg.setImageResource(R.drawable.pic_gender_other);
            } else {
                sexImg.setVisibility(View.VISIBLE);
                // The gender value is turned into a string for UserSession.isFemaleGender, and any
                // value it rejects gets the male image.
                if (UserSession.isFemaleGender(conversationInfo.getGender() + "")) {
                    sexImg.setImageResource(R.drawable.pic_gender_female);
                } else {
                    sexImg.setImageResource(R.drawable.pic_gender_male);
                }
            }
        }

        // at信息
        TextView atMsgTv = viewHolder.getView(R.id.conversation_at);
        if (conversationInfo.getAtInfoText().isEmpty()) {
            atMsgTv.setVisibility(View.GONE);
        } else {
            atMsgTv.setVisibility(View.VISIBLE);
            atMsgTv.setText(conversationInfo.getAtInfoText());
            atMsgTv.setTextColor(Color.RED);
        }

        TextView time = viewHolder.getView(R.id.conversation_last_msg_time);

        TextView lastMsg = viewHolder.getView(R.id.conversation_last_msg);

        TextView title = viewHolder.getView(R.id.conversation_title);
        // These sizes are in scaled pixels, as the single-argument setTextSize uses, and they are
        // applied again on every bind.
        time.setTextSize(10);
        lastMsg.setTextSize(12);
        title.setTextSize(16);

        // 头像
        if ("1".equals(conversationInfo.getId())) {
            ConversationIconView conversationIconView = viewHolder.getView(R.id.conversation_icon);
            conversationIconView.setDefaultImageResId(R.mipmap.ic_launcher);
            conversationIconView.setRadius(avatarRadius);
        } else if (conversationInfo.getIconUrlList() != null && conversationInfo.getIconUrlList().size() > 0) {
            ConversationIconView conversationIconView = viewHolder.getView(R.id.conversation_icon);
            conversationIconView.setConversation(conversationInfo);
            conversationIconView.setRadius(avatarRadius);
        } else {
            ConversationIconView conversationIconView = viewHolder.getView(R.id.conversation_icon);
            conversationIconView.setDefaultImageResId(R.mipmap.ic_launcher);
            conversationIconView.setRadius(avatarRadius);
        }

        ImageView activeIconIv = viewHolder.getView(R.id.iv_conversation_active);
        TextView activeTv = viewHolder.getView(R.id.tv_conversation_active);
        ExtendEntity extendEntity = conversationInfo.getExtendEntity();
        // The active badge pair needs extension data, a conversation id other than "1", and an
        // active value of exactly "Login". Every other case hides both views.
        if (extendEntity != null && !"1".equals(conversationInfo.getId())) {
            if ("Login".equals(extendEntity.getActive())) {
                activeIconIv.setVisibility(View.VISIBLE);
                activeTv.setVisibility(View.VISIBLE);
            } else {
                activeIconIv.setVisibility(View.GONE);
                activeTv.setVisibility(View.GONE);
            }
        } else {
            activeIconIv.setVisibility(View.GONE);
            activeTv.setVisibility(View.GONE);
        }

        ImageView authIconIv = viewHolder.getView(R.id.iv_conversation_auth_person);
        if (extendEntity != null && extendEntity.getRealAuth()) {
            authIconIv.setVisibility(View.VISIBLE);
        } else {
            authIconIv.setVisibility(View.GONE);
        }

        ImageView onlineCustomerIv = viewHolder.getView(R.id.iv_conversation_custom_service);
        // This check must stay after the auth check: an online-customer row shows its own icon and
        // hides the auth icon even when realAuth is true.
        if (extendEntity != null && extendEntity.isOnlineCustomer()) {
            onlineCustomerIv.setVisibility(View.VISIBLE);
            authIconIv.setVisibility(View.GONE);
        } else {
            onlineCustomerIv.setVisibility(View.GONE);
        }
    }

    /**
     * Both texts are cleared first, so a row without a last message does not keep the previous
     * row's preview. The preview then comes from the message's extra, unless types -97 and -96
     * replace it with fixed text or custom JSON selects a greeting string.
     */
    private void bindLastMessage(BaseViewHolder viewHolder, ConversationInfo conversation) {

        viewHolder.setText(R.id.conversation_last_msg_time, "");
        viewHolder.setText(R.id.conversation_last_msg, "");
        MessageInfo lastMessage = conversation.getLastMessage();
        if (lastMessage == null) {
            return;
        }

        // Message time is in seconds. The long literal keeps the product in long arithmetic, so 90
        // becomes 90000 ms before DateTimeUtil formats it.
        viewHolder.setText(R.id.conversation_last_msg_time, DateTimeUtil.getMessageTimeFormatText(new Date(1000L * lastMessage.getMsgTime())));
        // For status 275 the extra is overwritten with a resource chosen by sender. The user's own
        // message gets revoke_tips. A group message gets the group name card, or fromUser when
        // that is empty, passed through covert2HTMLString and followed by conversation_text. Any
        // other message gets conversation_text_2. setExtra writes into the MessageInfo itself, so
        // the replaced text stays on that object.
        if (lastMessage.getStatus() == 275) {
            if (lastMessage.isSelf()) {
                lastMessage.setExtra(TUIKit.getAppContext().getString(R.string.revoke_tips));
            } else if (lastMessage.isGroup()) {
                String name = lastMessage.getGroupNameCard();
                if (TextUtils.isEmpty(name)) {
                    name = lastMessage.getFromUser();
                }
                lastMessage.setExtra(TUIKitConstants.covert2HTMLString(name) + TUIKit.getAppContext().getString(R.string.conversation_text));
            } else {
                lastMessage.setExtra(TUIKit.getAppContext().getString(R.string.conversation_text_2));
            }
        }
        if (lastMessage.getExtra() != null) {
            // The extra is rendered as HTML. Type 48 with unread messages is colored
            // at_tips_txt_color, and every other case is colored list_bottom_text_color.
            viewHolder.setText(R.id.conversation_last_msg, Html.fromHtml(lastMessage.getExtra().toString()));
            if (lastMessage.getMsgType() == 48 && conversation.getUnRead() > 0) {
                viewHolder.setTextColorRes(R.id.conversation_last_msg, R.color.at_tips_txt_color);
            } else {
                viewHolder.setTextColorRes(R.id.conversation_last_msg, R.color.list_bottom_text_color);
            }
        }

        // Types -97 and -96 end the method. -97 shows the tip_red_packet_last HTML string. -96
        // shows the custom element's bytes as text in the platform default charset, and keeps the
        // earlier text when there is no data.
        if (-97 == lastMessage.getMsgType()) {
            viewHolder.setText(R.id.conversation_last_msg, Html.fromHtml(getContext().getString(R.string.tip_red_packet_last)));
            return;
        } else if (-96 == lastMessage.getMsgType()) {
            V2TIMMessage v2TIMMessage = lastMessage.getTimMessage();
            if (v2TIMMessage.getCustomElem() != null && v2TIMMessage.getCustomElem().getData() != null) {
                viewHolder.setText(R.id.conversation_last_msg, new String(v2TIMMessage.getCustomElem().getData()));
            }
            return;
        }
        V2TIMMessage v2TIMMessage = lastMessage.getTimMessage();
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        if (customElem != null && customElem.getData() != null) {
            CustomAccostMessage customAccostMessage = null;
            // A parse failure is swallowed and leaves customAccostMessage null, so the preview
            // keeps whatever text the extra set.
            try {
                String customData = new String(customElem.getData());
                customAccostMessage = JSON.parseObject(customData, CustomAccostMessage.class);
            } catch (Exception e) {
            }
            if (customAccostMessage == null) {
                return;
            }
            // businessID 10 and 14 show tip_greet, 12 shows tip_greet_request_msg and 13 shows
            // tip_greet_reply_msg. Any other id keeps the extra's text.
            switch (customAccostMessage.businessID) {
                case "10":
                case "14":
                    viewHolder.setText(R.id.conversation_last_msg, getContext().getString(R.string.tip_greet));
                    break;
                case "12":
                    viewHolder.setText(R.id.conversation_last_msg, getContext().getString(R.string.tip_greet_request_msg));
                    break;
                case "13":
                    viewHolder.setText(R.id.conversation_last_msg, getContext().getString(R.string.tip_greet_reply_msg));
                    break;
                default:
                    break;
            }
        }
    }
}
