/*
 * Styles custom tab views so the selected tab has bold 16 sp yellow text and a cursor background,
 * and every other tab has plain 14 sp dark text and no cursor. Each constructor adds a listener
 * that restyles tabs as the selection changes. setTitle installs the custom views and texts, and
 * it gives tab 0 the selected look directly.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.galreren.live.R;

import java.util.List;

public class RankTabLayout extends TabLayout {

    public RankTabLayout(Context context) {
        super(context);
        initTabListener();
    }

    public RankTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTabListener();
    }

    public RankTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabListener();
    }

    private void initTabListener() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs that have no custom view yet, such as those setTitle has not reached, are
                // left untouched.
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.layoutTextView);
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(getResources().getColor(R.color.yellow));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                    ImageView cursor = tab.getCustomView().findViewById(R.id.cursor);
                    cursor.setBackgroundResource(R.drawable.bg_rank_tub);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.layoutTextView);
                    // Reverses each change made in onTabSelected, and resource 0 clears the cursor
                    // background.
                    textView.setTextColor(getResources().getColor(R.color.text_dark_color));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.getPaint().setFakeBoldText(false);

                    ImageView cursor = tab.getCustomView().findViewById(R.id.cursor);
                    cursor.setBackgroundResource(0);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    public void setTitle(List<String> titleList) {
        for (int i = 0; i < titleList.size(); i++) {
            Tab tab = getTabAt(i);
            // getTabAt returns null past the last tab, so the tabs must exist first and titleList
            // must not be longer than the tab count.
            tab.setCustomView(R.layout.layout_live_rank_tab_item);
            if (tab.getCustomView() != null) {
                TextView textView = tab.getCustomView().findViewById(R.id.layoutTextView);
                textView.setText(titleList.get(i));

                // The listener only reacts to later selection changes, so tab 0 is styled here on
                // the assumption that it is the selected tab.
                if (i == 0) {
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(getResources().getColor(R.color.yellow));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ImageView cursor = tab.getCustomView().findViewById(R.id.cursor);
                    cursor.setBackgroundResource(R.drawable.bg_rank_tub);
                }
            }
        }
    }

}
