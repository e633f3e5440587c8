/*
 * Runs a daily sign-in dialog in two phases: a calendar grid of cards, then an award panel
 * inflated from a stub. On creation a SignInPresenter2 loads sign info, which comes back through
 * showSignInfo and fills the grid. Tapping a card asks the presenter for the award, which returns
 * through showSignCount. That call swaps in the award panel and, half a second later, broadcasts a
 * task-completed event. The sign button only plays a card-flip animation that marks the grid as
 * signed when it ends; the close controls go through detachAndDismiss.
 */
package com.garribex.live.widget.dialog

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.garribex.live.config.AppConfig
import com.garribex.live.home.presenter.SignInPresenter2
import com.garribex.live.ui.home.model.SignInModel
import com.garribex.live.ui.home.signin.entity.SignInfo
import com.garribex.live.ui.web.WebActivity
import com.garribex.live.utils.VariantsController
import com.garribex.live.widget.adapter.SignCalendarAdapter
import com.galreren.live.R

class SignRandomDialog(mContext: Context) : BaseFullScreenDialog(mContext), View.OnClickListener, SignInPresenter2.SignInView {
    /**
     * Created in initView and also handed to the base class through setPresenter; card clicks
     * reach it with a safe call.
     */
    private var signInPresenter: SignInPresenter2? = null
    private var signModel: SignInModel? = null
    /**
     * Set only in showSignInfo; the flip animation's end callback uses safe calls, so it does
     * nothing if sign info never arrived.
     */
    private var signAdapter: SignCalendarAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.dlg_sign_random
    }

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_dlg_sign)
        // Three sign-in cards per row.
        recyclerView.layoutManager = GridLayoutManager(context2, 3)
        findViewById<Button>(R.id.btn_dlg_sign).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_dlg_close).setOnClickListener(this)
        signModel = SignInModel()
        signInPresenter = SignInPresenter2(this)
        // Starts the async load whose result arrives in showSignInfo.
        signInPresenter!!.loadSignInfo()
        setPresenter(signInPresenter!!)
    }

    fun showAward(award: Int) {
        // Hides the card selection layout so only the award panel is visible.
        findViewById<RelativeLayout>(R.id.layout_sign_select).visibility = View.GONE
        // After inflate the stub leaves the hierarchy, so a later call finds nothing here and skips
        // the inflate. The award views below exist only after this inflate.
        findViewById<ViewStub>(R.id.viewstub_sign_award)?.inflate()
        // The invite hint appears only when VariantsController allows invite sharing; otherwise
        // both the hint and the invite button are hidden.
        if (VariantsController.showInviteShare()) {
            findViewById<TextView>(R.id.tv_sign_award_hint).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_sign_award_hint).visibility = View.GONE
            findViewById<Button>(R.id.btn_sign_invite).visibility = View.GONE
        }
        // Shows the awarded count; an award of 20 shows "M豆 x20".
        findViewById<TextView>(R.id.tv_sign_award).text = "M豆 x$award"
        findViewById<LottieAnimationView>(R.id.lottie_sign_award).playAnimation()
        // Each repeat sets the minimum progress to one half, so after the first full run, later
        // loops replay only the second half of the animation.
        findViewById<LottieAnimationView>(R.id.lottie_sign_award).addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {
                findViewById<LottieAnimationView>(R.id.lottie_sign_award).setMinProgress(0.5f)
            }
            override fun onAnimationCancel(animation: Animator?) {
            }
            override fun onAnimationEnd(animation: Animator?) {
            }
            override fun onAnimationStart(animation: Animator?) {
            }
        })
        // These listeners are attached here because the award views exist only after the stub
        // above is inflated.
        findViewById<ImageView>(R.id.iv_sign_close).setOnClickListener(this)
        findViewById<Button>(R.id.btn_sign_invite).setOnClickListener(this)
    }

    override fun showSignCount(award: Int) {
        showAward(award)
        // The event is posted 500 ms later on this thread's looper, through the shared
        // SignEventPoster runnable.
        Handler().postDelayed(SignEventPoster, 500)
    }

    override fun showSignInfo(signInfo: SignInfo) {
        // Each arrival of sign info builds a new adapter from the info's integrals list and
        // replaces the grid's adapter.
        signAdapter = SignCalendarAdapter(context2, signInfo.integrals)
        // Shows the consecutive sign-in day count taken from signInfo.signInDays.
        findViewById<TextView>(R.id.tv_dlg_sign_days).text = "您已连续签到${signInfo.signInDays}天"
        findViewById<RecyclerView>(R.id.rv_dlg_sign).adapter = signAdapter
        signAdapter!!.setOnSignItemClickListener(object : SignCalendarAdapter.OnSignItemClickListener{
            override fun onSignItemClick(position: Int) {
                // Any card position sends the same award request; the position itself is not used.
                signInPresenter?.loadSignCount()
            }
        })
    }

    /**
     * Hides the grid and the sign button and shows the hint while the flip plays. When the flip
     * ends, the adapter is marked signed and refreshed, and the grid reappears.
     */
    fun playCardUpsetAnimation() {
        findViewById<RecyclerView>(R.id.rv_dlg_sign).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.anim_card_upset).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_dlg_sign).visibility = View.GONE
        findViewById<TextView>(R.id.tv_sgin_hint).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.anim_card_upset).setAnimation(R.raw.anim_card_upset)
        findViewById<LottieAnimationView>(R.id.anim_card_upset).playAnimation()
        findViewById<LottieAnimationView>(R.id.anim_card_upset).addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                signAdapter?.markSigned(true)
                signAdapter?.notifyDataSetChanged()
                findViewById<LottieAnimationView>(R.id.anim_card_upset).visibility = View.INVISIBLE
                findViewById<RecyclerView>(R.id.rv_dlg_sign).visibility = View.VISIBLE
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_sign_invite -> {
                // Opens the invite page at the URL stored in AppConfig under
                // INVITE_POLITE_H5_VIEW, then closes the dialog.
                WebActivity.start(context2, AppConfig.getValue("INVITE_POLITE_H5_VIEW"), "邀请好友", "", true, true)
                detachAndDismiss()
            }
            R.id.iv_sign_close -> detachAndDismiss()
            R.id.btn_dlg_sign -> {
                playCardUpsetAnimation()
            }
            R.id.iv_dlg_close -> detachAndDismiss()
        }
    }
}
