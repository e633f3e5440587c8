/*
 * Binds activity entries to item_activity rows. Each row shows the entry's picture, and tapping
 * the row opens the entry's URL through Router, passing its skip type and share flag as ints.
 */
package com.garribex.live.adapter4;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.ActivityBean;
import com.garribex.live.utils.route.Router;
import com.garribex.live.widget.QiniuDraweeView;

public class ActivityAdapter extends BaseQuickAdapter<ActivityBean.ActivityListBean, BaseViewHolder> {

    public ActivityAdapter() {
        super(R.layout.item_activity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityBean.ActivityListBean activity) {
        // The image view takes the entry's pic value, which is loaded by the custom drawee view.
        QiniuDraweeView iconView = helper.getView(R.id.iv_icon);
        iconView.setQiniuImageUrl(activity.getPic());

        // A new listener is set on every bind and captures this bind's activity. The second and
        // last openWithParam arguments are always empty strings.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both skipType and is_share arrive as strings and are converted with
                // StringUtils.parseIntSafe before routing.
                Router.openWithParam(view.getContext(), activity.getUrl(), "", StringUtils.parseIntSafe(activity.getSkipType()),
                        StringUtils.parseIntSafe(activity.getIs_share()), "");
            }
        });
    }
}
