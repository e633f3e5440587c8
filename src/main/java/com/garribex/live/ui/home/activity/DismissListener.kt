/*
 * Shared dialog button handler that only dismisses the clicked dialog.
 */
package com.garribex.live.ui.home.activity

import android.content.DialogInterface

object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
