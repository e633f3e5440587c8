// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout dialog_dice_game.
package kotlinx.android.synthetic.main.dialog_dice_game

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.garribex.live.R

/**
 * requireView() throws IllegalStateException before onCreateView or after the view is destroyed,
 * whereas the plugin's Fragment synthetics read getView() and return null then. The plugin also
 * caches each lookup, while these getters search the tree on every access and throw on a missing
 * id.
 */
val Fragment.btn_game_once: Button get() = requireView().findViewById<Button>(R.id.btn_game_once)!!
val Fragment.btn_game_ten: Button get() = requireView().findViewById<Button>(R.id.btn_game_ten)!!
val Fragment.iv_dice_1: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_dice_1)!!
val Fragment.iv_dice_2: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_dice_2)!!
val Fragment.iv_dice_3: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_dice_3)!!
val Fragment.iv_dice_4: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_dice_4)!!
val Fragment.iv_dice_5: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_dice_5)!!
val Fragment.iv_dice_6: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_dice_6)!!
val Fragment.iv_dice_game_arrow: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_dice_game_arrow)!!
val Fragment.layout_dice_game: View get() = requireView().findViewById<View>(R.id.layout_dice_game)!!
val Fragment.layout_dice_game_top: View get() = requireView().findViewById<View>(R.id.layout_dice_game_top)!!
val Fragment.layout_dice_group: View get() = requireView().findViewById<View>(R.id.layout_dice_group)!!
val Fragment.layout_game_close: View get() = requireView().findViewById<View>(R.id.layout_game_close)!!
val Fragment.lottie_anim_dice: LottieAnimationView get() = requireView().findViewById<LottieAnimationView>(R.id.lottie_anim_dice)!!
val Fragment.rv_list_player: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_list_player)!!
val Fragment.tv_click_hint: TextView get() = requireView().findViewById<TextView>(R.id.tv_click_hint)!!
val Fragment.tv_dice_game1: TextView get() = requireView().findViewById<TextView>(R.id.tv_dice_game1)!!
val Fragment.tv_dice_game2: TextView get() = requireView().findViewById<TextView>(R.id.tv_dice_game2)!!
val Fragment.tv_dice_game3: TextView get() = requireView().findViewById<TextView>(R.id.tv_dice_game3)!!
val Fragment.tv_dice_game4: TextView get() = requireView().findViewById<TextView>(R.id.tv_dice_game4)!!
val Fragment.tv_dice_game5: TextView get() = requireView().findViewById<TextView>(R.id.tv_dice_game5)!!
val Fragment.tv_dice_game6: TextView get() = requireView().findViewById<TextView>(R.id.tv_dice_game6)!!
val Fragment.tv_dice_game7: TextView get() = requireView().findViewById<TextView>(R.id.tv_dice_game7)!!
val Fragment.tv_dice_game8: TextView get() = requireView().findViewById<TextView>(R.id.tv_dice_game8)!!
val Fragment.tv_game_center_name: TextView get() = requireView().findViewById<TextView>(R.id.tv_game_center_name)!!
val Fragment.tv_game_id: TextView get() = requireView().findViewById<TextView>(R.id.tv_game_id)!!
val Fragment.tv_game_luck_value: TextView get() = requireView().findViewById<TextView>(R.id.tv_game_luck_value)!!
val Fragment.tv_game_record: TextView get() = requireView().findViewById<TextView>(R.id.tv_game_record)!!
val Fragment.tv_game_rule: TextView get() = requireView().findViewById<TextView>(R.id.tv_game_rule)!!
val Fragment.tv_play_once_game_price: TextView get() = requireView().findViewById<TextView>(R.id.tv_play_once_game_price)!!
val Fragment.tv_play_ten_game_price: TextView get() = requireView().findViewById<TextView>(R.id.tv_play_ten_game_price)!!
