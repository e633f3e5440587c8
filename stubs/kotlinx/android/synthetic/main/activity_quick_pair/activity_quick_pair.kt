// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout activity_quick_pair.
package kotlinx.android.synthetic.main.activity_quick_pair

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.garribex.live.R

val Activity.iv_close: ImageView get() = findViewById<ImageView>(R.id.iv_close)!!
val Activity.iv_quick_icon: ImageView get() = findViewById<ImageView>(R.id.iv_quick_icon)!!
val Activity.tv_type_hint: TextView get() = findViewById<TextView>(R.id.tv_type_hint)!!
val Activity.tv_value_hint: TextView get() = findViewById<TextView>(R.id.tv_value_hint)!!
