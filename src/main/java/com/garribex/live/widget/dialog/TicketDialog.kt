/*
 * Full-screen dialog with a single button that dismisses the dialog and then notifies
 * confirmListener if one is set.
 */
package com.garribex.live.widget.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.galreren.live.R

class TicketDialog(mContext: Context) : BaseFullScreenDialog(mContext) {
    var confirmListener: View.OnClickListener? = null
        private set
    private val content = ""

    override fun getLayoutId(): Int {
        return R.layout.dlg_ticket
    }

    override fun initView() {
        if (content.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_content).text = content
        }
        // The dismiss runs before the callback, so the dialog is already closing when the listener
        // runs.
        findViewById<Button>(R.id.btn_fine).setOnClickListener {
            dismiss()
            confirmListener?.onClick(it)
        }
    }
}
