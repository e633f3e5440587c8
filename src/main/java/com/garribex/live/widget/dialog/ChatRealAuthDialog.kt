/*
 * Prompts for real-person identification: the button dismisses the dialog and opens
 * RealPersonIdentificationActivity with the dialog's context, while the close icon only dismisses.
 */
package com.garribex.live.widget.dialog

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import com.garribex.live.ui.mine.RealPersonIdentificationActivity
import com.galreren.live.R

class ChatRealAuthDialog(mContext: Context) : BaseFullScreenDialog(mContext) {

    override fun initView() {
        findViewById<Button>(R.id.btn_dlg_real_auth).setOnClickListener {
            dismiss()
            RealPersonIdentificationActivity.start(context2)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_chat_real_auth
    }
}
