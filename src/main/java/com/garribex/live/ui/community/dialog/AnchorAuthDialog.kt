/*
 * Shows a bottom-anchored dialog that offers two anchor authentication choices plus a cancel
 * button. The chosen option is reported to an optional AnchorAuthListener. A choice calls the
 * listener first and then dismisses the dialog, while cancel only dismisses it.
 */
package com.garribex.live.ui.community.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.garribex.lib.base.widget.BaseDialogFragment2
import com.galreren.live.R

/**
 * 主播认证方式选择弹窗
 */
class AnchorAuthDialog : BaseDialogFragment2() {
    /**
     * Stays null until setListener is called; until then, the two choice buttons only close the
     * dialog.
     */
    private var listener: AnchorAuthListener? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_pop_anchor_auth
    }

    override fun initView2(view: View) {
        view.findViewById<TextView>(R.id.tv_free_anchor_auth).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != listener) {
                    listener!!.onFreeAuth()
                }
                dismissDialog()
            }
        })
        view.findViewById<TextView>(R.id.tv_union_anchor_auth).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != listener) {
                    listener!!.onUnionAuth()
                }
                dismissDialog()
            }
        })
        view.findViewById<TextView>(R.id.tv_dlg_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissDialog()
            }
        })
    }

    fun getListener(): AnchorAuthListener? {
        return listener
    }

    /**
     * Returns the dialog itself, so the listener can be set in the same expression that creates
     * it.
     */
    fun setListener(event: AnchorAuthListener): AnchorAuthDialog {
        this.listener = event
        return this
    }

    /**
     * BOTTOM gravity places the dialog against the lower edge of the window.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    interface AnchorAuthListener {
        fun onFreeAuth()
        fun onUnionAuth()
    }

}
