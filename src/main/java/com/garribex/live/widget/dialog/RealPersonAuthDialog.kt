/*
 * Full-screen prompt for real-person verification whose wording depends on needAuth: true says
 * matching needs verification, while false offers extra daily chances. The confirm button closes
 * the dialog and then opens RealPersonIdentificationActivity with the dialog's context. Cancel
 * only closes it.
 */
package com.garribex.live.widget.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.garribex.live.ui.mine.RealPersonIdentificationActivity
import com.galreren.live.R

/**
 * 真人验证提示弹窗
 */
class RealPersonAuthDialog(mContext: Context, private val needAuth: Boolean) :
    BaseFullScreenDialog(mContext) {

    override fun getLayoutId(): Int = R.layout.dialog_real_person_auth

    override fun initView() {
        findViewById<TextView>(R.id.tv_auth_hint1).text = if (needAuth) "完成真人认证才能进行匹配" else "完成真人认证获取更多次数"
        findViewById<TextView>(R.id.tv_auth_hint2).text = if (needAuth) "速配每分钟都可获得高额收益哦，\n别错过～" else "完成认证后每天可随缘撩10次，\n别错过～"

        findViewById<Button>(R.id.btn_dlg_real_auth).setOnClickListener {
            dismiss()
            RealPersonIdentificationActivity.start(mContext)
        }

        findViewById<Button>(R.id.btn_dlg_cancel).setOnClickListener {
            dismiss()
        }
    }


}
