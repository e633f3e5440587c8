/*
 * Shows whether the app may post notifications and, on Android O and later, the sound and
 * vibration state of one notification channel, reading all of it again each time the screen
 * resumes. The screen never changes any setting itself: every tap on its three views opens the
 * system notification settings, and the user's changes there are picked up by refreshStatus in
 * onResume. refreshStatus first hides the info layout and sets noticeEnabled from the app-wide
 * check. syncChannelSettings may then narrow noticeEnabled and show the layout, before the status
 * image takes its selected state from the final value.
 */
package com.garribex.live.ui.settings.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.garribex.live.base.KotBaseActivity
import com.garribex.live.utils.NotificationSwitchHelper
import com.galreren.live.R

class MessageSettingActivity : KotBaseActivity(), View.OnClickListener {

    /**
     * Shared by refreshStatus and syncChannelSettings, so the order in refreshStatus decides which
     * value the status image shows.
     */
    private var noticeEnabled = false

    override fun getLayoutId(): Int = R.layout.activity_message_setting

    override fun initView() {
        setTopTitle("消息设置")
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_msg_notice).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_msg_vibrate).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_msg_status).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v is compared against each looked-up view; all three lead to the same settings screen,
        // and any other view is ignored.
        when (v) {
            findViewById<TextView>(R.id.tv_msg_notice),
            findViewById<TextView>(R.id.tv_msg_vibrate),
            findViewById<ImageView>(R.id.iv_msg_status) -> NotificationSwitchHelper.openNotificationSettings(hostContext)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshStatus()
    }

    fun refreshStatus() {
        noticeEnabled = NotificationSwitchHelper.isNotificationEnabled(hostContext)
        // Hidden up front so it stays hidden below Android O or when no channel has the matching
        // id.
        findViewById<LinearLayout>(R.id.layout_notice_info).visibility = View.GONE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must run before the status image is updated below, because it can overwrite
            // noticeEnabled.
            syncChannelSettings()
        }

        findViewById<ImageView>(R.id.iv_msg_status).isSelected = noticeEnabled
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun syncChannelSettings() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        for (channel in manager.notificationChannels) {
            if (channel.id == "xg-channle-id") {
                // Example: the app may post notifications but this channel's importance is NONE,
                // so noticeEnabled becomes false and the info layout stays hidden.
                noticeEnabled = channel.importance != NotificationManager.IMPORTANCE_NONE
                        && NotificationSwitchHelper.isNotificationEnabled(hostContext)
                if (noticeEnabled) {
                    findViewById<LinearLayout>(R.id.layout_notice_info).visibility = View.VISIBLE
                }
                // A channel with no sound shows "关闭" in grey, and one with sound shows "开启" in
                // red.
                updateSwitchView(findViewById(R.id.tv_msg_notice), channel.sound != null)
                updateSwitchView(findViewById(R.id.tv_msg_vibrate), channel.shouldVibrate())
                // Only the first channel with this id is used.
                break
            }
        }
    }

    fun updateSwitchView(tv: TextView, open: Boolean) {
        tv.text = if (open) "开启" else "关闭"
        tv.setTextColor(
            ContextCompat.getColor(
                hostContext,
                if (open) R.color.text_red else R.color.text_grey1
            )
        )
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageSettingActivity::class.java))
        }
    }
}
