/*
 * Fills one grid cell per SignInGift: day label, backgrounds chosen by signed-in state, gift image
 * or placeholder, and quantity. When the RecyclerView uses a GridLayoutManager, the adapter makes
 * the last item two spans wide.
 */
package com.garribex.live.ui.home.signin;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.home.signin.entity.SignInGift;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class SignInGiftAdapter extends BaseQuickAdapter<SignInGift, BaseViewHolder> {

    public SignInGiftAdapter(List<SignInGift> data) {
        super(R.layout.item_signin_gift_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInGift item) {
        // Signed-in days use the "on" backgrounds for both the day label and the cell root.
        helper.setBackgroundResource(R.id.tv_day, item.isSignin() ? R.drawable.bg_day_on : R.drawable.bg_day_off);
        helper.setBackgroundResource(R.id.cl_item_signin_root, item.isSignin() ? R.drawable.bg_cl_item_signin_root_on : R.drawable.bg_cl_item_signin_root_off);
        // For example, day 3 becomes "第3天".
        helper.setText(R.id.tv_day, String.format("第%s天", String.valueOf(item.getDay())));
        QiniuDraweeView qiniuDraweeView = helper.getView(R.id.iv_content_gift);
        // The real gift image appears for signed-in days, or when isShow is 1. Otherwise a fixed
        // drawable is shown.
        if (item.isSignin()) {
            qiniuDraweeView.setQiniuImageUrl(item.getGiftUrl());
        } else if (item.getIsShow() == 1) { //是否显示礼物图片，isShow=1,显示图片
            qiniuDraweeView.setQiniuImageUrl(item.getGiftUrl());
        } else {
            qiniuDraweeView.setImageFromResource(R.drawable.ic_gift_item_query);
        }
        // For example, a quantity of 5 displays as "+5".
        helper.setText(R.id.tv_gift_num, "+" + item.getGiftQuantity());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Only the final item takes 2 spans; for example, with 7 items, position 6 is
                    // the wide one.
                    return position == SignInGiftAdapter.this.getData().size() - 1 ? 2 : 1;
                }
            });
        }
    }
}
