/*
 * Runs a purchase flow over a dialog-style screen: initView reads the "type" extra and opens an
 * AccountDialog of goods, and submitting goods opens a PayDialogFragment. Results come back either
 * through onActivityResult, which launches a WeChat mini program with the order token, or through
 * onNewIntent carrying a payCode query parameter. Outcomes are broadcast as ValueHolder events: 0
 * when payCode is "2", 1 for any other returned intent, and 2 on close or back. The type value
 * selects which cached price entry getDurationText uses to turn goods into a minutes hint.
 */
package com.garribex.live.ui.home.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.android.liveim.util.StringUtils
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.session.PrefsCache
import com.garribex.live.session.TextViewRegistry
import com.garribex.live.ui.mine.entity.AccountEntity
import com.garribex.live.ui.pay.PayDialogFragment
import com.garribex.live.ui.pay.holder.PayPlaceholder
import com.garribex.live.ui.pay.holder.ValueHolder
import com.garribex.live.widget.dialog.AccountDialog
import com.galreren.live.R
import com.pay.paytypelibrary.OrderInfo
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AccountDialogActivity : KotBaseActivity() {

    /**
     * 0: 默认, 1: 极速语音, 2: 极速视频, 3: 视频, 4: 语音
     */
    private var type: Int = 0
    /**
     * Set to true when goods are submitted from the account dialog, just before the pay dialog
     * opens.
     */
    var payInProgress: Boolean = false  // 支付中
    private var selectedGoods: AccountEntity.GoodsListBean? = null
    /**
     * Kept so onNewIntent can dismiss the pay dialog when the flow returns.
     */
    private var payFragment: PayDialogFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_account_dialog

    override fun initView() {
        // Registration is what lets closeEvent receive PayPlaceholder events.
        EventBus.getDefault().register(this)

        // A missing extra falls back to TYPE_DEFAULT, for which getDurationText matches no branch
        // and returns an empty hint.
        type = intent.getIntExtra("type", TYPE_DEFAULT)

        showAccountDialog()
    }

    override fun initData() {
    }

    /**
     * 支付弹窗
     */
    fun showAccountDialog() {
        // Closing the dialog finishes the screen and posts ValueHolder(2), the same cancel signal
        // that onBackPressed sends.
        AccountDialog(hostContext)
            .setCloseListener {
                // 支付取消
                finish()
                EventBus.getDefault().post(ValueHolder(2))
            }
            .setAccountTextListener(object : AccountDialog.AccountTextListener {
                override fun getCustomHint(goods: AccountEntity.GoodsListBean): String {
                    return getDurationText(goods)
                }
            })
            .setSubmitListener(object : AccountDialog.SubmitListener {
                override fun onSubmit(goods: AccountEntity.GoodsListBean) {
                    payInProgress = true
                    showPayDialog(goods)
                }
            })
            .show()
    }

    /**
     * 支付弹窗
     */
    fun showPayDialog(goods: AccountEntity.GoodsListBean) {
        selectedGoods = goods
        // Any existing PayDialogFragment is removed in the same transaction, so only one pay
        // dialog is shown. addToBackStack lets back pop it.
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("PayDialogFragment")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        payFragment =
            PayDialogFragment.newInstance(
                goods,
                PrefsCache.getInstance().payTypes,
                "exampleapp://alipay"
            )
        payFragment?.show(ft, "PayDialogFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result intent is ignored.
        data ?: return
        // Only request code 100 with RESULT_OK is handled. An OrderInfo with an empty tokenId
        // skips the launch.
        if (resultCode == RESULT_OK && requestCode == 100) {
            val orderInfo = data.getSerializableExtra("orderInfo") as OrderInfo
            if (!TextUtils.isEmpty(orderInfo.tokenId)) {
                launchWeChatMiniProgram(hostContext, orderInfo)
            }
        }
    }

    /**
     * 小程序支付
     */
    fun launchWeChatMiniProgram(context: Context?, orderInfo: OrderInfo) {
        val appId = orderInfo.wxAppId
        // The WeChat API is created and registered with the order's own app id before the request
        // is sent.
        val api = WXAPIFactory.createWXAPI(context, appId)
        api.registerApp(appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = orderInfo.ghOriId // 填小程序原始id
        // The token is appended directly after pathUrl, so pathUrl must already end in "?" or "&".
        // For example, "pages/pay?" with token "abc" gives "pages/pay?token_id=abc".
        req.path = orderInfo.pathUrl + "token_id=" + orderInfo.tokenId //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // parseInt throws NumberFormatException if miniProgramType is not numeric.
        req.miniprogramType =
            Integer.parseInt(orderInfo.miniProgramType) // 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(ValueHolder(2))
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.data
        if (uri != null) {
            // Only payCode "2" counts as success and refreshes the registered text views. Any
            // other or missing payCode posts ValueHolder(1). With no data URI nothing is posted,
            // but the pay dialog is still dismissed and the screen finished.
            val payCode = uri.getQueryParameter("payCode")
            if ("2" == payCode) {
                EventBus.getDefault().post(ValueHolder(0))
                TextViewRegistry.getInstance().refreshAll()
            } else {
                EventBus.getDefault().post(ValueHolder(1))
            }
        }
        payFragment?.dismiss()
        finish()
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    /**
     * 支付介绍, 超极限时长：计算“钻石”/“超极限支付时长”，一分钟多少钻石
     */
    fun getDurationText(entity: AccountEntity.GoodsListBean): String {
        // Stays empty when type is default, the price entry is missing, or its price is not above
        // zero.
        var text = ""
        if (type == TYPE_SPEED_VIDEO) {
            if (PrefsCache.getInstance().findTrtvSpeedEntity() != null) {
                val priceText = PrefsCache.getInstance().findTrtvSpeedEntity().price
                val price = StringUtils.toInt(priceText)
                // The price > 0 check keeps the division below from hitting zero. It is integer
                // division, so payGoodsValue "100" with price "30" gives 3 minutes.
                if (price > 0) {
                    val payGoodsValue: Int = Integer.parseInt(entity.payGoodsValue)
                    text = "可支持视频" + (payGoodsValue / priceText.toInt()) + "分钟"
                }
            }
        } else if (type == TYPE_SPEED_AUDIO) {
            if (PrefsCache.getInstance().findTrtaSpeedEntity() != null) {
                val priceText = PrefsCache.getInstance().findTrtaSpeedEntity().price
                val price = StringUtils.toInt(priceText)
                if (price > 0) {
                    val payGoodsValue: Int = Integer.parseInt(entity.payGoodsValue)
                    text = "可支持语音" + (payGoodsValue / priceText.toInt()) + "分钟"
                }
            }
        } else if (type == TYPE_VIDEO) {
            if (PrefsCache.getInstance().findTrtvEntity() != null) {
                val priceText = PrefsCache.getInstance().findTrtvEntity().price
                val price = StringUtils.toInt(priceText)
                if (price > 0) {
                    val payGoodsValue: Int = Integer.parseInt(entity.payGoodsValue)
                    text = "可支持视频" + (payGoodsValue / priceText.toInt()) + "分钟"
                }
            }
        } else if (type == TYPE_AUDIO) {
            if (PrefsCache.getInstance().findTrtaEntity() != null) {
                val priceText = PrefsCache.getInstance().findTrtaEntity().price
                val price = StringUtils.toInt(priceText)
                if (price > 0) {
                    val payGoodsValue: Int = Integer.parseInt(entity.payGoodsValue)
                    text = "可支持语音" + (payGoodsValue / priceText.toInt()) + "分钟"
                }
            }
        }
        return text
    }

    /**
     * 收到关闭事件时结束页面
     */
    @Subscribe
    fun closeEvent(event: PayPlaceholder) {
        // Any PayPlaceholder event closes this screen.
        finish()
    }

    companion object companion {

        /**
         * Values for the "type" extra, matching the doc comment on the type field. The getters
         * below expose them to callers.
         */
        private const val TYPE_DEFAULT = 0
        private const val TYPE_SPEED_AUDIO = 1
        private const val TYPE_SPEED_VIDEO = 2
        private const val TYPE_VIDEO = 3
        private const val TYPE_AUDIO = 4


        fun getTypeDefault(): Int {
            return TYPE_DEFAULT
        }

        fun getTypeVideo(): Int {
            return TYPE_VIDEO
        }

        fun getTypeAudio(): Int {
            return TYPE_AUDIO
        }

        fun getTypeSpeedVideo(): Int {
            return TYPE_SPEED_VIDEO
        }

        fun getTypeSpeedAudio(): Int {
            return TYPE_SPEED_AUDIO
        }

        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, AccountDialogActivity::class.java))

        @JvmStatic
        fun startWithType(context: Context, type: Int) {
            val intent = Intent(context, AccountDialogActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

    }
}
