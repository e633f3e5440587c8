/*
 * Runs a dice game round. playIfAffordable first fetches the current user's diamond balance and
 * calls onNotEnoughDiamond if it cannot cover the stake; otherwise it calls playDiceGame, which
 * requests the roll and reports the result tagged with the caller's seq. checkLuckyActivity
 * separately looks up activities for a times and multiple pair and reports the lucky value of
 * matching ones. Every request is registered through addCall.
 */
package com.garribex.live.dicegame

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.api.ApiManager
import com.garribex.live.session.UserSession
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity
import com.garribex.live.ui.trtc.entity.IMWealthEntity
import com.garribex.live.ui.user.entity.ActivityListEntity
import com.garribex.live.utils.ApiErrorHandler
import com.garribex.live.utils.ResModelCallback2

class DiceGamePresenter(view: DiceGamePresenter.DiceGameView?) : BasePresenter<DiceGamePresenter.DiceGameView>(view) {

    interface DiceGameView : BaseView {
        fun showLoading()
        fun onDiceResult(seq: Long, entity: DiceGameResultEntity, times: Int)
        fun onLuckyResult(result: String)
        fun onError(throwable: Throwable)
        fun onNotEnoughDiamond()
    }

    /**
     * seq is never sent to the server; it is only echoed back in onDiceResult so the caller can
     * match a result to the play that produced it.
     */
    fun playDiceGame(gameCode: String?, times: Int, multiple: String?, seq: Long) {
        view?.showLoading()
        val call = ApiManager.getInstance().rootApi.playDiceGameSimple(gameCode, times, multiple)
        call.enqueue(object : ResModelCallback2<DiceGameResultEntity?>() {
            override fun onSuccess(entity: DiceGameResultEntity?) {
                // A result reaches the view only when the view is attached and the entity has a
                // non-empty itemList; any other success is dropped without a callback.
                if (view != null && entity != null && entity.itemList != null && !entity.itemList.isNullOrEmpty()) {
                    view.onDiceResult(seq, entity, times)
                }
            }

            override fun onError(t: Throwable) {
                view?.onError(t)
            }
        })
        addCall(call)
    }

    fun checkLuckyActivity(times: String?, multiple: String?) {
        var ml = multiple
        // When times is "0" the multiple is sent empty, e.g. times "0" with multiple "5" requests
        // with multiple "".
        if ("0" == times) {
            ml = ""
        }
        val call = ApiManager.getInstance().rootApi.getActivityList(times, ml)
        call.enqueue(object : ResModelCallback2<List<ActivityListEntity?>>() {
            override fun onSuccess(activityListEntities: List<ActivityListEntity?>) {
                for (entity in activityListEntities) {
                    if (entity == null || entity.code == null) {
                        continue
                    }
                    // The match on "BOBING" ignores case, and each matching activity triggers its
                    // own onLuckyResult, so two matches give two callbacks.
                    if (entity.code.contains("BOBING", true)
                    ) {
                        if (view != null) {
                            view.onLuckyResult(entity.lucky)
                        }
                    }
                }
            }

            // Failures are ignored, so the lucky check never reports an error to the view.
            override fun onError(t: Throwable) {
            }
        })
        addCall(call)
    }

    fun playIfAffordable(
        gameCode: String?, times: Int, multiple: String?, amount: Int,
        seq: Long
    ) {
        // The balance is read for the user held in UserSession, whose userInfo must already be set
        // when this runs.
        val call = ApiManager.getInstance().wealthApi
            .getWealthByUserId(UserSession.getInstance().userInfo.userId)
        call.enqueue(object : ResModelCallback2<IMWealthEntity>() {
            override fun onSuccess(imWealthEntity: IMWealthEntity) {
                if (view != null) {
                    // the balance must cover the stake (ten times the amount when times is non-zero)
                    if (times == 0) {
                        // A balance exactly equal to the stake passes, since only a negative
                        // difference is rejected.
                        if (imWealthEntity.diamond - amount < 0) {
                            view?.onNotEnoughDiamond()
                            return
                        }
                    } else {
                        // Example: with amount 50 and times 3 the stake is 500, so a balance of
                        // 499 triggers onNotEnoughDiamond while 500 proceeds.
                        if (imWealthEntity.diamond - amount * 10 < 0) {
                            view?.onNotEnoughDiamond()
                            return
                        }
                    }
                    // The play request starts only after the balance response arrives, so the two
                    // requests always run one after the other.
                    playDiceGame(gameCode, times, multiple, seq)
                }
            }

            override fun onError(t: Throwable) {
                // Balance lookup failures go to ApiErrorHandler rather than the view's onError,
                // and no play is attempted.
                ApiErrorHandler.handleError(t)
            }
        })
        addCall(call)
    }
}
