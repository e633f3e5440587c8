/*
 * Runs the SMS-code check that comes before account cancellation. initData reads the phone number
 * from the locally stored user detail and asks UserActionPresenter to send a code. The presenter's
 * onCodeSent callback starts the resend countdown. Once VerifyCodeView reports a full code, the
 * submit button sends it through confirmCode. The presenter's onSuccess callback opens the
 * confirmation dialog. There, confirming calls cancelAccount, and onAccountCancelled then removes
 * the stored account and logs out.
 */
package com.garribex.live.ui.settings.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.garribex.lib.utils.ActivityStack
import com.garribex.lib.utils.ToastUtils
import com.garribex.lib.widget.CountdownTextView
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.database.UserInfoDetailDao
import com.garribex.live.session.UserSession
import com.garribex.live.settings.presenter.UserActionPresenter
import com.garribex.live.ui.settings.dialog.AccountCancelConfirmDialog
import com.garribex.live.ui.settings.mvp.AccountSettingPresenter
import com.garribex.live.ui.settings.mvp.AccountSettingView
import com.garribex.live.ui.user.entity.UserInfoDetailEntity
import com.garribex.live.widget.VerifyCodeView
import com.galreren.live.R

class AccountVerifyCodeActivity : KotBaseActivity(), UserActionPresenter.UserActionView, AccountSettingView {

    /**
     * Assigned in initData, and the resend, submit and dialog callbacks all read it, so none of
     * them may fire before initData has run.
     */
    lateinit var mPresenter: UserActionPresenter
    private var phone: String? = null

    /**
     * Only onCodeComplete writes this, and onInputCleared leaves the old value in place, so
     * codeComplete is what keeps a stale code from being submitted.
     */
    private var code: String? = null  // 存储验证码

    private var cancelDialog: AccountCancelConfirmDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_safe_verify_code
    }

    override fun initData() {
        val dao = UserInfoDetailDao()
        // The phone number comes from the local user-detail table, keyed by the session's userId2,
        // and is used both for the first send and for resends.
        val userInfoDetail = dao.findByUserId(UserSession.getInstance().userId2)
        phone = userInfoDetail.phone
        (findViewById<View>(R.id.tvPhoneTips) as TextView).text = "已发送至手机${phone}"
        mPresenter = UserActionPresenter(this)
        setPresenter(mPresenter)
        // The first request goes out when the screen opens; its onCodeSent callback starts the
        // countdown.
        mPresenter.sendVerifyCode(phone)
    }

    /**
     * True only between a completed entry and the next clear, and it gates the submit click
     * together with the button's enabled state.
     */
    private var codeComplete: Boolean = false

    override fun initView() {
        setTopTitle("账户确认")

        // The safe call means that if the layout has no verifyCodeView, no listener is attached
        // and submit stays in its layout default state.
        findViewById<VerifyCodeView>(R.id.verifyCodeView)?.onInputListener = object : VerifyCodeView.OnCodeInputListener {
            override fun onCodeComplete(code: String) {
                codeComplete = true
                this@AccountVerifyCodeActivity.code = code
                findViewById<Button>(R.id.btnSubmit).isEnabled = true
            }

            override fun onInputCleared() {
                codeComplete = false
                findViewById<Button>(R.id.btnSubmit).isEnabled = false
            }
        }

        // When the countdown ends, the view turns back into a clickable resend control. onCodeSent
        // disables it again on the next send.
        findViewById<CountdownTextView>(R.id.btnVerifyCountdown).setOnFinishListener(object : CountdownTextView.OnCountFinishListener {
            override fun onCountFinish(view: View?) {
                findViewById<CountdownTextView>(R.id.btnVerifyCountdown).setCustomText("重新发送")
                findViewById<CountdownTextView>(R.id.btnVerifyCountdown).setTextColor(Color.parseColor("#FF444C"))
                findViewById<CountdownTextView>(R.id.btnVerifyCountdown).isEnabled = true

            }
        })

        // Resending is skipped when phone is null. The countdown restarts only through onCodeSent,
        // not here.
        findViewById<CountdownTextView>(R.id.btnVerifyCountdown).setOnClickListener{
            phone?.let {
                mPresenter.sendVerifyCode(it)
            }
        }
        // Both checks must pass: a cleared entry sets codeComplete to false even though code still
        // holds the earlier digits.
        findViewById<Button>(R.id.btnSubmit).setOnClickListener{
            if (codeComplete && !code.isNullOrEmpty()) {
                mPresenter.confirmCode(code)
            }
        }
    }

        /**
         * It is a nested class rather than inner, so it takes the activity explicitly. It can
         * still read the activity's private phone.
         */
        class CancelConfirmCallback(
            private val dialog: AccountCancelConfirmDialog,
            private val activity: AccountVerifyCodeActivity
        ) : AccountCancelConfirmDialog.CancelConfirmListener{
            override fun onConfirmCancel() {
                activity.phone?.let {
                    activity.mPresenter.cancelAccount(it)
                }

                // The dialog closes once cancelAccount has been requested, and the activity stays
                // open until onAccountCancelled runs.
                dialog.dismiss()
            }

            override fun onThinkAgain() {
                dialog.dismiss()
                activity.finish()
                // Backing out closes this screen and also the activity beneath it in
                // ActivityStack, so the user returns two levels.
                ActivityStack.getPreviousActivity()?.finish()
            }
        }




    private fun showCancelConfirmDialog() {
        // An earlier dialog is dismissed first so that no more than one confirmation dialog is
        // showing at a time.
        cancelDialog?.let { if (it.isShowing) it.dismiss() }
        cancelDialog = AccountCancelConfirmDialog(hostContext).apply {
            setListener(CancelConfirmCallback(this, this@AccountVerifyCodeActivity))
            show()
        }
    }

    override fun onCodeSent() {
        findViewById<CountdownTextView>(R.id.btnVerifyCountdown).setTextColor(Color.parseColor("#999999"))
        findViewById<CountdownTextView>(R.id.btnVerifyCountdown).setTextFormat(R.string.expire_countdown)
        // 60 * 1000 - 1000 gives 59000 ms, so the countdown runs 59 seconds before onCountFinish
        // re-enables resend.
        findViewById<CountdownTextView>(R.id.btnVerifyCountdown).start((60 * 1000 - 1000).toLong())
        findViewById<CountdownTextView>(R.id.btnVerifyCountdown).isEnabled = false

    }
    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any showing dialog and drops its reference once the activity is destroyed.
        cancelDialog?.let { if (it.isShowing) it.dismiss() }
        cancelDialog = null
    }


    /**
     * The account entry is removed using userInfo.userId before logout, so userInfo must still be
     * set at that point.
     */
    override fun onAccountCancelled() {
        ToastUtils.showToast("注销成功")
        var accountSettingPresenter = AccountSettingPresenter(this)

        accountSettingPresenter.removeAccount(UserSession.getInstance().userInfo!!.userId)
        AccountSettingPresenter.logout(this)
    }

    /**
     * Only delegates to the default behaviour in AccountSettingView.
     */
    override fun onAccountSwitched(accountDetail: UserInfoDetailEntity) {
        super.onAccountSwitched(accountDetail)

    }

    override fun showAccounts(accountList: MutableList<UserInfoDetailEntity>?) {
        super.showAccounts(accountList)

    }

    /**
     * This presenter success callback is the only place in this class that opens the cancellation
     * confirmation dialog.
     */
    override fun onSuccess() {
        showCancelConfirmDialog()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AccountVerifyCodeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
