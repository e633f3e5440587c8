// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout activity_dice_game_preview.
package kotlinx.android.synthetic.main.activity_dice_game_preview

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garribex.live.R

/**
 * Throws on a missing view, while the plugin's synthetics return null and cache lookups.
 */
val Activity.iv_dice_game_gifID: com.garribex.live.widget.QiniuDraweeView get() = findViewById<com.garribex.live.widget.QiniuDraweeView>(R.id.iv_dice_game_gifID)!!
val Activity.root_dice_game_preview: RelativeLayout get() = findViewById<RelativeLayout>(R.id.root_dice_game_preview)!!
val Activity.rv_game_preview: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_game_preview)!!
val Activity.tv_reward_hint: TextView get() = findViewById<TextView>(R.id.tv_reward_hint)!!
val Activity.tv_reward_title: TextView get() = findViewById<TextView>(R.id.tv_reward_title)!!
