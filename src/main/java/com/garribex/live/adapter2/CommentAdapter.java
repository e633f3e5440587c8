/*
 * Fills item_comment cards from comment entries: a gender badge, text, relative time, nickname,
 * like state and count, real-name badge, a "best" badge and age, plus the avatar. Clicks on the
 * like view and the avatar are registered with the base adapter, which passes them on to its
 * listeners.
 */
package com.garribex.live.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garribex.lib.utils.DateUtils;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.entity.CommentEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class CommentAdapter extends BaseCardAdapter<CommentEntity> {
    public CommentAdapter(List<CommentEntity> items){
        super(R.layout.item_comment, items);
    }

    @Override
    protected void convert(CardViewHolder helper, CommentEntity item) {
        View root = helper.getView(R.id.layout_gender);
        // The gender badge is hidden when the gender string is null or empty.
        helper.setVisible(R.id.layout_gender,!TextUtils.isEmpty(item.getGender()));
        // The root and the sex icon are both marked selected when UserSession.isFemaleGender
        // returns true, and the layout's selected state picks the styling.
        root.setSelected(UserSession.isFemaleGender(item.getGender()));
        ImageView sex = (ImageView) helper.getView(R.id.sex);
        sex.setSelected(UserSession.isFemaleGender(item.getGender()));
        // A comment shows as liked only when isLike is exactly "1", and a null isLike throws here.
        // The "best" badge shows only on layout position 1, the second row.
        helper
                .setText(R.id.content,item.getContent())
                .setText(R.id.time, DateUtils.formatRelativeTime(DateUtils.parseTimestamp(item.getCreatedTime())))
                .setText(R.id.name,item.getNickname())
                .setSelected(R.id.like,item.getIsLike().equals("1"))
                .setCountText(R.id.like,item.getLikeCount())
                .setVisible(R.id.auth,item.isRealAuthStatus())
                .setVisible(R.id.best,helper.getLayoutPosition()==1)
                .setText(R.id.age,item.getAge())
                .addOnClickListener(R.id.like);
        // The avatar image and its click are bound in a separate chain after the text fields.
        helper
                .setImageUrl(R.id.comment_avatar,item.getFaceUrl())
                .addOnClickListener(R.id.comment_avatar);
    }
}
