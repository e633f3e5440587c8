/*
 * Tab strip whose tabs use an inflated custom view with a title and an indicator image, switching
 * between selected and unselected looks as selection moves. XML attributes supply colours, text
 * sizes, indicator size and image, and padding. setupWithViewPager links a ViewPager2 through a
 * mediator, which creates the tabs. fillTabs then inflates and styles each existing tab, and
 * detachViewPager lets a different pager be linked later.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garribex.lib.utils.DensityUtils;
import com.galreren.live.R;

import java.util.List;

public class MyTabLayout extends TabLayout {
    private int tabIconRes;
    private boolean selectedBold;
    private int indicatorColor;
    int selectedTextSize;
    int unselectedTextSize;
    private int tabMode;
    private int iconHeight;
    private int iconWidth;
    private int indicatorRes;
    private int unselectedTextColor;
    private int selectedTextColor;
    private int tabTextBgRes;
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    private TabLayoutMediator mediator;
    /** Whether mediator is attached (material 1.2.1's mediator doesn't tell). */
    private boolean mediatorAttached;

    /**
     * Without attributes every styling field stays at its Java default: zero text sizes, colours
     * and padding, no bold, and iconHeight 0, which hides the indicator.
     */
    public MyTabLayout(Context context) {
        super(context);
        initTabListener();
    }

    /**
     * 改变 Tab 样式
     */
    private void initTabListener() {
        // Tabs that have no custom view are skipped, so only tabs filled by fillTabs change look.
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // 选中
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null)
                    return;

                TextView tabChild = tab.getCustomView().findViewById(R.id.tabChild);
                tabChild.getPaint().setFakeBoldText(selectedBold);
                tabChild.setTextColor(selectedTextColor);
                // Sizes are pixel values from getDimensionPixelSize, so the PX unit avoids scaling
                // them again.
                tabChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                ImageView indicator = tab.getCustomView().findViewById(R.id.indicator);
                // A zero indicator height hides the indicator with GONE rather than showing an
                // empty image.
                indicator.setVisibility(iconHeight > 0 ? View.VISIBLE : View.GONE);

            }

            // 取消选中
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null)
                    return;

                TextView tabChild = tab.getCustomView().findViewById(R.id.tabChild);
                tabChild.setTextColor(unselectedTextColor);
                tabChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                tabChild.getPaint().setFakeBoldText(false);
                ImageView indicator = tab.getCustomView().findViewById(R.id.indicator);
                // INVISIBLE keeps the indicator's space so the title stays put between states.
                indicator.setVisibility(iconHeight > 0 ? View.INVISIBLE : View.GONE);

            }

            // 重复选中
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Only this constructor reads the attributes; the other two constructors leave the fields at
     * their defaults.
     */
    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initTabListener();
    }

    /**
     * 解析自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        Resources res = getResources();
        // Defaults: 16 dp selected and 15 dp unselected text, an 8 by 4 dp indicator, and 10 dp
        // padding except 0 dp at the bottom.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyTabLayout);

        unselectedTextColor = ta.getColor(R.styleable.MyTabLayout_my_tab_layout_unselected_text_color,
                res.getColor(R.color.textColorV5));
        selectedTextColor = ta.getColor(R.styleable.MyTabLayout_my_tab_layout_selected_text_color,
                res.getColor(R.color.textColorV1));
        tabIconRes = ta.getResourceId(R.styleable.MyTabLayout_my_tab_layout_tab_icon_res,
                R.drawable.ic_tab_bg_res);
        indicatorColor = ta.getColor(R.styleable.MyTabLayout_my_tab_layout_indicator_color,
                res.getColor(R.color.transparent));
        selectedTextSize = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_selected_text_size,
                DensityUtils.dp2px(getContext(), 16));
        unselectedTextSize = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_unselected_text_size,
                DensityUtils.dp2px(getContext(), 15));
        iconWidth = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_icon_width, DensityUtils.dp2px(context, 8));
        iconHeight = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_icon_height, DensityUtils.dp2px(context, 4));
        tabMode = ta.getInt(R.styleable.MyTabLayout_my_tab_layout_tab_mode, TabLayout.MODE_FIXED);
        selectedBold = ta.getBoolean(R.styleable.MyTabLayout_my_tab_layout_selected_bold, true);
        indicatorRes = ta.getResourceId(R.styleable.MyTabLayout_my_tab_layout_indicator_res, R.drawable.ic_tab_indicator_res);
        // -1 means no background; fillTabs applies it only when positive.
        tabTextBgRes = ta.getResourceId(R.styleable.MyTabLayout_my_tab_layout_tab_text_bg_res, -1);
        paddingLeft = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_left, DensityUtils.dp2px(context, 10));
        paddingRight = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_right, DensityUtils.dp2px(context, 10));
        paddingTop = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_top, DensityUtils.dp2px(context, 10));
        paddingBottom = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_bottom, 0);
        ta.recycle();
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabListener();
    }

    public void detachViewPager() {
        // The mediator is detached and cleared, so setupWithViewPager can link the pager again.
        if (mediator != null && mediatorAttached) {
            // mediatorAttached is cleared together with the mediator so the two stay in step.
            mediator.detach();
            mediatorAttached = false;
            mediator = null;
        }
    }

    /**
     * 填充 Tab
     */
    public void fillTabs(List<String> titles, int defaultPosition) {
        int size = titles.size();
        for (int i = 0; i < size; i++) {
            // getTabAt returns null past the last tab, so titles must not outnumber existing tabs.
            Tab tab = getTabAt(i);
            // Each call inflates a new layout_gift_tab view, replacing any view set by an earlier
            // call.
            tab.setCustomView(R.layout.layout_gift_tab);
            if (tab.getCustomView() == null)
                continue;

            TextView tabChild = tab.getCustomView().findViewById(R.id.tabChild);
            tabChild.setText(titles.get(i));

            // With no background set, the layout's own background stays.
            if (tabTextBgRes > 0)
                tabChild.setBackgroundResource(tabTextBgRes);
            tabChild.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            ImageView indicator = tab.getCustomView().findViewById(R.id.indicator);
            // The cast requires the indicator in layout_gift_tab to sit inside a LinearLayout.
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            p.width = iconWidth;
            p.height = iconHeight;
            indicator.setImageResource(indicatorRes);
            indicator.setVisibility(iconHeight > 0 ? View.INVISIBLE : View.GONE);
            indicator.setLayoutParams(p);

            // The default tab only gets the selected look; no selection happens and the listener
            // is not called.
            if (i == defaultPosition) {
                tabChild.getPaint().setFakeBoldText(selectedBold);
                tabChild.setTextColor(selectedTextColor);
                tabChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                indicator.setVisibility(View.VISIBLE);
            } else {
                tabChild.setTextColor(unselectedTextColor);
                tabChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
            }
        }
    }

    /**
     * Only tabs restyled afterwards, through selection or fillTabs, pick up the new colours.
     */
    public void setTextColors(int selectedColor, int unselectedColor) {
        selectedTextColor = selectedColor;
        unselectedTextColor = unselectedColor;
    }

    public void setSelectedTab(int position) {
        // Selecting another tab runs the listener's unselect and select paths; the current tab
        // reaches the empty reselect handler.
        if (position < getTabCount()) {
            TabLayout.Tab tabAt = getTabAt(position);
            tabAt.select();
        }
    }

    /**
     * 关联 ViewPager2
     *
     * @param viewPager viewPager
     */
    public void setupWithViewPager(ViewPager2 viewPager) {
        // The mediator is created once, so later calls do nothing until detachViewPager. Its empty
        // callback leaves titles to fillTabs.
        if (mediator != null) {
            return;
        }
        mediator =
            new TabLayoutMediator(this, viewPager, (tab, position) -> {
            });
        // Attaching needs the pager to have an adapter; the mediator then creates one tab per
        // page.
        mediator.attach();
        mediatorAttached = true;
    }

    /**
     * Used by the next fillTabs call; tabs already filled keep their image.
     */
    public void setTabIndicatorRes(int indicatorRes) {
        this.indicatorRes = indicatorRes;
    }

    public void setTabTextBgResId(int tabTextBgResId) {
        // Non-positive ids are ignored, so this cannot remove a background once set.
        if (tabTextBgResId > 0)
            this.tabTextBgRes = tabTextBgResId;
    }

    /**
     * 设置标题
     *
     * @param titles 标题内容
     */
    public void setTitle(List<String> titles) {
        // Position 0 is given the selected look.
        fillTabs(titles, 0);
    }
}
