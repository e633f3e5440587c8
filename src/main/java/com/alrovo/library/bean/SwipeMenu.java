/*
 * Holds the ordered list of menu items for one swipe menu, along with the Context they were built
 * with; an item's position in this list becomes its click index.
 */
package com.alrovo.library.bean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private Context context;
    private List<SwipeMenuItem> items;

    public SwipeMenu(Context context) {
        this.context = context;
        items = new ArrayList<SwipeMenuItem>();
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public Context getContext() {
        return context;
    }

    public SwipeMenuItem getMenuItem(int index) {
        return items.get(index);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it change the menu itself.
     */
    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
