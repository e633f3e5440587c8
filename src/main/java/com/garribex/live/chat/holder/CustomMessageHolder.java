/*
 * Renders a chat row whose main text is the raw payload of the IM message's custom element,
 * decoded to a string, plus an optional second line taken from the entity that
 * TUIKitUtils.getNextElem returns for the same message. getVariableLayout supplies the row layout
 * and initVariableViews looks up its two text views. layoutViews relies on initVariableViews
 * having run first, because both view fields start null.
 */
package com.garribex.live.chat.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garribex.live.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.entity.NextElemEntity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

public class CustomMessageHolder extends MessageEmptyHolder {
    private TextView contentText;
    private TextView customText;

    public CustomMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        contentText = rootView.findViewById(R.id.content_text);
        customText = rootView.findViewById(R.id.custom_text);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        // Hide the extra line before each bind, so a row reused for another message does not keep
        // the previous one's text; it is shown again only when the entity has non-empty custom
        // text.
        customText.setVisibility(View.GONE);
        V2TIMMessage timMessage = msg.getTimMessage();
        if (timMessage != null && timMessage.getCustomElem() != null) {
            byte[] customText = timMessage.getCustomElem().getData();
            if (customText != null) {
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                String customString = new String(customText);
                contentText.setText(customString);
            }
        }

        NextElemEntity elemEntity = TUIKitUtils.getNextElem(timMessage);
        // With no entity, the method returns with the extra line still hidden from the reset
        // above.
        if (elemEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(elemEntity.getCustomText())) {
            customText.setVisibility(View.VISIBLE);
            customText.setText(elemEntity.getCustomText());
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.recyler_cell_message_custom_text;
    }
}
