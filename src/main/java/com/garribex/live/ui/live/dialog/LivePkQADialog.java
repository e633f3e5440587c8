/*
 * Shows the PK rules in a full-window dialog with a semi-transparent backdrop. show adds it only
 * when it is not already added, visible or being removed. Taps on the rule area or the close icon
 * dismiss it. Taps on the background view are absorbed with no effect, and a touch outside the
 * dialog window cancels it.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.R;

public class LivePkQADialog extends DialogFragment {
    public static LivePkQADialog newInstance() {
        return new LivePkQADialog();
    }

    /**
     * context must be a FragmentActivity, or the cast throws. The guard keeps a second call from
     * adding the same instance twice.
     */
    public void show(Context context) {
        if (!isAdded() && !isVisible() && !isRemoving()) {
            show(((FragmentActivity) context).getSupportFragmentManager(), "LivePkQADialog");
        }
    }

    /**
     * Binding a listener makes view_bg clickable, so its taps are consumed here and do nothing.
     */
    @OnClick(value = {R.id.view_bg})
    public void onCloseBg(View view) {
    }
    /**
     * A tap on the rule area closes the dialog, the same as the close icon.
     */
    @OnClick(value = {R.id.ll_rule})
    public void onClose(View view) {
        dismiss();
    }
    @OnClick(value = {R.id.iv_pk_qa_close})
    public void onClickClose(View view) {
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_live_pk_qa, container, false);
        // The Unbinder returned here is not kept, so the bindings stay for the life of the
        // fragment.
        ButterKnife.bind(this, root);
        // 点击外面隐藏
        getDialog().setCanceledOnTouchOutside(true);
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.black_alpha_30);
        return dialog;
    }
}
