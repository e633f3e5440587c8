/*
 * Shows and edits the prices a user charges for text chat, voice calls and video calls. On open,
 * UserMsgFeePresenter loads the current fee configuration, and showFeeConfig fills the three rows.
 * Tapping a row opens ChatPriceSettingDialog with a type code. The dialog reports back through
 * onFeeSet, which updates only the row for that type. A price of "0" is shown as the free label,
 * and any other value is shown with a per-message or per-minute unit.
 */
package com.garribex.live.ui.settings.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.garribex.live.base.KotBaseActivity
import com.garribex.live.settings.presenter.UserMsgFeePresenter
import com.garribex.live.ui.settings.dialog.ChatPriceSettingDialog
import com.garribex.live.ui.settings.entity.UserMsgFeeConfigEntity
import com.galreren.live.R

class ChatPaySettingActivity : KotBaseActivity(), View.OnClickListener,
    ChatPriceSettingDialog.OnFeeSetListener,
    UserMsgFeePresenter.UserMsgFeeView {
    /**
     * Created in initData, which also starts the fee-config load. showFeeConfig receives the
     * result.
     */
    private var presenter: UserMsgFeePresenter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_chat_pay_setting
    }

    override fun initData() {
        presenter = UserMsgFeePresenter(this)
        presenter?.loadFeeConfig()
    }

    override fun initView() {
        setTitle(R.string.chat_pay_setting)
        findViewById<RelativeLayout>(R.id.rlChatPayMoney).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlVoicePayMoney).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlVideoPayMoney).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The type codes 1 = text, 2 = voice and 3 = video must match the branches in
            // onFeeSet, or the new price lands in the wrong row.
            R.id.rlChatPayMoney -> ChatPriceSettingDialog.showDialog(
                this,
                1,
                this
            )

            R.id.rlVoicePayMoney -> ChatPriceSettingDialog.showDialog(
                this,
                2,
                this
            )

            R.id.rlVideoPayMoney -> ChatPriceSettingDialog.showDialog(
                this,
                3,
                this
            )
        }
    }

    /**
     * For example, price "5" with type 2 sets the voice row to "5M豆/分钟", while "0" gives the free
     * label. A type other than 1–3 changes nothing.
     */
    override fun onFeeSet(price: String?, type: Int) {
        if (1 == type) {
            if (TextUtils.equals("0", price)) {
                findViewById<TextView>(R.id.tvChatPayMoney).text = "免费"
            } else {
                // Text chat is priced per message, while the voice and video branches use a
                // per-minute unit.
                findViewById<TextView>(R.id.tvChatPayMoney).text = price + "M豆/条"
            }
        } else if (2 == type) {
            if (TextUtils.equals("0", price)) {
                findViewById<TextView>(R.id.tvVoicePayMoney).text = "免费"
            } else {
                findViewById<TextView>(R.id.tvVoicePayMoney).text = price + "M豆/分钟"
            }
        } else if (3 == type) {
            if (TextUtils.equals("0", price)) {
                findViewById<TextView>(R.id.tvVideoPayMoney).text = "免费"
            } else {
                findViewById<TextView>(R.id.tvVideoPayMoney).text = price + "M豆/分钟"
            }
        }
    }

    override fun showFeeConfig(feeConfigEntity: UserMsgFeeConfigEntity?) {
        super.showFeeConfig(feeConfigEntity)
        // A null config leaves all three rows at their layout defaults. Otherwise each fee is
        // checked against "0" on its own.
        if (feeConfigEntity != null) {
            if (TextUtils.equals("0", feeConfigEntity.imFee)) {
                findViewById<TextView>(R.id.tvChatPayMoney).text = "免费"
            } else {
                findViewById<TextView>(R.id.tvChatPayMoney).text = feeConfigEntity.imFee + "M豆/条"
            }

            if (TextUtils.equals("0", feeConfigEntity.callFee)) {
                findViewById<TextView>(R.id.tvVoicePayMoney).text = "免费"
            } else {
                findViewById<TextView>(R.id.tvVoicePayMoney).text = feeConfigEntity.callFee + "M豆/分钟"
            }

            if (TextUtils.equals("0", feeConfigEntity.videoFee)) {
                findViewById<TextView>(R.id.tvVideoPayMoney).text = "免费"
            } else {
                findViewById<TextView>(R.id.tvVideoPayMoney).text = feeConfigEntity.videoFee + "M豆/分钟"
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ChatPaySettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
