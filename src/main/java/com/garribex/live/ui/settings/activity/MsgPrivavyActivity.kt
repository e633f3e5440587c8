/*
 * Lets the user switch two server-side privacy flags, cloaking and recommend, each shown as an
 * image's selected state. A tap sends the opposite of the current state to setUserPrivacy as "1"
 * or "0" with a type code, but does not flip the image. Only onSuccess flips it and stores the new
 * value in UserSession, so a failed request leaves both the screen and the session unchanged. The
 * loading indicator covers each request from start until either callback.
 */
package com.garribex.live.ui.settings.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.garribex.lib.base.loader.NetObserver
import com.garribex.lib.base.loader.RxHelper
import com.garribex.lib.base.loader.converter.ResponseTransformer
import com.garribex.lib.utils.ToastUtils
import com.garribex.live.api.ApiManager
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.session.UserSession
import com.galreren.live.R

class MsgPrivavyActivity : KotBaseActivity() {

    /**
     * Written only in onSuccess, after the server has accepted the new cloaking value.
     */
    private var cloakingEnabled = false
    private var recommendEnabled = false

    override fun getLayoutId(): Int = R.layout.activity_msg_privavy

    override fun initView() {
        setTopTitle("隐私设置")
    }

    override fun initData() {
        // The initial state comes from UserSession, which is updated on every successful change.
        findViewById<ImageView>(R.id.ivCloakingStatus).isSelected =
            UserSession.getInstance().isCloaking
        findViewById<ImageView>(R.id.ivRecommendStatus).isSelected =
            UserSession.getInstance().isRecommendOpen

        findViewById<ImageView>(R.id.ivCloakingStatus).setOnClickListener {
            // Example: selected is true, so open is false and "0" is sent.
            val open = !findViewById<ImageView>(R.id.ivCloakingStatus).isSelected
            requestUpdate(if (open) "1" else "0", MsgPrivavyActivity.TYPE_CLOAKING)
        }
        findViewById<ImageView>(R.id.ivRecommendStatus).setOnClickListener {
            val open = !findViewById<ImageView>(R.id.ivRecommendStatus).isSelected
            requestUpdate(if (open) "1" else "0", MsgPrivavyActivity.TYPE_RECOMMEND)
        }
    }

    /**
     * type is TYPE_CLOAKING or TYPE_RECOMMEND. The loading state stays on until onSuccess or
     * onErrorMsg.
     */
    private fun requestUpdate(isOpen: String, type: Int) {
        // Cleared in both onErrorMsg and onSuccess, so every finished request ends the loading
        // state.
        setLoading(true)
        // Server result handling is applied first, then the thread switch, then the activity's
        // lifecycle binding.
        ApiManager.getInstance().rootApi.setUserPrivacy(isOpen, type)
            .compose(ResponseTransformer.handleResult())
            .compose(RxHelper.io_main())
            .compose(getLifecycleProvider())
            .subscribe(object : NetObserver<Any?>() {
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    super.onErrorMsg(errorCode, errorMsg)
                    setLoading(false)
                }

                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    this@MsgPrivavyActivity.setLoading(false)
                    // Any type other than TYPE_CLOAKING takes the recommend branch.
                    if (type == TYPE_CLOAKING) {
                        // The image still holds its pre-tap state here, so negating it gives the
                        // value just sent; for example, false becomes true.
                        cloakingEnabled = !findViewById<ImageView>(R.id.ivCloakingStatus).isSelected
                        UserSession.getInstance().setCloaking(cloakingEnabled)
                        findViewById<ImageView>(R.id.ivCloakingStatus).isSelected = cloakingEnabled
                    } else {
                    // 切换按钮: 参与推荐
                        recommendEnabled = !findViewById<ImageView>(R.id.ivRecommendStatus).isSelected
                        UserSession.getInstance().setRecommendOpen(recommendEnabled)
                        findViewById<ImageView>(R.id.ivRecommendStatus).isSelected = recommendEnabled
                        // The message is chosen by the new recommend state: msg_privavy_text when
                        // it is on, toast_fail_msg_privavy when it is off.
                        ToastUtils.showFail(if (recommendEnabled) R.string.msg_privavy_text else R.string.toast_fail_msg_privavy)
                    }
                }
            })
    }

    companion object {

        /**
         * Sent as the second argument of setUserPrivacy and used in onSuccess to pick which image
         * to flip.
         */
        private const val TYPE_CLOAKING = 1

        private const val TYPE_RECOMMEND = 2

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MsgPrivavyActivity::class.java))
        }
    }
}
