/*
 * Dialog fragment that shows dialog_private_setting; tvBlackList is filled by
 * ChatRightDialog_ViewBinding, and initView does no setup.
 */
package com.garribex.live.ui.trtc.dialog;

import android.view.View;
import android.widget.TextView;

import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.live.R;

public class ChatRightDialog extends BaseDialogFragment2 {

    TextView tvBlackList;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_private_setting;
    }

    @Override
    protected void initView(View view) {

    }
}
