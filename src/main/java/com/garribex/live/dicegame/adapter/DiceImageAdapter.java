/*
 * Shows a list of integers as dice images. Each row's iv_image view and its value go to
 * DiceGameDialog's companion setDiceImage, which picks the picture. The caller chooses the row
 * layout, and that layout must contain iv_image.
 */
package com.garribex.live.dicegame.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.dicegame.dialog.DiceGameDialog;
import com.garribex.live.widget.QiniuDraweeView;
import com.galreren.live.R;

import java.util.List;

public class DiceImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public DiceImageAdapter(List<Integer> data, int layoutId) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        QiniuDraweeView view = helper.getView(R.id.iv_image);
        DiceGameDialog.Companion.setDiceImage(item, view);
    }
}
