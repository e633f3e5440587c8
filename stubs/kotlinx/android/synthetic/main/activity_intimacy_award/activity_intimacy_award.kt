// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout activity_intimacy_award.
package kotlinx.android.synthetic.main.activity_intimacy_award

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garribex.live.R

/**
 * Every getter here searches afresh and throws on a missing view; the plugin's synthetics cache
 * lookups and return null.
 */
val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)!!
val Activity.pbIntimacy: ProgressBar get() = findViewById<ProgressBar>(R.id.pbIntimacy)!!
val Activity.rvIntimacyAward: RecyclerView get() = findViewById<RecyclerView>(R.id.rvIntimacyAward)!!
val Activity.rvIntimacyPrivilege: RecyclerView get() = findViewById<RecyclerView>(R.id.rvIntimacyPrivilege)!!
val Activity.tvIntimacyPrivilegeTitle: TextView get() = findViewById<TextView>(R.id.tvIntimacyPrivilegeTitle)!!
val Activity.tvIntimacyProgressValue: TextView get() = findViewById<TextView>(R.id.tvIntimacyProgressValue)!!
val Activity.tvIntimacyValue: TextView get() = findViewById<TextView>(R.id.tvIntimacyValue)!!
val Activity.view_statusbar: View get() = findViewById<View>(R.id.view_statusbar)!!
