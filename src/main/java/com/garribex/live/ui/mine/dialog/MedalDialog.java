/*
 * Shows one medal in a full-width dialog: its icon, name, a two-colored count line, a description
 * and an action button. The button's background and label depend on whether the medal is gained
 * and worn. showMedal builds a new dialog, stores it in a static field with the medal and
 * presenter, then shows it, and show fills the views each time. Tapping the button passes a gained
 * medal to the presenter's loadBelt and does nothing for one not gained.
 */
package com.garribex.live.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garribex.live.ui.mine.entity.MedalEntity;
import com.garribex.live.ui.mine.presenter.MedalPresenter;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

public class MedalDialog extends Dialog {

    private static MedalDialog instance;
    QiniuDraweeView iconView;
    TextView nameView;
    TextView countView;
    TextView actionButton;
    private TextView infoView;

    public MedalEntity.MedalListBean.ListBean medal;
    MedalPresenter listener;

    public MedalDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    private void onActionClicked(View v) {
        if (medal.isGain()) {
            listener.loadBelt(medal);
        }
    }

    /**
     * medal and listener are assigned before show because show and the click handler read them
     * right away.
     */
    public static void showMedal(Context context, MedalEntity.MedalListBean.ListBean medal,
                                 MedalPresenter listener) {
        instance = new MedalDialog(context);
        instance.medal = medal;
        instance.listener = listener;
        instance.show();
    }

    /**
     * Acts on the static instance, which is the dialog most recently opened by showMedal, not
     * necessarily the one this is called on.
     */
    public void dismissDialog() {
        if (instance.isShowing()) {
            instance.dismiss();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_medal);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        iconView = findViewById(R.id.img_icon_medal);

        nameView = findViewById(R.id.text_name);
        countView = findViewById(R.id.text_count);
        actionButton = findViewById(R.id.text_star);
        infoView = findViewById(R.id.text_info);
        actionButton.setOnClickListener(this::onActionClicked);
    }

    @Override public void show() {
        // The first super.show runs onCreate, which finds the views, so it must come before the
        // code below uses them.
        super.show();
        String showCount = getContext().getString(R.string.text_show_medal_count, medal.getMedalNum());
        SpannableStringBuilder builder = new SpannableStringBuilder(showCount);
        ForegroundColorSpan countSpan = new ForegroundColorSpan(Color.parseColor("#F23E36"));
        ForegroundColorSpan prefixSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        // The offsets assume the formatted text starts with a two-character prefix followed
        // directly by the number. For a medal number "12", the prefix spans 0 to 2, the count 2 to
        // 4, and the rest 4 to the end. If the text is shorter than the number plus two, setSpan
        // throws IndexOutOfBoundsException.
        builder.setSpan(prefixSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(countSpan, 2, medal.getMedalNum()
                .length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), medal.getMedalNum()
                .length() + 2, showCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countView.setText(builder);
        // Gained and worn gives the cancel background with cancel text. Gained but not worn gives
        // the star background with unlock text. Not gained keeps the cancel background but shows
        // unlock text.
        if (medal.isGain()) {
            if (medal.isWear()) {
                actionButton.setBackgroundResource(R.drawable.shape_bg_medal_cancel);
                actionButton.setText(R.string.text_cancel);
            } else {
                actionButton.setBackgroundResource(R.drawable.shape_bg_medal_star);
                actionButton.setText(R.string.text_medal_unlock);
            }
        } else {
            actionButton.setBackgroundResource(R.drawable.shape_bg_medal_cancel);
            actionButton.setText(R.string.text_medal_unlock);
        }
        nameView.setText(medal.getName());
        if (medal.isGain()) {
            iconView.setQiniuImageUrl(medal.getGetPic());
        } else {
            iconView.setQiniuImageUrl(medal.getNoGetPic());
        }
        infoView.setText(medal.getInfo());
    }
}
