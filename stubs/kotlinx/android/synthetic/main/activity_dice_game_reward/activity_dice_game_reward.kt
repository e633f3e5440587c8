// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout activity_dice_game_reward.
package kotlinx.android.synthetic.main.activity_dice_game_reward

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.garribex.live.R

/**
 * Throws on a missing view; plugin synthetics give null and cache lookups.
 */
val Activity.btn_again: Button get() = findViewById<Button>(R.id.btn_again)!!
val Activity.btn_cancel: Button get() = findViewById<Button>(R.id.btn_cancel)!!
val Activity.iv_dice_game_gifID: com.garribex.live.widget.QiniuDraweeView get() = findViewById<com.garribex.live.widget.QiniuDraweeView>(R.id.iv_dice_game_gifID)!!
val Activity.tv_reward_hint: TextView get() = findViewById<TextView>(R.id.tv_reward_hint)!!
val Activity.tv_reward_title: TextView get() = findViewById<TextView>(R.id.tv_reward_title)!!
