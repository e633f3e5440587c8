/*
 * Warns that VIP is expiring and shows the days left reported by VipTrialUtils. Renew opens the
 * VIP page and dismisses; the close icon only dismisses.
 */
package com.garribex.live.widget.dialog

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.garribex.live.session.UserSession
import com.garribex.live.utils.DateUtils
import com.garribex.live.utils.VipTrialUtils
import com.galreren.live.R

class VipExpireDialog(mContext: Context) : BaseFullScreenDialog(mContext) {

    override fun initView() {
        findViewById<TextView>(R.id.tv_over_day).text = "有效期${VipTrialUtils.getVipDaysLeft()}天"
        findViewById<Button>(R.id.btn_renew).setOnClickListener {
            VipTrialUtils.openVipPage(context2)
            dismiss()
        }

        findViewById<Button>(R.id.btn_ignore).setOnClickListener {
            // Records userId2 followed by today's date, so the ignore applies to this user for
            // this day only.
            UserSession.getInstance().lastVipIgnore = UserSession.getInstance().userId2 + DateUtils.getToday()
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_dlg_close).setOnClickListener { dismiss() }
    }

    override fun getLayoutId(): Int {
        return R.layout.dlg_vip_expire
    }
}
