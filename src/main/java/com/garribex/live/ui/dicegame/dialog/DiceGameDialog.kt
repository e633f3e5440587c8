/*
 * Runs a dice game dialog: a ring of eight named slots turns to bring a chosen slot to a fixed
 * mark, six centre dice show that slot's sample faces or a rolled result, and two buttons ask the
 * presenter for one or ten plays. A play disables both buttons, and showLoading starts the looping
 * dice animation. onDiceResult then posts a runnable, held back until 1500 ms after the tap, that
 * shows the faces, turns the ring to the result's slot and opens a reward screen. angles,
 * aroundDiceViews, luckNames and diceResultTable share slot indices, and initView must fill the
 * view lists before any turn or result.
 */
package com.garribex.live.ui.dicegame.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnLongClickListener
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garribex.lib.base.BaseDialogFragment
import com.garribex.lib.utils.SoundPlayer
import com.garribex.lib.utils.logger.LogUtils
import com.garribex.live.event.LevelFlag
import com.garribex.live.dicegame.adapter.PlayerAvatarAdapter
import com.garribex.live.dicegame.DiceGamePresenter
import com.garribex.live.dicegame.event.EmptyModelK
import com.garribex.live.ui.dicegame.activity.DiceGamePreviewActivity
import com.garribex.live.ui.dicegame.activity.DiceGameRewardActivity
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity
import com.garribex.live.ui.user.entity.ActivityListEntity
import com.garribex.live.ui.web.WebActivity
import com.garribex.live.utils.ApiErrorHandler
import com.garribex.lib.utils.DensityUtils
import com.galreren.live.R

import kotlinx.android.synthetic.main.dialog_dice_game.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the presenter's view and as the single click listener for the rule text, the top area,
 * the record text and both play buttons.
 */
class DiceGameDialog : BaseDialogFragment(), DiceGamePresenter.DiceGameView, OnClickListener {


    /**
     * Created in initView; dismiss() calls onDisconnected on it, so it must be set before
     * dismiss() can run.
     */
    lateinit var presenter: DiceGamePresenter
    fun getLayoutId(): Int {
        return R.layout.dialog_dice_game
    }

    /**
     * Called with the whole result and the times value that onDiceResult received, so level
     * carries 0 for a single play; it is not called for the "LB" play code.
     */
    fun interface OnResultListener {
        fun onResult(result: DiceGameResultEntity, level: Int)
    }

    /**
     * Invoked from onDismiss after the fragment's own dismissal handling.
     */
    var dismissListener: DialogInterface.OnDismissListener? = null
    var resultListener: OnResultListener? = null
    /**
     * Kept so that dismiss() can remove a still-pending result display from tv_game_id's queue.
     */
    private var resultRunnable: Runnable? = null
    var userId: String? = null
    /**
     * Taken from the fragment's context in initView; string lookups, dpToPx and activity starts
     * all depend on it.
     */
    lateinit var mContext: Context


    /**
     * Does nothing for a null dialog or one that is not showing.
     */
    private fun dismissIfShowing(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Both play buttons change together, so no second play can begin while one is in progress.
     */
    private fun setButtonsEnabled(enable: Boolean) {
        btn_game_once.isEnabled = enable
        btn_game_ten.isEnabled = enable
    }


    /**
     * The eight ring labels in slot order, appended in initView; index i is turned to by
     * angles[i].
     */
    val aroundDiceViews = ArrayList<TextView>()
    private var diceFaceImages: List<Int> = listOf(
        R.mipmap.game_dice_one,
        R.mipmap.game_dice_two,
        R.mipmap.game_dice_three,
        R.mipmap.game_dice_four,
        R.mipmap.game_dice_five,
        R.mipmap.game_dice_six
    )
    /**
     * Child dialogs that dismiss() closes together with this one.
     */
    private var rewardDialog: DiceGameRewardDialog? = null
    private var tenRewardDialog: DiceGameTenRewardDialog? = null
    private var previewDialog: DiceGamePreViewDialog? = null
    /**
     * Uses mContext, so it only works once initView has set it.
     */
    private fun dpToPx(value: Float): Float {
        return DensityUtils.dp2px(mContext, value).toFloat()
    }

    /**
     * Restarts the sound player with the multi-reward track, then replaces any showing ten-reward
     * dialog with a new one. The buttons stay disabled until that new dialog is dismissed.
     */
    private fun showTenReward(rewards: List<DiceGameResultEntity.ItemListBean>) {
        SoundPlayer.release()
        SoundPlayer.playMusicResource(context, R.raw.reward_voice_multiple)
        val dialog: DiceGameTenRewardDialog? = tenRewardDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        tenRewardDialog = DiceGameTenRewardDialog(mContext)
        tenRewardDialog!!.rewards = rewards
        tenRewardDialog!!.listener = object : DiceGameTenRewardDialog.TenRewardAgainListener {
            // Again closes the rewards and plays ten more through the ten button.
            override fun onAgain() {
                tenRewardDialog!!.dismiss()
                // performClick goes through onClick, which disables the buttons again and asks the
                // presenter for another ten-play.
                btn_game_ten.performClick()
            }
        }
        tenRewardDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface?) {
                setButtonsEnabled(true)
            }
        })
        tenRewardDialog!!.show()
    }

    /**
     * Ring rotation in degrees for each slot, stepping by -45; slot 4 is written as 180 and later
     * slots as positive values, so every entry lies in (-180, 180].
     */
    val angles = floatArrayOf(0f, -45f, -90f, -135f, 180f, 135f, 90f, 45f)
    /**
     * True while the ring is turning or the dice loop is running; slot taps are ignored while it
     * is set.
     */
    var animating = false
    /**
     * Repeats the dice animation without end. Cancelling first makes a loop left over from an
     * earlier play start again from the beginning. The start callback hides the dice and centre
     * name until a result or error shows them.
     */
    private fun startDiceAnimation() {
        lottie_anim_dice.setVisibility(View.VISIBLE)
        lottie_anim_dice.cancelAnimation()
        lottie_anim_dice.repeatCount = ValueAnimator.INFINITE
        lottie_anim_dice.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                animating = true
                layout_dice_group.setVisibility(View.GONE)
                tv_game_center_name.setVisibility(View.GONE)
            }

            override fun onAnimationEnd(animation: Animator?) {
                animating = false
                lottie_anim_dice.setVisibility(View.GONE)
                layout_dice_group.setVisibility(View.VISIBLE)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        lottie_anim_dice.playAnimation()
    }

    /**
     * result holds six digit characters, one per centre die, and code is a play code. Example:
     * code "SH" maps to the name at luckNames index 3, so the ring turns to -135 unless it already
     * sits there.
     */
    private fun showResult(result: String, code: String) {
        lottie_anim_dice.setVisibility(View.GONE)
        lottie_anim_dice.cancelAnimation()
        layout_dice_group.setVisibility(View.VISIBLE)
        tv_game_center_name.setVisibility(View.VISIBLE)
        // An unknown code finds no entry in playNamesByCode, which leaves the centre name empty.
        tv_game_center_name.setText(playNamesByCode[code])
        val pointArr = result.toCharArray()
        showDicePoints(pointArr)
        // Stops at the first slot whose name matches and whose angle differs from the current
        // rotation. When the ring already rests on the matching slot, or no name matches, it does
        // not turn.
        for (i in 0..7) {
            if (luckNames[i] == playNamesByCode[code] && angles[i] != layout_dice_game.rotation) {
                rotateToPosition(i, false)
                return
            }
        }
    }

    /**
     * Clears the scattered offsets that showDicePoints applies, so a slot's sample faces show in
     * their plain layout.
     */
    private fun resetDice() {
        for (i in middleDiceViews.indices) {
            middleDiceViews[i].translationX = 0f
            middleDiceViews[i].translationY = 0f
            middleDiceViews[i].rotation = 0f
        }
        tv_game_center_name.setVisibility(View.GONE)
    }

    /**
     * Turns the ring to the slot and counter-rotates every label. The duration is 250 ms per 45
     * degrees: from 0 to slot 2 (-90) it takes 250 * 2 = 500 ms.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun rotateToPosition(index: Int, byUser: Boolean) {
        val angle = angles[index]
        val view = aroundDiceViews[index]
        // Each slot pairs the same index across angles, aroundDiceViews, luckNames and
        // diceResultTable. Turning the ring to angles[index] brings slot index to the fixed position. For
        // example, going from -135 to slot 4 (180) gives diff 315, so the target becomes -180: a
        // 45-degree turn instead of 315.
        val diff = angle - layout_dice_game.rotation
        // Turn the shorter way round instead of more than half a circle
        var target = angle
        if (Math.abs(diff) > 180) {
            if (diff > 180) target -= 360f
            if (diff < -180) target += 360f
        }
        // The angle difference is truncated to a Long before the division by 45, so a 50-degree
        // gap would give 250 ms. Snapped rotations are multiples of 45, which makes the division
        // exact, and a zero gap gives 0 ms.
        val duration = (250 * Math.abs((target - layout_dice_game.rotation).toLong() / 45)).toLong()
        // Each label turns to -target while the ring turns to target, so the text keeps its
        // upright screen orientation throughout the turn.
        for (textView in aroundDiceViews) {
            textView.setSelected(false)
            val labelAnimator = ObjectAnimator.ofPropertyValuesHolder(
                textView,
                PropertyValuesHolder.ofFloat("rotation", textView.rotation, -target)
            )
            labelAnimator.setDuration(duration)
            labelAnimator.start()
        }
        val holder = PropertyValuesHolder.ofFloat(
            "rotation",
            *floatArrayOf(layout_dice_game.rotation, target)
        )
        val ringAnimator = ObjectAnimator.ofPropertyValuesHolder(layout_dice_game, holder)
        ringAnimator.setDuration(duration)
        ringAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animating = true
                tv_click_hint.setVisibility(View.GONE)
                // byUser is true for a user tap. The dice are hidden during the turn and then show that
                // slot's preview faces. When showing a real result, byUser is false and the dice
                // already hold the rolled points.
                if (byUser) {
                    iv_dice_game_arrow.setVisibility(View.GONE)
                    layout_dice_group.setVisibility(View.GONE)
                    tv_game_center_name.setVisibility(View.GONE)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // The synthetic view lookup yields null once the fragment's view is gone, and the
                // callback then stops before touching any view.
                if (layout_dice_game == null) return
                animating = false
                // The target may be 360 degrees off angles[index]. Snapping to the exact table value
                // keeps the equality checks in showResult and the slot click handler working.
                for (view in aroundDiceViews) view.rotation = -angle
                layout_dice_game.rotation = angle
                // view is the target slot's label, captured before the turn; only it regains the
                // selected state that the loop above cleared from all labels.
                view.isSelected = true
                tv_click_hint.setVisibility(View.VISIBLE)
                if (byUser) {
                    iv_dice_game_arrow.setVisibility(View.VISIBLE)
                    layout_dice_group.setVisibility(View.VISIBLE)
                    tv_game_center_name.setVisibility(View.VISIBLE)
                    // After a user tap, the centre shows the slot's sample faces and name.
                    showDiceFace(index)
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        ringAnimator.start()
    }

    /**
     * Sets the centre name to luckNames[index] and each die to that slot's row in diceResultTable.
     * Example: index 5 shows two fours and four backs, because 0 maps to the back image.
     */
    private fun showDiceFace(index: Int) {
        tv_game_center_name.setText(luckNames[index])
        for (i in 0..5) {
            val face = diceResultTable[index][i]
            val diceView = middleDiceViews[i]
            setDiceImage(face, diceView)
        }
    }

    /**
     * The six centre dice in order iv_dice_1 to iv_dice_6, matching the columns of diceResultTable
     * and the characters of a result.
     */
    private val middleDiceViews = ArrayList<ImageView>()

    /**
     * Each character is read as a digit, and setDiceImage leaves a die unchanged for the digits 7
     * to 9. A non-digit throws NumberFormatException, and fewer than six characters throws an
     * index error. The fixed offsets then scatter the dice.
     */
    private fun showDicePoints(pointArr: CharArray) {
        for (i in 0..5) {
            val point = pointArr[i].toString().toInt()
            val diceView = middleDiceViews[i]
            setDiceImage(point, diceView)
        }
        // Offsets are in dp, converted through dpToPx. iv_dice_5 keeps its X offset and iv_dice_6
        // keeps its rotation, so both hold whatever value resetDice or the layout last gave them.
        iv_dice_1.translationX = dpToPx(4f)
        iv_dice_1.translationY = dpToPx(8f)
        iv_dice_1.rotation = -35f
        iv_dice_2.translationX = dpToPx(-6f)
        iv_dice_2.translationY = dpToPx(-24f)
        iv_dice_2.rotation = 10f
        iv_dice_3.translationX = dpToPx(9f)
        iv_dice_3.translationY = dpToPx(3f)
        iv_dice_3.rotation = 35f
        iv_dice_4.translationX = dpToPx(4f)
        iv_dice_4.translationY = dpToPx(3f)
        iv_dice_4.rotation = -50f
        iv_dice_5.translationY = dpToPx(-28f)
        iv_dice_5.rotation = 30f
        iv_dice_6.translationX = dpToPx(-8f)
        iv_dice_6.translationY = dpToPx(12f)
    }

    /**
     * Searched on a long press for the gift whose template matches the pressed slot's play code.
     */
    var activityGifts: List<ActivityListEntity.ItemListBean>? = null
    /**
     * Re-enables the buttons and posts an EmptyModelK event for any EventBus subscriber to handle.
     */
    override fun onNotEnoughDiamond() {
        setButtonsEnabled(true)
        EventBus.getDefault().post(EmptyModelK())
    }

    /**
     * The delay keeps the rolling animation on screen at least 1500 ms from the tap. Example: a
     * reply 400 ms after the tap gives 1100 ms, and a reply after 2000 ms gives -500, which is
     * clamped to 0.
     */
    override fun onDiceResult(startTime: Long, result: DiceGameResultEntity, times: Int) {
        val delay = 1500 - (System.currentTimeMillis() - startTime)
        LogUtils.log("onDiceGameResultSuccess", "okhttp duration $delay")
        resultRunnable = Runnable {
            // Back or a tap outside closes the dialog without dismiss(), after its view has left
            // the window, so the runnable can no longer be removed and finds no view.
            if (view == null) return@Runnable
            luckValue = result.lucky
            tv_game_luck_value.setText(mContext.getString(R.string.dice_game_luck_value, result.lucky))
            // Only the first item drives the dice. When it is null, the buttons are enabled again
            // and nothing else is shown.
            if (result.itemList[0] == null) {
                setButtonsEnabled(true)
                return@Runnable
            }
            val bean = result.itemList[0]

            // Without a six-character playResult, the dice and listener are skipped, but the
            // reward screen still opens.
            if (bean.playResult != null && bean.playResult.length == 6) {
                showResult(bean.playResult, bean.playCode)
                // "LB" is the code of the last slot in playNamesByCode.
                if (bean.playCode != "LB") {
                    resultListener?.onResult(result, times)
                }
            }

            // With times == 0 (a single play), the reward activity opens. Any other times shows the
            // ten-reward dialog, whose dismissal re-enables the buttons.
            if (times == 0) {
                context?.let { nonNullContext ->
                    DiceGameRewardActivity.start(nonNullContext, result.itemList[0])
                }
            } else {
                showTenReward(result.itemList)
            }
        }
        var resultDelay = delay
        if (delay < 0) resultDelay = 0
        // Posted on tv_game_id because dismiss() removes the same runnable through that view.
        tv_game_id.postDelayed(resultRunnable, resultDelay)
    }

    /**
     * Re-enables the buttons, passes the error to ApiErrorHandler, hides the dice loop and shows
     * all six dice as backs by way of "000000".
     */
    override fun onError(t: Throwable) {
        setButtonsEnabled(true)
        ApiErrorHandler.handleError(t)
        lottie_anim_dice.setVisibility(View.VISIBLE)
        lottie_anim_dice.cancelAnimation()
        lottie_anim_dice.setVisibility(View.GONE)
        layout_dice_group.setVisibility(View.VISIBLE)
        showDicePoints("000000".toCharArray())
    }

    /**
     * With "0", initView returns before the avatar click handler is attached.
     */
    var playType: String = "0"
    /**
     * "0" shows the no-id text instead of the game id.
     */
    var gameId: String? = "0"
    var activityId: String? = "0"
    /**
     * Shown as the single price and multiplied by ten for the ten-play button; it is also passed
     * to the presenter on every play.
     */
    var unitPrice: Int = 100
    /**
     * Shown until onLuckyResult or a dice result replaces it.
     */
    var luckValue: String = "99.99"
    /**
     * Slot names in ring order. They equal the values of playNamesByCode, so a play code leads to
     * a name and the name leads to a slot index.
     */
    val luckNames = arrayOf(
        "王中王",
        "状元",
        "榜眼",
        "探花",
        "进士",
        "举人",
        "秀才",
        "落榜"
    )

    /**
     * Expects the view to exist and runs once from onViewCreated. It wires the ring and dice lists
     * before showDiceFace(0), because that call indexes middleDiceViews.
     */
    fun initView() {
        context?.let { mContext = it }

        presenter = DiceGamePresenter(this)
        presenter.checkLuckyActivity(playType, activityId)

        tv_play_once_game_price.setText(mContext.getString(R.string.dice_game_price, unitPrice))
        tv_play_ten_game_price.setText(mContext.getString(R.string.dice_game_price, unitPrice * 10))
        if ("0" != gameId) {
            tv_game_id.setText(mContext.getString(R.string.dice_game_id, gameId))
        } else {
            tv_game_id.setText(mContext.getString(R.string.dice_game_no_id))
        }
        tv_game_luck_value.setText(mContext.getString(R.string.dice_game_luck_value, luckValue))
        aroundDiceViews.add(tv_dice_game1)
        aroundDiceViews.add(tv_dice_game2)
        aroundDiceViews.add(tv_dice_game3)
        aroundDiceViews.add(tv_dice_game4)
        aroundDiceViews.add(tv_dice_game5)
        aroundDiceViews.add(tv_dice_game6)
        aroundDiceViews.add(tv_dice_game7)
        aroundDiceViews.add(tv_dice_game8)
        // Slot 0 starts selected to match the ring's starting rotation of 0 and the sample faces
        // of slot 0 shown below.
        aroundDiceViews[0].setSelected(true)
        for (slot in 0 until aroundDiceViews.size) {
            aroundDiceViews[slot].setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    // The exact float comparison works because every finished turn snaps the ring
                    // to a value from angles.
                    if (!animating && angles[slot].toDouble() != layout_dice_game.rotation.toDouble()) {
                        resetDice()
                        rotateToPosition(slot, true)
                    }
                }
            })
            aroundDiceViews[slot].setOnLongClickListener(object : OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    // Finds the play code whose name equals the label text; when several entries
                    // match, the last one wins.
                    val text = (v as TextView).getText()
                    var giftTemplate = ""
                    for (entry in playNamesByCode.entries) {
                        if (entry.value == text) {
                            giftTemplate = entry.key
                        }
                    }

                    // Returning true consumes the long press even when there are no gifts to
                    // preview, so no click follows.
                    if (activityGifts.isNullOrEmpty()) return true
                    // The last gift whose activityGiftTemplate matches the code is kept; it stays
                    // null when none matches.
                    var currentActivityGift: ActivityListEntity.ItemListBean? = null
                    activityGifts?.let { gifts ->
                        for (itemListBean in gifts) {
                            if (itemListBean.activityGiftTemplate == giftTemplate) {
                                currentActivityGift = itemListBean
                            }
                        }
                    }
                    var index: Int = 0
                    val length = luckNames.size
                    if (length >= 0) {
                        var i = 0
                        while (true) {
                            if (luckNames[i] == text) {
                                index = i
                                break
                            }
                            if (i == length) {
                                break
                            }
                            i++
                        }
                    }
                    // Opens the preview for the pressed slot, passing its name, its index in
                    // luckNames and the matching gift, which may be null.
                    DiceGamePreviewActivity.start(mContext, currentActivityGift, text.toString(), index)
                    return true
                }
            })
        }

        middleDiceViews.add(iv_dice_1)
        middleDiceViews.add(iv_dice_2)
        middleDiceViews.add(iv_dice_3)
        middleDiceViews.add(iv_dice_4)
        middleDiceViews.add(iv_dice_5)
        middleDiceViews.add(iv_dice_6)
        // Shows slot 0's sample faces, because the ring starts at slot 0.
        showDiceFace(0)
        tv_game_rule.setOnClickListener(this)
        layout_dice_game_top.setOnClickListener(this)
        tv_game_record.setOnClickListener(this)
        btn_game_once.setOnClickListener(this)
        btn_game_ten.setOnClickListener(this)
        // Dismisses only while the dialog is showing, so a repeated tap during closing does
        // nothing.
        layout_game_close.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val dialog = getDialog()
                if (dialog != null && dialog.isShowing) {
                    dismiss()
                }
            }
        })

        // players must be set before the view is created, because the adapter receives the list as
        // it stands then.
        val recyclerView = rv_list_player
        recyclerView.adapter = PlayerAvatarAdapter(players)
        recyclerView.addItemDecoration(PlayerItemDecoration(recyclerView))
        if (playType == "0") return
        (recyclerView.adapter as PlayerAvatarAdapter).setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
                var url = "https://ops.uat.partyhub.example/static/active/mid-autumn/participateIn/index/$gameId/$activityId"
                url = url.replace("uat", "prod")
                // Any avatar opens the same participation page, built from gameId and activityId.
                WebActivity.start(mContext, url, "", "", true, true)
            }

        })
    }

    /**
     * Stores the new luck value and shows it formatted by the luck-value string resource.
     */
    override fun onLuckyResult(value: String) {
        luckValue = value
        tv_game_luck_value.setText(mContext.getString(R.string.dice_game_luck_value, value))
    }

    var players: List<ActivityListEntity.PlayersBean>? = null
    /**
     * Views are matched by identity. A single play sends 0 as the presenter's second argument and
     * a ten-play sends 1, each with the tap time that onDiceResult later uses to compute its
     * delay.
     */
    override fun onClick(v: View?) {
        if (v === tv_game_rule) {
            WebActivity.start(
                mContext,
                "https://ops.prod.partyhub.example/static/active/mid-autumn/rule/index",
                mContext.getString(R.string.dice_game_rule),
                null,
                true,
                true
            )
        } else if (v === layout_dice_game_top) {
            dismiss()
        } else if (v === tv_game_record) {
            val uatUrl = "https://ops.uat.partyhub.example/static/active/mid-autumn/drawRecord/index/$activityId"
            val prodUrl = "https://ops.prod.partyhub.example/static/active/mid-autumn/drawRecord/index/$activityId"
            // Opens the draw record page for activityId.
            WebActivity.start(mContext, prodUrl, mContext.getString(R.string.dice_game_rule), null, true, true)
        } else if (v === btn_game_once) {
            setButtonsEnabled(false)
            val startTime = System.currentTimeMillis()
            presenter.playIfAffordable(userId, 0, activityId, unitPrice, startTime)
        } else if (v === btn_game_ten) {
            setButtonsEnabled(false) //禁用按钮
            val startTime = System.currentTimeMillis()
            presenter.playIfAffordable(userId, 1, activityId, unitPrice, startTime)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * The external dismissListener is told after the fragment's own dismissal handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * A LevelFlag that is not visible only re-enables the buttons. A visible one replays level 0
     * as a single play and any other level as a ten-play, through the button click path.
     */
    @Subscribe
    fun onEvent(event: LevelFlag?) {
        if (event != null) {
            if (!event.isVisible) {
                setButtonsEnabled(true)
            } else {
                if (event.level == 0) {
                    btn_game_once.performClick()
                } else {
                    btn_game_ten.performClick()
                }
            }
        }

    }

    /**
     * Widens the dialog window to fill the screen in both directions before the base class
     * resumes.
     */
    override fun onResume() {
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
            }
        }
        super.onResume()
    }

    /**
     * The views are wired before registering, so an incoming LevelFlag finds buttons that already
     * have their listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        EventBus.getDefault().register(this)
    }

    /**
     * Guarded because dismiss() may already have unregistered this fragment.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun showLoading() {
        startDiceAnimation()
        SoundPlayer.release()
        SoundPlayer.playMusicResource(context, R.raw.roll_dice)
    }

    /**
     * Removes a pending result display, re-enables the buttons, closes child dialogs, disconnects
     * the presenter and leaves EventBus before the base dismissal.
     */
    override fun dismiss() {

        tv_game_id.removeCallbacks(resultRunnable)
        setButtonsEnabled(true)
        dismissIfShowing(rewardDialog)
        dismissIfShowing(tenRewardDialog)
        previewDialog?.getDialog()?.let { dismissIfShowing(it) }
        presenter.onDisconnected()
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    /**
     * Puts a 4 dp gap to the left of every avatar except the first; at a density of 2.0 that is 8
     * px.
     */
    class PlayerItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Space between neighbouring player avatars
            if (recyclerView.getChildAdapterPosition(view) > 0) {
                outRect.left = (4 * recyclerView.resources.displayMetrics.density).toInt()
            }
        }
    }

    companion object {
        /**
         * Server play codes mapped to slot names. Results look names up by code, and the long
         * press looks codes up by name.
         */
        val playNamesByCode: Map<String, String> = mapOf(
            "WZW" to "王中王",
            "ZY" to "状元",
            "DT" to "榜眼",
            "SH" to "探花",
            "SJ" to "进士",
            "EJ" to "举人",
            "YX" to "秀才",
            "LB" to "落榜"
        )

        /** 骰子结果映射表 */
        val diceResultTable: Array<Array<Int>> = arrayOf(
            arrayOf(4, 4, 4, 4, 1, 1),   // 王中王
            arrayOf(4, 4, 4, 4, 0, 0),   // 状元
            arrayOf(1, 2, 3, 4, 5, 6),   // 榜眼
            arrayOf(4, 4, 4, 0, 0, 0),   // 探花
            arrayOf(2, 2, 2, 2, 0, 0),   // 进士
            arrayOf(4, 4, 0, 0, 0, 0),   // 举人
            arrayOf(4, 0, 0, 0, 0, 0),   // 秀才
            arrayOf(2, 2, 6, 5, 1, 2)     // 落榜
        )

        /** 设置骰子图片 */
        fun setDiceImage(point: Int, view: ImageView) {
            // Point 0 shows the back image; any point outside 0 to 6 leaves the current image in
            // place.
            when (point) {
                0 -> view.setImageResource(R.mipmap.game_dice_back)
                1 -> view.setImageResource(R.mipmap.game_dice_one)
                2 -> view.setImageResource(R.mipmap.game_dice_two)
                3 -> view.setImageResource(R.mipmap.game_dice_three)
                4 -> view.setImageResource(R.mipmap.game_dice_four)
                5 -> view.setImageResource(R.mipmap.game_dice_five)
                6 -> view.setImageResource(R.mipmap.game_dice_six)
            }
        }
    }
}
