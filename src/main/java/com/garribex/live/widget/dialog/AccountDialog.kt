/*
 * Shows a full-screen recharge dialog that lists purchasable goods and starts a payment for the
 * chosen one. initView creates UserAccountPresenter and asks it for account info, and the
 * onAccountLoaded callback builds the whole UI from the result: balance text, a 3-column goods
 * grid, an optional hint line and the pay button. The pay button's PayClickListener reads the
 * adapter's current selection, checks custom amounts, dismisses the dialog and hands the item to
 * submitListener. The setters return the dialog so they can be chained, and accountTextListener
 * has to be set before the data arrives for any hint to show.
 */
package com.garribex.live.widget.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garribex.lib.base.config.ClickThrottle
import com.garribex.lib.utils.StringUtils
import com.garribex.lib.utils.ToastUtils
import com.garribex.live.config.AppConfig
import com.garribex.live.home.presenter.UserAccountPresenter
import com.garribex.live.session.PrefsCache
import com.garribex.live.session.UserSession
import com.garribex.live.ui.mine.entity.AccountEntity
import com.garribex.live.ui.mine.entity.AccountEntity.GoodsListBean
import com.garribex.live.ui.pay.holder.PayPlaceholder
import com.garribex.lib.utils.DensityUtils
import com.garribex.live.widget.adapter.AccountGoodsAdapter
import com.galreren.live.R
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

class AccountDialog(mContext: Context) : BaseFullScreenDialog(mContext), UserAccountPresenter.AccountView {

    var accountTextListener: AccountTextListener? = null
        private set
    var submitListener: SubmitListener? = null
        private set
    var closeListener: View.OnClickListener? = null
        private set
    /**
     * adapter, accountEntity and goodsList are assigned only in onAccountLoaded when data is
     * non-null; PayClickListener and GoodsSpanSizeLookup read them, and both are attached in that
     * same branch.
     */
    lateinit var accountPresenter: UserAccountPresenter
    lateinit var adapter: AccountGoodsAdapter
    lateinit var accountEntity: AccountEntity
    lateinit var goodsList: MutableList<GoodsListBean>


    override fun initView() {
        findViewById<ImageView>(R.id.iv_dlg_close).setOnClickListener {
            dismiss()
            closeListener?.onClick(it)
        }
        accountPresenter = UserAccountPresenter(this)
        accountPresenter.loadAccountInfo()
    }

    override fun onAccountLoaded(data: AccountEntity?) {
        if (data != null) {
            accountEntity = data
            // Caches the payment channels from the response in PrefsCache so other code can read
            // them.
            PrefsCache.getInstance().payTypes = data.channelList
            val tvOverBean = findViewById<TextView>(R.id.tv_over_bean)
            tvOverBean.text = "M豆余额：${data.total}"
            //列表
            goodsList = data.goodsList
            adapter = AccountGoodsAdapter(
                context2,
                goodsList,
                HashSet()
            )
            // Each new selection recomputes the hint. A missing listener yields null, which hides
            // the hint view the same way an empty string does.
            adapter.setListener(object : AccountGoodsAdapter.OnGoodsSelectListener {
                override fun onGoodsSelected(position: Int, data: GoodsListBean) {
                    val customHint = accountTextListener?.getCustomHint(data)
                    val tvCustomHint = findViewById<TextView>(R.id.tv_custom_hint)
                    tvCustomHint.visibility = if (customHint.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    tvCustomHint.text = customHint
                }

            })
            // The first item's hint is shown at load time. It is visible only when a listener
            // exists and returns a non-empty string.
            val customHint = accountTextListener?.getCustomHint(data.goodsList[0])
            val tvCustomHint = findViewById<TextView>(R.id.tv_custom_hint)
            tvCustomHint.text = customHint
            tvCustomHint.visibility = if (accountTextListener != null && !customHint.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<RecyclerView>(R.id.rv_account).adapter = adapter
            findViewById<Button>(R.id.btn_dlg_account).setOnClickListener(
                PayClickListener(data, this)
            )
            val accountListLayoutParams =
                findViewById<RecyclerView>(R.id.rv_account).layoutParams
            // The list height is 192dp in compact mode and 256dp otherwise, plus 138dp when a
            // custom-pay item exists. For example, compact with custom pay gives 192 + 138 =
            // 330dp, converted to pixels.
            accountListLayoutParams.height = if (adapter.isCompact) {
                DensityUtils.dpToPx(context2, 192f) + if (adapter.isHasCustomPay) DensityUtils.dpToPx(
                    context2,
                    138f
                ) else 0
            } else {
                DensityUtils.dpToPx(context2, 256f) + if (adapter.isHasCustomPay) DensityUtils.dpToPx(
                    context2,
                    138f
                ) else 0
            }
            findViewById<RecyclerView>(R.id.rv_account).layoutParams = accountListLayoutParams
            // The grid has three spans, and GoodsSpanSizeLookup lets items of itemType 2 take a
            // full row.
            val gridLayoutManager = GridLayoutManager(context2, 3)
            gridLayoutManager.setSpanSizeLookup(GoodsSpanSizeLookup(gridLayoutManager, this))
            findViewById<RecyclerView>(R.id.rv_account).layoutManager =
                gridLayoutManager
        }
        // Runs whether or not data was null. It reloads user info only when both
        // AppConfig.isFirstHappy() and the session user's isRechange are true.
        if (AppConfig.isFirstHappy()&& UserSession.getInstance().getUserInfo().isRechange) {
            accountPresenter.loadUserInfo()
        }
    }

    /**
     * All three setters store the listener and return this for call chaining.
     */
    fun setAccountTextListener(accountTextListener: AccountTextListener): AccountDialog {
        this.accountTextListener = accountTextListener
        return this
    }

    fun setCloseListener(closeListener: View.OnClickListener): AccountDialog {
        this.closeListener = closeListener
        return this
    }

    fun setSubmitListener(submitListener: SubmitListener): AccountDialog {
        this.submitListener = submitListener
        return this
    }

    /**
     * Holds the loaded entity and the dialog, and indexes entity.goodsList with the adapter's
     * selectedPosition, so the adapter and the entity must describe the same list.
     */
    class PayClickListener(private val entity: AccountEntity, private val dialog: AccountDialog) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Ignores taps that ClickThrottle reports as too quick, so one payment is not
            // submitted twice.
            if (ClickThrottle.isRapidTap()) {
                return
            }
            val goodsBean =
                entity.goodsList[dialog.adapter.selectedPosition]
            // A custom-pay item whose entered amount parses to 0 shows a toast and returns before
            // dismissing, so the user can type an amount.
            if (goodsBean.isCustomPay && StringUtils.parseIntSafe(goodsBean.payGoodsAmont) == 0
            ) {
                ToastUtils.showSuccess2("请输入充值金额")
                return
            }
            // The dialog is dismissed before submitListener is called, so the listener runs with
            // the dialog already closed.
            dialog.dismiss()
            if (dialog.submitListener != null) {
                dialog.submitListener!!.onSubmit(goodsBean)
            }
            try {
                // Stores payGoodsValue plus total as text. For example, 100 and 50 give "150". A
                // non-numeric payGoodsValue throws here, and pendingBalance keeps its old value.
                UserSession.getInstance().pendingBalance = (goodsBean.payGoodsValue.toLong()+entity.total).toString()
            } catch (e: Exception) {
            }
            // Records the recharge click with the analytics SDK whether or not a submit listener
            // is set.
            MobclickAgent.onEvent(dialog.context2, "recharge_diamon_click")
        }
    }

    interface SubmitListener {
        fun onSubmit(goodsBean: GoodsListBean)
    }

    interface AccountTextListener {
        fun getCustomHint(goodsBean: GoodsListBean): String
    }

    /**
     * Unlike the close icon, the back key also posts a PayPlaceholder event on the default
     * EventBus before dismissing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(PayPlaceholder())
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_account
    }

    class GoodsSpanSizeLookup(
        private val gridLayoutManager: GridLayoutManager,
        private val dialog: AccountDialog
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Returns the full span count for itemType 2 and 1 otherwise. With spanCount 3, ordinary
         * items sit three per row and an itemType 2 item fills its own row.
         */
        override fun getSpanSize(position: Int): Int {
            return if (dialog.goodsList[position].itemType == 2) gridLayoutManager.spanCount else 1
        }
    }
}
