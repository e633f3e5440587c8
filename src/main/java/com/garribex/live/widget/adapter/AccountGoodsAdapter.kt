/*
 * Shows recharge options in two view types: type 1 is a fixed package and type 2 is a
 * custom-amount input. One shared selectedPosition decides which row is drawn as selected. Fixed
 * rows are selected on click through ItemSelectListener. The custom row is selected on click or
 * when its field gains focus, through selectItem, which also schedules FocusRunnable to focus the
 * field and show the keyboard after the list rebinds. CustomCountWatcher writes the typed amount
 * into the bean before reporting, so listeners receive the bean already holding the chosen amount
 * and value.
 */
package com.garribex.live.widget.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.android.liveim.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.live.ui.mine.entity.AccountEntity
import com.garribex.lib.utils.DensityUtils
import com.galreren.live.R
import kotlinx.android.synthetic.main.recy_item_dlg_account.view.*
import kotlinx.android.synthetic.main.recy_item_dlg_account_custom.view.*

class AccountGoodsAdapter(private val mContext: Context, dataList: MutableList<AccountEntity.GoodsListBean>, private val paidIds: Set<String>) :
    BaseMultiItemQuickAdapter<AccountEntity.GoodsListBean, BaseViewHolder>(dataList) {

    // Called with the adapter position and bean when a row is selected or the custom amount
    // changes; it can fire repeatedly for the same position.
    interface OnGoodsSelectListener {
        fun onGoodsSelected(position: Int, bean: AccountEntity.GoodsListBean)
    }

    // Adapter position of the highlighted row, compared with holder.adapterPosition on every bind;
    // starting at 0 makes the first row appear selected before any tap.
    var selectedPosition = 0

    private var listener: OnGoodsSelectListener? = null

    fun setListener(listener: OnGoodsSelectListener?) {
        this.listener = listener
    }

    //所有商品都没有奖励描述时为true，使用较矮的条目高度
    var isCompact = true
        // Computed only in init from the initial list, so later data changes do not update it.
        private set

    // True when any bean in the initial list is a custom-pay entry.
    var isHasCustomPay = false
        private set

    init {
        addItemType(1, R.layout.recy_item_dlg_account)
        addItemType(2, R.layout.recy_item_dlg_account_custom)
        // isCompact turns false as soon as any bean has a non-empty firstDes or normalDes; for
        // example, one bean out of three with only normalDes makes every fixed row 112dp tall.
        for (bean in dataList) {
            if (bean.firstDes.isNullOrEmpty()) {
                if (!bean.normalDes.isNullOrEmpty()) {
                    isCompact = false
                }
            } else {
                isCompact = false
            }
            if (bean.isCustomPay) {
                isHasCustomPay = true
            }
        }
    }

    private fun showKeyboard(view: View) {
        // The input method is asked to show only if the view actually took focus.
        if (view.requestFocus()) {
            val inputManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hideKeyboard(text: EditText) {
        val inputManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(text.windowToken, 0)
    }

    override fun convert(helper: BaseViewHolder, item: AccountEntity.GoodsListBean) {
        // Other item types fall through the when and bind nothing.
        if (item != null) {
            when (item.itemType) {
                1 -> bindFixedItem(helper, item)
                2 -> bindCustomItem(helper, item)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCustomItem(holder: BaseViewHolder, bean: AccountEntity.GoodsListBean) {
        holder.itemView.apply {
            isSelected = selectedPosition == holder.adapterPosition
            et_custom_account.onFocusChangeListener = FocusListener(this, holder, bean)
            (et_custom_account.getTag(R.id.et_custom_account) as? TextWatcher)?.let { et_custom_account.removeTextChangedListener(it) }
            // The watcher is stored in a tag keyed by R.id.et_custom_account so the next bind of
            // this recycled view can remove it first; otherwise each rebind would stack another
            // watcher still writing into an earlier bean.
            val watcher = CustomCountWatcher(this, holder, bean)
            et_custom_account.addTextChangedListener(watcher)
            et_custom_account.setTag(R.id.et_custom_account, watcher)
            setOnClickListener(ItemClickListener(this, holder, bean))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindFixedItem(holder: BaseViewHolder, bean: AccountEntity.GoodsListBean) {
        holder.itemView.apply {
            tv_account_count.text = this@AccountGoodsAdapter.mContext.getString(R.string.string_dlg_account_count, bean.payGoodsValue)
            tv_account_money.text = "${bean.payGoodsAmont}元"

            // Selection is pushed to the root and both text views so their selector states change
            // together.
            val selected = holder.adapterPosition == selectedPosition
            isSelected = selected
            tv_account_count.isSelected = selected
            tv_account_money.isSelected = selected

            // Every fixed row gets the same height: 80dp when no bean has a description, else
            // 112dp.
            layout_account_pay.layoutParams = layout_account_pay.layoutParams.apply {
                height = DensityUtils.dp2px(this@AccountGoodsAdapter.mContext, if (isCompact) 80f else 112f)
            }

            //是否是首次
            tv_dlg_first_hint.visibility = if (bean.isFirstFlag || paidIds.contains(bean.id)) View.GONE else if (bean.firstDes.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The first-recharge text is used while the bean is neither isFirstFlag nor listed in
            // paidIds; the hint above is shown only in that same case and only when firstDes is
            // non-empty.
            val text = if (!bean.isFirstFlag && !paidIds.contains(bean.id)) bean.firstDes else bean.normalDes
            tv_first_recharge_reward.text = text
            // Visibility depends only on whether either description exists, independent of which
            // one was chosen as text.
            tv_first_recharge_reward.visibility = if (bean.firstDes.isNullOrEmpty()) {
                if (bean.normalDes.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                View.VISIBLE
            }

            setOnClickListener(ItemSelectListener(this, holder, bean))
        }
    }

    /**
     * 自定义充值Item焦点监听
     */
    inner class FocusListener(private val itemView: View, private val holder: BaseViewHolder, private val bean: AccountEntity.GoodsListBean) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Gaining focus selects the custom row; losing it hides the keyboard.
            if (hasFocus) {
                selectItem(holder, bean)
            } else {
                hideKeyboard(itemView.et_custom_account)
            }
        }
    }

    /**
     * 自定义充值Item输入值监听
     */
    inner class CustomCountWatcher(private val itemView: View, private val holder: BaseViewHolder, private val bean: AccountEntity.GoodsListBean) : TextWatcher {
        @SuppressLint("SetTextI18n")
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Zero is reset to 1 (value 100) and anything above 200 is clamped to 200 (value
            // 20000); setText re-enters this watcher with the new text, which then reaches the
            // last branch and reports again.
            if (0 == StringUtils.toInt(s.toString())) {
                itemView.et_custom_account.setText("1")
                // The caret is placed after the replaced text, which is one character for "1" and
                // three for "200".
                itemView.et_custom_account.setSelection(1)
                itemView.tv_custom_count.text = "100"
                bean.payGoodsValue = "100"
                bean.payGoodsAmont = "1"
            } else if (StringUtils.toInt(s.toString()) > 200) {
                itemView.et_custom_account.setText("200")
                itemView.et_custom_account.setSelection(3)
                itemView.tv_custom_count.text = "20000"
                bean.payGoodsValue = "20000"
                bean.payGoodsAmont = "200"
            } else if (s.toString().isNullOrEmpty()) {
                itemView.tv_custom_count.text = "0"
                bean.payGoodsValue = "0"
                bean.payGoodsAmont = "0"
                return
            } else {
                // The value is the typed amount times 100, e.g. "35" gives value "3500" and amount
                // "35".
                itemView.tv_custom_count.text = (StringUtils.toInt(s.toString()) * 100).toString()
                bean.payGoodsValue = (StringUtils.toInt(s.toString()) * 100).toString()
                bean.payGoodsAmont = StringUtils.toInt(s.toString()).toString()
            }
            listener?.onGoodsSelected(holder.adapterPosition, bean)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * 自定义item的点击监听
     */
    inner class ItemClickListener(private val itemView: View, private val holder: BaseViewHolder, private val bean: AccountEntity.GoodsListBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Tapping anywhere on the custom row goes through the same path as focusing its field.
            selectItem(holder, bean)
        }
    }

    /**
     * 充值Item的点击监听，主要是选择内容
     */
    inner class ItemSelectListener(private val itemView: View, private val holder: BaseViewHolder, private val bean: AccountEntity.GoodsListBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A tap on the already selected row does nothing; otherwise the listener is told
            // first, then the selection moves and every row rebinds.
            if (holder.adapterPosition != this@AccountGoodsAdapter.selectedPosition) {
                listener?.onGoodsSelected(holder.adapterPosition, bean)
                selectedPosition = holder.adapterPosition
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 自定义item焦点
     */
    inner class FocusRunnable(
        private val itemView: View,
        private val holder: BaseViewHolder,
        private val bean: AccountEntity.GoodsListBean
    ) : Runnable {
        override fun run() {
            // Focusability is enabled before requestFocus so the field can take focus in touch
            // mode.
            itemView.et_custom_account.isFocusable = true
            itemView.et_custom_account.isFocusableInTouchMode = true
            itemView.et_custom_account.requestFocus()
            showKeyboard(itemView.et_custom_account)
        }
    }

    private fun selectItem(holder: BaseViewHolder, bean: AccountEntity.GoodsListBean) {
        holder.itemView.apply {
            // Only a change of selection triggers the full rebind and the delayed focus, which
            // runs 500ms later, after the rebind has been queued; the resulting focus gain calls
            // back here with the position already equal.
            if (selectedPosition != holder.adapterPosition) {
                selectedPosition = holder.adapterPosition
                notifyDataSetChanged()
                et_custom_account.postDelayed(FocusRunnable(this@apply, holder, bean), 500L)
            }
            // A blank value is replaced with "0" so the listener always receives numeric strings.
            if (StringUtils.isBlank(bean.payGoodsValue)) {
                bean.payGoodsValue = "0"
                bean.payGoodsAmont = "0"
            }
            // The listener is called even when the row was already selected.
            listener?.onGoodsSelected(holder.adapterPosition, bean)
        }
    }
}
