package com.garribex.live.adapter3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.home.entity.GreetContentEntity;
import com.galreren.live.R;

import java.util.List;

public class TextGreetAdapter extends BaseQuickAdapter<GreetContentEntity.GreetContentBean, BaseViewHolder> {

    public TextGreetAdapter(List<GreetContentEntity.GreetContentBean> mData) {
        super(R.layout.item_text_greet, mData);
        addChildClickViewIds(R.id.tvRandom);
    }

    /**
     * Each bean fills one item_text_greet row: view_text_greet_adapter shows only for isSwiftMsg,
     * and the content text comes from getContent.
     */
    @Override
    protected void convert(BaseViewHolder helper, GreetContentEntity.GreetContentBean item) {
        helper.setGone(R.id.view_text_greet_adapter, !item.isSwiftMsg())
                .setText(R.id.tvContent, item.getContent());
    }
}
