/*
 * Full-screen confirmation dialog for account cancellation. Each of its two buttons first tells
 * the optional listener which choice was made, then dismisses the dialog. If no listener is set,
 * both buttons only close it.
 */
package com.garribex.live.ui.settings.dialog

import android.content.Context
import android.view.View
import com.garribex.live.widget.dialog.BaseFullScreenDialog
import com.galreren.live.R

class AccountCancelConfirmDialog(mContext: Context) : BaseFullScreenDialog(mContext) {

    private var listener: CancelConfirmListener? = null

    override fun initView() {
        findViewById<View>(R.id.btnThinkAgain).setOnClickListener {
            listener?.onThinkAgain()
            dismiss()
        }
        findViewById<View>(R.id.btnConfirmCancel).setOnClickListener {
            listener?.onConfirmCancel()
            dismiss()
        }

    }

    override fun getLayoutId(): Int = R.layout.dialog_account_cancel_confirm

    fun getListener(): CancelConfirmListener? = listener

    fun setListener(listener: CancelConfirmListener?) {
        this.listener = listener
    }

    interface CancelConfirmListener {

        fun onThinkAgain()

        fun onConfirmCancel()
    }
}
