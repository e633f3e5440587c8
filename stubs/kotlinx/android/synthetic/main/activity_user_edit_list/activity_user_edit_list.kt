// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout activity_user_edit_list.
package kotlinx.android.synthetic.main.activity_user_edit_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.garribex.live.R

val Activity.rv_user_edit_data: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_user_edit_data)!!
