/*
 * Full-screen dialog that inflates the reward rule layout; it attaches no listeners and sets no
 * view content of its own.
 */
package com.garribex.live.widget.dialog

import android.content.Context
import com.galreren.live.R

class RewardRuleDialog(mContext: Context) : BaseFullScreenDialog(mContext) {
    companion object {
        private val RULE_TYPE_1 = 1
        private val RULE_TYPE_2 = 2
        private val RULE_TYPE_3 = 3
        private val RULE_TYPE_4 = 4
    }

    override fun getLayoutId(): Int {
        return R.layout.dlg_reward_rule
    }

    override fun initView() {

    }
}
