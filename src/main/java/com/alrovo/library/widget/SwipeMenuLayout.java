/*
 * Builds a horizontal row of clickable buttons from a SwipeMenu, one vertical sub-layout per item,
 * and reports each click to a listener with a row position and the item's index. The owner
 * supplies the helper through setLayout and the position through setPosition. Clicks are forwarded
 * only while that helper reports the menu as open.
 */
package com.alrovo.library.widget;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrovo.library.bean.SwipeMenu;
import com.alrovo.library.bean.SwipeMenuItem;

public class SwipeMenuLayout extends LinearLayout implements View.OnClickListener {
    private OnMenuItemClickListener onMenuItemClickListener;
    private SwipeLayoutHelper layout;
    private SwipeMenu menu;
    private int position;

    public SwipeMenuLayout(SwipeMenu menu) {
        super(menu.getContext());
        setOrientation(HORIZONTAL);
        // Ids run 0, 1, 2 and so on in list order, so a button's id equals its item's index in the
        // menu; items added to the menu after this constructor are not shown.
        int id = 0;
        this.menu = menu;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            addMenuItemView(item, id);
            id++;
        }
    }

    private void addMenuItemView(SwipeMenuItem item, int id) {
        LayoutParams params = new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setId(id);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(VERTICAL);
        layout.setLayoutParams(params);
        layout.setBackgroundDrawable(item.getBackground());
        layout.setOnClickListener(this);
        addView(layout);

        // The icon is added before the title, so it sits above the text in the vertical
        // sub-layout; an item with neither gets only its background box.
        if (item.getIcon() != null) {
            layout.addView(createIconView(item));
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            layout.addView(createTitleView(item));
        }
    }

    private ImageView createIconView(SwipeMenuItem item) {
        ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(item.getIcon());
        return iv;
    }

    private TextView createTitleView(SwipeMenuItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(item.getTextSize());
        tv.setTextColor(item.getTextColor());
        return tv;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View v) {
        // The listener is checked first, so layout is read only when a listener exists; in that
        // case setLayout must already have been called or this throws.
        if (onMenuItemClickListener != null && layout.isOpen()) {
            onMenuItemClickListener.onItemClick(position, menu,
                    v.getId());
        }
    }

    public void setLayout(SwipeLayoutHelper layout) {
        this.layout = layout;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static interface OnMenuItemClickListener {

        void onItemClick(int position, SwipeMenu menu, int index);
    }
}
