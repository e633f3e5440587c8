// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout activity_search.
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garribex.live.R

/**
 * Throws on a missing view; plugin synthetics return null and cache lookups.
 */
val Activity.et_union_search: EditText get() = findViewById<EditText>(R.id.et_union_search)!!
val Activity.iv_union_search: ImageView get() = findViewById<ImageView>(R.id.iv_union_search)!!
val Activity.rv_union: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_union)!!
val Activity.tv_union_emtpy: TextView get() = findViewById<TextView>(R.id.tv_union_emtpy)!!
val Activity.tv_union_search: TextView get() = findViewById<TextView>(R.id.tv_union_search)!!
