// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout activity_user_edit_name.
package kotlinx.android.synthetic.main.activity_user_edit_name

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.garribex.live.R

val Activity.et_user_name: EditText get() = findViewById<EditText>(R.id.et_user_name)!!
val Activity.tv_name_count: TextView get() = findViewById<TextView>(R.id.tv_name_count)!!
