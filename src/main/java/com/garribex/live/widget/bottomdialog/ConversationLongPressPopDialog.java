/*
 * Long-press menu for a chat conversation, shown as a bottom sheet with the conversation's avatar
 * and title. The three-argument constructor stores the list position and conversation, sets the
 * layout and wires four actions; the shorter constructors set no layout. Each action dismisses the
 * sheet first and then, if a listener is set, hands it the stored position and conversation.
 * setActionsHidden and updateTopButton adjust the menu after construction and need that layout.
 */
package com.garribex.live.widget.bottomdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationLongPressPopDialog extends BottomSheetDialog implements View.OnClickListener {

    private ConversationInfo conversationInfo;
    private OnConversationActionListener listener;
    /**
     * List position passed back with each action; the dialog never changes it.
     */
    private int position;

    public ConversationLongPressPopDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ConversationLongPressPopDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ConversationLongPressPopDialog(@NonNull Context context, int position, ConversationInfo conversationInfo) {
        this(context);
        this.position = position;
        this.conversationInfo = conversationInfo;

        setContentView(R.layout.dialog_conversation_long_press_pop);
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        initViews();
    }

    private void initViews() {
        // 头像
        QiniuDraweeView qiniuDraweeView = (QiniuDraweeView) findViewById(R.id.iv_cover);
        String name = conversationInfo.getTitle();
        // Conversation id "1" shows the app launcher icon instead of a remote avatar.
        if ("1".equals(conversationInfo.getId())) {
            qiniuDraweeView.setImageResource(R.mipmap.ic_launcher);
        } else {
            // Other conversations need at least one icon URL, else get(0) throws; a null entry
            // becomes the text "null" through string concatenation.
            Object avatarUrl = conversationInfo.getIconUrlList().get(0);
            qiniuDraweeView.setQiniuImageUrl("" + avatarUrl);
        }

        TextView titleTv = (TextView) findViewById(R.id.tv_name);
        titleTv.setText(name);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_clear_chat_record_id).setOnClickListener(this);
        // This view triggers the delete action in onClick.
        findViewById(R.id.view_conversation_long_press_pop_dialog).setOnClickListener(this);
        findViewById(R.id.tv_toggle_top_id).setOnClickListener(this);

    }

    /**
     * hide 为 true 时隐藏置顶聊天、清除聊天记录及其分隔线，否则显示
     */
    public void setActionsHidden(boolean hide) {
        View tv_toggle_top_id = findViewById(R.id.tv_toggle_top_id); // 置顶聊天
        View divider2 = findViewById(R.id.view_diver4);

        View tv_clear_chat_record_id = findViewById(R.id.tv_clear_chat_record_id); // 清除聊天记录
        View divider1 = findViewById(R.id.view_diver2);

        // All four views change together, so the two dividers never show without their items.
        if (hide) {
            divider1.setVisibility(View.GONE);
            tv_clear_chat_record_id.setVisibility(View.GONE);
            tv_toggle_top_id.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        } else {
            divider1.setVisibility(View.VISIBLE);
            tv_clear_chat_record_id.setVisibility(View.VISIBLE);
            tv_toggle_top_id.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(OnConversationActionListener listener) {
        this.listener = listener;
    }

    public void updateTopButton(boolean top) {
        // Changes only the label: true shows quit_chat_top and false shows chat_top; the dialog
        // keeps no top state of its own.
        TextView textView = (TextView) findViewById(R.id.tv_toggle_top_id);
        if (top) textView.setText(R.string.quit_chat_top);
        else
            textView.setText(R.string.chat_top);
    }

    @Override
    public void onClick(View v) {
        // The tv_cancel case only dismisses; the other three dismiss before notifying, so the
        // listener runs with the sheet already closing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_clear_chat_record_id:// 清除聊天记录
                dismiss();
                if (listener != null) listener.onClearHistory(position, conversationInfo);
                break;
            case R.id.view_conversation_long_press_pop_dialog:// 删除
                dismiss();
                if (listener != null) listener.onDeleteConversation(position, conversationInfo);
                break;
            case R.id.tv_toggle_top_id:
                dismiss();
                if (listener != null) listener.onToggleTop(position, conversationInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Every method receives the position and ConversationInfo given to the constructor, unchanged.
     */
    public interface OnConversationActionListener {

        /**
         * 删除聊天
         */
        void onDeleteConversation(int position, ConversationInfo conversationInfo);

        /**
         * 置顶
         */
        void onToggleTop(int position, ConversationInfo conversationInfo);

        /**
         * 清除聊天记录
         */
        void onClearHistory(int position, ConversationInfo conversationInfo);
    }
}
