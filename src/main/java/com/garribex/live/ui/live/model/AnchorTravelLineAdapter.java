/*
 * Binds each travel line entity to a card with a live countdown, a status label, text and image
 * fields, and click targets that carry the entity as a tag. The countdown text and the expiry
 * check both compare the item's end time with DateUtils.secondsFromNow(serverTime). Because of
 * this, setServerTime must run before binding for the offset to apply. When an item's end time has
 * passed, the item removes itself from the adapter's data.
 */
package com.garribex.live.ui.live.model;

import android.view.View;

import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.widget.TimerTextView;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.AnchorTravelLineEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class AnchorTravelLineAdapter extends BaseCardAdapter<AnchorTravelLineEntity> {

    /**
     * Reference time handed to DateUtils.secondsFromNow; it stays 0 until setServerTime is called.
     */
    private long serverTime = 0;

    public AnchorTravelLineAdapter(List<AnchorTravelLineEntity> dataList) {
        super(R.layout.anchor_travel_line_item_layout, dataList);
    }

    @Override
    protected void convert(CardViewHolder viewHolder, final AnchorTravelLineEntity item) {
        final View line3 = viewHolder.getView(R.id.line3);
        final View backgroundLl = viewHolder.getView(R.id.background_ll);

        line3.setVisibility(View.VISIBLE);
        backgroundLl.setVisibility(View.VISIBLE);

        ((TimerTextView) viewHolder.getView(R.id.countdown_text)).setFormat(new TimerTextView.Formatter() {
            @Override
            public boolean shouldContinue() {
                // An end time equal to the current server-relative seconds still counts as
                // running, so the item is kept on that tick.
                boolean need = item.getEndTime() >= DateUtils.secondsFromNow(serverTime);
                // Drop the item once its end time has passed
                if (!need) {
                    // Removing the item from the backing list and refreshing makes the expired
                    // card disappear; the false result then goes back to the timer view through
                    // shouldContinue.
                    getData().remove(item);
                    notifyDataSetChanged();
                }
                return need;
            }

            @Override
            public String format() {
                // Remaining seconds are the end time minus the same server-relative now; for
                // example, end 1000 and now 940 pass 60 to formatCountdown.
                return DateUtils.formatCountdown(item.getEndTime() -  DateUtils.secondsFromNow(serverTime));
            }
        });


        // State 1 shows the not_signup text in color b8 on zt_zuo; any other state value shows
        // signup text in white on zt_you.
        if(item.getState() == 1){
            viewHolder.setText(R.id.travel_line_status, getContext().getString(R.string.not_signup))
                    .setTextColor(R.id.travel_line_status, getContext().getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.b8))
                    .setBackgroundResource(R.id.travel_line_status, R.drawable.zt_zuo);
        }else{
            viewHolder.setText(R.id.travel_line_status, getContext().getString(R.string.signup))
                    .setTextColor(R.id.travel_line_status, getContext().getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white))
                    .setBackgroundResource(R.id.travel_line_status, R.drawable.zt_you);
        }
        viewHolder.setText(R.id.activity_title, item.getActivityTitle())
                .setText(R.id.text_reward, item.getEntryFee())
                .setText(R.id.tv_jiangjin, item.getPromotionAward())
                .setImageUrl(R.id.iv_activity_cover, item.getActivityCover())
                .setText(R.id.signup_num_text, getContext().getString(R.string.cur_signup_num, item.getEnrollment()));

        // Each clickable view is tagged with the entity so a click handler can read the item back
        // from the view it receives.
        viewHolder.setTag(R.id.travel_line_status, item);
        viewHolder.setTag(R.id.tv_jiangjin, item);
        viewHolder.setTag(R.id.button_detail, item);
        viewHolder.setTag(R.id.item_layout, item);

        // Registers these four views as click targets; the tags set above are what a handler can
        // read from them.
        viewHolder.addOnClickListener(R.id.travel_line_status);
        viewHolder.addOnClickListener(R.id.tv_jiangjin);
        viewHolder.addOnClickListener(R.id.button_detail);
        viewHolder.addOnClickListener(R.id.item_layout);
    }


    /**
     * Both timer callbacks read this field on every tick, so a later update also changes
     * countdowns already bound.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
