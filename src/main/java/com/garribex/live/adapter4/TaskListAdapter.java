/*
 * Shows group tasks with name and target count, an animated icon, a progress bar and a
 * "current/max" text. The collect button shows only when the signed-in user differs from the owner
 * id passed in. Small non-zero progress is raised to a 10% floor on the bar, and the text's
 * alignment follows the progress.
 */
package com.garribex.live.adapter4;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.RealLoveGroupInfoEntity;
import com.garribex.live.utils.SpanTextBuilder;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<RealLoveGroupInfoEntity.JoinDataBean.TaskListBean, BaseViewHolder> {

    /**
     * Fraction at or below which non-zero progress is drawn at this floor instead.
     */
    float progressThreshold = 0.1f;
    private String ownerUserId;

    public TaskListAdapter(List<RealLoveGroupInfoEntity.JoinDataBean.TaskListBean> data, String ownerUserId) {
        super(R.layout.item_real_love_group_task, data);
        addChildClickViewIds(R.id.tvCollect);
        this.ownerUserId = ownerUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealLoveGroupInfoEntity.JoinDataBean.TaskListBean item) {
        int maxValue = item.getCount();
        int currentValue = item.getNowCount();
        // Float ratio of current to target; for example, 3 of 50 gives 0.06.
        float progress = 1.0f * currentValue / maxValue;
        helper.setText(R.id.tvTaskName, String.format("%s x%s", item.getName(), maxValue))
                .setGone(R.id.tvCollect, !(!TextUtils.equals(ownerUserId, UserSession.getInstance().getUserInfo().getUserId())));
        ProgressBar progressBar = helper.getView(R.id.taskProgressBar);
        // Example with max 50: 3 done (0.06) is not above 0.1, so the bar shows (int)(50 × 0.1) =
        // 5; 0 done shows 0; 10 done (0.2) shows the real 10.
        progressBar.setMax(maxValue);
        // 如果进度没超过百分之10 会显示百分之十 以下为最小进度为10%
        progressBar.setProgress(
                progress > progressThreshold ? currentValue
                : currentValue == 0 ? 0
                : (int) (maxValue * progressThreshold)
        );
        QiniuDraweeView icon = (QiniuDraweeView) helper.getView(R.id.icon);
        icon.setAutoPlayAnimation(true);
        icon.setQiniuImageUrl(item.getIcon());
        TextView tvProgressInfo = (TextView) helper.getView(R.id.tvProgressInfo);
        String allInfo = String.format("%s/%s", currentValue, maxValue);
        // The span ends where the target digits begin; for example, "12/300" gives 6 − 3 = 3, so
        // the span covers "12/".
        int startSpan = allInfo.length() - String.valueOf(maxValue).length();
        tvProgressInfo.setText(SpanTextBuilder.createColorSpan(getContext(), allInfo, com.tencent.qcloud.tim.uikit.R.color.purple6, 0, startSpan));
        // A complete task centres the text, a task at half or more aligns it to the end, and
        // anything less aligns it to the start.
        tvProgressInfo.setGravity(
                progress >= 1 ? Gravity.CENTER
                : progress >= 0.5 ? Gravity.END
                : Gravity.START
        );
    }
}
