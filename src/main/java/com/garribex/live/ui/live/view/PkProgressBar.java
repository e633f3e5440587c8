/*
 * Wraps a progress widget with two score labels and the opponent's name. setScores turns my share
 * of the total into a percentage clamped to 5..95 and passes it multiplied by 100.
 * resetWithRecipient sets the midpoint value 5000 and zero scores. Touches on the inner bar are
 * consumed.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garribex.live.R;

public class PkProgressBar extends RelativeLayout {

    com.garribex.live.widget.PkProgressBar progressBar;
    TextView leftScoreText;
    TextView rightScoreText;
    TextView recipientNameText;

    public PkProgressBar(Context context) {
        super(context);
    }

    public PkProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PkProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context c) {
        LayoutInflater.from(c).inflate(R.layout.layout_live_pk_progress_bar, this);
        progressBar = (com.garribex.live.widget.PkProgressBar) findViewById(R.id.progress_bar);
        leftScoreText = (TextView) findViewById(R.id.my_score_text);
        rightScoreText = (TextView) findViewById(R.id.ta_score_text);
        recipientNameText = (TextView) findViewById(R.id.recipient_name_text);
        // Returning true consumes every touch, so the inner bar does not react to user input.
        progressBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;

            }
        });
    }

    public void setScores(int myScore, int taScore) {
        int total = myScore + taScore;
        if (total == 0) {
            return;
        }
        // e.g. 30 vs 70 gives 30, sent as 3000; 1 vs 99 gives 1, raised to 5 and sent as 500. A
        // total of 0 returns before any text changes.
        int p = (int) ((float) myScore / total * 100);
        if (p < 5) {
            p = 5;
        }
        if (p > 95) {
            p = 95;
        }
        progressBar.setProgress(p * 100);
        leftScoreText.setText("" + myScore);
        rightScoreText.setText("" + taScore);
    }

    public void resetWithRecipient(String recipientName) {
        leftScoreText.setText("0");
        rightScoreText.setText("0");
        progressBar.setProgress(50 * 100);
        recipientNameText.setText(recipientName);
    }

    public void setRecipientName(String recipientName) {
        recipientNameText.setText(recipientName);
    }
}
