/*
 * Shows the recharge balance and a grid of goods, and starts payment for the chosen item. initData
 * creates the presenter and requests account data. Its onAccountLoaded callback fills dataList,
 * builds the adapter, sizes the grid and only then wires the recharge button. A recharge tap
 * checks the agreement toggle and the chosen item, opens the pay dialog and remembers the item in
 * selectedGoods. Results come back through onNewIntent as a URI query parameter, or through
 * onActivityResult as an order that launches a WeChat mini program; a successful URI result
 * reloads the account and records the paid item's id.
 */
package com.garribex.live.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garribex.lib.base.config.ClickThrottle
import com.garribex.lib.utils.StringUtils
import com.garribex.lib.utils.ToastUtils
import com.garribex.lib.widget.HighlightTextView
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.config.AppConfig
import com.garribex.live.home.presenter.UserAccountPresenter
import com.garribex.live.session.PrefsCache
import com.garribex.live.session.TextViewRegistry
import com.garribex.live.session.UserSession
import com.garribex.live.ui.mine.entity.AccountEntity
import com.garribex.live.ui.pay.PayDialogFragment
import com.garribex.live.ui.pay.holder.ValueHolder
import com.garribex.live.ui.web.WebActivity
import com.garribex.lib.utils.DensityUtils
import com.garribex.live.utils.VariantsController
import com.garribex.live.widget.adapter.AccountGoodsAdapter
import com.galreren.live.R
import com.pay.paytypelibrary.OrderInfo
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

class AccountActivity : KotBaseActivity(), UserAccountPresenter.AccountView {

    lateinit var mPresenter: UserAccountPresenter
    lateinit var adapter: AccountGoodsAdapter
    /**
     * Replaced on every account load. The span lookup and the recharge listener read it when they
     * run, so both index into the latest list.
     */
    lateinit var dataList: MutableList<AccountEntity.GoodsListBean>
    /**
     * Set when the pay dialog opens and cleared at the end of every onNewIntent, so only a payment
     * result that arrives while it is set can mark an item as paid.
     */
    private var selectedGoods: AccountEntity.GoodsListBean? = null
    /**
     * Ids of goods paid for in this activity instance. The same set is handed to each new adapter,
     * so its entries survive account reloads.
     */
    private val paidGoodIds = HashSet<String>()

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, AccountActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_account

    override fun isStatusBarTranslucent(): Boolean = true

    override fun initView() {
        // The status bar is translucent, so the page draws under it; this placeholder view is
        // stretched to the status bar height to push the content below it.
        findViewById<View>(R.id.view_statusbar)!!.layoutParams =
            findViewById<View>(R.id.view_statusbar)!!.layoutParams.also {
                it.height = DensityUtils.getStatusBarHeight(this)
            }

        // The same variant check decides below whether the tips text gets a clickable
        // customer-service link.
        if (VariantsController.showCustomServiceInRecharge()) {
            findViewById<HighlightTextView>(R.id.tv_user_rule)!!.visibility = View.VISIBLE
        } else {
            findViewById<HighlightTextView>(R.id.tv_user_rule)!!.visibility = View.GONE
        }
        findViewById<HighlightTextView>(R.id.tv_user_rule)!!.highlight(
            getString(R.string.tab_fc),
            ContextCompat.getColor(this, R.color.color_tab_text2)
        )



        findViewById<TextView>(R.id.tv_right_action)!!.setOnClickListener {
            MobclickAgent.onEvent(this@AccountActivity, "mine_zhmx")
            InComeListActivity.start(this@AccountActivity, false)
        }

        findViewById<HighlightTextView>(R.id.tv_user_rule)!!.setOnClickListener {
            WebActivity.start(
                this,
                AppConfig.getMahuaRechargeUrl(),
                getString(R.string.tab_mine_recharge_rule),
                "",
                true,
                true
            )
        }

        // The image's selected state is the agreement flag itself; RechargeClickListener reads it
        // and refuses to go on while it is false.
        findViewById<ImageView>(R.id.ivAgreement)!!.setOnClickListener {
            findViewById<ImageView>(R.id.ivAgreement)!!.isSelected =
                    !findViewById<ImageView>(R.id.ivAgreement)!!.isSelected

        }

        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
            finish()
        }

        // Pull-to-refresh reloads the account data, and onAccountLoaded ends the refresh
        // animation.
        findViewById<SmartRefreshLayout>(R.id.layout_refresh)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.loadAccountInfo()
            }
        })

        findViewById<SmartRefreshLayout>(R.id.layout_refresh)!!.setRefreshHeader(
            ClassicsHeader(
                hostContext
            )
        )

        findViewById<SmartRefreshLayout>(R.id.layout_refresh)!!.setEnableRefresh(true)


        val tips = getString(R.string.pay_hint)

        val builder = SpannableStringBuilder(tips)
        if (VariantsController.showCustomServiceInRecharge()) {
            // The link covers the four characters before the last one. For example, a 20-character
            // hint gets indices 15 to 18. The hint needs at least five characters, or the start
            // index goes negative.
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val url = "https://ops.uat.service.example/static/afterSale/index".replace("uat", "prod")
                        WebActivity.start(
                            hostContext,
                            url,
                            getString(R.string.title_account_kf), "",
                            true,
                            true
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#3072F6")
                        //去除连接下划线
                        ds.isUnderlineText = false
                    }
                },
                tips.length - 5,
                tips.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        findViewById<HighlightTextView>(R.id.tv_account_tips)!!.movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<HighlightTextView>(R.id.tv_account_tips)!!.text = builder

    }

    /**
     * Creates the presenter and requests the first load; views are filled only when
     * onAccountLoaded is called back.
     */
    override fun initData() {
        mPresenter = UserAccountPresenter(this)
        setPresenter(mPresenter)
        mPresenter.loadAccountInfo()
    }

    override fun onAccountLoaded(entity: AccountEntity?) {
        // The refresh is finished before the null check, so a failed load still stops the spinner.
        findViewById<SmartRefreshLayout>(R.id.layout_refresh)!!.finishRefresh()
        if (entity == null) return
        dataList = entity.goodsList
        // These pay channels are read back by showPayDialog when it builds the dialog.
        PrefsCache.getInstance().payTypes = entity.channelList

        findViewById<TextView>(R.id.tv_account_total)!!.text = entity.total.toString()

        //set adapter
        adapter = AccountGoodsAdapter(
            hostContext,
            dataList, paidGoodIds
        )
        // Selecting a custom-pay item scrolls the page to its bottom.
        adapter.setListener(object : AccountGoodsAdapter.OnGoodsSelectListener {
            override fun onGoodsSelected(position: Int, data: AccountEntity.GoodsListBean) {
                if (data.isCustomPay) {
                    findViewById<NestedScrollView>(R.id.scroll_recharge)!!.fullScroll(View.FOCUS_DOWN)
                }
            }
        })
        findViewById<RecyclerView>(R.id.rv_account_pay)!!.adapter = adapter

        //set height
        findViewById<ViewGroup>(R.id.rv_account_pay)!!.also {
            // The base height is 192dp for a compact adapter or 256dp otherwise, plus 138dp when a
            // custom-pay item exists. For example, a non-compact grid with custom pay is 394dp
            // tall.
            it.layoutParams.also { layoutParams ->
                layoutParams.height =
                    if (adapter.isCompact) DensityUtils.dp2px(
                        hostContext,
                        192f
                    ) + (if (adapter.isHasCustomPay) DensityUtils.dp2px(hostContext, 138f) else 0)
                    else DensityUtils.dp2px(
                        hostContext,
                        256f
                    ) + (if (adapter.isHasCustomPay) DensityUtils.dp2px(hostContext, 138f) else 0)
            }
        }.layoutParams = findViewById<ViewGroup>(R.id.rv_account_pay)!!.layoutParams

        //set layout manager
        val layoutManager = GridLayoutManager(this, 3)
        // In the three-column grid, items with itemType 2 take the span from manager.spanCount; every
        // other item takes one column.
        layoutManager.spanSizeLookup = GoodsSpanSizeLookup(layoutManager, this, entity)
        findViewById<RecyclerView>(R.id.rv_account_pay)!!.layoutManager = layoutManager

        if (AppConfig.isFirstHappy()) {
            val userInfo = UserSession.getInstance().userInfo
            if (userInfo.isRechange) {
                mPresenter.loadUserInfo()
            }
        }

        // The listener is attached only after data has loaded, so dataList and adapter are always
        // initialized when it runs.
        findViewById<Button>(R.id.btn_recharge)!!.setOnClickListener(
            RechargeClickListener(
                entity,
                this,
                entity
            )
        )
    }

    class GoodsSpanSizeLookup(
        private val manager: GridLayoutManager,
        private val activity: AccountActivity,
        private val entity: AccountEntity
    ) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (activity.dataList[position].itemType == 2) manager.spanCount else 1
        }
    }

    /**
     * Checks a recharge tap in order before opening the pay dialog: rapid-tap throttle, then the
     * agreement flag, then the amount of a custom-pay item.
     */
    class RechargeClickListener(
        private val entity: AccountEntity,
        private val activity: AccountActivity,
        private val entity1: AccountEntity
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (ClickThrottle.isRapidTap()) return
            if (!activity.findViewById<ImageView>(R.id.ivAgreement)!!.isSelected) {
                ToastUtils.showFail("请先同意协议后操作")
                return
            }
            val data = activity.dataList[activity.adapter.selectedPosition]
            // A custom-pay item is rejected when its entered amount parses to 0.
            if (data.isCustomPay && StringUtils.parseIntSafe(data.payGoodsAmont) == 0) {
                ToastUtils.showSuccess2("请输入充值金额")
                return
            }
            try {
                // Stores the projected balance after payment. For example, a goods value of "60"
                // with a total of 100 stores "160". A value that toLong cannot parse throws, and
                // pendingBalance stays unchanged.
                UserSession.getInstance().pendingBalance =
                    (data.payGoodsValue.toLong() + entity.total).toString()
            } catch (ignored: Exception) {
            }
            activity.showPayDialog(data)
            MobclickAgent.onEvent(activity, "recharge_diamon_click")
        }
    }

    /**
     * Any earlier dialog with the same tag is removed in the same transaction, so only one pay
     * dialog shows at a time. The transaction goes on the back stack, so Back pops it.
     */
    private fun showPayDialog(entity: AccountEntity.GoodsListBean) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        var prev: Fragment? = supportFragmentManager.findFragmentByTag("PayDialogFragment")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)

        // Recorded for onNewIntent, which adds this item's id to paidGoodIds when the payment
        // succeeds.
        selectedGoods = entity
        val payDialogFragment: PayDialogFragment = PayDialogFragment.newInstance(
            entity, PrefsCache.getInstance().getPayTypes(), ""
        )
        payDialogFragment.show(transaction, "PayDialogFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }

        // Only request code 100 with RESULT_OK carries an OrderInfo, and the mini program is
        // launched only when that order has a token id.
        if (resultCode == RESULT_OK && requestCode == 100) {
            val orderInfo = data.getSerializableExtra("orderInfo") as OrderInfo

            if (!TextUtils.isEmpty(orderInfo.getTokenId())) {
                launchWxMiniProgram(this, orderInfo)
            }

        }
    }

    /**
     * Payment results arrive as a URI. payCode "2" posts ValueHolder(0), refreshes the registered
     * text views, reloads the account and marks the selected item as paid. Any other code posts
     * ValueHolder(1). An intent without data changes nothing, but it still clears selectedGoods.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)


        val uri = intent.data
        if (uri != null) {
            if ("2" == uri.getQueryParameter("payCode")) {
                EventBus.getDefault().post(ValueHolder(0))
                TextViewRegistry.getInstance().refreshAll()
                mPresenter.loadAccountInfo()
                if (selectedGoods != null) {
                    paidGoodIds.add(selectedGoods!!.id)
                }
            } else {
                EventBus.getDefault().post(ValueHolder(1))
            }
        }

        // Cleared in every case, so a later result cannot mark this item again.
        selectedGoods = null
    }

    /**
     * Registers the order's app id with the WeChat API, then asks it to open the mini program
     * named by the order's original id at the order's path.
     */
    fun launchWxMiniProgram(context: Context?, orderInfo: OrderInfo) {
        val wxAppId = orderInfo.getWxAppId()
        val wxapi = WXAPIFactory.createWXAPI(context, wxAppId)

        wxapi.registerApp(wxAppId)

        //拉取小程序Req
        val req = WXLaunchMiniProgram.Req()

        //required 传递相应信息
        req.userName = orderInfo.getGhOriId() //小程序原始id

        // No separator is inserted here, so pathUrl itself must end with the '?' or '&' that comes
        // before token_id.
        req.path = "${orderInfo.getPathUrl()}token_id=${orderInfo.getTokenId()}" //拉起的小程序页面的可带参路径

        val miniProgramType = orderInfo.getMiniProgramType()
        req.miniprogramType = miniProgramType.toInt() //拉取小程序的类型

        //发送拉取小程序Req
        wxapi.sendReq(req)
    }
}
