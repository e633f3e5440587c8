/*
 * A confirm-delete dialog that shows an optional message and calls a listener on confirm. onCreate
 * sets the layout and a full-size transparent window. ButterKnife.bind then attaches the text view
 * and both buttons through MineGreetDeleteDialog_ViewBinding. Both buttons close the dialog.
 */
package com.garribex.live.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;

public class MineGreetDeleteDialog extends Dialog {

    @BindView(R.id.mTvContent)
    TextView mTvContent;

    private DeleteListener listener;
    private String content;

    public MineGreetDeleteDialog(Context context) {
        super(context);
    }

    public MineGreetDeleteDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Reached from btn_cancel, which the binding class wires up.
     */
    @OnClick
    public void onClickCancel() {
        dismiss();
    }

    /**
     * The listener runs before dismiss; with no listener, confirm just closes the dialog.
     */
    @OnClick
    public void onClickConfirm() {
        if (null != listener)
            listener.onConfirm();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        setCanceledOnTouchOutside(true);
        // The transparent background and full-size window leave all visible drawing to the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ButterKnife.bind(this);
        // Binding must come first so mTvContent is set. Null or blank content keeps the layout's
        // own text.
        if (StringUtils.isNotBlank(content)) {
            mTvContent.setText(content);
        }
    }

    public interface DeleteListener {
        void onConfirm();
    }
}
