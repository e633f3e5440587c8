/*
 * Shows a two-sided score as a progress bar and a caption. The bar's fill is the left score's
 * share of the total, and the caption gives the lead, the deficit or a tie. updateScore is the
 * only way to change it after the view is inflated.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garribex.live.R;

public class LuanDouProgressBar extends RelativeLayout {
    ProgressBar progressBar;
    TextView progressText;

    public LuanDouProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public LuanDouProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LuanDouProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_progress_luandou_bar, this);
        progressBar = findViewById(R.id.luandou_progress);
        // The bar is made non-interactive, so it only displays the score.
        progressBar.setClickable(false);
        progressBar.setEnabled(false);
        progressBar.setSelected(false);
        progressBar.setFocusable(false);
        progressText = findViewById(R.id.luandou_progress_text);
    }

    public void updateScore(String first, String second) {
        // Both strings must parse as integers, or Integer.parseInt throws NumberFormatException.
        int leftS = Integer.parseInt(first);
        int rightS = Integer.parseInt(second);
        int sumS = leftS + rightS;
        // A zero total, such as 0 and 0, shows the tie text at 50, and the return avoids dividing
        // by zero. If the total is zero but the scores differ, such as -2 and 2, nothing is
        // updated.
        if (sumS == 0) {
            if (leftS == rightS) {
                progressText.setText(getResources().getString(R.string.erqiping));
                progressBar.setProgress(50);
            }
            return;
        }
        int leadS = Math.abs(leftS - rightS);
        float percent = (float) leftS / sumS;
        // For a score of 3 to 1, percent is 0.75 and progress is 75, with a lead of 2. A score of
        // 1 to 2 truncates 33.3 down to 33.
        int progress = (int) (percent * 100);
        // On API 24 and later, the progress change is animated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress, true);
        } else {
            progressBar.setProgress(progress);
        }
        if (leftS > rightS) {
            progressText.setText("领先" + leadS);
        } else if (leftS == rightS) {
            progressText.setText(getResources().getString(R.string.erqiping));
        } else {
            progressText.setText("落后" + leadS);
        }
    }
}
