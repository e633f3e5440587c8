/*
 * Wraps a row view and caches child lookups by id, so repeated binds avoid searching the view
 * tree; the setters return the holder for chaining.
 */
package app.adapter

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class DelegateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val views = SparseArray<View>()

    /** 在条目View中查找 View */
    fun <T : View> findView(resId: Int): T? {
        var view = views[resId]

        if (view == null) {
            view = itemView.findViewById(resId)
            views.put(resId, view)
        }

        // A view of another type yields null, and the setters then do nothing.
        return view as? T
    }

    /** 设置图片 */
    fun setImageRes(resId: Int, imgId: Int) = apply {
        findView<ImageView>(resId)?.setImageResource(imgId)
    }

    /** 设置文字 */
    fun setTextRes(resId: Int, resource: Int) = apply {
        findView<TextView>(resId)?.setText(resource)
    }

}
