/*
 * Offers chat-related settings entries. The quick-message entry is always wired to
 * MineChatSettingActivity. The paid-chat entry is made visible and clickable only when a session
 * user exists and UserSession.isFemaleGender reports true for their gender.
 */
package com.garribex.live.ui.settings.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.garribex.live.base.KotBaseActivity
import com.garribex.live.session.UserSession
import com.garribex.live.ui.home.activity.MineChatSettingActivity
import com.galreren.live.R

class ChatSettingActivity : KotBaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_chat
    }

    override fun initData() {

    }

    override fun initView() {
        setTitle(R.string.chat_setting)
        findViewById<View>(R.id.tvQuickMsgSetting).setOnClickListener(this)

        // With no session user, or a non-female one, tvChatPaySetting keeps its layout visibility
        // and gets no click listener, so onClick never sees its id.
        val userInfo = UserSession.getInstance().userInfo
        if (userInfo != null) {
            val userInfoEntity = UserSession.getInstance().userInfo!!
            val isFemale = UserSession.isFemaleGender(userInfoEntity.gender)
            if (isFemale) {
                findViewById<View>(R.id.tvChatPaySetting).visibility = View.VISIBLE
                findViewById<View>(R.id.tvChatPaySetting).setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvQuickMsgSetting ->
                MineChatSettingActivity.launch(this)

            // Opens ChatPaySettingActivity through its companion start helper. Only reachable when
            // the entry was enabled in initView.
            R.id.tvChatPaySetting ->
                ChatPaySettingActivity.Companion.start(this)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ChatSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
