/*
 * Handles taps on rows of a fans or following list. An avatar tap opens that user's homepage. Any
 * other tap opens a dialog that changes the follow status. When the dialog reports a change, the
 * presenter edits the list it was given in place and tells the view which row to refresh or
 * remove.
 */
package com.garribex.live.ui.mine.presenter

import android.content.Context
import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.enums.PAGETYPE
import com.garribex.live.ui.community.activity.HomepageActivity
import com.garribex.live.ui.mine.entity.FansAndAttentionItemEntity
import com.garribex.live.ui.mine.mvp.FansAndAttentionModel
import com.garribex.live.widget.bottomdialog.ChangeAttentionStatusDialog
import com.galreren.live.R

class FansAttentionPresenter(
    private val model: FansAndAttentionModel,
    private val mView: FansAttentionView
) : BasePresenter<BaseView>(mView) {

    fun onItemAction(
        context: Context?,
        data: ArrayList<FansAndAttentionItemEntity>,
        position: Int,
        resId: Int,
        pageType: PAGETYPE
    ) {
        // position must be a valid index into data, or this throws.
        val entity = data[position]
        if (resId == R.id.ivAvatar) {
            HomepageActivity.start(context, entity.userId)
        } else {
            // status handed to the dialog depends on the clicked view
            val status: Int = when (resId) {
                // Example: view_fans_attention_presenter_3 gives status 1. The other two ids, and
                // any other id, give 0.
                R.id.view_fans_attention_presenter, R.id.view_fans_attention_presenter_2 -> 0

                R.id.view_fans_attention_presenter_3 -> 1

                else -> 0
            }
            // context is force-unwrapped, so a null context throws here.
            val dialog = ChangeAttentionStatusDialog(
                context!!,
                entity.userId,
                entity.nickname,
                entity.faceUrl,
                status
            )
            dialog.setOnStatusChangedListener(object :
                ChangeAttentionStatusDialog.OnStatusChangedListener {
                override fun onStatusChanged(id: String) {
                    // pos counts the items skipped so far, so it ends at the index of the first
                    // entry whose userId matches. Only that first match changes. If nothing
                    // matches, the list is left as it is.
                    var pos = 0
                    for (item in data) {
                        if (item.userId != id) {
                            pos++
                            continue
                        }
                        when(pageType) {
                            PAGETYPE.ATTENTION -> {
                                // The loop breaks right after this removal, so the for-each never
                                // continues over a list it has just modified.
                                data.removeAt(pos)
                                mView.notifyItemRemoved(pos)
                            }
                            PAGETYPE.FANS -> {
                                // Flips the flag: 1 becomes 0, and any other value, for example 0,
                                // becomes 1.
                                data[pos].mutualConcern = if (data[pos].mutualConcern == 1) 0 else 1
                                mView.notifyItemChanged(pos)
                            }
                            else -> {}
                        }
                        break
                    }
                    // The dialog closes whether or not a matching row was found.
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    interface FansAttentionView : BaseView {
        fun notifyItemChanged(position: Int)
        fun notifyItemRemoved(position: Int)
    }

}
