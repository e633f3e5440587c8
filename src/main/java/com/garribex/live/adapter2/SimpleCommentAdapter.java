/*
 * Fills item_comment_simple cards with a comment's text, relative time, nickname, like state and
 * count, and avatar. It registers like and avatar clicks with the base adapter, and it leaves out
 * the gender, real-name, best and age fields that CommentAdapter binds.
 */
package com.garribex.live.adapter2;

import com.garribex.lib.utils.DateUtils;
import com.garribex.live.R;
import com.garribex.live.ui.community.entity.CommentEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class SimpleCommentAdapter extends BaseCardAdapter<CommentEntity> {
    public SimpleCommentAdapter(List<CommentEntity> items){
        super(R.layout.item_comment_simple, items);
    }

    @Override
    protected void convert(CardViewHolder helper, CommentEntity item) {
        // Shown as liked only when isLike is exactly "1".
        helper
                .setText(R.id.content,item.getContent())
                .setText(R.id.time, DateUtils.formatRelativeTime(DateUtils.parseTimestamp(item.getCreatedTime())))
                .setText(R.id.name,item.getNickname())
                .setSelected(R.id.like,item.getIsLike().equals("1"))
                .setCountText(R.id.like,item.getLikeCount())
                .addOnClickListener(R.id.like);
        helper
                .setImageUrl(R.id.comment_avatar,item.getFaceUrl())
                .addOnClickListener(R.id.comment_avatar);
    }
}
