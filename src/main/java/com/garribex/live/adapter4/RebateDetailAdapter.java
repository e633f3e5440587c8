/*
 * Shows one row per rebate day: a day label, a claim tab whose text comes from the item, and up to
 * two rebate gifts, each with picture and name-plus-count. Taps on the tab reach the adapter's
 * child click listener. The tab is enabled only when rebateState is 1 and the day's gotFlag is 0.
 */
package com.garribex.live.adapter4;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.DoubleElevenGiftEntity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class RebateDetailAdapter extends BaseQuickAdapter<DoubleElevenGiftEntity.SingleRebateDetailList, BaseViewHolder> {

    //返利状态
    private int rebateState = 0;

    public RebateDetailAdapter(List<DoubleElevenGiftEntity.SingleRebateDetailList> data) {
        super(R.layout.item_rebate_detail, data);
        addChildClickViewIds(R.id.rebate_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoubleElevenGiftEntity.SingleRebateDetailList item) {
        helper.setText(R.id.rebate_time, LiveApplication.getInstance().getString(R.string.double_eleven_time, item.getIDay()));
        View rebateTab = helper.getView(R.id.rebate_tab);
        // A disabled tab still shows its text, but Android does not deliver clicks to a disabled
        // view.
        rebateTab.setEnabled(rebateState==1 && item.getGotFlag() == 0);
        helper.setText(R.id.rebate_tab, item.getGotTypeName());
        // An empty gift list hides both gift groups. One gift shows only the first group, while
        // two or more show both and ignore any gifts beyond the second.
        if (!DataUtils.isListEmpty(item.getSingleRebateList())) {
            helper.setGone(R.id.rebate_group, false);
            DoubleElevenGiftEntity.SingleRebateList gift1 = item.getSingleRebateList().get(0);
            QiniuDraweeView sdvGift1 = helper.getView(R.id.sdv_gift);
            sdvGift1.setQiniuImageUrl(gift1.getGiftPic());
            helper.setText(R.id.item_giftname, gift1.getGiftName()+"x"+gift1.getNum());

            if (item.getSingleRebateList().size() > 1) {
                //礼物2
                helper.setGone(R.id.rebate_group2, false);
                DoubleElevenGiftEntity.SingleRebateList gift2 = item.getSingleRebateList().get(1);
                QiniuDraweeView sdvGift2 = helper.getView(R.id.sdv_gift_second);
                sdvGift2.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                sdvGift2.setQiniuImageUrl(gift2.getGiftPic());
                helper.setText(R.id.item_gift_secondname, gift2.getGiftName()+"x"+gift2.getNum());
            }else {
                helper.setGone(R.id.rebate_group2, true);
            }
        } else {
            helper.setGone(R.id.rebate_group, true);
            helper.setGone(R.id.rebate_group2, true);
        }
    }

    public void setRebateState(int rebateState) {
        // Rows already bound keep their old tab state until the adapter is notified to rebind
        // them.
        this.rebateState = rebateState;
    }
}
