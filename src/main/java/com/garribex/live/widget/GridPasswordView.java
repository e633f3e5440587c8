/*
 * Shows a row of six text cells that fill one entry at a time. initViews inflates the cells with
 * equal weight and keeps a parallel array of entered values. setPassword writes into the first
 * empty slot and, when that slot is the last one, passes the joined entries to the listener.
 * Nothing here clears slots, so once all six are filled, later calls change nothing.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.R;

public class GridPasswordView extends LinearLayout {

    private int passwordLength = 6;
    private TextView[] textViews;

    private String[] passwords;

    private int length;
    PasswordListener listener;

    public void setGridPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    public GridPasswordView(Context context) {
        super(context);
        initViews();
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        length = passwordLength;
        passwords = new String[length];
        textViews = new TextView[length];
        TextView textView;
        for (int i = 0; i < length; i++) {
            textView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.simple_grid_item_1, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // Every cell, the last one included, gets a 10 dp right margin.
            params.rightMargin = DensityUtils.dip2px(getContext(), 10);
            addView(textView, params);
            textViews[i] = textView;
        }
    }

    /**
     * Joins the slots in index order. It is only reached once the last slot is filled, and slots
     * fill in order, so none are null by then.
     */
    private String getPasswordNum() {
        String password = "";
        for (String str : passwords) {
            password += str;
        }
        return password;
    }

    //设置密码
    public void setPassword(String num) {

        // Fills the first null slot; after three calls, for example, the fourth value goes into
        // slot 3. When all slots are full the loop finds nothing and returns without notice. The
        // listener fires only on the sixth value.
        for (int i = 0; i < passwords.length; i++) {
            if (passwords[i] == null) {
                passwords[i] = num;
                textViews[i].setText(num);
                if (i == passwords.length - 1) {
                    if (listener != null)
                        listener.onComplete(getPasswordNum());
                }
                return;
            }
        }

    }


    public interface PasswordListener {
        void onComplete(String num);
    }
}
