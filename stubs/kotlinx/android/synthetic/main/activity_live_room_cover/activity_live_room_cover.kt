// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout activity_live_room_cover.
package kotlinx.android.synthetic.main.activity_live_room_cover

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garribex.live.R
import xyz.doikki.videoplayer.player.VideoView

/**
 * Each getter calls findViewById anew and throws when the view is missing, whereas the plugin's
 * synthetics cache lookups and return null instead.
 */
val Activity.create_game_live_name_edit: EditText get() = findViewById<EditText>(R.id.create_game_live_name_edit)!!
val Activity.iv_bottom_shade: ImageView get() = findViewById<ImageView>(R.id.iv_bottom_shade)!!
val Activity.iv_live_room_video_play: ImageView get() = findViewById<ImageView>(R.id.iv_live_room_video_play)!!
val Activity.iv_top_back: ImageView get() = findViewById<ImageView>(R.id.iv_top_back)!!
val Activity.layout_video_root: View get() = findViewById<View>(R.id.layout_video_root)!!
val Activity.recyclerview_label: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerview_label)!!
val Activity.tv_anchor_label: TextView get() = findViewById<TextView>(R.id.tv_anchor_label)!!
val Activity.tv_live_room_title: TextView get() = findViewById<TextView>(R.id.tv_live_room_title)!!
val Activity.tv_nickName: TextView get() = findViewById<TextView>(R.id.tv_nickName)!!
val Activity.tv_notice: TextView get() = findViewById<TextView>(R.id.tv_notice)!!
val Activity.tv_top_save: TextView get() = findViewById<TextView>(R.id.tv_top_save)!!
val Activity.video_live_room_cover: VideoView get() = findViewById<VideoView>(R.id.video_live_room_cover)!!
