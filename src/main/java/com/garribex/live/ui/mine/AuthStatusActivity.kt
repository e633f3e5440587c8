/*
 * Shows the user's real-name authentication state and offers a way to submit or resubmit. The
 * first render uses the "state" extra (0 when missing) in initView. Each onResume then asks the
 * presenter to reload, and showState re-renders with the returned value. State 0 shows the "none"
 * layout, and its button opens ApplyHostActivity and closes this screen. Any other state shows the
 * status layout, and its button opens AnchorAuthDialog, which can lead to ApplyHostActivity or
 * UnionSearchActivity.
 */
package com.garribex.live.ui.mine

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.ui.community.dialog.AnchorAuthDialog
import com.garribex.live.ui.live.activity.ApplyHostActivity
import com.garribex.live.ui.mine.presenter.StatePresenter
import com.galreren.live.R

class AuthStatusActivity : KotBaseActivity(), StatePresenter.StateView {
    /**
     * lateinit: it is assigned in initData, and onResume reads it, so initData has to run first.
     */
    lateinit var authPresenter: StatePresenter

    override fun getLayoutId(): Int = R.layout.activity_auth_status

    override fun initData() {
        authPresenter = StatePresenter(this)
        setPresenter(authPresenter)
    }

    override fun initView() {
        val state = intent.getIntExtra("state", 0)
        showAuthState(state)
    }

    override fun onResume() {
        super.onResume()
        authPresenter.loadState()
    }

    override fun showState(state: Int) {
        showNoneState(state == 0)
        showAuthState(state)
    }

    fun showAuthState(authStatus: Int) {
        showNoneState(authStatus == 0)
        // States 1, 3 and 4 set their own icon and text; any other non-zero value leaves the
        // status image and text as they already were.
        when (authStatus) {
            1 -> //审核中
                showStatus(R.mipmap.ic_auth_pending, "您已提交认证资料\n请耐心等待工作人员审核")
            3 -> //审核失败
                showStatus(R.mipmap.ic_auth_fail, "主播实名认证信息有误")
            4 -> //公会拒绝入驻
                showStatus(R.mipmap.ic_auth_unapproved, "公会拒绝了你的入驻申请")
        }
        // The click listener is replaced on each call, so it always acts on the latest authStatus
        // and not the one from the intent.
        val btnAuthSubmit = findViewById<Button>(R.id.btn_auth_submit)
        btnAuthSubmit!!.setOnClickListener {
            if (authStatus == 0) {
                ApplyHostActivity.launch(this)
                finish()
            } else {
                AnchorAuthDialog().setListener(object : AnchorAuthDialog.AnchorAuthListener {
                    override fun onFreeAuth() {
                        ApplyHostActivity.launch(hostContext)
                    }

                    override fun onUnionAuth() {
                        UnionSearchActivity.start(hostContext)
                    }
                }).showIfNotAdded(supportFragmentManager)
            }
        }
    }

    /**
     * Switches between the two layouts together, so only one image/text pair is visible at a time,
     * and it changes the title and button label to match.
     */
    fun showNoneState(isNone: Boolean) {
        findViewById<ImageView>(R.id.iv_auth_none)!!.visibility = if (isNone) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_auth_none)!!.visibility = if (isNone) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_auth_status)!!.visibility = if (isNone) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_auth_status)!!.visibility = if (isNone) View.GONE else View.VISIBLE
        setTopTitle(if (isNone) "实名认证" else "主播实名认证")
        val btnAuthSubmit = findViewById<Button>(R.id.btn_auth_submit)
        btnAuthSubmit!!.text = if (isNone) "立即认证" else "重新提交"
    }

    fun showStatus(img: Int, hint: String) {
        findViewById<ImageView>(R.id.iv_auth_status)!!.setImageResource(img)
        findViewById<TextView>(R.id.tv_auth_status)!!.text = hint
    }

    companion object {
        @JvmStatic
        fun start(context: Context, state: Int) {
            val i = Intent(context, AuthStatusActivity::class.java)
            i.putExtra("state", state)
            context.startActivity(i)
        }
    }
}
