/*
 * Shows a full-window preview of one dice-game reward: its title, goods picture, a hint naming the
 * goods and a grid of dice images. PreviewLauncher.start packs the item, title and index into
 * extras that initView reads back. A gift fragment fills the root layout. A delayed runnable then
 * hands that fragment a gift message built from the current user and the item. onDestroy cancels
 * the runnable if it is still pending and tears down the fragment.
 */
package com.garribex.live.ui.dicegame.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.android.liveim.event.EventIMGiftMsg
import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.dicegame.adapter.DiceImageAdapter
import com.garribex.live.session.UserSession
import com.garribex.live.ui.dicegame.dialog.DiceGameDialog
import com.garribex.live.ui.live.fragment.LiveGiftFrg
import com.garribex.live.ui.user.entity.ActivityListEntity
import com.garribex.live.utils.FragmentNavigator
import com.galreren.live.R

import kotlinx.android.synthetic.main.activity_dice_game_preview.*

class DiceGamePreviewActivity : KotBaseActivity() {
    // Created in initView and destroyed by hand in onDestroy; the runnable reaches it only through
    // this nullable field.
    private var giftFragment: LiveGiftFrg? = null
    // Kept so onDestroy can remove the pending callback from the root view.
    private var showRewardRunnable: Runnable? = null

    override fun initView() {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        giftFragment = LiveGiftFrg.newInstance(UserSession.getInstance().userId2)
        FragmentNavigator.replaceFragment(giftFragment,R.id.root_dice_game_preview,this)
        // The root is also the fragment container; a tap on it closes the preview.
        root_dice_game_preview.setOnClickListener(View.OnClickListener { finish() })

        val itemListBean: ActivityListEntity.ItemListBean
        val title: String?
        val rewardIndex: Int
        // Without extras the fragment is still shown, but no text, image, grid or gift message is
        // set.
        val extras = intent.extras
        if (null != extras) {
            itemListBean = extras.getSerializable("item") as ActivityListEntity.ItemListBean
            // start stores title and index with putSerializable; getString and getInt still read
            // them because the stored values are a String and a boxed Int.
            title = extras.getString("title")
            rewardIndex = extras.getInt("index")
            tv_reward_title.text = title
            tv_reward_hint.text = hostContext.getString(R.string.dice_game_reward_play_layout_hint, itemListBean.goodsName)
            // With no goods picture, the image view is hidden and takes no space.
            if (itemListBean!!.goodsPic == null) {
                iv_dice_game_gifID.visibility = View.GONE
            } else {
                iv_dice_game_gifID.visibility = View.VISIBLE
                iv_dice_game_gifID.setAutoPlayAnimation(true)
                iv_dice_game_gifID.setQiniuImageUrl(itemListBean.goodsPic)
            }
            //转盘图片布局列表
            val diceNumList = DiceGameDialog.diceResultTable[rewardIndex].toList()
            // rewardIndex picks the row of DiceGameDialog.diceResultTable whose dice values the
            // grid shows, so it must lie within that table.
            val diceAdapter = DiceImageAdapter(diceNumList, R.layout.layout_dice_game_grid_item)
            rv_game_preview.adapter = diceAdapter


            // Builds a gift message from the session user's face, id and nickname and the item's
            // package version and goods id. It then gives the fragment the session gift container
            // and passes it the message.
            showRewardRunnable = Runnable {
                val eventRed = EventIMGiftMsg()
                eventRed.isBoMoonCake = true
                eventRed.head = UserSession.getInstance().userInfo.faceUrl
                eventRed.setFromId(UserSession.getInstance().userId2)
                eventRed.packageVersion = itemListBean.packageVersion
                eventRed.nickname = UserSession.getInstance().userInfo.nickname
                eventRed.goodsId = itemListBean.goodsId.toString()
                giftFragment?.setupGiftViews(UserSession.getInstance().giftContainer)
                giftFragment?.onMessageEvent(eventRed)
            }
            // Deferred by 100 ms rather than run inline, so it executes after initView has
            // returned.
            root_dice_game_preview.postDelayed(showRewardRunnable, 100)
        }
    }

    override fun onDestroy() {
        // Removing the callback first keeps a pending runnable from firing after the activity is
        // gone.
        if (showRewardRunnable != null) {
            root_dice_game_preview?.removeCallbacks(showRewardRunnable)
        }
        giftFragment?.onDestroy()
        giftFragment = null
        super.onDestroy()
    }


    companion object PreviewLauncher {
        /**
         * @param itemListBean 奖励
         * @param title        标题
         * @param reward       图片代表的是哪个奖励
         */
        fun start(context: Context, itemListBean: ActivityListEntity.ItemListBean?, title: String?, reward: Int) {
            // Keys item, title and index must match the ones initView reads.
            var intent = Intent(context, DiceGamePreviewActivity::class.java)
            var bundle = Bundle()
            bundle.putSerializable("item", itemListBean)
            bundle.putSerializable("title", title)
            bundle.putSerializable("index", reward)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun setPresenter(t: BasePresenter<*>?) {}

    override fun getLayoutId(): Int {
        return R.layout.activity_dice_game_preview
    }

    override fun initData() {}
}
