// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout activity_splash.
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.garribex.live.R
import com.tencent.rtmp.ui.TXCloudVideoView

val Activity.btn_anchor_live: Button get() = findViewById<Button>(R.id.btn_anchor_live)!!
val Activity.live_room_progress_rel: RelativeLayout get() = findViewById<RelativeLayout>(R.id.live_room_progress_rel)!!
val Activity.tv_skip: TextView get() = findViewById<TextView>(R.id.tv_skip)!!
val Activity.tx_videoView: TXCloudVideoView get() = findViewById<TXCloudVideoView>(R.id.tx_videoView)!!
