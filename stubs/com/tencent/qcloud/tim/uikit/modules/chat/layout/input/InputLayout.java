// Stand-in for Tencent IM UI kit's chat input bar: a text field, a send button and a gift button.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

public class InputLayout extends LinearLayout {
    private final EditText input;
    private MessageHandler messageHandler;
    private onInputClickListener inputClickListener;
    private onStartActivityListener startActivityListener;

    public InputLayout(Context context) {
        super(context);
        setId(R.id.chat_input_layout);
        input = new EditText(context);
        input.setId(R.id.chat_message_input);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button gift = new Button(context);
        gift.setId(R.id.chat_gift_btn);
        gift.setText("礼物");
        gift.setOnClickListener(v -> {
            if (inputClickListener != null) inputClickListener.onGift();
        });
        addView(gift);
        Button send = new Button(context);
        send.setId(R.id.send_btn);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        addView(send);
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) return;
        messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        input.setText("");
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setInputClickListener(onInputClickListener listener) {
        inputClickListener = listener;
    }

    public void setStartActivityListener(onStartActivityListener listener) {
        startActivityListener = listener;
    }

    /** Adds "@name " for the member picked to mention. */
    public void updateInputText(String name, String userId) {
        input.append("@" + name + " ");
    }

    /** The stand-in's bar has no file, video or call buttons: these change nothing. */
    public void disableSendFileAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void enableAudioCall() {
    }

    public void enableVideoCall() {
    }

    public void showSoftInput() {
        input.requestFocus();
        if (inputClickListener != null) inputClickListener.onShowSoftInput(true);
    }

    public void hideSoftInputWithoutChatTool() {
        input.clearFocus();
    }

    public void setInputMoreViewVisibility(boolean visible) {
    }

    public interface MessageHandler {
        void sendMessage(com.tencent.qcloud.tim.uikit.modules.message.MessageInfo msg);
    }

    public interface onInputClickListener {
        void onRequestRecordPermission();

        void onRequestSendPhotoPermission(boolean openCamera);

        void onShowSoftInput(boolean show);

        void onGift();

        void onCall(List<UserModel> users, boolean openPush);
    }

    public interface onStartActivityListener {
        boolean handleStartGroupLiveActivity();

        void onStartGroupMemberSelectActivity();
    }
}
