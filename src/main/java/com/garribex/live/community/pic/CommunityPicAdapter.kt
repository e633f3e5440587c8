/*
 * Shows picture entries as Qiniu-loaded images. Tapping one opens the image gallery with the
 * owning user id, the adapter's whole list and the tapped index, so the gallery pages through this
 * same list.
 */
package com.garribex.live.community.pic

import android.content.Context
import android.view.View
import com.garribex.live.adapter.BaseListAdapter
import com.garribex.live.ui.community.activity.ImgGalleryActivity
import com.garribex.live.ui.community.entity.PicEntity
import com.garribex.live.widget.QiniuDraweeView
import com.galreren.live.R

class CommunityPicAdapter(mContext: Context, val userId: String, dataList: List<PicEntity>) : BaseListAdapter<PicEntity>(mContext, dataList) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_comunity_pic
    }

    public override fun bindItem(itemView: View, data: PicEntity, position: Int) {
        itemView.findViewById<QiniuDraweeView>(R.id.iv_dynamic_pic).setQiniuImageUrl(data.pic)
        // A new listener is made on every bind, so a recycled row always carries the position it
        // was last bound to.
        itemView.findViewById<QiniuDraweeView>(R.id.iv_dynamic_pic).setOnClickListener(PicClickListener(itemView, this, data, position))
    }

    class PicClickListener(itemView: View, private val adapter: CommunityPicAdapter, data: PicEntity, position: Int) : View.OnClickListener {
        private val position: Int
        private val data: PicEntity
        private val itemView: View

        init {
            this.itemView = itemView
            this.data = data
            this.position = position
        }

        override fun onClick(v: View?) {
            // The full list is passed with the stored position rather than the single item, so the
            // gallery opens on that picture within the list.
            ImgGalleryActivity.start(adapter.mContext, adapter.userId, adapter.dataList, position)
        }
    }

}
