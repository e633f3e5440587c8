/*
 * Shows the intimacy level between the current user and the user given by sideUserId, the level
 * rewards that can be claimed, and the privileges that come with the level. initData wires two
 * adapters to lists the activity owns and then asks the presenter for intimacy data and
 * privileges. The presenter answers through showIntimacy and showIntimacyPrivileges, which refill
 * those lists in place and notify the adapters. Tapping a claimable reward calls claimReward with
 * the row position, and showAward receives that same position back so it can mark the row as
 * received.
 */
package com.garribex.live.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.android.liveim.util.StringUtils
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.module.common.event.RewardReceivedEvent
import com.garribex.live.adapter3.IntimacyAwardAdapter
import com.garribex.live.adapter3.IntimacyPrivilegeAdapter
import com.garribex.live.home.presenter.IntimacyPresenter
import com.garribex.live.ui.home.dialog.IntimacyAwardDialog
import com.garribex.live.ui.home.entity.IntimacyAwardEntity
import com.garribex.live.ui.home.entity.IntimacyEntity
import com.garribex.live.ui.home.entity.IntimacyPrivilegeEntity
import com.garribex.live.utils.NumberFormatUtils
import com.garribex.lib.utils.DensityUtils
import com.galreren.live.R
import kotlinx.android.synthetic.main.activity_intimacy_award.*
import org.greenrobot.eventbus.EventBus
import kotlin.math.floor

class IntimacyAwardActivity : KotBaseActivity(), IntimacyPresenter.IntimacyView {

    /**
     * Keeps its previous value when a reload finds no claimable award, so the scroll then goes to
     * the last found index, starting at 0.
     */
    private var firstReceivableIndex = 0
    /**
     * Both lists are handed to the adapters once, so later updates clear and refill them instead
     * of assigning new lists.
     */
    private var privileges = mutableListOf<IntimacyPrivilegeEntity>()
    private var awards = mutableListOf<IntimacyAwardEntity>()
    private lateinit var sideUserId: String
    private lateinit var presenter: IntimacyPresenter
    private lateinit var awardAdapter: IntimacyAwardAdapter
    private lateinit var privilegeAdapter: IntimacyPrivilegeAdapter

    override fun initData() {

        // Throws if the extra is missing; start() puts it under this key.
        sideUserId = intent.getStringExtra("sideUserId")!!

        awardAdapter = IntimacyAwardAdapter(this, awards)
        awardAdapter.clickListener = object :
            IntimacyAwardAdapter.AwardClickCallback {
            override fun onAwardClick(position: Int, data: IntimacyAwardEntity) {
                // Only rewards that can be received and are not yet received start a claim, so
                // taps on locked or already claimed rows do nothing.
                if (data.isCanReceive && !data.isIsReceive) {
                    val eventId: String = data.id
                    presenter.claimReward(position, eventId, sideUserId)
                }
            }

        }
        rvIntimacyAward.adapter = awardAdapter

        privilegeAdapter = IntimacyPrivilegeAdapter(this, privileges)
        privilegeAdapter.clickListener = object :
            IntimacyPrivilegeAdapter.PrivilegeUseCallback {
            override fun onPrivilegeUse(position: Int, data: IntimacyPrivilegeEntity) {
                // Using a privilege only closes this screen.
                finish()
            }
        }
        rvIntimacyPrivilege.adapter = privilegeAdapter

        // The adapters are built before the loads below because the presenter callbacks write to
        // them.
        presenter = IntimacyPresenter(this)
        setPresenter(presenter)

        presenter.loadIntimacy(sideUserId)
        presenter.loadIntimacyPrivileges(sideUserId)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_intimacy_award
    }

    override fun isStatusBarTranslucent(): Boolean {
        return true
    }

    override fun initView() {

        val layoutParams = view_statusbar.layoutParams
        // The layout is drawn under a translucent status bar, so this spacer is given the status
        // bar's height.
        layoutParams.height = DensityUtils.getStatusBarHeight(this)
        view_statusbar.layoutParams = layoutParams

        iv_back.setOnClickListener { finish() }
    }

    override fun showIntimacy(entity: IntimacyEntity?) {

        if (entity == null) {
            return
        }

        tvIntimacyValue.text = "亲密度" + NumberFormatUtils.format(entity.currentIntimacyValue, 1)

        // Both values are floored before the percentage is taken, e.g. current 45.7 and next 120
        // give 45 * 100 / 120 = 37 with integer division.
        val nextValue = floor(StringUtils.toDouble(entity.nextIntimacyValue)).toLong()
        val currentValue = floor(StringUtils.toDouble(entity.currentIntimacyValue)).toLong()

        // If next is 0 or less, the progress is set to 0 instead of dividing by zero.
        if (nextValue > 0) {
            pbIntimacy.progress = (100 * currentValue / nextValue).toInt()
        } else {
            pbIntimacy.progress = 0
        }
        tvIntimacyProgressValue.text =
            NumberFormatUtils.format(entity.currentIntimacyValue, 1) + "/" +
                    NumberFormatUtils.format(entity.nextIntimacyValue, 1)

        // The text is hidden but keeps its space once current reaches next; with next 0 and
        // current 0 it is hidden as well.
        val progressShow = currentValue < nextValue
        tvIntimacyProgressValue.visibility = if (progressShow) View.VISIBLE else View.INVISIBLE

        // A null or empty reward list leaves the previously shown rewards in place.
        if (entity.rewards != null && entity.rewards.isNotEmpty()) {
            awards.clear()
            awards.addAll(entity.rewards)
            awardAdapter.notifyDataSetChanged()

            //滚动到能领取的第一个的位置
            val length = awards.size
            for (index in 0 until length) {
                val award = awards[index]
                if (award.isCanReceive && !award.isIsReceive) {
                    firstReceivableIndex = index
                    break
                }
            }
            rvIntimacyAward.smoothScrollToPosition(firstReceivableIndex)
        }
    }

    override fun showAward(entity: IntimacyAwardEntity?, position: Int) {
        // The row is marked locally instead of reloading, using the position passed through from
        // the click.
        awards[position].setIsReceive(true)
        awardAdapter.notifyDataSetChanged()

        IntimacyAwardDialog.showDialog(this, entity) {}
        // Other subscribers learn that a reward was claimed; the dialog's callback does nothing
        // here.
        EventBus.getDefault().post(RewardReceivedEvent())
    }

    override fun showIntimacyPrivileges(entity: List<IntimacyPrivilegeEntity?>?) {
        // Hiding with INVISIBLE keeps the layout space of the title and the list.
        if (entity == null || entity.isEmpty()) {
            tvIntimacyPrivilegeTitle.visibility = View.INVISIBLE
            rvIntimacyPrivilege.visibility = View.INVISIBLE
            return
        }

        tvIntimacyPrivilegeTitle.visibility = View.VISIBLE
        rvIntimacyPrivilege.visibility = View.VISIBLE
        privileges.clear()
        // Null entries from the presenter are dropped.
        privileges.addAll(entity.filterNotNull())
        privilegeAdapter.notifyDataSetChanged()
    }

    companion object IntimacyAwardLauncher {

        @JvmStatic
        fun start(context: Context, sideUserId: String) {
            // The extra key must match the one read in initData.
            val intent = Intent(context, IntimacyAwardActivity::class.java)
            intent.putExtra("sideUserId", sideUserId)
            context.startActivity(intent)
        }
    }
}
