/*
 * Binds user level cards with picture, privilege text and a grade label formatted through the
 * person_level string. It registers layout_level through addOnClickListener, but does no click
 * handling itself.
 */
package com.garribex.live.ui.mine.adapter;

import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.UserLevelEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class UserLevelAdapter extends BaseCardAdapter<UserLevelEntity.LevelListBean> {
    public UserLevelAdapter(List<UserLevelEntity.LevelListBean> list) {
        super(R.layout.item_card_user_level, list);
    }

    @Override
    protected void convert(CardViewHolder holder, UserLevelEntity.LevelListBean item) {
        holder.addOnClickListener(R.id.layout_level);
        holder.setImageUrl(R.id.iv_pic, item.getPic())
                .setText(R.id.tv_content, item.getPriInfo())
                .setText(R.id.tv_level, getContext().getString(
                        R.string.person_level,
                        item.getGrade()
                ));
    }
}
