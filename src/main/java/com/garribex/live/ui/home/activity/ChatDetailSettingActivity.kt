/*
 * Shows settings for one peer chat, passed in by start(): mute, pin, blacklist, report, homepage
 * and clear. initData runs two async IM SDK queries, one for the receive option and one for the
 * conversation. Each callback sets its switch first and only then attaches the listener, so that
 * first setChecked sends nothing back to the server. Blacklist state is copied into PrefsCache,
 * and updateBlackButton reads it there. The clear action posts a StringHolder with the chat id on
 * EventBus and returns result 100 to the caller, which started this screen with request code 1.
 */
package com.garribex.live.ui.home.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.garribex.lib.utils.ToastUtils
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.dicegame.event.StringHolder
import com.garribex.live.session.PrefsCache
import com.garribex.live.ui.community.activity.HomepageActivity
import com.garribex.live.ui.live.dialog.ReportDialog
import com.galreren.live.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import kotlinx.android.synthetic.main.activity_chat_detail_setting.*
import org.greenrobot.eventbus.EventBus

class ChatDetailSettingActivity : KotBaseActivity() {


    /**
     * Read from the intent extra in initData; every action and query below reads its userId or id.
     */
    private var chatInfo: ChatInfo? = null
    /**
     * Stays null until the getConversation callback fills it; the pin switch is bound only after
     * that.
     */
    private var conversationInfo: ConversationInfo? = null

    /**
     * Hides the blacklist action when the cached black-list map has chatInfo's userId as a key,
     * and shows it otherwise.
     */
    private fun updateBlackButton() {
        // 检查是否在黑名单中
        val cache = PrefsCache.getInstance()
        val blackMap = cache.getBlackListMap()
        if (blackMap.containsKey(chatInfo?.userId)) {
            tvBlack.visibility = View.GONE
        } else {
            tvBlack.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // Reads the extra under the same "chatInfo" key that start() writes into the bundle.
        chatInfo = intent.extras?.get("chatInfo") as ChatInfo

        //获取免打扰模式
        val receiveOptUserIDList: MutableList<String> = ArrayList()
        // The mute query takes a list with at most one element, chatInfo.id; it stays empty when
        // id is null.
        chatInfo?.id?.let { receiveOptUserIDList.add(it) }
        V2TIMManager.getMessageManager()
            .getC2CReceiveMessageOpt(receiveOptUserIDList, object : V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> {
                override fun onSuccess(v2TIMReceiveMessageOptInfos: List<V2TIMReceiveMessageOptInfo>) {
                    // The switch is on only when the option equals the not-notify value; any other
                    // option shows as unmuted. Binding comes after this line, so setting the
                    // switch here does not call setC2CReceiveMessageOpt.
                    swDisturb.isChecked = (v2TIMReceiveMessageOptInfos[0].c2CReceiveMessageOpt ==
                            V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE)
                    bindDisturbSwitch()
                }

                override fun onError(errorCode: Int, desc: String) {
                    // On this path bindDisturbSwitch is not called, so the switch has no listener.
                    ToastUtils.showFail2("获取免打扰模式失败")
                }
            })

        //获取消息Item
        V2TIMManager.getConversationManager().getConversation(String.format("c2c_%s", chatInfo?.id), object: V2TIMValueCallback<V2TIMConversation> {
            // The conversation was requested as "c2c_" plus chatInfo.id, for example "c2c_42" for
            // id 42.
            override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                conversationInfo = ConversationManagerKit.getInstance().TIMConversation2ConversationInfo(v2TIMConversation)
                // If the conversion gives null, the whole pin row is hidden and no listener is
                // bound.
                if (null==conversationInfo) {
                    rlTop.visibility = View.GONE
                } else {
                    swTop.isChecked = conversationInfo!=null && conversationInfo!!.isTop
                    bindTopSwitch()
                }
            }

            override fun onError(code: Int, desc: String?) {
                ToastUtils.showFail2("获取置顶模式失败")
            }

        })

        // 检查是否在黑名单中
        updateBlackButton()

        // Custom-service chats lose the blacklist, report and homepage actions. This runs after
        // updateBlackButton, so it overrides that button's visibility.
        if (TUIKitConfigs.getConfigs().generalConfig.isCustomService(chatInfo?.userId)) {
            tvBlack.visibility = View.GONE
            tvReport.visibility = View.GONE
            tvHome.visibility = View.GONE
        }
    }

    private fun bindDisturbSwitch() {
        // Each toggle writes the option for chatInfo.userId: checked sends not-notify, unchecked
        // sends the normal receive option. Success is silent, and on failure the SDK's message is
        // shown.
        swDisturb.setOnCheckedChangeListener { buttonView, isChecked ->
            //设置免打扰
            val receiveOptUserIDList: MutableList<String?> = ArrayList()
            receiveOptUserIDList.add(chatInfo?.userId)
            V2TIMManager.getMessageManager()
                .setC2CReceiveMessageOpt(
                    receiveOptUserIDList,
                    if (isChecked) V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE else V2TIMMessage.V2TIM_RECEIVE_MESSAGE,
                    object : V2TIMCallback {
                        override fun onSuccess() {
                        }

                        override fun onError(errorCode: Int, errorMsg: String?) {
                            ToastUtils.showFail2(errorMsg)
                        }
                    })
        }
    }

    private fun bindTopSwitch() {
        // Every change calls setConversationTop with the current conversationInfo; the checked
        // value itself is not passed.
        swTop.setOnCheckedChangeListener { compoundButton, checked ->
            //置顶
            ConversationManagerKit.getInstance().setConversationTop(1, conversationInfo)
        }
    }

    override fun initView() {
        setTitle(R.string.message_details)

        tvHome.setOnClickListener {
            HomepageActivity.start(this, chatInfo?.userId)
        }

        tvClear.setOnClickListener {
            // Broadcasts the chat id so a subscriber can act on it, then sets result code 100 and
            // closes.
            EventBus.getDefault().post(StringHolder(chatInfo?.id))
            setResult(100)
            finish()
        }

        tvReport.setOnClickListener { showReportDialog() }
        tvBlack.setOnClickListener { showBlacklistDialog() }

    }

    private fun showReportDialog() {
        val dialog = ReportDialog(this, 1)
        dialog.setTargetId(chatInfo?.userId)
        dialog.show()
    }

    private fun showBlacklistDialog() {
        val dialog = AlertDialog.Builder(this).apply {
            setTitle(this@ChatDetailSettingActivity.getString(R.string.blacklist_title))
            setPositiveButton(
                this@ChatDetailSettingActivity.getString(R.string.blacklist_msg),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dia: DialogInterface, which: Int) {
                        val userArray: MutableList<String> = ArrayList<String>()
                        chatInfo?.userId?.let { userArray.add(it) }
                        // Adds the user on the server first. Only on success is the cache
                        // rewritten as the old list plus this user, which is the cache that
                        // updateBlackButton checks.
                        V2TIMManager.getFriendshipManager().addToBlackList(userArray, object : V2TIMValueCallback<List<V2TIMFriendOperationResult>>{
                            override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>?) {
                                val blackList: MutableList<String> = ArrayList<String>()
                                val cache = PrefsCache.getInstance()

                                val cacheBlackList = cache.getBlackList()
                                // A null or empty cached list leaves the new list holding just
                                // this user.
                                if (cacheBlackList != null && cacheBlackList.size > 0) {
                                    blackList.addAll(cacheBlackList)
                                }

                                chatInfo?.userId?.let { blackList.add(it) }
                                PrefsCache.getInstance().setBlackList(blackList)
                                ToastUtils.showToast(R.string.blacklist_add_success)
                            }

                            override fun onError(code: Int, desc: String) {
                                ToastUtils.showFail2(String.format(this@ChatDetailSettingActivity.getString(R.string.blacklist_add_failure), desc))
                            }

                        })
                        // Dismissed right after the async call starts, without waiting for its
                        // result.
                        dia.dismiss()
                    }
                }
            )
            // Cancel uses the shared listener, which only closes the dialog.
            setNegativeButton(this@ChatDetailSettingActivity.getString(R.string.cancel), DismissListener)
        }
        dialog.show()
    }

    override fun getLayoutId() = R.layout.activity_chat_detail_setting

    companion object {
        @JvmStatic
        fun start(context: Activity, chatInfo: ChatInfo) {
            val intent = Intent(context, ChatDetailSettingActivity::class.java).apply {
                val bundle = Bundle().also { bundle ->
                    bundle.putSerializable("chatInfo", chatInfo)
                }
                putExtras(bundle)
            }
            // Request code 1 pairs with result 100, which the clear action sets.
            context.startActivityForResult(intent, 1)
        }
    }
}
