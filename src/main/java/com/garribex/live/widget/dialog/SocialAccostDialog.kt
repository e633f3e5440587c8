/*
 * Shows a list of suggested users to greet, with wording chosen by the signed-in user's gender,
 * plus a "not again today" toggle. The accost button first checks real-name verification. It then
 * gathers the users the adapter has marked as selected and hands them to the listener registered
 * through setOnAccostListener. Closing, or a successful accost, records today's skip flag when the
 * toggle is on.
 */
package com.garribex.live.widget.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garribex.live.session.UserSession
import com.garribex.live.ui.home.entity.SocialUserEntity
import com.garribex.live.utils.DateUtils
import com.garribex.live.widget.adapter.AccostUserAdapter
import com.garribex.lib.utils.ToastUtils
import com.galreren.live.R

open class SocialAccostDialog(mContext: Context, private val dataList: List<SocialUserEntity>) : BaseFullScreenDialog(mContext), View.OnClickListener {
    interface OnAccostListener {
        fun onAccost(dataList: List<SocialUserEntity>)
    }

    private var accostListener: OnAccostListener? = null

    private var accostAdapter: AccostUserAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.dlg_social_accost
    }

    override fun initView() {
        accostAdapter = AccostUserAdapter(context2, dataList)
        findViewById<RecyclerView>(R.id.rv_accost).adapter = accostAdapter
        val userEntity = UserSession.getInstance().userInfo
        // A female user gets the boyfriend wording and the greeting texts; any other gender gets
        // the girlfriend wording, the accost texts and the button in its selected state.
        val isMaleTarget = UserSession.isFemaleGender(userEntity.gender)
        val hint = if (isMaleTarget) "男友" else "女友"
        findViewById<TextView>(R.id.tv_dlg_accost_title).text = "分配${hint}了"
        findViewById<TextView>(R.id.tv_dlg_accost_hint).text = if (isMaleTarget) "快给你的${hint}打招呼一下" else "快给你的${hint}搭讪一下"
        findViewById<Button>(R.id.btn_dlg_accost).isSelected = !isMaleTarget
        findViewById<Button>(R.id.btn_dlg_accost).text = if (isMaleTarget) "一键打招呼" else "一键搭讪"
        findViewById<Button>(R.id.btn_dlg_accost).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_dlg_close).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_today_accost).setOnClickListener(this)
    }

    // Remembers for today when the "don't show again today" box is ticked
    fun saveTodayAccost() {
        if (findViewById<ImageView>(R.id.iv_today_accost).isSelected) {
            // Stored as userId2 followed by today's date, so the value ties the skip to both this
            // user and this day.
            UserSession.getInstance().lastAccostDate = UserSession.getInstance().userId2 + DateUtils.getToday()
        }
    }

    open fun setOnAccostListener(listener: OnAccostListener): SocialAccostDialog {
        accostListener = listener
        return this
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Flips the box state that saveTodayAccost reads later.
            R.id.layout_today_accost -> findViewById<ImageView>(R.id.iv_today_accost).isSelected = !findViewById<ImageView>(R.id.iv_today_accost).isSelected
            R.id.iv_dlg_close -> {
                saveTodayAccost()
                dismiss()
            }
            R.id.btn_dlg_accost -> {
                // A user who needs verification gets the verification dialog instead; this path
                // dismisses without saving the skip flag or calling the listener.
                if (UserSession.needsRealAuth(UserSession.getInstance().userInfo)) {
                    ChatRealAuthDialog(context2).show()
                    dismiss()
                    return
                }
                // This local list shadows the constructor list and keeps only entries with
                // isAccostSelect set; three shown users with two ticked give a list of two.
                val dataList = ArrayList<SocialUserEntity>()
                for (userEntity in this.dataList) {
                    if (userEntity.isAccostSelect) {
                        dataList.add(userEntity)
                    }
                }
                // With nothing selected, a toast is shown and the dialog stays open.
                if (dataList.size == 0) {
                    ToastUtils.showFail2("请选中要搭讪的对象")
                    return
                }
                // The listener runs before the skip flag is saved and the dialog is dismissed.
                accostListener?.onAccost(dataList)
                saveTodayAccost()
                dismiss()
            }
        }
    }
}
