/*
 * Binds each ChatInfo to an item_chat row, filling in the nickname, verified badge, age, intimacy
 * text and avatar. The age label's selected state is on only when gender is "1". The layout_item
 * view is registered for child clicks and carries the bound ChatInfo as its tag, so a click
 * handler can get the item back from the clicked view.
 */
package com.garribex.live.ui.trtc.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

/**
 * chat 列表适配器。
 */
public class ChatInfoAdapter extends BaseQuickAdapter<ChatInfo, BaseViewHolder> {

    private Context context;

    public ChatInfoAdapter(Context context, List<ChatInfo> items) {
        super(R.layout.item_chat, items);
        addChildClickViewIds(R.id.layout_item);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatInfo item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setVisible(R.id.iv_is_verify, item.isRealAuthStatus());

        TextView tvIntimacy = helper.getView(R.id.tv_intimacy_value);
        TextView tvAge = helper.getView(R.id.tv_age);

        tvAge.setText(item.getAge());
        tvAge.setSelected("1".equals(item.getGender()));
        tvIntimacy.setText(String.format("亲密值 %s", NumberFormatUtils.format(item.getIntimacyValue(), 1)));
        ((QiniuDraweeView) helper.getView(R.id.qiniu_drv)).setQiniuImageUrl(item.getFaceUrl());

        // Set on every bind, so a recycled row's tag always points at the current item rather than
        // the previous one.
        helper.getView(R.id.layout_item).setTag(item);

        // Both branches set visibility, because recycled holders would otherwise keep the icons
        // from an earlier "Login" row.
        if ("Login".equals(item.getActive())) {
            helper.setVisible(R.id.iv_is_online, true);//设置为可见
            helper.setVisible(R.id.iv_platform_tag, true);
        }else {
            helper.setVisible(R.id.iv_is_online, false);
            helper.setVisible(R.id.iv_platform_tag, false);
        }
    }
}
