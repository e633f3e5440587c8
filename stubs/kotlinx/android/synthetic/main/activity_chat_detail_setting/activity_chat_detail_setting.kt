// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout activity_chat_detail_setting.
package kotlinx.android.synthetic.main.activity_chat_detail_setting

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.garribex.live.R

/**
 * Throws on a missing view; plugin synthetics return null and cache lookups.
 */
val Activity.rlTop: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rlTop)!!
val Activity.swDisturb: Switch get() = findViewById<Switch>(R.id.swDisturb)!!
val Activity.swTop: Switch get() = findViewById<Switch>(R.id.swTop)!!
val Activity.tvBlack: TextView get() = findViewById<TextView>(R.id.tvBlack)!!
val Activity.tvClear: TextView get() = findViewById<TextView>(R.id.tvClear)!!
val Activity.tvHome: TextView get() = findViewById<TextView>(R.id.tvHome)!!
val Activity.tvReport: TextView get() = findViewById<TextView>(R.id.tvReport)!!
