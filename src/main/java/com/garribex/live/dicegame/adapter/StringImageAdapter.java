/*
 * Shows a list of image URL strings, one per row, by loading each into the iv_icon view of a row
 * layout the caller chooses. That layout must contain iv_icon.
 */
package com.garribex.live.dicegame.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.widget.QiniuDraweeView;
import com.galreren.live.R;

import java.util.List;

public class StringImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringImageAdapter(List<String> data, int layoutId) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        QiniuDraweeView view = helper.getView(R.id.iv_icon);
        view.setQiniuImageUrl(item);
    }
}
