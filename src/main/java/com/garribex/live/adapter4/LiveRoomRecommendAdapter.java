/*
 * Binds recommended users to item_live_room_recommend rows. Each row shows the name, age, level,
 * avatar and two state icons, with gender-based selection on three views. Taps on the avatar are
 * reported as child clicks through the base adapter.
 */
package com.garribex.live.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.LiveRoomRecommendEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class LiveRoomRecommendAdapter extends BaseQuickAdapter<LiveRoomRecommendEntity, BaseViewHolder> {
    public LiveRoomRecommendAdapter(List<LiveRoomRecommendEntity> data) {
        super(R.layout.item_live_room_recommend, data);
        // Registers the avatar view so taps on it reach the base adapter's child click listener.
        addChildClickViewIds(R.id.iv_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomRecommendEntity item) {
        // The status icon is hidden unless active equals "Login", and the order icon is hidden
        // unless isAlreadySend() is true. The level is shown as, for example, "LV.5" for level 5.
        helper.setText(R.id.tv_name, item.getNickname())
                .setGone(R.id.iv_status, !("Login".equals(item.getActive())))
                .setGone(R.id.iv_order, !item.isAlreadySend())
                .setText(R.id.tv_level, String.format("LV.%s", item.getLevel()))
                .setText(R.id.tv_age, item.getAge());
        QiniuDraweeView userImage = helper.getView(R.id.iv_head);
        userImage.setUserImageUrl(item.getFaceUrl());
        // Each of the three views is marked selected when UserSession.isFemaleGender accepts the
        // item's gender.
        helper.getView(R.id.fl_age).setSelected(UserSession.isFemaleGender(item.getGender()));
        helper.getView(R.id.fl_level).setSelected(UserSession.isFemaleGender(item.getGender()));
        helper.getView(R.id.tv_level).setSelected(UserSession.isFemaleGender(item.getGender()));
    }

}
