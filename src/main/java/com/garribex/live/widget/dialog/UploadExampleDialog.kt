/*
 * Full-screen example dialog. Its upload text dismisses the dialog and then calls the listener set
 * through setOnUploadClickListener, while the close view only dismisses.
 */
package com.garribex.live.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.galreren.live.R

class UploadExampleDialog(mContext: Context) : BaseFullScreenDialog(mContext) {
    var clickListener: View.OnClickListener? = null
        private set

    override fun getLayoutId(): Int {
        return R.layout.dlg_upload_example
    }

    override fun initView() {
        findViewById<TextView>(R.id.tvUpload).setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }
        findViewById<View>(R.id.viewClose).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns this, so it can be chained right after construction.
     */
    fun setOnUploadClickListener(clickListener: View.OnClickListener): UploadExampleDialog {
        this.clickListener = clickListener
        return this
    }
}
