// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout recy_item_dlg_account_custom.
package kotlinx.android.synthetic.main.recy_item_dlg_account_custom.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garribex.live.R

val View.et_custom_account: EditText get() = findViewById<EditText>(R.id.et_custom_account)!!
val View.tv_custom_count: TextView get() = findViewById<TextView>(R.id.tv_custom_count)!!
