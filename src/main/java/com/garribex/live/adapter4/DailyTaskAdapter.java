/*
 * Renders daily tasks in three states driven by is_get and progress. An unclaimed task that is
 * complete shows a claim image wired to this adapter's click handler. An unclaimed task that is
 * incomplete shows a "done/total" text with the done count coloured. Any other is_get hides both
 * views, and a claim tap is forwarded to the listener set through setItemListener.
 */
package com.garribex.live.adapter4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.base.widget.BaseDraweeView;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.live.entity.DailyTaskEntity;
import com.garribex.live.utils.SpanTextBuilder;
import com.garribex.live.utils.upload.ImageUrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 每日任务
 */
public class DailyTaskAdapter extends BaseQuickAdapter<DailyTaskEntity, BaseViewHolder> implements View.OnClickListener {
    /**
     * Receives claim taps with the tapped view and a fixed position of 0, so the view's tag,
     * holding the task id, is the only per-task data it gets.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener itemListener;
    /**
     * Shared scratch list of text segments, cleared and refilled on each incomplete-task bind, so
     * it holds only the current row's two segments.
     */
    List<HashMap<String, Object>> spanList = new ArrayList<>();
    HashMap<String, Object> spanParams;

    public DailyTaskAdapter(List<DailyTaskEntity> data) {
        super(R.layout.item_daily_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyTaskEntity item) {
        BaseDraweeView draweeView = helper.getView(R.id.img_header);
        // The icon URL is the configured image domain, then the icon path, then a thumbnail suffix
        // built from that same path.
        draweeView.setImageFromUrl(AppConfig.getQiniuDomain() + item.getIcon() + ImageUrlBuilder.buildThumbnailUrl(item.getIcon(),2));
        // The completed tag is shown only when is_get is exactly 1.
        helper.setText(R.id.tv_content, item.getName())
                .setText(R.id.tv_reward, getContext().getString(R.string.s_gold_coin, item.getReward_count()))
                .setGone(R.id.tvCompleteTag, !(item.getIs_get() == 1));
        final TextView tvAward = helper.getView(R.id.tvAward);
        ImageView imgClaim = helper.getView(R.id.tvClaim);
        // Any is_get other than 0 goes to the else branch, which hides both the claim image and
        // the progress text.
        if (item.getIs_get() == 0) {
            if (item.getComplete_num() >= item.getNum()) {
                // 完成了
                imgClaim.setTag(item.getId());
                imgClaim.setOnClickListener(this);
                imgClaim.setVisibility(View.VISIBLE);
                tvAward.setVisibility(View.GONE);
            } else {
                imgClaim.setVisibility(View.GONE);
                // 没完成,需要显示完成进度多少,设置已完成的进度颜色
                tvAward.setVisibility(View.VISIBLE);
                // Example: complete_num 2 and num 5 give the segments "2" in the highlight colour
                // and "/5" uncoloured, shown together as "2/5".
                spanList.clear();
                spanParams = new HashMap<>();
                spanParams.put("string", ""+item.getComplete_num());//完成进度
                spanParams.put("color", ContextCompat.getColor(getContext(),com.tencent.qcloud.tim.uikit.R.color.c_ffa800));
                spanList.add(spanParams);

                spanParams = new HashMap<>();
                spanParams.put("string", "/"+item.getNum());//总体进度
                spanList.add(spanParams);
                tvAward.setText(SpanTextBuilder.buildRichText(spanList));
            }
        } else {
            imgClaim.setVisibility(View.GONE);
            // 已领取
            tvAward.setVisibility(View.GONE);
        }

    }

    public void setItemListener(com.chad.library.adapter.base.listener.OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View v) {
        if (itemListener != null) {
            itemListener.onItemClick(DailyTaskAdapter.this, v, 0);
        }
    }
}
