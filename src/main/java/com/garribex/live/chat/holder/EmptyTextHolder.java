/*
 * Shows a chat row whose main text is a fixed string resource parsed as HTML, whatever the message
 * contains. A second line appears only when TUIKitUtils.getNextElem yields an entity with
 * non-empty custom text. initVariableViews must bind both text views before layoutViews uses them.
 */
package com.garribex.live.chat.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garribex.live.R;
import com.tencent.liteav.entity.NextElemEntity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

public class EmptyTextHolder extends MessageEmptyHolder {

    private TextView contentText;
    private TextView customText;

    public EmptyTextHolder(View itemView) {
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

        // The text comes from app resources through the TUIKit app context, not from msg, so
        // markup in the string resource becomes styled text.
        contentText.setText(Html.fromHtml(TUIKit.getAppContext().getString(R.string.local_tip_avatar)));

        // Reset on every bind so a reused row does not keep an earlier message's extra line.
        customText.setVisibility(View.GONE);
        NextElemEntity elemEntity = TUIKitUtils.getNextElem(msg.getTimMessage());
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
        return R.layout.recyler_cell_message_empty_text;
    }
}
