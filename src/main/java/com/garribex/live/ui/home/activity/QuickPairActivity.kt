/*
 * Runs a speed-match call as video (type "5009", also the default) or as voice. Each onResume
 * schedules a balance check after 1 s and a 60 s timeout that closes the screen. All timed steps
 * go through one Handler, so onPause cancels them all together. A passed check loads a match 3 s
 * later, a load error retries the load after 3 s, and a found user cancels the timeout and is
 * dialed through CallStarter. A ValueHolder event with value 0 restarts the cycle the same way
 * onResume does.
 */
package com.garribex.live.ui.home.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.jaeger.library.StatusBarUtil
import com.garribex.lib.utils.ToastUtils
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.home.presenter.UserInfoPresenter
import com.garribex.live.session.PrefsCache
import com.garribex.live.ui.home.entity.BannerCountEntity
import com.garribex.live.ui.home.entity.SocialUserEntity
import com.garribex.live.ui.pay.holder.ValueHolder
import com.garribex.live.utils.CallStarter
import com.garribex.live.widget.dialog.RechargeDialog
import com.galreren.live.R
import com.tencent.liteav.entity.SocialListEntity
import com.tencent.liteav.login.UserModel
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import kotlinx.android.synthetic.main.activity_quick_pair.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QuickPairActivity : KotBaseActivity(), UserInfoPresenter.UserInfoView {

    /**
     * "5009" selects video mode; any other value selects voice.
     */
    lateinit var type: String
    private var videoMode = false
    lateinit var presenter: UserInfoPresenter
    /**
     * startMatchRunnable, loadMatchRunnable and busyTimeoutRunnable all share this handler.
     */
    private val handler = Handler()
    private var value = 1
    private var typeDesc = ""

    override fun getLayoutId(): Int = R.layout.activity_quick_pair

    override fun initView() {

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setDarkMode(this)

        EventBus.getDefault().register(this)

        // A missing extra falls back to "5009", which means video mode.
        type = intent.getStringExtra("type") ?: "5009"
        videoMode = "5009" == type

        val speedEntity: SocialListEntity =
            if (videoMode) PrefsCache.getInstance().findTrtvSpeedEntity()
            else PrefsCache.getInstance().findTrtaSpeedEntity()

        // The per-minute price from the chosen speed entity is converted to Int only for the hint
        // text.
        value = speedEntity.price.toInt()
        typeDesc = if (videoMode) "视频" else "语音"

        iv_close.setOnClickListener { finish() }

        tv_type_hint.text = "${typeDesc}速配"
        tv_value_hint.text = "$value" + "M豆/分钟"

        iv_quick_icon.setImageResource(
            if (videoMode) R.mipmap.ic_quick_video else R.mipmap.ic_quick_voice
        )
    }

    override fun initData() {
        presenter = UserInfoPresenter(this)
        setPresenter(presenter)
    }

    override fun showSocialUser(data: SocialUserEntity) {
        // A partner was found, so the 60 s timeout must not close the screen.
        handler.removeCallbacks(busyTimeoutRunnable)

        // CallStarter takes a list, so a single callee is wrapped with the local user's signature
        // from the TUIKit config.
        val tuisdkOpenUser: MutableList<UserModel> = ArrayList()
        val openUser = UserModel()
        openUser.userId = data.userId
        openUser.userName = data.nickname
        openUser.gender = data.gender
        openUser.age = data.age
        openUser.userAvatar = data.faceUrl
        openUser.userSig = TUIKitConfigs.getConfigs().generalConfig.userSig
        tuisdkOpenUser.add(openUser)

        // The third argument is false for video and true for voice, and the speed entity matches
        // the one chosen in initView.
        if (videoMode) {
            CallStarter(this).dial(
                tuisdkOpenUser,
                PrefsCache.getInstance().findTrtvSpeedEntity(),
                false,
                CallStarter.TYPE_SPEED
            )
        } else {
            CallStarter(this).dial(
                tuisdkOpenUser,
                PrefsCache.getInstance().findTrtaSpeedEntity(),
                true,
                CallStarter.TYPE_SPEED
            )
        }
    }

    override fun showWealthCheck(result: Boolean, info: String) {
        if (result) {
            // After a passed balance check, this waits 3 s and then calls loadSocialUser(false)
            // through loadMatchRunnable.
            handler.postDelayed(loadMatchRunnable, 3000)
        } else {
            // Only this exact message stops the timeout and offers a recharge; any other failure
            // shows a toast and leaves the timeout pending.
            if ("M豆不足" == info) {
                handler.removeCallbacks(busyTimeoutRunnable)
                showRechargeDialog()
            } else {
                ToastUtils.showFail2(info)
            }
        }
    }

    @Subscribe
    fun closeEvent(event: ValueHolder) {
        // Value 0 clears every pending post and reschedules the check and the timeout with the
        // same delays as onResume; other values are ignored.
        if (event.value == 0) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(startMatchRunnable, 1000)
            handler.postDelayed(busyTimeoutRunnable, 1000 * 60)
        }
    }

    override fun showError() {
        // A load error retries the load without another balance check, while the pending timeout
        // still limits the total wait.
        handler.postDelayed(loadMatchRunnable, 3000)
    }

    /**
     * Banner counts are not used on this screen.
     */
    override fun showBannerCount(countData: BannerCountEntity) {}

    /**
     * The runnables are property initializers, so they exist from construction, while presenter is
     * only read when they run, after initData.
     */
    private var startMatchRunnable = Runnable {
        if (isVideoMode) presenter.checkWealth(PrefsCache.getInstance().findTrtvSpeedEntity().goodsId)
        else presenter.checkWealth(PrefsCache.getInstance().findTrtaSpeedEntity().goodsId)
    }

    private var loadMatchRunnable = Runnable { presenter.loadSocialUser(false) }

    /**
     * Fires 60 s after the last onResume or restart, unless a match or a low balance cancelled it.
     */
    private var busyTimeoutRunnable = Runnable {
        ToastUtils.showFailAtTop("对方忙线中，请稍后再试")
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Nothing fires while paused, and the next onResume starts the 1 s and 60 s delays from
        // the beginning.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(startMatchRunnable, 1000)
        handler.postDelayed(busyTimeoutRunnable, 1000 * 60)
    }

    val isVideoMode get() = videoMode

    fun showRechargeDialog() {
        // Recharge opens AccountDialogActivity with the speed type for the current mode; cancel
        // closes this screen.
        RechargeDialog(hostContext)
            .setOnRechargeClickListener {
                AccountDialogActivity.startWithType(
                    hostContext,
                    if (isVideoMode) AccountDialogActivity.getTypeSpeedVideo() else AccountDialogActivity.getTypeSpeedAudio()
                )
            }.setOnCancelClickListener {
                finish()
            }.show()
    }

    companion object QuickPairLauncher {
        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, QuickPairActivity::class.java)
            // The extra key must match the one read in initView; a missing value there means video
            // mode.
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
