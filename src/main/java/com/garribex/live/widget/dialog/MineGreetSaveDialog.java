/*
 * Asks whether to leave. Edit only closes this dialog; leave calls the listener and then closes.
 * onCreate sets a full-size transparent window and binds the two buttons through
 * MineGreetSaveDialog_ViewBinding.
 */
package com.garribex.live.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.live.R;

public class MineGreetSaveDialog extends Dialog {

    private LeaveListener listener;

    public MineGreetSaveDialog(Context context) {
        super(context);
    }

    public void setListener(LeaveListener listener) {
        this.listener = listener;
    }

    @OnClick
    public void onClickEdit() {
        dismiss();
    }

    /**
     * Runs before dismiss; MineVoiceSettingAddDialog uses onLeave to stop recording and close
     * itself.
     */
    @OnClick
    public void onClickLeave() {
        if (null != listener)
            listener.onLeave();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save);
        setCanceledOnTouchOutside(true);
        // Transparent, full-size window so the layout draws everything visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ButterKnife.bind(this);
    }

    public interface LeaveListener {
        void onLeave();
    }
}
