package com.garribex.live.adapter4;

import android.view.View;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.ActivityBean;
import com.garribex.live.utils.route.Router;
import com.garribex.live.widget.QiniuDraweeView;

public class ActivityAdapter extends b_2<ActivityBean.ActivityListBean, c_2> {

    public ActivityAdapter() {
        super(2131493426, null);
    }

    @Override
    protected void r(c_2 helper, final ActivityBean.ActivityListBean activity) {
        QiniuDraweeView quality_icon = helper.d(R.id.iv_icon);
        quality_icon.setQiniuImageUrl(activity.getPic());

        // A new listener is set on every bind and captures this bind's activity. The second and
        // last navigate arguments are always empty strings.
        helper.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.navigate(view.getContext(), activity.getUrl(), "",activity.getSkipType(), activity.getIs_share(),
                        "");
            }
        });
    }
}
