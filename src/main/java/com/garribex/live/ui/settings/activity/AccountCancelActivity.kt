/*
 * First screen of account cancellation. It loads a notice text through SettingsInfoPresenter and
 * renders it with line icons. The user can then back out or move on to AccountConfirmActivity.
 * initData looks up the buttons, so the layout has to be in place before it runs, and the result
 * of its load arrives in showInfo.
 */
package com.garribex.live.ui.settings.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.settings.presenter.SettingsInfoPresenter
import com.garribex.lib.utils.DensityUtils
import com.garribex.live.utils.TextLineIconUtils
import com.galreren.live.R

/**
 * 账户注销页
 */
class AccountCancelActivity : KotBaseActivity(), View.OnClickListener,
    SettingsInfoPresenter.SettingsInfoView {

    lateinit var mPresenter: SettingsInfoPresenter

    override fun showInfo(content: String?) {
        // Null or empty text leaves the tips view showing whatever it already had.
        if (content.isNullOrEmpty()) {
            return
        }
        // The two sizes are 10 and 4 dp values converted by DensityUtils. They are handed to the
        // icon helper together with the tips TextView.
        TextLineIconUtils.setTextWithLineIcons(
            this,
            findViewById(R.id.tvCancelTips),
            content,
            DensityUtils.dp(this, 10.0f),
            DensityUtils.dp(this, 4.0f)
        )
    }

    override fun initData() {
        findViewById<TextView>(R.id.btnAccountCancel).setOnClickListener(this)
        findViewById<Button>(R.id.btnThinkAgain).setOnClickListener(this)
        mPresenter = SettingsInfoPresenter(this)
        setPresenter(mPresenter)
        mPresenter.loadInfo()
    }

    override fun initView() {
        setTopTitle("账户注销")
    }

    /**
     * "Think again" closes this screen. Confirming opens the next step without finishing this one,
     * so pressing back returns here.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnThinkAgain -> {
                finish()
            }
            R.id.btnAccountCancel -> {
                AccountConfirmActivity.start(this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_cancel
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, AccountCancelActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }
}
