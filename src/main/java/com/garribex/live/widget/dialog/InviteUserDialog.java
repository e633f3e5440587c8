/*
 * Dialog with the common_dialog style whose layout is set in the constructor, so inviteText is
 * found and usable right after construction; back press and outside taps close it.
 */
package com.garribex.live.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.garribex.live.R;

public class InviteUserDialog extends Dialog {
    TextView inviteText;

    public InviteUserDialog(Context context) {
        super(context,R.style.common_dialog);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.invite_user_dialog);
        inviteText = (TextView)findViewById(R.id.invite_user_tv);
    }
}
