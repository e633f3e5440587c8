/*
 * Renders a gift custom message into a chat row: it inflates item_message_gift, attaches it to the
 * parent group, then parses the message's JSON entity into a GiftEntity. The gift line shows the
 * count and the name in a highlighted font, next to the animated icon and the sender's nickname,
 * with an income line shown only when the entity carries income. For messages from anyone other
 * than the logged-in user, income read from the message's next element replaces that line with a
 * "获得…美币" text.
 */
package com.garribex.live.ui.trtc.message;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.liteav.entity.NextElemEntity;
import com.tencent.qcloud.tim.uikit.helper.CustomAccostMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

public class GiftMessageBinder {


    public static void bindGiftMessage(ICustomMessageViewGroup parent, CustomAccostMessage data,
                                   MessageInfo messageInfo, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_gift, null, false);
        // The view is attached before the null check, so even an unsupported message gets a row
        // with the fallback text.
        parent.addMessageContentView(view);

        QiniuDraweeView ivGiftIcon = (QiniuDraweeView) view.findViewById(R.id.iv_gift_icon);
        TextView tvNick = (TextView) view.findViewById(R.id.tv_nick);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvGiftIncome = (TextView) view.findViewById(R.id.tv_gift_income);

        if(data == null) {
            tvContent.setText("不支持的自定义消息");
            return;
        }
        GiftEntity giftEntity = JSON.parseObject(data.entity, GiftEntity.class);
        if (giftEntity != null) {
            // A goodsNum of 0 is shown as 1, so 0 gives "送你1个" and 3 gives "送你3个". The name fills
            // %s inside the font tag, and Html.fromHtml turns that into coloured text.
            tvContent.setText(Html.fromHtml(String.format("送你" + (giftEntity.getGoodsNum() == 0 ? 1 : giftEntity.getGoodsNum()) + "个<font color=\"#FFC946\">%s", giftEntity.getName())));
            ivGiftIcon.setAutoPlayAnimation(true);
            ivGiftIcon.setQiniuImageUrl(giftEntity.getImgUrl());
            tvNick.setText(messageInfo.getTimMessage().getNickName());
            if (!TextUtils.isEmpty(giftEntity.getIncome())) {
                tvGiftIncome.setVisibility(View.VISIBLE);
                tvGiftIncome.setText(giftEntity.getIncome());
            }else {
                tvGiftIncome.setVisibility(View.GONE);
            }
        }
        // This runs outside the giftEntity check, so it applies even when parsing failed. It only
        // makes the income line visible when the next element has income; otherwise the earlier
        // visibility stays.
        if(!UserSession.getInstance().getUserInfo().getUserId().equals(messageInfo.getFromUser())) {
            NextElemEntity nextElemEntity = TUIKitUtils.getNextElem(messageInfo.getTimMessage());
            if (nextElemEntity != null && !TextUtils.isEmpty(nextElemEntity.getIncome())) {
                tvGiftIncome.setVisibility(View.VISIBLE);
                tvGiftIncome.setText("获得" + nextElemEntity.getIncome() + "美币");
            }
        }
    }
}
