/*
 * One day cell of a check-in strip. It inflates its layout into itself and binds a day label and
 * an amount label through ButterKnife. Its setters set the day text and restyle the amount label.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galreren.live.R;

public class UserCheckDayView extends RelativeLayout {
    @BindView(R.id.tv_day)
    TextView mDayTv;
    @BindView(R.id.tv_num)
    TextView mNumTv;

    public UserCheckDayView(Context context) {
        super(context);
        initView(context);
    }

    public UserCheckDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserCheckDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_user_check_day, this);
        // ButterKnife locates the generated UserCheckDayView_ViewBinding and fills mDayTv and
        // mNumTv; both are null before this call.
        ButterKnife.bind(this);
        LayoutParams layoutParams = (LayoutParams) mDayTv.getLayoutParams();


    }

    public void setDay(int day) {
        // Concatenating with an empty string turns the int into text; passing the int itself to
        // setText would be read as a string resource id.
        mDayTv.setText("" + day);
    }

    public void setDiamondNum(int num) {
        // Zero clears the label; any other value is formatted into the diamond-unit string
        // resource, so the amount label is blank for a day with no reward.
        if (num == 0) {
            mNumTv.setText("");
        } else {
            mNumTv.setText(getContext().getString(R.string.duia_sign_diamond_num_unit, num));
        }
    }

    public void setIsCheck(int isCheck) {
        if (isCheck == 0) {
            mNumTv.setTextColor(Color.parseColor("#f3464b"));
            mNumTv.setBackgroundResource(R.drawable.ic_check_day_bg_checked_0);
        } else {
            mNumTv.setTextColor(ContextCompat.getColor(getContext(), com.tencent.qcloud.tim.uikit.R.color.white));
            mNumTv.setBackgroundResource(R.drawable.ic_check_day_bg_checked_1);
        }
    }

    /**
     * Replaces the same background that setIsCheck sets, so whichever of the two is called last
     * decides the label's background.
     */
    public void setLastDay(int lastDay) {
        if (lastDay == 0) {
            mNumTv.setBackgroundResource(R.drawable.ic_check_day_bg_last_day);
        } else {
            mNumTv.setBackgroundResource(R.drawable.ic_check_day_bg_last_day_vip);
        }
    }


}
