/*
 * Binds each user task into a row: its title with an optional progress suffix, its icon from a
 * URL, its description, its reward text and an action button styled by status and jump type. The
 * button carries the task as its tag and forwards clicks to the adapter's child-click handling
 * with the row position.
 */
package com.garribex.live.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.task.entity.TaskCenterEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

public class TaskItemAdapter extends BaseQuickAdapter<TaskCenterEntity.UserTaskBean, BaseViewHolder> {
    private Context context;

    public TaskItemAdapter(Context context, List<TaskCenterEntity.UserTaskBean> data) {
        super(R.layout.task_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskCenterEntity.UserTaskBean item) {
        int totalMax = item.getTotalFinishMax();
        int dailyMax = item.getDayFinishMax();
        String str_task_get = "";
        // For the progress suffix, a total limit above 1 shows current/total, so 2 of 5 gives
        // "(2/5)". A total of -1 falls back to the daily limit when that is above 1, and otherwise
        // the title gets no suffix.
        if (totalMax > 1 || totalMax == -1) {
            if (totalMax != -1) {
                str_task_get = "(" + item.getCurrentQuantity() + "/" + totalMax + ")";
            } else {
                if (dailyMax > 1) {
                    str_task_get = "(" + item.getCurrentQuantity() + "/" + dailyMax + ")";
                }
            }
        }


        ((QiniuDraweeView) holder.getView(R.id.taskIv)).setImageFromUrl(item.getIcon());

        // The button style and reward views are reset on every bind, because recycled holders may
        // still carry the purple, grey or hidden state left by another task.
        holder.setTextColor(R.id.task_btn, ContextCompat.getColor(context, R.color.white)).setBackgroundResource(R.id.task_btn, R.drawable.green_tc_bg);
        holder.getView(R.id.profit).setVisibility(View.VISIBLE);
        holder.getView(R.id.jinbi).setVisibility(View.VISIBLE);

        holder.setText(R.id.taskContent, item.getTaskDesc());
        // The description view is hidden when the description is null or empty, since the double
        // negation reduces to isEmpty.
        holder.setGone(R.id.taskContent, !(!TextUtils.isEmpty(item.getTaskDesc())));
        String str_button = "";
        // Status 1 picks the label by jump type: 2 is the purple claim label, 3 is the invite
        // label with the reward hidden, and anything else is the go-complete label. Status 2 shows
        // the completed label in the default style, and any other status shows the claimed label
        // in grey.
        if (item.getStatus() == 1) {
            if (item.getJumpType() == 2) {
                holder.setTextColor(R.id.task_btn, ContextCompat.getColor(context, R.color.white)).setBackgroundResource(R.id.task_btn, R.drawable.purple_tc_bg);
                str_button = "立即领取";
            } else if (item.getJumpType() == 3) {
                holder.getView(R.id.profit).setVisibility(View.GONE);
                holder.getView(R.id.jinbi).setVisibility(View.GONE);
                str_button = "立即邀请";
            } else {
                str_button = "去完成";
            }
        } else if (item.getStatus() == 2) {
            str_button = "已完成";
        } else {
            holder.setTextColor(R.id.task_btn, ContextCompat.getColor(context, R.color.color_243)).setBackgroundResource(R.id.task_btn, R.drawable.task_complete_bg);
            str_button = "已领取";
        }

        // Jump type 2 hides the reward text and coin view whatever the status, not only when the
        // status is 1.
        if (item.getJumpType() == 2) {
            holder.getView(R.id.profit).setVisibility(View.GONE);
            holder.getView(R.id.jinbi).setVisibility(View.GONE);
        }

        holder.setText(R.id.taskTitle, item.getTitle() + str_task_get)
                .setText(R.id.profit, item.getIntegralDesc())
                .setText(R.id.task_btn, str_button);

        // The tag lets click handlers read the bound task straight from the button.
        holder.getView(R.id.task_btn).setTag(item);
        // The position is read at click time rather than bind time, so it reflects rows inserted
        // or removed later.
        holder.getView(R.id.task_btn).setOnClickListener(v -> setOnItemChildClick(v, holder.getAdapterPosition()));
    }
}
