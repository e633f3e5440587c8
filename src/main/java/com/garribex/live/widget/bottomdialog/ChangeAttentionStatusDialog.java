/*
 * Bottom sheet that asks the user to confirm a follow or unfollow for one user. The five-argument
 * constructor stores the user id, name, avatar and status, then sets the layout and fills the
 * views. The shorter constructors set no content. Tapping the action button sends attentionUser
 * with the stored id and status. On success it shows the server message and passes the user id to
 * the listener, and dismiss first checks the stored call for cancelling.
 */
package com.garribex.live.widget.bottomdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.ui.user.model.AttentionModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import retrofit2.Call;

public class ChangeAttentionStatusDialog extends BottomSheetDialog {

    private String title;
    private String avatarUrl;
    private int status;
    private String userId;
    private Call<ResModel<ResMsg>> call;
    private OnStatusChangedListener listener;

    public ChangeAttentionStatusDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ChangeAttentionStatusDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ChangeAttentionStatusDialog(@NonNull Context context,
                                       String userId,
                                       String title,
                                       String avatarUrl,
                                       int status) {
        this(context);
        this.title = title;
        this.avatarUrl = avatarUrl;
        this.status = status;
        this.userId = userId;

        setContentView(R.layout.dialog_change_attention_status);
        // Clears the background of the sheet's design_bottom_sheet container so only the layout's
        // own background shows.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        initViews();
    }

    private void initViews() {
        // 取消
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 头像
        QiniuDraweeView qiniuDraweeView = (QiniuDraweeView) findViewById(R.id.iv_cover);
        qiniuDraweeView.setQiniuImageUrl(avatarUrl);


        // 标题
        TextView titleTv = (TextView) findViewById(R.id.tv_name);
        titleTv.setText(title);

        // 说明
        TextView descTv = (TextView) findViewById(R.id.descTv);

        // 关注状态按钮
        TextView attenBtn = (TextView) findViewById(R.id.tv_attention);
        String btnText;
        // Status 0 labels the button 取消关注 (unfollow); any other value labels it 确认关注 (confirm
        // follow). The same value is sent unchanged with the request.
        if (status == 0) {
            btnText = "取消关注";
        } else {
            btnText = "确认关注";
        }
        attenBtn.setText(btnText);

        findViewById(R.id.tv_attention).setOnClickListener(v -> requestAttention(v));
    }

    private void requestAttention(View v) {
        AttentionModel model = new AttentionModel();
        ResModelCallback callback = new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable thr) {
                ApiErrorHandler.handleError(thr);
            }

            @Override
            public void onSuccess(ResModel body, String msg) {
                // The dialog stays open after success; only the toast and the listener react.
                ToastUtils.showSuccess2(msg);
                if (listener != null) listener.onStatusChanged(ChangeAttentionStatusDialog.this.userId);
            }
        };
        // Stored so dismiss can check and cancel it; each tap replaces it with a new call.
        call = model.attentionUser(userId, status, callback);
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        if (call != null && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }
        super.dismiss();
    }

    /**
     * Receives the user id this dialog was built with, after a successful request.
     */
    public interface OnStatusChangedListener {
        void onStatusChanged(String userId);
    }
}
