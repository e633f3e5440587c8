// Stands in for the Kotlin Android Extensions' generated synthetic view properties of layout recy_item_dlg_account.
package kotlinx.android.synthetic.main.recy_item_dlg_account.view

import android.view.View
import android.widget.TextView
import com.garribex.live.R

val View.layout_account_pay: View get() = findViewById<View>(R.id.layout_account_pay)!!
val View.tv_account_count: TextView get() = findViewById<TextView>(R.id.tv_account_count)!!
val View.tv_account_money: TextView get() = findViewById<TextView>(R.id.tv_account_money)!!
val View.tv_dlg_first_hint: TextView get() = findViewById<TextView>(R.id.tv_dlg_first_hint)!!
val View.tv_first_recharge_reward: TextView get() = findViewById<TextView>(R.id.tv_first_recharge_reward)!!
