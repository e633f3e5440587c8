package app.adapter

import android.view.View

/**
 * 条目委托接口，定义条目相关数据和行为
 */
abstract class ItemDelegate<T> {

    /**
     * 绑定ViewHolder
     * 最必须实现的方法，这里设置列表条目数据到控件上
     */
    abstract fun bindViewHolder(viewType: Int, holder: DelegateViewHolder, item: T, position: Int)

    /**
     * 条目点击时调用
     */
    abstract fun onItemClick(view: View, item: T, position: Int)

    /**
     * 条目长点击时调用
     */
    open fun onItemLongClick(view: View, item: T, position: Int): Boolean = false

    /**
     * 获取条目类型
     */
    open fun getItemViewType(item: T, position: Int): Int = 0
}
