/*
 * Second step of account cancellation. initData asks AccountCancelPresenter for the account items,
 * which come back through showAccountConfirmList and fill the adapter. Items that are not yet
 * clear are also queued in selectableEntities. Once the agreement image is selected, the confirm
 * button walks that queue one tips dialog at a time, and it opens AccountVerifyCodeActivity only
 * when the queue is empty.
 */
package com.garribex.live.ui.settings.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garribex.lib.base.config.ClickThrottle
import com.garribex.lib.utils.ToastUtils
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.config.AppConfig
import com.garribex.live.settings.accountconfirm.AccountConfirmAdapter
import com.garribex.live.settings.presenter.AccountCancelPresenter
import com.garribex.live.ui.settings.dialog.AccountPropertyTipsDialog
import com.garribex.live.ui.settings.entity.AccountConfirmEntity
import com.garribex.live.ui.web.WebActivity
import com.galreren.live.R

/**
 * 注销账户－账户确认页
 */
class AccountConfirmActivity : KotBaseActivity(), View.OnClickListener,
    AccountCancelPresenter.AccountCancelView {

    lateinit var mPresenter: AccountCancelPresenter
    lateinit var mAdapter: AccountConfirmAdapter
    /**
     * This is the list given to the adapter in initView. It is a val, so each load refills it in
     * place.
     */
    private val entities: MutableList<AccountConfirmEntity> = mutableListOf()
    /**
     * Queue of items whose isClear is false. The tips dialog always shows the item at index 0.
     */
    private val selectableEntities: MutableList<AccountConfirmEntity> = mutableListOf()
    /**
     * Holds only the latest tips dialog, so it can be closed before a new one opens or in
     * onDestroy.
     */
    private var dialog: AccountPropertyTipsDialog? = null

    /**
     * Example: with two uncleared items A and B, the first call shows A. Confirming then shows B,
     * and confirming again opens the verification page.
     */
    private fun checkAndProceed() {
        if (selectableEntities.isNotEmpty()) {
            showPropertyTips()
        } else {
            AccountVerifyCodeActivity.start(this)
        }
    }

    /**
     * 绑定资产提示，如果有一种未处理，就会反复弹出提示
     */
    private fun showPropertyTips() {
        // Closes an older dialog that is still open, so a repeated call does not leave it on
        // screen.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        val tipsDialog = AccountPropertyTipsDialog(hostContext)
        dialog = tipsDialog
        tipsDialog.setConfirmEntity(selectableEntities[0])
        tipsDialog.setListener(object : AccountPropertyTipsDialog.PropertyTipsListener {
            override fun onConfirm() {
                // Removing the head before rechecking is what moves the queue forward. The removed
                // item stays out until the list is reloaded.
                selectableEntities.removeAt(0)
                tipsDialog.dismiss()
                checkAndProceed()
            }
        })
        tipsDialog.show()
    }

    override fun showAccountConfirmList(entity: List<AccountConfirmEntity>?) {
        // A null list is ignored, and the previous items and queue stay as they were.
        if (entity == null) {
            return
        }
        // The queue is rebuilt from each new list, so items already confirmed come back if they
        // are still not clear.
        selectableEntities.clear()
        entities.clear()
        entities.addAll(entity)
        mAdapter.notifyDataSetChanged()

        entity.forEach {
            if (!it.isClear) {
                selectableEntities.add(it)
            }
        }

    }

    override fun initData() {
        mPresenter = AccountCancelPresenter(this)
        setPresenter(mPresenter)
        mPresenter.requestCancellation()
    }

    override fun initView() {
        setTopTitle("账户确认")

        mAdapter = AccountConfirmAdapter(this, entities)
        findViewById<RecyclerView>(R.id.rvAccountConfirm).apply {
            layoutManager = LinearLayoutManager(this@AccountConfirmActivity)
            adapter = this@AccountConfirmActivity.mAdapter
        }
        findViewById<ImageView>(R.id.ivAgreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAgreement).setOnClickListener(this)
        findViewById<Button>(R.id.btnCancelConfirm).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnCancelConfirm -> {
                // Rapid repeated taps are dropped here, before any other check.
                if (ClickThrottle.isRapidTap()) return

                val agreement = findViewById<ImageView>(R.id.ivAgreement)
                // The agreement image's selected state acts as the consent checkbox. The
                // ivAgreement branch below toggles it.
                if (!agreement.isSelected) {
                    ToastUtils.showFail("请先同意协议后操作")
                    return
                }

                checkAndProceed()
            }
            R.id.ivAgreement -> {
                val agreement = findViewById<ImageView>(R.id.ivAgreement)
                agreement.isSelected = !agreement.isSelected
            }
            R.id.tvAgreement -> {
                // If the configured address is null or blank, a fixed address is used instead,
                // with uat replaced by prod in that string.
                var accountCancelUrl = AppConfig.getCancellationAccountUrl()
                if (accountCancelUrl.isNullOrBlank()) {
                    accountCancelUrl = "http://ops.uat.app.example/static/agreement/ACCOUNT_CANCELLATION"
                        .replace("uat", "prod")
                }
                WebActivity.start(this, accountCancelUrl, getString(R.string.account_cancel), "", true, true)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_confirm
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        super.onDestroy()
        dialog = null
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, AccountConfirmActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

}
