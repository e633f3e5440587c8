/*
 * Shows a centred dialog announcing a gift reward, with its name and count, its image and its
 * description. showDialog stores the context, reward and listener before show, so onCreate can
 * look up the views and bind the reward. Only the confirm button calls the listener; the close
 * button and a touch outside dismiss without it.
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

import com.garribex.lib.base.widget.BaseDraweeView;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.home.entity.IntimacyAwardEntity;
import com.garribex.live.utils.upload.ImageUrlBuilder;

public class IntimacyAwardDialog extends Dialog implements View.OnClickListener {
    private BaseDraweeView giftImage;
    private TextView giftCountText, giftDescText;
    private Button confirmButton;
    private Context context;
    private OnAwardConfirmListener listener;
    private IntimacyAwardEntity awardEntity;

    public IntimacyAwardDialog(@NonNull Context context) {
        super(context, R.style.loadingDialog);
    }

    public static void showDialog(Context context, IntimacyAwardEntity awardEntity,
                                  OnAwardConfirmListener listener) {
        IntimacyAwardDialog dialog = new IntimacyAwardDialog(context);
        dialog.context = context;
        dialog.awardEntity = awardEntity;
        dialog.listener = listener;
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
        setContentView(R.layout.dialog_intimacy_award);
        setCanceledOnTouchOutside(true);
        //让弹窗居中显示
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        initViews();

        bindData();
    }

    private void bindData() {
        // Without a reward, the views keep the layout's content.
        if (this.awardEntity == null) return;
        // The name is followed directly by x and the count; for example, a gift named Rose with
        // count 3 reads Rosex3.
        giftCountText.setText(String.format("%sx%s", this.awardEntity.getGiftName(), this.awardEntity.getRewardCount()));
        // The URL joins the configured Qiniu domain, the gift's image path, and the thumbnail
        // suffix that ImageUrlBuilder builds from that same path with 2.
        giftImage.setImageFromUrl(AppConfig.getQiniuDomain() + this.awardEntity.getGiftImgUrl() + ImageUrlBuilder.buildThumbnailUrl(this.awardEntity.getGiftImgUrl(), 2));
        giftDescText.setText(this.awardEntity.getGiftDesc());
    }

    private void initViews() {
        giftImage = findViewById(R.id.giftImage);
        giftCountText = findViewById(R.id.giftCountText);
        giftDescText = findViewById(R.id.giftDescText);
        confirmButton = findViewById(R.id.awardConfirmButton);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.awardCloseView).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.awardConfirmButton) {
            // The listener is optional and runs before dismiss; with none set, the button only
            // closes the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.awardCloseView) {
            dismiss();
        }
    }


    public interface OnAwardConfirmListener {
        void onConfirm();
    }
}
