/*
 * Drives a RecyclerView from a mutable ArrayList and hands row work to an ItemDelegate. The
 * delegate's view type indexes the constructor's layout ids, and the delegate fills each bound
 * holder. Binding records the holder under its position for lookup and attaches debounced click
 * forwarding, and recycling drops that record.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.DebouncedClickListener

/**
 * resLayouts is indexed by view type, so with the default type 0 only the first layout is used,
 * and a type past the array end throws when inflating.
 */
class DelegateAdapter<T : Any>(
        private val data: ArrayList<T>,
        private val viewHolderDelegate: ItemDelegate<T>,
        private vararg val resLayouts: Int
) : RecyclerView.Adapter<DelegateViewHolder>() {

    // 缓存ViewHolder
    private val holders = HashMap<Int, DelegateViewHolder>()

    /**
     * 为View设置相关点击事件
     */
    private fun bindClickListeners(holder: DelegateViewHolder, position: Int) = with(holder.itemView) {
        setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The position captured when this holder was bound picks the item passed to the
                // delegate.
                viewHolderDelegate.onItemClick(this@with, data[position], position)
            }
        })
        setOnLongClickListener { v -> viewHolderDelegate.onItemLongClick(this@with, data[position], position) }
    }

    /**
     * 根据条目类型获取对应的布局
     */
    private fun getLayoutRes(viewType: Int): Int = resLayouts[viewType]

    /**
     * 获取条目数量
     */
    override fun getItemCount(): Int = data.size

    /**
     * 获取条目类型
     */
    override fun getItemViewType(position: Int): Int =
            viewHolderDelegate.getItemViewType(data[position], position)

    /**
     * 根据位置获取条目View
     */
    fun getHolderView(position: Int): View? = holders[position]?.itemView

    /**
     * 根据位置获取ViewHolder
     */
    fun getHolder(position: Int): DelegateViewHolder? = holders[position]

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        // 缓存ViewHolder
        holders.values.remove(holder)
        // Removing the holder first keeps it under a single position when it is rebound to another
        // one.
        holders[position] = holder

        viewHolderDelegate.bindViewHolder(getItemViewType(position), holder, data[position], position)
        // The listeners are replaced on each bind, so every new debounce state starts fresh.
        bindClickListeners(holder, position)
    }

    /**
     * 回收ViewHolder时移除缓存
     */
    override fun onViewRecycled(holder: DelegateViewHolder) {
        super.onViewRecycled(holder)
        holders.values.remove(holder)
    }

    /**
     * 创建ViewHolder
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val root = LayoutInflater
                .from(parent.context)
                .inflate(getLayoutRes(viewType), parent, false)

        return DelegateViewHolder(root)
    }

    /**
     * 刷新条目数据
     */
    fun replaceItems(items: ArrayList<T>) {
        this.data.clear()
        this.data.addAll(items)

        notifyDataSetChanged()
    }
}
