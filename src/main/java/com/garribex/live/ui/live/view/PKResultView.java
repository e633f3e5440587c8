/*
 * Shows two result images, one for my side and one for the other side. setPKResult puts the
 * failure drawable on my side for 0, on the other side for 1, and the draw drawable on both for 2,
 * while other values leave the images as they are. clearResults empties both by setting resource
 * 0.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garribex.live.R;

public class PKResultView extends LinearLayout {

    ImageView myResultImage;
    ImageView taResultImage;

    public PKResultView(Context context) {
        super(context);
        initView();
    }

    public PKResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PKResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Every constructor inflates here with this as the attached parent, so findViewById finds
        // both images directly.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_pk_result, this);
        myResultImage = (ImageView) findViewById(R.id.my_result_image);
        taResultImage = (ImageView) findViewById(R.id.ta_result_image);

    }

    public void clearResults() {
        myResultImage.setImageResource(0);
        taResultImage.setImageResource(0);
    }

    public void setPKResult(int result) {
        switch (result) {
            case 0:
                taResultImage.setImageResource(R.drawable.pk_live_fight);
                myResultImage.setImageResource(R.drawable.pk_live_failure);
                break;
            case 1:
                myResultImage.setImageResource(R.drawable.pk_live_fight);
                taResultImage.setImageResource(R.drawable.pk_live_failure);
                break;
            case 2:
                myResultImage.setImageResource(R.drawable.pk_live_draw);
                taResultImage.setImageResource(R.drawable.pk_live_draw);
                break;
        }
    }
}
