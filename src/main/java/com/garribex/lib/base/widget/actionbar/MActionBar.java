/*
 * Vertical action bar built from an inflated layout with left, center and right areas, a title and
 * a bottom line. Each action becomes an item view: one item layout is inflated, bound to the
 * action, and appended to the left or right area in call order. Children declared in XML are moved
 * into the center area after inflation. initView runs in every constructor before any other
 * method, because every method relies on the views it looks up.
 */
package com.garribex.lib.base.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.garribex.lib.base.R;

public class MActionBar extends LinearLayout {

    private LinearLayout centerLayout;

    private LinearLayout leftLayout;

    private LinearLayout rightLayout;

    private TextView titleView;

    private View lineView;

    public MActionBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Moves every child declared in XML (after the inflated bar itself) into the center area.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The code treats child 0 as the bar inflated by initView, so a count of 1 means there are
        // no XML children to move.
        int childCount = getChildCount();
        if (childCount == 1) {
            return;
        }

        // With three children the loop runs twice, moving the former children 1 and 2 in their
        // declared order.
        for (int i = 1; i < childCount; i++) {
            // each removal shifts the next declared child to index 1
            View view = getChildAt(1);
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            this.removeView(view);
            centerLayout.addView(view);
        }
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.inflate(context, R.layout.layout_actionbar, this);
        leftLayout = findViewById(R.id.layout_actionbar_left_ll);
        centerLayout = findViewById(R.id.layout_actionbar_center_ll);
        rightLayout = findViewById(R.id.layout_actionbar_right_ll);
        titleView = findViewById(R.id.layout_actionbar_title_tv);
        lineView = findViewById(R.id.layout_actionbar_line);
    }

    /**
     * Inflating against the target parent generates matching layout params, but attachToRoot is
     * false so the caller adds the view; setAction runs after inflation, so the item's
     * onFinishInflate has already found its child views.
     */
    private MActionItemView createItemView(ActionBarAction action, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        MActionItemView actionItemView = (MActionItemView) inflater.inflate(R.layout.layout_actionbar_item, parent, false);
        actionItemView.setAction(action);
        return actionItemView;
    }

    /**
     * Items appear in the order they are added; visibility is read from the action once, at add
     * time.
     */
    public void addLeftAction(ActionBarAction action) {
        MActionItemView itemView = createItemView(action, leftLayout);
        leftLayout.addView(itemView);
        if (action.isVisible()) {
            itemView.setVisibility(VISIBLE);
        } else {
            itemView.setVisibility(GONE);
        }
    }

    /**
     * Same as addRightAction, so unqualified actions go to the right side.
     */
    public void addAction(ActionBarAction action) {
        addRightAction(action);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void addRightAction(ActionBarAction action) {
        MActionItemView itemView = createItemView(action, rightLayout);
        rightLayout.addView(itemView);
        if (action.isVisible()) {
            itemView.setVisibility(VISIBLE);
        } else {
            itemView.setVisibility(GONE);
        }
    }

    public void hideLine() {
        lineView.setVisibility(GONE);
    }

    public void clearLeftActions() {
        if (leftLayout != null) {
            leftLayout.removeAllViews();
        }
    }

    /**
     * Appends after any existing center children, including ones moved from XML, and hides the
     * title; calling it twice keeps both views.
     */
    public void setCustomView(View customView) {
        centerLayout.addView(customView);
        titleView.setVisibility(GONE);
    }

    /**
     * Removes every child of the bar, including the inflated layout, and adds the search view at
     * full width; the side areas, title and line stay referenced by their fields but are no longer
     * in the bar.
     */
    public void setSearchView(View searchView) {
        removeAllViews();
        addView(searchView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * XML constructor: initView runs here, before onFinishInflate, so the bar layout is already
     * child 0 when the XML children are moved.
     */
    public MActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
}
