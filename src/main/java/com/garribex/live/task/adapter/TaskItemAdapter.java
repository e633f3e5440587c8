package com.garribex.live.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.live.ui.task.entity.TaskCenterEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

public class TaskItemAdapter extends b_2<TaskCenterEntity.UserTaskBean, c_2> {
    private Context context;

    public TaskItemAdapter(Context context, List<TaskCenterEntity.UserTaskBean> data) {
        super(R.layout.task_item_layout, data);
        this.context = context;
    }

    @Override
    protected void r(c_2 holder, TaskCenterEntity.UserTaskBean item) {
        // A total cap of -1 means the daily cap is used. A cap of 1 or less adds no progress
        // suffix. Example: current 2 with total cap 5 gives "(2/5)".
        int fans = item.getTotalFinishMax();
        int fans2 = item.getDayFinishMax();
        String str_task_get = "";
        if (fans > 1 || fans == -1) {
            if (fans != -1) {
                str_task_get = "(" + item.getCurrentQuantity() + "/" + fans + ")";
            } else {
                if (fans2 > 1) {
                    str_task_get = "(" + item.getCurrentQuantity() + "/" + fans2 + ")";
                }
            }
        }


        ((QiniuDraweeView) holder.d(R.id.taskIv)).setImageFromUrl(item.getIcon());

        // These defaults are set before the status branches, so every bind starts from the same
        // button style with the reward views shown.
        holder.m(R.id.task_btn, ContextCompat.getColor(context, R.color.white)).f(R.id.task_btn, R.drawable.green_tc_bg);
        holder.d(R.id.profit).setVisibility(View.VISIBLE);
        holder.d(R.id.jinbi).setVisibility(View.VISIBLE);

        holder.l(R.id.taskContent, item.getTaskDesc());
        holder.n(R.id.taskContent, !TextUtils.isEmpty(item.getTaskDesc()));
        String str_button = "";
        // Status 1 is open and 2 is done. Any other status falls to the grey claimed style.
        if (item.getStatus() == 1) {
            if (item.getJumpType() == 2) {
                holder.m(R.id.task_btn, ContextCompat.getColor(context, R.color.white)).f(R.id.task_btn, R.drawable.purple_tc_bg);
                str_button = "立即领取";
            } else if (item.getJumpType() == 3) {
                // Invite tasks hide the reward amount and coin icon.
                holder.d(R.id.profit).setVisibility(View.GONE);
                holder.d(R.id.jinbi).setVisibility(View.GONE);
                str_button = "立即邀请";
            } else {
                str_button = "去完成";
            }
        } else if (item.getStatus() == 2) {
            str_button = "已完成";
        } else {
            holder.m(R.id.task_btn, ContextCompat.getColor(context, R.color.color_243)).f(R.id.task_btn, R.drawable.task_complete_bg);
            str_button = "已领取";
        }

        // This runs after the status branch, so jump type 2 hides the reward views for every
        // status, not only status 1.
        if (item.getJumpType() == 2) {
            holder.d(R.id.profit).setVisibility(View.GONE);
            holder.d(R.id.jinbi).setVisibility(View.GONE);
        }

        // The progress suffix is appended directly to the title, for example "Watch(2/5)".
        holder.l(R.id.taskTitle, item.getTitle() + str_task_get)
                .l(R.id.profit, item.getIntegralDesc())
                .l(R.id.task_btn, str_button);

        holder.j(R.id.task_btn, item);
        holder.a(R.id.task_btn);
    }
}
