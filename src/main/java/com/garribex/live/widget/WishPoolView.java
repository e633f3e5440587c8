/*
 * A vertical list of wishes, each drawn as a 36dp gift picture followed by a white "count/total"
 * line. setWish replaces the list, setEvent swaps in pushed updates by id, and setOnclick changes
 * the click listener. Each of them rebuilds the rows through render, which also hides the view
 * when the list is empty.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.liveim.event.EventWishPool;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.WishBuild;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's wish pool: one row per wish (gift picture and "count/total"); a click on a
 * picture goes to the listener set by setOnclick. Hidden while there is no wish.
 */
public class WishPoolView extends LinearLayout {

    /**
     * The view's own copy of the wishes; render always rebuilds the rows from it.
     */
    private final List<WishBuild> wishes = new ArrayList<>();
    private View.OnClickListener onClick;

    public WishPoolView(Context context) {
        this(context, null);
    }

    public WishPoolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public void setOnclick(View.OnClickListener listener) {
        onClick = listener;
        // Re-rendering hands the new listener to the pictures already on screen.
        render();
    }

    public void setWish(List<WishBuild> list) {
        wishes.clear();
        // A null list clears the wishes, so the view hides.
        if (list != null) wishes.addAll(list);
        render();
    }

    /** A pushed wish replaces the shown wish with the same id. */
    public void setEvent(EventWishPool event) {
        if (event == null || TextUtils.isEmpty(event.getWishVo())) return;
        WishBuild wish = JSON.parseObject(event.getWishVo(), WishBuild.class);
        for (int i = 0; i < wishes.size(); i++) {
            // Every wish with a matching id is replaced; a pushed wish whose id is not in the list
            // is not added.
            if (wishes.get(i).getId() == wish.getId()) wishes.set(i, wish);
        }
        render();
    }

    private void render() {
        // The old rows are dropped first, so each render shows only the current list.
        removeAllViews();
        for (WishBuild wish : wishes) {
            QiniuDraweeView pic = new QiniuDraweeView(getContext());
            pic.setId(R.id.item_wish_pic_iv);
            pic.setQiniuImageUrl(wish.getGiftHead());
            pic.setOnClickListener(onClick);
            int size = (int) (36 * getResources().getDisplayMetrics().density);
            addView(pic, new LayoutParams(size, size));
            TextView progress = new TextView(getContext());
            progress.setId(R.id.item_wish_progress_tv);
            progress.setText(wish.getGiftCount() + "/" + wish.getTotalCount());
            progress.setTextColor(android.graphics.Color.WHITE);
            addView(progress);
        }
        setVisibility(wishes.isEmpty() ? GONE : VISIBLE);
    }
}
