/*
 * Shows community "find more" images, loading each bean's Qiniu picture path into an image view
 * scaled to fit inside it.
 */
package com.garribex.live.adapter3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.home.entity.HomePlazaFindMoreItemBean;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * ADAPTER:社区查看更多adapter
 */
public class PlazaFindMoreAdapter extends BaseQuickAdapter<HomePlazaFindMoreItemBean, BaseViewHolder> {

    public PlazaFindMoreAdapter(List<HomePlazaFindMoreItemBean> data) {
        super(R.layout.plaza_find_more_item_view, data);
        // Image taps go to the base adapter's child-click listener, and convert tags the image
        // with its bean so a handler can read the item from the view.
        addChildClickViewIds(R.id.item_find_more_iv);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePlazaFindMoreItemBean item) {
        QiniuDraweeView draweeView = (QiniuDraweeView) helper.getView(R.id.item_find_more_iv);
        // FIT_CENTER keeps the whole image visible at its own aspect ratio instead of cropping it.
        draweeView.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
        draweeView.setQiniuImageUrl(item.getPic());
        draweeView.setTag(item);
    }
}
