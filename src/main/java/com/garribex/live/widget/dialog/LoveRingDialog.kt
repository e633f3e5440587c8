/*
 * Shows a recommended match and lets the user open a private chat with them. Depending on
 * showUserInfo, it either reveals the user at once or first plays a matching animation, then shows
 * a match percentage and reveals the user. The action button's selected state, set by setAnimMode,
 * is the gate: taps do nothing while the animation mode is on. A tap then passes a
 * real-identification check, which may open ChatRealAuthDialog instead, before the chat starts and
 * the dialog closes.
 */
package com.garribex.live.widget.dialog

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.garribex.live.home.presenter.UserInfoPresenter
import com.garribex.live.session.UserSession
import com.garribex.live.ui.home.entity.BannerCountEntity
import com.garribex.live.ui.home.entity.LoveRecommendEntity
import com.garribex.live.ui.home.entity.SocialUserEntity
import com.garribex.live.utils.ChatHelper
import com.garribex.live.utils.NumberFormatUtils
import com.garribex.live.widget.ClickThrottleListener
import com.garribex.live.widget.UserHeadView
import com.galreren.live.R
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * 心动热聊匹配弹窗
 */
class LoveRingDialog(
    mContext: Context,
    private val recommend: LoveRecommendEntity,
    private val showUserInfo: Boolean
) : BaseFullScreenDialog(mContext), UserInfoPresenter.UserInfoView {

    /**
     * Created at the end of initView. Every UserInfoView callback below is empty, so its results
     * change nothing here.
     */
    lateinit var userInfoPresenter: UserInfoPresenter
    private val stageOne = 10
    private val stageTwo = 20
    private val stageThree = 30

    companion object {
        /**
         * Gives callers access to the private real-auth check through a static method; true means
         * the auth prompt was shown and the caller should stop.
         */
        @JvmStatic
        fun checkRealAuth(dialog: LoveRingDialog): Boolean = dialog.showRealAuthIfNeeded()
    }

    private fun showRealAuthIfNeeded(): Boolean {
        val generalConfig = TUIKitConfigs.getConfigs().generalConfig
        val userSession = UserSession.getInstance()
        // The prompt is shown only when the current user is not a custom-service account in the
        // chat kit config and the session says the user needs real identification.
        if (!generalConfig.isCustomService(userSession.getUserId2())
            && UserSession.needsRealAuth(UserSession.getInstance().getUserInfo())) {
            ChatRealAuthDialog(context2).show()
            return true
        }
        return false
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // 展示用户信息
        val iv_user_head = findViewById<UserHeadView>(R.id.iv_user_head)
        iv_user_head.setUserImageUrl(recommend.faceUrl)
        findViewById<TextView>(R.id.tv_user_info).text =
            "${recommend.nickname} ${recommend.age}岁 ${recommend.figure} ${recommend.occupation}"
        findViewById<TextView>(R.id.tv_user_sign).text =
            if (recommend.signature.length < 20) recommend.signature else recommend.signature.substring(0, 20) + "..."

        findViewById<TextView>(R.id.tv_love_ring).setOnClickListener(ClickThrottleListener {
            val isSelected = findViewById<TextView>(R.id.tv_love_ring).isSelected
            // The button is selected only outside animation mode, so taps during matching return
            // here.
            if (!isSelected) return@ClickThrottleListener
            if (checkRealAuth(this)) return@ClickThrottleListener
            startPrivateChat()
        })

        if (showUserInfo) {
            showMatchedUser()
        } else {
            startMatching()
        }
        userInfoPresenter = UserInfoPresenter(this)
    }

    /**
     * Switches between the animation layout and the user-info layout, and selects the action
     * button only when the user info is visible.
     */
    fun setAnimMode(isAnim: Boolean) {
        findViewById<RelativeLayout>(R.id.layout_ring_anim).isVisible = isAnim
        findViewById<LinearLayout>(R.id.layout_user_info).isVisible = !isAnim
        findViewById<TextView>(R.id.tv_love_ring).isSelected = !isAnim
    }

    fun startPrivateChat() {
        val chatInfo = ChatInfo()
        chatInfo.type = 1
        chatInfo.id = recommend.userId
        chatInfo.chatType = ChatInfo.CHAT_TYPE_PRIVATE_CHAT
        // Casts context2 to Activity, so the dialog must be created with an Activity context. The
        // dialog closes after the chat is started.
        ChatHelper(context2 as Activity).startChat(chatInfo)
        dismiss()
    }

    fun showMatchedUser() {
        setAnimMode(false)
        // Picks the button's pronoun from the recommended user's gender.
        val pronoun = if (UserSession.isFemaleGender(recommend.gender)) "她" else "他"
        findViewById<TextView>(R.id.tv_love_ring).text = "立即撩$pronoun"
    }

    fun startMatching() {
        setAnimMode(true)
        findViewById<LottieAnimationView>(R.id.anim_love_ring).setAnimation(R.raw.anim_love_ring)
        findViewById<LottieAnimationView>(R.id.anim_love_ring).playAnimation()
        findViewById<TextView>(R.id.tv_love_ring).text = "匹配中..."
        findViewById<LottieAnimationView>(R.id.anim_love_ring).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(arg0: Animator?) {}
            override fun onAnimationRepeat(arg0: Animator?) {}
            override fun onAnimationCancel(arg0: Animator?) {}
            override fun onAnimationEnd(arg0: Animator?) {
                // Once the animation ends, it shows a random percentage from
                // NumberFormatUtils.randomInRange(85, 99).
                findViewById<TextView>(R.id.tv_love_value).text = NumberFormatUtils.randomInRange(85, 99).toString() + "%"
                // Posts on the current thread's looper and reveals the user 500 ms later, giving
                // time to read the percentage.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        showMatchedUser()
                    }
                }, 500L)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.dialog_love_ring

    override fun showBannerCount(countData: BannerCountEntity) {}
    override fun showWealthCheck(isPass: Boolean, s: String) {}
    override fun showSocialUser(data: SocialUserEntity) {}
    override fun showError() {}
}
