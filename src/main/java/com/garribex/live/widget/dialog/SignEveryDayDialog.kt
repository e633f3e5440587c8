/*
 * Shows the daily sign-in rewards in a grid and sends the sign button down a path chosen by
 * signType. initView turns signMap into SignEveryDayDialogEntity rows and sorts them. It lays them
 * out three per row: view type 1 cells take one column and any other type spans the full width.
 * For types 2, 4 and 6 the button asks LoveRecommendPresenter for a user, whose reply arrives in
 * showRecommendedUser and opens a chat. Other types notify listener and close. Every show() also
 * posts a TaskCompletedEvent.
 */
package com.garribex.live.widget.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garribex.lib.utils.DensityUtils
import com.garribex.lib.widget.rv.GridDividerItemDecoration
import com.garribex.live.home.presenter.LoveRecommendPresenter
import com.garribex.live.task.event.TaskCompletedEvent
import com.garribex.live.ui.home.activity.ChatActivity
import com.garribex.live.ui.home.signin.entity.SignEveryDayDialogEntity
import com.garribex.live.ui.home.signin.entity.SignEveryDayEntity
import com.garribex.live.widget.adapter.SignEveryDayAdapter
import com.galreren.live.R
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class SignEveryDayDialog(mContext: Context
                         , private val signMap: Map<String, List<SignEveryDayEntity.SignSingleDayBean>>
                         , private val signType: Int) :
        BaseFullScreenDialog(mContext), View.OnClickListener, LoveRecommendPresenter.LoveRecommendView {

    /**
     * Assigned only in initView, so using it before initView has run throws.
     */
    private lateinit var signInEveryDayPresenter: LoveRecommendPresenter
    private lateinit var signAdapter: SignEveryDayAdapter

    /**
     * When null, the non-recommend path just closes without notifying anyone.
     */
    var listener: SignActionListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_sign_every_day

    override fun initView() {
        signInEveryDayPresenter = LoveRecommendPresenter(this)
        findViewById<Button>(R.id.btn_dlg_sign).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_dlg_close).setOnClickListener(this)
        val signList = ArrayList<SignEveryDayDialogEntity>()
        signMap.forEach { (index, list) ->
            val dialogEntity = SignEveryDayDialogEntity()
            dialogEntity.index = index
            dialogEntity.singleDayList = list
            signList.add(dialogEntity)
        }
        // sort() uses the entity's own Comparable order, so the map's iteration order does not
        // decide what is displayed.
        signList.sort()
        signAdapter = SignEveryDayAdapter(signList)
        findViewById<RecyclerView>(R.id.rv_dlg_sign).adapter = signAdapter
        val gridLayoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: three type-1 items followed by one other item fill one row of three,
                // and the fourth takes all 3 spans of the next row.
                return when (signAdapter.getItemViewType(position)) {
                    1 -> 1
                    else -> 3
                }
            }
        })
        findViewById<RecyclerView>(R.id.rv_dlg_sign).layoutManager = gridLayoutManager
        // Both spacings are given as 8dp and turned into pixels for the current screen density.
        findViewById<RecyclerView>(R.id.rv_dlg_sign).addItemDecoration(GridDividerItemDecoration(DensityUtils.dp2px(context, 8f), DensityUtils.dp2px(context, 8f), 0))
    }

    /**
     * Presenter reply on the recommend path: opens a chat with the returned user, then closes the
     * dialog.
     */
    override fun showRecommendedUser(userID: String) {
        ChatActivity.start(mContext, ChatInfo(userID))
        detachAndDismiss()
    }

    /**
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_dlg_close -> {
                detachAndDismiss()
            }

            R.id.btn_dlg_sign -> {
                // 类型 2、4、6 请求推荐用户，其余回调后关闭
                when (signType) {
                    2, 4, 6 -> {
                        // The dialog stays open here and closes in showRecommendedUser once the
                        // presenter replies.
                        signInEveryDayPresenter.loadLoveRecommend()
                    }
                    else -> {
                        listener?.onSignAction()
                        detachAndDismiss()
                    }
                }
            }

        }
    }

    override fun show() {
        super.show()
        // Posted after super.show(), so the event fires each time the dialog is shown, not when it
        // is built.
        EventBus.getDefault().post(TaskCompletedEvent())
    }

    /**
     * Lets the caller react when the sign button is pressed for any type other than 2, 4 or 6.
     */
    interface SignActionListener {
        fun onSignAction()
    }
}
