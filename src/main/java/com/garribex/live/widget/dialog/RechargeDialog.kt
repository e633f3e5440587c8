/*
 * Non-cancelable full-screen recharge prompt with a recharge button and a cancel button. Each
 * button dismisses the dialog first and then calls its own optional listener.
 */
package com.garribex.live.widget.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import com.galreren.live.R

class RechargeDialog(mContext: Context) : BaseFullScreenDialog(mContext) {
    /**
     * Readable from outside but set only through the chaining setters below; while null, the
     * button just dismisses.
     */
    var confirmListener: View.OnClickListener? = null
        private set
    var cancelListener: View.OnClickListener? = null
        private set

    override fun getLayoutId(): Int {
        return R.layout.dlg_recharge
    }

    override fun initView() {
        // The back key and outside taps don't close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false)
        findViewById<Button>(R.id.btn_dlg_recharge).setOnClickListener {
            dismiss()
            confirmListener?.onClick(it)
        }
        findViewById<Button>(R.id.btn_dlg_cancel).setOnClickListener {
            dismiss()
            cancelListener?.onClick(it)
        }
    }

    /**
     * Returns this, so the calls can be chained before show().
     */
    fun setOnCancelClickListener(listener: View.OnClickListener): RechargeDialog {
        cancelListener = listener
        return this
    }

    fun setOnRechargeClickListener(listener: View.OnClickListener): RechargeDialog {
        confirmListener = listener
        return this
    }
}
