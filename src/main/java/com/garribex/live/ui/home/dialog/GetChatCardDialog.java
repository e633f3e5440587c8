/*
 * Shows a centred dialog telling the user how many chat cards were granted. On confirm, it asks
 * the root API for a random match and opens a chat with the returned user. showDialog stores the
 * count and the launching context before show, onCreate binds the views and fills both texts from
 * the count, and the request callback later uses the stored context to start the chat.
 */
package com.garribex.live.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.home.entity.LoveRecommendEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class GetChatCardDialog extends Dialog implements View.OnClickListener {
    private TextView cardCountText, descText;
    private Button confirmButton;
    private int cardCount;
    private Context context;

    public GetChatCardDialog(@NonNull Context context) {
        super(context, R.style.loadingDialog);
    }

    public static void showDialog(Context context, int cardCount) {
        GetChatCardDialog dialog = new GetChatCardDialog(context);
        dialog.cardCount = cardCount;
        // Kept because the asynchronous callback in claimChatCard starts ChatActivity with it
        // after the response arrives.
        dialog.context = context;
        dialog.show();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_chat_card);
        setCanceledOnTouchOutside(true);
        //让弹窗居中显示
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        initViews();

        refreshText();
    }

    private void refreshText() {
        // Both texts read the count set in showDialog; nothing else in the dialog changes it
        // afterwards.
        cardCountText.setText(String.format("聊天卡x%s张", cardCount));
        descText.setText(String.format("签到获得聊天卡%s张，使用聊天卡可与主播免费聊天，已帮您放入我的背包中", cardCount));
    }

    private void initViews() {
        cardCountText = findViewById(R.id.cardCountText);
        descText = findViewById(R.id.descText);
        confirmButton = findViewById(R.id.confirmButton);

        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.confirmButton) {
            claimChatCard();
        }
    }

    public void claimChatCard() {
        ApiManager.getInstance().getRootApi()
                .getRandomMatch().enqueue(new ResModelCallback<LoveRecommendEntity>() {
            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(LoveRecommendEntity data, String msg) {
                if (data == null) return;
                ChatActivity.start(context, new ChatInfo(data.getUserId()));
                dismiss();
            }
        });
    }
}
