// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout activity_edit_hobby.
package kotlinx.android.synthetic.main.activity_edit_hobby

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garribex.live.R

val Activity.rv_hobbies: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_hobbies)!!
val Activity.tv_label_title: TextView get() = findViewById<TextView>(R.id.tv_label_title)!!
