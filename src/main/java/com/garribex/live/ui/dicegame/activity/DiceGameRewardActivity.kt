/*
 * Shows the reward a player just won in the dice game, with feedback that depends on the play
 * code. For any code other than LB, the device vibrates for 500 ms, a sound plays and the title
 * names the play. LB gets a fixed title and no effects. A gift fragment in the root layout
 * receives a gift message built from the user and the won item 100 ms later. Both buttons post a
 * LevelFlag on the EventBus and then close the screen.
 */
package com.garribex.live.ui.dicegame.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.ViewGroup

import com.android.liveim.event.EventIMGiftMsg
import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.utils.SoundPlayer
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.event.LevelFlag
import com.garribex.live.session.UserSession
import com.garribex.live.ui.dicegame.dialog.DiceGameDialog
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity
import com.garribex.live.ui.live.fragment.LiveGiftFrg
import com.garribex.live.utils.FragmentNavigator
import com.galreren.live.R

import kotlinx.android.synthetic.main.activity_dice_game_reward.*

import org.greenrobot.eventbus.EventBus

class DiceGameRewardActivity : KotBaseActivity() {
    /**
     * Placed into the root container in initView and torn down by hand in onDestroy.
     */
    private var giftFragment: LiveGiftFrg? = null

    override fun initView() {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        giftFragment = LiveGiftFrg.newInstance(UserSession.getInstance().userId2)
        FragmentNavigator.replaceFragment(giftFragment, R.id.root_dice_game_preview, this)
        val itemListBean: DiceGameResultEntity.ItemListBean
        val extras = intent.extras
        if (null != extras) {
            itemListBean = extras.getSerializable("item") as DiceGameResultEntity.ItemListBean
            // Stops any sound still playing before a new one may start.
            SoundPlayer.release()
            if (itemListBean.getPlayCode() != "LB") {
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator              // Vibrate for 500 milliseconds
                // VibrationEffect exists from API 26; older devices use vibrate(long) with the
                // same 500 ms length.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(500)
                }

                SoundPlayer.playMusicResource(this,R.raw.dicegame_xiangyun)
            }
            iv_dice_game_gifID.setAutoPlayAnimation(true)
            iv_dice_game_gifID.setQiniuImageUrl(itemListBean.getImgUrl())
            tv_reward_hint.text = hostContext.getString(R.string.dice_game_reward_rewarded_layout_hint, itemListBean.getGoodsName())
            // Non-LB titles format the play name found by code in DiceGameDialog.playNamesByCode;
            // LB uses a title with no name.
            tv_reward_title.text = if (itemListBean.getPlayCode() != "LB") hostContext.getString(R.string.dice_game_reward_rewarded_layout_title2,DiceGameDialog.playNamesByCode[itemListBean.getPlayCode()]) else hostContext.getString(R.string.dice_game_reward_rewarded_layout_title3)

            // Both buttons send LevelFlag with 0 and a flag, true for again and false for cancel,
            // then finish; subscribers decide what follows.
            btn_again.setOnClickListener {EventBus.getDefault().post(LevelFlag(0,true)); finish() }
            btn_cancel.setOnClickListener {EventBus.getDefault().post(LevelFlag(0,false)); finish() }


            // The message is built now from the session user and the won item, but handed to the
            // fragment only in the delayed block below.
            val eventRed = EventIMGiftMsg()
            eventRed.isBoMoonCake = true
            eventRed.head = UserSession.getInstance().userInfo.faceUrl
            eventRed.setFromId(UserSession.getInstance().userId2)
            eventRed.packageVersion = itemListBean.getPackageVersion()
            eventRed.nickname = UserSession.getInstance().userInfo.nickname
            eventRed.goodsId = itemListBean.getGoodsId()

            // Runs 100 ms after initView, giving the fragment the session gift container before
            // passing it the message.
            btn_again.postDelayed({
                giftFragment?.setupGiftViews(UserSession.getInstance().giftContainer)
                giftFragment?.onMessageEvent(eventRed)
            }, 100);
        }
    }

    override fun onDestroy() {
        giftFragment?.onDestroy()
        giftFragment = null
        super.onDestroy()
    }

    companion object RewardLauncher {

        /**
         * Only the won item is passed; initView reads it back under the key item.
         */
        fun start(context: Context, itemListBean: DiceGameResultEntity.ItemListBean) {
            var intent = Intent(context, DiceGameRewardActivity::class.java)
            var bundle = Bundle()
            bundle.putSerializable("item", itemListBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun setPresenter(t: BasePresenter<*>?) {}

    override fun getLayoutId(): Int {
        return R.layout.activity_dice_game_reward
    }

    override fun initData() {}
}
