package com.faceunity.ui.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * A row of check boxes of which at most one is checked. Unlike a radio group, checking the
 * checked one again clears it; the listener then gets View.NO_ID.
 */
public class CheckGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;
    private boolean updating;

    public CheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof CompoundButton) {
            ((CompoundButton) child).setOnCheckedChangeListener((button, isChecked) -> {
                if (updating) {
                    return;
                }
                if (isChecked) {
                    g(button.getId());
                } else if (button.getId() == checkedId) {
                    g(View.NO_ID);
                }
            });
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedId() {
        return checkedId;
    }

    /**
     * Checks the box with this id (View.NO_ID clears all) and tells the listener.
     */
    public void g(int id) {
        checkedId = id;
        updating = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setChecked(child.getId() == id);
            }
        }
        updating = false;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }
}
