package com.garribex.live.adapter4;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.LiveRoomRecommendEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class LiveRoomRecommendAdapter extends b_2<LiveRoomRecommendEntity, c_2> {
    public LiveRoomRecommendAdapter(List<LiveRoomRecommendEntity> data) {
        super(2131493657, data);
    }

    @Override
    protected void r(c_2 helper, LiveRoomRecommendEntity s) {
        // The status icon shows only when getActive() is exactly "Login"; calling equals on the
        // literal also accepts null. The level reads like "LV.12".
        helper.l(R.id.tv_name, s.getNickname())
                .n(R.id.iv_status, "Login".equals(s.getActive()))
                .n(R.id.iv_order, s.isAlreadySend())
                .l(R.id.tv_level, String.format("LV.%s", s.getLevel()))
                .l(R.id.tv_age, s.getAge());
        QiniuDraweeView userImage = helper.d(R.id.iv_head);
        userImage.setUserImageUrl(s.getFaceUrl());
        // The age frame, the level frame and the level text all take their selected state from the
        // same female-gender test.
        helper.d(R.id.fl_age).setSelected(UserSession.isFemaleGender(s.getGender()));
        helper.d(R.id.fl_level).setSelected(UserSession.isFemaleGender(s.getGender()));
        helper.d(R.id.tv_level).setSelected(UserSession.isFemaleGender(s.getGender()));
        helper.a(R.id.iv_head);
    }

}
