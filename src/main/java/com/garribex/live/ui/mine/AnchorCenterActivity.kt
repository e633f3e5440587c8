/*
 * Shows the signed-in anchor's profile, monthly stats, daily live time and up to three guard
 * avatars, and routes each tappable area to another screen. Each time the screen resumes, onResume
 * asks the presenter to load the anchor-center data. showAnchorCenter is the AnchorCenterView
 * callback that fills the views and keeps the anchor's userId. The guard ranking and real-love
 * screens need that userId, so clicks on them depend on data having arrived. Starting a live
 * stream first checks whether this user has accepted the live agreement.
 */
package com.garribex.live.ui.mine

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.session.PrefsCache
import com.garribex.live.session.UserSession
import com.garribex.live.ui.home.activity.GuardRankingActivity
import com.garribex.live.ui.live.activity.CreateGameLiveActivity
import com.garribex.live.ui.live.activity.LiveRoomCoverActivity
import com.garribex.live.ui.mine.entity.AnchorCenterEntity
import com.garribex.live.ui.mine.presenter.AnchorCenterPresenter
import com.garribex.live.utils.AppConfigUtils
import com.garribex.live.utils.NumberFormatUtils
import com.garribex.live.widget.QiniuDraweeView
import com.garribex.live.widget.dialog.LiveAgreementDialog
import com.galreren.live.R

class AnchorCenterActivity : KotBaseActivity(), AnchorCenterPresenter.AnchorCenterView, View.OnClickListener {
    /**
     * Created in initData; onResume uses a safe call, so no load is requested while it is still
     * null.
     */
    private var presenter: AnchorCenterPresenter? = null
    /**
     * Keeps its initial value until the first showAnchorCenter call, so guard-ranking or real-love
     * taps before then pass that initial value on.
     */
    private var userId = ""

    override fun getLayoutId(): Int = R.layout.activity_anchor_center

    override fun initData() {
        presenter = AnchorCenterPresenter(this)
        setPresenter(presenter)
    }

    /**
     * Every lookup uses !!, so the layout must contain all these ids or this throws; female gender
     * sets the selected state on both the sex/age container and the sex icon.
     */
    override fun showAnchorCenter(info: AnchorCenterEntity) {
        userId = info.userId
        findViewById<TextView>(R.id.tv_name)!!.text = info.nickname
        findViewById<QiniuDraweeView>(R.id.mine_user_iv)!!.setUserImageUrl(info.head)
        findViewById<ImageView>(R.id.iv_person_auth)!!.isSelected = info.isRealAuthStatus
        findViewById<TextView>(R.id.tv_total_anchor_virtual)!!.text = NumberFormatUtils.format(info.monthStar.toString(), 1)
        findViewById<TextView>(R.id.tv_id)!!.text = info.roomNo.toString()
        findViewById<LinearLayout>(R.id.layout_sex_and_age)!!.isSelected = UserSession.isFemaleGender(info.gender.toString())
        findViewById<ImageView>(R.id.iv_sex)!!.isSelected = UserSession.isFemaleGender(info.gender.toString())
        findViewById<TextView>(R.id.tv_age)!!.text = info.age.toString()
        findViewById<TextView>(R.id.tv_fans_count)!!.text = info.fansNum.toString()
        findViewById<TextView>(R.id.tv_anchor_agent)!!.text = info.agentName

        // A null or zero-length value falls back to the literal "0分钟", so the field is never left
        // blank.
        var dayLiveTime = info.dayLiveTime
        if (dayLiveTime == null || dayLiveTime.length == 0) {
            dayLiveTime = "0分钟"
        }
        findViewById<TextView>(R.id.tv_living_time)!!.text = dayLiveTime

        // List order fixes the mapping: head 0 goes to the first view, 1 to the second, 2 to the
        // third.
        val ivGuardList = ArrayList<QiniuDraweeView>()
        ivGuardList.add(findViewById(R.id.mine_guard_first_iv)!!)
        ivGuardList.add(findViewById(R.id.mine_guard_second_iv)!!)
        ivGuardList.add(findViewById(R.id.mine_guard_third_iv)!!)
        showGuardHeads(info.guardHeads, ivGuardList)
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.layout_receive_gift_record)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_guard_raking)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_real_love)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.image_back)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_record)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_star)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.my_live_start_now)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_live_room_cover)!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_live_record -> MyLiveActivity.start(this)
            R.id.my_live_start_now -> {
                val prefsCache = PrefsCache.getInstance()
                // The dialog is skipped only when the stored value for this user's id equals that
                // same id, which onAgree writes; any other stored value shows the agreement again.
                if (prefsCache.getLiveAgreementFirst(UserSession.getInstance().userInfo.userId) != UserSession.getInstance().userInfo.userId) {
                    val businessName = getString(R.string.app)
                    val dialog = LiveAgreementDialog.create(
                            this,
                            getString(R.string.de_live_create_game_agreement_notice, businessName, businessName, businessName, businessName),
                            businessName,
                            AppConfigUtils.getUrlRouteMap()["config/"] + "xieyi",
                            object : LiveAgreementDialog.AgreementListener {
                                // The user id is saved before the game-live screen starts, so the
                                // next tap on start-live goes straight to the else branch.
                                override fun onAgree(dialog: Dialog) {
                                    val prefsCache = PrefsCache.getInstance()
                                    prefsCache.setLiveAgreementFirst(UserSession.getInstance().userInfo.userId)
                                    CreateGameLiveActivity.startForGame(hostContext, "0", "")
                                    dialog.dismiss()
                                }

                                override fun onDisagree(dialog: Dialog) {
                                    dialog.dismiss()
                                }
                            })
                    dialog.show()
                } else {
                    CreateGameLiveActivity.startForGame(this, "0", "")
                }
            }
            R.id.ll_star -> MyIncomeActivity.start(this)
            R.id.image_back -> finish()
            R.id.layout_guard_raking -> GuardRankingActivity.start(this, userId)
            R.id.layout_receive_gift_record -> ReceiveGiftRecordActivity.start(this)
            R.id.layout_real_love -> AnchorRealLoveGroupMemberActivity.start(this, userId)
            R.id.layout_live_room_cover -> LiveRoomCoverActivity.start(this)
        }
    }

    /**
     * Reloading on every resume refreshes stats after the user returns from any of the screens
     * opened in onClick.
     */
    override fun onResume() {
        super.onResume()
        presenter?.loadAnchorCenter()
    }

    /**
     * Caps the heads at three, hides every view, then shows one view per head. Example: two heads
     * leave the third view GONE; the loop runs i = 1 then 0, so view 1 gets ALIGN_PARENT_RIGHT and
     * view 0 has it cleared. Each view's layoutParams must be RelativeLayout.LayoutParams or the
     * cast throws.
     */
    fun showGuardHeads(dataList: List<String>, ivGuardList: List<QiniuDraweeView>) {
        val headList = ArrayList<String>()
        if (dataList.size >= 3) {
            headList.addAll(dataList.subList(0, 3))
        } else {
            headList.addAll(dataList)
        }
        for (img in ivGuardList) {
            img.visibility = View.GONE
        }
        for (i in headList.indices.reversed()) {
            val guardImg = ivGuardList[i]
            guardImg.visibility = View.VISIBLE
            guardImg.setQiniuImageUrl(headList[i])

            // only the last shown head is aligned to the parent's right edge
            val params = guardImg.layoutParams as RelativeLayout.LayoutParams
            // RelativeLayout.TRUE sets the rule and 0 clears it. Clearing matters because the same views are reused
            // on each reload.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, if (i == headList.size - 1) RelativeLayout.TRUE else 0)
            guardImg.layoutParams = params
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AnchorCenterActivity::class.java))
        }
    }
}
