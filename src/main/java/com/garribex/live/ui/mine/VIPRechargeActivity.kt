/*
 * Shows a VIP purchase screen where the user picks a goods package and a payment channel, then
 * pays through one of several payment SDKs. onCreate builds the lists, adapters and selection
 * holders first, and then loads account data, which refills both lists and preselects their first
 * entries. The recharge button sends the chosen goods and channel id to PayPresenter, which calls
 * back into the PayView methods here to hand off to a specific SDK. Payment outcomes come back as
 * ValueHolder events on EventBus, either from onNewIntent or from other posters, and onWxPayEvent
 * turns them into VIP state and toasts.
 */
package com.garribex.live.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.garribex.lib.base.BaseActivity
import com.garribex.lib.base.loader.ResModel
import com.garribex.lib.utils.ObservableValue
import com.garribex.lib.utils.ToastUtils
import com.garribex.live.R
import com.garribex.live.config.AppConfig
import com.garribex.live.session.LiveCache
import com.garribex.live.session.PrefsCache
import com.garribex.live.session.UserSession
import com.garribex.live.ui.mine.adapter.GoodsCountdownAdapter
import com.garribex.live.ui.mine.adapter.PayTypeAdapter
import com.garribex.live.ui.mine.entity.AccountEntity
import com.garribex.live.ui.mine.entity.PayTypeEntity
import com.garribex.live.ui.mine.mvp.VIPRechargeModel
import com.garribex.live.ui.pay.holder.ValueHolder
import com.garribex.live.ui.pay.mvp.PayPresenter
import com.garribex.live.ui.pay.mvp.PayRequests
import com.garribex.live.ui.web.WebActivity
import com.levylin.lib.net.loader.DataLoader
import com.pay.paytypelibrary.OrderInfo
import com.pay.paytypelibrary.PayUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.brivirix.interfaces.OneKeyLoginCallback
import com.brivirix.model.WeiChatPayInfo
import com.brivirix.pay.PayManager
import com.brivirix.pay.weichatpay.WeiChatPay
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the PayPresenter's view and is also passed to PayManager as the payment listener, so SDK
 * callbacks land in onClose and onSuccess2.
 */
class VIPRechargeActivity : BaseActivity(),PayPresenter.PayView,OneKeyLoginCallback {

    @BindView(R.id.act_vip_recharge_rv)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    @BindView(R.id.mPayTypeRV)
    @JvmField
    var mPayTypeRV: RecyclerView? = null

    @BindView(R.id.btn_recharge)
    @JvmField
    var mRechargeBtn: Button? = null

    @BindView(R.id.mRechargeProblemTv)
    @JvmField
    var mRechargeProblemTv: TextView? = null

    override fun getLayoutId(): Int = R.layout.activity_vip_oen_recharge


    private lateinit var goodsList: MutableList<AccountEntity.GoodsListBean>
    /**
     * Holds the selected package and is shared with GoodsCountdownAdapter, so the selection made
     * in the list is what onClick reads.
     */
    private lateinit var goodsChoiceHelper: ObservableValue<AccountEntity.GoodsListBean>
    private lateinit var payTypeList: MutableList<PayTypeEntity>
    /**
     * Holds the selected payment channel, shared with PayTypeAdapter the same way.
     */
    private lateinit var payTypeChoiceHelper: ObservableValue<PayTypeEntity>

    private lateinit var goodsAdapter: GoodsCountdownAdapter
    private lateinit var payTypeAdapter: PayTypeAdapter
    private lateinit var loader: DataLoader<ResModel<AccountEntity>>
    private lateinit var payPresenter: PayPresenter


    /**
     * Assumes initViews has already run, because the success listener writes into the lateinit
     * lists, helpers and adapters created there.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadAccount() {
        val model = VIPRechargeModel()
        payPresenter = PayPresenter(this, PayRequests())
        loader = DataLoader(this, model)
        loader.setOnLoadSuccessListener { _, resModel ->
            val data = resModel.data ?: return@setOnLoadSuccessListener
            // Caches the channel list in preferences so other screens can read the available
            // payment types.
            PrefsCache.getInstance().payTypes = data.channelList


            goodsList.apply {
                clear()
                addAll(data.goodsList)
            }
            // Index 0 becomes the default selection, so the response must carry at least one goods
            // entry; the same holds for channelList below.
            goodsChoiceHelper.value = data.goodsList[0]
            // The start date lets the adapter compute its countdown display.
            goodsAdapter.setStartTime(data.startDate)
            goodsAdapter.notifyDataSetChanged()

            payTypeList.apply {
                clear()
                addAll(data.channelList)
            }
            payTypeChoiceHelper.value = data.channelList[0]
            payTypeAdapter.notifyDataSetChanged()
        }
        loader.load()
    }

    /**
     * Must run before loadAccount, since it creates the collections that the load callback fills.
     */
    private fun initViews() {
        if (UserSession.getInstance().userInfo.isVip()) {
            setTitle(R.string.vip_open_vip)
            mRechargeBtn!!.setText(R.string.vip_open_now)
        }else{
            setTitle(R.string.vip_buy_vip)
            mRechargeBtn!!.setText(R.string.vip_open_now_otn)
        }
        // 配置
        mRecyclerView?.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // The same list instance is given to the adapter, so loadAccount mutates it in place
        // rather than replacing it and then calls notifyDataSetChanged.
        goodsList = mutableListOf()
        goodsChoiceHelper = ObservableValue()
        goodsAdapter = GoodsCountdownAdapter(goodsList,goodsChoiceHelper)
        mRecyclerView?.adapter = goodsAdapter
        //支付方式
        payTypeList = mutableListOf()
        payTypeChoiceHelper = ObservableValue()
        payTypeAdapter = PayTypeAdapter(payTypeList, payTypeChoiceHelper)
        mPayTypeRV?.adapter = payTypeAdapter
        /**
         * 特殊处理 充值问题提示
         */
        val str = getString(R.string.vip_recharge_contact_service)
        val spannableStr = SpannableStringBuilder(str)
        // Only the last four characters of the string are clickable; for a 20-character string the
        // span covers indices 16 to 20. The span colours that text and removes the underline.
        spannableStr.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#3072F6")
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val url = "https://ops.uat.service.example/static/afterSale/index".replace("uat", "prod")
                WebActivity.start(mContext, url, getString(R.string.feedback), "", true,true)
            }
        }, str.length - 4, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpan.
        mRechargeProblemTv?.movementMethod = LinkMovementMethod.getInstance()
        mRechargeProblemTv?.text = spannableStr
    }


    /**
     * Checks the channel id first and then requires a package amount that is neither empty nor
     * "0". For example, amount "0" shows the error toast and no order is created.
     */
    @OnClick(R.id.btn_recharge)
    fun onClick() {
        val payType = payTypeChoiceHelper.value!!
        if (TextUtils.isEmpty(payType.id)) {
            ToastUtils.showFail2("请选择支付方式")
            return
        }
        val goods = goodsChoiceHelper.value!!
        if (!TextUtils.isEmpty(goods.payGoodsAmont) && goods.payGoodsAmont != "0") {
            payPresenter.payGoods(goods, payType.id, null, this,"")
        } else ToastUtils.showFail2("支付出错,请重新选择套餐")
    }


    /**
     * EventBus registration comes before any payment can start, so result events posted later
     * reach onWxPayEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        initViews()
        loadAccount()
    }

    /**
     * Handles the activity being reopened through a URI that carries the payment result.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val data = intent.data
        data?.apply {
            val s = getQueryParameter("payCode")
            // payCode "2" is posted as value 0, the success branch. Any other value, including a
            // missing parameter, is posted as 1 and shows the cancel toast.
            if ("2" == s) {
                EventBus.getDefault().post(ValueHolder(0))
            } else {
                EventBus.getDefault().post(ValueHolder(1))
            }
        }
    }

    /**
     * Value 0 marks the user as VIP only locally and in the TUIKit config, updating the title and
     * button to match. 1 and 2 show cancel and fail toasts, and any value without a branch is
     * ignored.
     */
    @Subscribe
    fun onWxPayEvent(resultEvent: ValueHolder) {
        when (resultEvent.value) {
            0 -> {
                // 更改状态
                UserSession.getInstance().userInfo.setIsVip(true)
                setTitle(R.string.vip_open_vip)
                mRechargeBtn?.setText(R.string.vip_open_now)
                TUIKitConfigs.getConfigs().generalConfig.setVIP(UserSession.getInstance().userInfo.userId,true)
                ToastUtils.showSuccess2(R.string.pay_success)
            }
            1 -> ToastUtils.showFail(R.string.pay_cancel)
            2 -> ToastUtils.showFail(R.string.pay_fail)
            -1 -> ToastUtils.showFail2("error sign")
        }
    }

    @OnClick(R.id.view_privacy)
    fun privacy() {
        WebActivity.start(this, LiveCache.getInstance().privacyUrl, getString(R.string.live_login_user_protocol), "", true,true)
    }


    override fun onClose() {
        MobclickAgent.onEvent(this,"m_recharge_error",hashMapOf())
        ToastUtils.showFail(R.string.pay_cancel)
    }

    override fun onSuccess2() {
        MobclickAgent.onEvent(this,"m_recharge_error",hashMapOf<String,String>().apply { put("ID", "${goodsChoiceHelper.value!!.payGoodsAmont}") })
    }

    override fun showPayUrl(url: String) {}
    /**
     * An empty payment string does nothing. Any exception from PayManager is printed and
     * swallowed, so the user sees no feedback in that case.
     */
    override fun showPaymentString(info: String) {
        if (!TextUtils.isEmpty(info)) {
            try {
                PayManager(this).also {
                    it.startPay(info)
                    it.setPayListener(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun showBarcode(info: String) {}
    override fun onWeChatPayStarted() {}
    /**
     * Hands the form string to the payment type library's cashier. Its result returns through
     * onActivityResult.
     */
    override fun showAliPayForm(info: String) {
        PayUtil.CashierPay(this,info)
    }

    override fun showWeChatPayInfo(info: WeiChatPayInfo) {
        WeiChatPay(this).pay(info)
    }

    override fun openPayPage(url: String) {}

    override fun onFailure() {
        EventBus.getDefault().post(ValueHolder(0))
    }
    override fun showError(t: Throwable) {}

    @OnClick(R.id.tv_vip)
    fun vipAgreement() {
        WebActivity.start(this, AppConfig.getValue("MAHUA_VIP_AGREEMENT"),
            "会员服务协议", "", true,true)
    }


    /**
     * Only request code 100 with RESULT_OK and non-null data is handled. The orderInfo extra is
     * cast directly, so it must be an OrderInfo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        when (requestCode) {
            100 -> {
                if (resultCode == RESULT_OK) {
                    val orderInfo = data.getSerializableExtra("orderInfo") as OrderInfo
                    // A token id is required before the mini program launch, because the launch
                    // path is built from it.
                    if (!TextUtils.isEmpty(orderInfo.tokenId)) launchWeChatMiniProgram(this, orderInfo)
                }
            }
        }
    }

    /**
     * Registers the app id from the order with the WeChat API, then opens the mini program named
     * by ghOriId.
     */
    private fun launchWeChatMiniProgram(context: Context,orderInfo: OrderInfo){
        // 小程序跳转
        val wxAppId: String = orderInfo.wxAppId
        val wxApi = WXAPIFactory.createWXAPI(context, wxAppId)
        wxApi.registerApp(wxAppId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = orderInfo.ghOriId
        // Plain concatenation, so pathUrl must already end with a separator. For example,
        // "pages/pay?" plus token "abc" gives "pages/pay?token_id=abc".
        req.path = orderInfo.pathUrl+"token_id="+orderInfo.tokenId
        // The type arrives as a string. A non-numeric value makes toInt throw
        // NumberFormatException.
        req.miniprogramType = orderInfo.miniProgramType.toInt()
        wxApi.sendReq(req)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so no events are delivered to the
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, VIPRechargeActivity::class.java)
            context.startActivity(intent)
        }
    }

}
