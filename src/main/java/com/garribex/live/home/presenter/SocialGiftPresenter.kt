/*
 * Loads the social user list for the view and drives gift sending to one or several users. When
 * UserSession reports the current user as female, sending makes no request and only hands the
 * users back to the view. Otherwise it chains up to three requests: a random gift, then the mount
 * package list, then a wealth check for the shortfall, which runs only when the packages hold
 * fewer goods with id 5015 than there are recipients. The same recipient list passes down the
 * chain, and each request is registered with addCall. The view's show methods separate recipients
 * covered by packages from those covered by the wealth check.
 */
package com.garribex.live.home.presenter

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.api.ApiManager
import com.garribex.live.dicegame.event.EmptyModelK
import com.garribex.live.session.UserSession
import com.garribex.live.ui.home.entity.SocialUserEntity
import com.garribex.live.ui.home.entity.WealthEntity
import com.garribex.live.ui.home.model.HomeUserModel
import com.garribex.live.ui.live.entity.GiftEntity
import com.garribex.live.ui.mine.entity.MyMountEntity
import com.garribex.live.ui.mine.entity.MyMountItemEntity
import com.garribex.live.ui.user.entity.UserInfoDetailEntity
import com.garribex.live.utils.ApiErrorHandler
import com.garribex.live.utils.ResModelCallback2
import org.greenrobot.eventbus.EventBus

class SocialGiftPresenter(view: BaseView) : BasePresenter<SocialGiftPresenter.SocialGiftView>(view as SocialGiftView) {
    interface SocialGiftView : BaseView {
        fun showSocialUsers(dataList: List<SocialUserEntity>?)

        fun showSelectedUser(userEntity: SocialUserEntity)

        fun showGiftSentToUser(userEntity: SocialUserEntity, giftEntity: GiftEntity)

        fun showGiftSentToUsers(users: MutableList<SocialUserEntity>, giftEntity: GiftEntity)

        fun showWealthGiftToUser(userEntity: SocialUserEntity, giftEntity: GiftEntity)

        fun showWealthGiftToUsers(users: MutableList<SocialUserEntity>, giftEntity: GiftEntity)

        fun addUser(userEntity: SocialUserEntity)
    }

    /**
     * showSocialUsers is called only for a non-null list. Errors just clear the loading state.
     */
    fun loadSocialUsers() {
        view.setLoading(true)
        val homeUserModel = HomeUserModel()
        addCall(homeUserModel.requestSocialUsers(object : ResModelCallback2<List<SocialUserEntity>>() {
            public override fun onError(e: Throwable?) {
                view.setLoading(false)
            }

            public override fun onSuccess(dataList: List<SocialUserEntity>?) {
                view.setLoading(false)
                if (dataList != null) {
                    view.showSocialUsers(dataList)
                }
            }
        }))
    }

    fun sendGiftToUser(userEntity: SocialUserEntity) {
        val userInfoDetailEntity: UserInfoDetailEntity =
            UserSession.getInstance().userInfo
        // For a female current user no request is made, and the user is only passed to
        // showSelectedUser.
        if (UserSession.isFemaleGender(userInfoDetailEntity.getGender())) {
            view?.showSelectedUser(userEntity)
            return
        }

        val dataList: MutableList<SocialUserEntity> = ArrayList()
        dataList.add(userEntity)
        // true marks the single-recipient path, whose list always holds exactly this one user.
        fetchGiftThenSend(true, dataList)
    }

    fun sendGiftToUsers(dataList: List<SocialUserEntity>) {
        val userInfoDetailEntity: UserInfoDetailEntity =
            UserSession.getInstance().userInfo
        if (UserSession.isFemaleGender(userInfoDetailEntity.getGender())) {
            // Each user is passed to addUser one at a time, with no request.
            for (userEntity in dataList) {
                view?.addUser(userEntity)
            }
            return
        }

        // toMutableList gives the chain its own copy. An empty list still runs the whole chain and
        // ends in showGiftSentToUsers with no users, because a count of 0 covers 0 recipients. The
        // exception is a null package response or a null record list, which ends the flow early.
        fetchGiftThenSend(false, dataList.toMutableList())
    }

    private fun fetchGiftThenSend(singleUser: Boolean, dataList: MutableList<SocialUserEntity>) {
        view?.setLoading(true)
        val call = ApiManager.getInstance().getLiveApi().getRandomGift()
        call.enqueue(object : ResModelCallback2<GiftEntity>() {
            public override fun onError(e: Throwable?) {
                view?.setLoading(false)
            }

            // Loading stays on here. checkMountThenSend sets it again and clears it when the
            // package list arrives.
            public override fun onSuccess(giftEntity: GiftEntity) {
                checkMountThenSend(singleUser, dataList, giftEntity)
            }
        })
        addCall(call)
    }

    private fun checkMountThenSend(
        singleUser: Boolean,
        dataList: MutableList<SocialUserEntity>,
        giftEntity: GiftEntity,
    ) {
        view?.setLoading(true)
        val call = ApiManager.getInstance().getWealthApi().getMountPackages(0, 200, 1)
        call.enqueue(object : ResModelCallback2<MyMountEntity>() {
            public override fun onError(e: Throwable?) {
                view?.setLoading(false)
                ApiErrorHandler.handleError(e)
            }

            public override fun onSuccess(myMountEntity: MyMountEntity?) {
                view?.setLoading(false)

                // A null response or a null record list ends the flow silently, with loading
                // already cleared.
                if (myMountEntity == null) {
                    return
                }

                if (myMountEntity.getRecords() == null) {
                    return
                }

                var mountTicketCount = 0
                if (myMountEntity.getRecords()!!.size != 0) {
                    for (entity: MyMountItemEntity in myMountEntity.getRecords()!!) {
                        // The goods id is compared as a string. If several records match, the last
                        // one's count wins, and if none match the count stays 0.
                        if (entity.getGoodsId().toString() == "5015") {
                            mountTicketCount = entity.getGoodsCount().toInt()
                        }
                    }
                }

                // With 2 recipients and 3 packages, the flow goes straight to the sent callbacks.
                // With 3 recipients and 1 package, it falls through to the wealth check for 2.
                if (mountTicketCount >= dataList.size) {
                    if (singleUser) {
                        view?.showGiftSentToUser(dataList.get(0), giftEntity)
                    } else {
                        view?.showGiftSentToUsers(dataList, giftEntity)
                    }
                } else {
                    // Not enough items for every user: the remainder needs a wealth check
                    checkWealthThenSend(
                        giftEntity,
                        dataList,
                        singleUser,
                        mountTicketCount
                    )
                }
            }
        })
        addCall(call)
    }

    private fun checkWealthThenSend(
        giftEntity: GiftEntity,
        dataList: MutableList<SocialUserEntity>,
        singleUser: Boolean,
        mountTicketCount: Int,
    ) {
        view?.setLoading(true)
        val homeUserModel = HomeUserModel()
        // The count asked for here is always at least 1, since this step runs only when the
        // packages fall short.
        addCall(
            homeUserModel.requestWealth(
                giftEntity.getGoodsId(),
                dataList.size - mountTicketCount,
                object : ResModelCallback2<WealthEntity>() {
                    public override fun onError(e: Throwable?) {
                        view?.setLoading(false)
                        ApiErrorHandler.handleError(e)
                    }

                    public override fun onSuccess(response: WealthEntity) {
                        view?.setLoading(false)
                        // When the check passes on the multi-user path, the list is split at
                        // mountTicketCount. With 3 users and 1 package, user 0 goes to
                        // showGiftSentToUsers and users 1 and 2 go to showWealthGiftToUsers. With
                        // 0 packages, the first call gets an empty list.
                        if (response.isCheckWealth()) {
                            if (singleUser) {
                                view?.showWealthGiftToUser(dataList.get(0), giftEntity)
                            } else {
                                view?.showGiftSentToUsers(
                                    dataList.subList(0, mountTicketCount),
                                    giftEntity
                                )
                                view?.showWealthGiftToUsers(
                                    dataList.subList(mountTicketCount, dataList.size),
                                    giftEntity
                                )
                            }
                        } else {
                            // A failed check calls no view method. It only posts an EmptyModelK
                            // event on the default EventBus for any subscriber.
                            EventBus.getDefault().post(EmptyModelK())
                        }
                    }
                })
        )
    }
}
