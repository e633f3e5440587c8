/*
 * Binds push message rows: a type icon picked by the pushType given at construction, the message
 * text with an optional coloured jump link, and a relative push date. Avatar taps go to the
 * adapter's item-child click handling, with the item stored as that view's tag.
 */
package com.garribex.live.ui.mine.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.utils.DateUtils;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.PushListEntity;

import java.text.ParseException;
import java.util.List;

public class PushMessageAdapter extends BaseQuickAdapter<PushListEntity.MsgListBean, BaseViewHolder> {
    private final int pushType;

    public PushMessageAdapter(List<PushListEntity.MsgListBean> dataList, int pushType) {
        super(R.layout.item_card_push_message, dataList);
        this.pushType = pushType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PushListEntity.MsgListBean item) {
        // The position is read when the tap happens rather than at bind time, so it stays correct
        // after rows move.
        helper.getView(R.id.iv_message_head).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        helper.setTag(R.id.iv_message_head, item);
        // Only 0, 2 and 3 set an icon; any other pushType leaves iv_type as it already is.
        if (pushType == 0) {
            helper.setImageResource(R.id.iv_type, R.drawable.ic_push_message);
        }else if(pushType == 2){
            helper.setImageResource(R.id.iv_type, R.drawable.ic_push_msg);
        }else if(pushType == 3){
            helper.setImageResource(R.id.iv_type, R.drawable.ic_push_notice);
        }
        if (!TextUtils.isEmpty(item.getJumpUrl())) {
            // Content and link are joined into HTML, so any markup inside them is interpreted
            // rather than shown literally.
            helper.setText(R.id.tv_message_content, Html.fromHtml("<font color='#333333'>"+item.getMsgContent()+"</font>"+"<font color='#2878FF'>"+item.getJumpUrl()+"</font>"));
        }else {
            helper.setText(R.id.tv_message_content, item.getMsgContent());
        }
        // When parsing fails, the exception is only printed and the date text is not set in this
        // bind.
        try {
            helper.setText(R.id.tv_push_message_date, DateUtils.formatRelativeDayWithTime(DateUtils.parseTimestamp(item.getPushTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
