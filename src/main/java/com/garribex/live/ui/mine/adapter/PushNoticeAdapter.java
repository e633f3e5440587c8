/*
 * Binds notice rows with user name, content, relative date, avatar and an optional dynamic
 * picture. The avatar and the dynamic area both forward taps to the adapter's item-child click
 * handling. Both also carry the item as their tag, so a listener can tell them apart by view id
 * and read the item from the tag.
 */
package com.garribex.live.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.utils.DateUtils;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.PushListEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.text.ParseException;
import java.util.List;

public class PushNoticeAdapter extends BaseQuickAdapter<PushListEntity.MsgListBean, BaseViewHolder> {
    private final int pushType;

    public PushNoticeAdapter(List<PushListEntity.MsgListBean> dataList, int pushType) {
        super(R.layout.item_card_push_notice, dataList);
        this.pushType = pushType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PushListEntity.MsgListBean item) {
        // The position is read at click time, so it reflects the row's current place in the list.
        helper.getView(R.id.iv_header).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        helper.setTag(R.id.iv_header, item);
        helper.getView(R.id.layout_dynamic).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        helper.setTag(R.id.layout_dynamic, item);
        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_notice_content, item.getMsgContent());
        // A ParseException from the push time is printed, and the date text is left unset for this
        // bind.
        try {
            helper.setText(R.id.tv_push_notice_date, DateUtils.formatRelativeDayWithTime(DateUtils.parseTimestamp(item.getPushTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        QiniuDraweeView iv = helper.getView(R.id.iv_header);
        iv.setUserImageUrl(item.getHeadIcon());
        QiniuDraweeView pic = helper.getView(R.id.iv_dynamic);
        if (!TextUtils.isEmpty(item.getDynamicIcon())) {
            pic.setVisibility(View.VISIBLE);
            pic.setQiniuVideoImageUrl(item.getDynamicIcon());
        } else {
            // INVISIBLE rather than GONE keeps the picture's space in the layout when there is no
            // dynamic icon.
            pic.setVisibility(View.INVISIBLE);
        }
    }
}
