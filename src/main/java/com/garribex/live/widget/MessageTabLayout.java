/*
 * Tab strip where each tab uses a custom view holding a title, an unread dot and an indicator
 * image, restyled as selection moves. The two-argument constructor reads the styling from XML
 * attributes. fillTabs needs the tabs to exist already, for example after setupWithViewPager has
 * built them from a ViewPager2 adapter; it inflates each tab's view, applies the titles and
 * styling, and collects the dot views. The selection listener matches a tab's dot against that
 * list to keep tabSelectIndex and to report list indexes to a TabSelectListener.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garribex.lib.utils.DensityUtils;
import com.galreren.live.R;

import java.util.ArrayList;
import java.util.List;

public class MessageTabLayout extends TabLayout {
    /**
     * One unread-dot view per filled tab, in fill order; rebuilt by fillTabs and read by the
     * selection listener.
     */
    private List<TextView> unReadTextViews = new ArrayList<>(2);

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
    private TabSelectListener tabSelectListener;
    /**
     * List index of the last selected tab. fillTabs does not change it, because styling the
     * default tab there selects nothing.
     */
    private int tabSelectIndex = 0;

    /**
     * Without attributes, styling fields keep Java defaults: zero sizes, colours and padding, no
     * bold, and iconHeight 0, which hides the indicator.
     */
    public MessageTabLayout(Context context) {
        super(context);
        initTabListener();
    }

    /**
     * 改变Tab内容
     */
    private void initTabListener() {
        // Tabs without a custom view are ignored, so these styles only take effect after fillTabs.
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // 选中
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                View view = tab.getCustomView();
                TextView tabChild = view.findViewById(R.id.tabChild);
                TextView mDot = view.findViewById(R.id.tv_message_unread);
                // The selected index is found by matching this tab's dot view against those
                // collected in fillTabs. Every other collected index gets onTabUnselected when
                // tabSelectListener is set.
                int size = unReadTextViews.size();
                for (int i = 0; i < size; i++) {
                    if (unReadTextViews.get(i) == mDot) {
                        tabSelectIndex = i;
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabSelected(i);
                        }
                    } else if (tabSelectListener != null) {
                        tabSelectListener.onTabUnselected(i);
                    }
                }
                // Text sizes are already pixel values from getDimensionPixelSize, hence the PX
                // unit.
                tabChild.getPaint().setFakeBoldText(selectedBold);
                tabChild.setTextColor(selectedTextColor);
                tabChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                ImageView indicator = view.findViewById(R.id.indicator);
                // An indicator height of zero or less hides the indicator outright instead of
                // showing an empty image.
                indicator.setVisibility(iconHeight > 0 ? View.VISIBLE : View.GONE);

            }

            // 取消选中
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }

                View view = tab.getCustomView();
                TextView tabChild = view.findViewById(R.id.tabChild);
                tabChild.setTextColor(unselectedTextColor);
                tabChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                tabChild.getPaint().setFakeBoldText(false);
                ImageView indicator = view.findViewById(R.id.indicator);
                // INVISIBLE keeps the indicator's space when unselected, so the title does not
                // shift as selection changes.
                indicator.setVisibility(iconHeight > 0 ? View.INVISIBLE : View.GONE);

            }

            // 重复选中
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Only this constructor reads the custom attributes; the other two rely on field defaults.
     */
    public MessageTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initTabListener();
    }

    /**
     * 解析自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        Resources res = getResources();
        // Attributes come from the MyTabLayout styleable shared with MyTabLayout. Defaults: 16 dp
        // selected and 15 dp unselected text, an 8 by 4 dp indicator, and padding of 10 dp on
        // three sides and 0 at the bottom.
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
        // -1 marks no background; fillTabs applies it only when positive.
        tabTextBgRes = ta.getResourceId(R.styleable.MyTabLayout_my_tab_layout_tab_text_bg_res, -1);
        paddingLeft = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_left, DensityUtils.dp2px(context, 10));
        paddingRight = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_right, DensityUtils.dp2px(context, 10));
        paddingTop = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_top, DensityUtils.dp2px(context, 10));
        paddingBottom = ta.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_bottom, 0);
        ta.recycle();
    }

    public MessageTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabListener();
    }

    /**
     * 填充Tab
     */
    public void fillTabs(List<String> titles, int defaultPosition) {
        // Clearing first keeps the list aligned with this call's tabs only.
        unReadTextViews.clear();
        int size = titles.size();
        for (int i = 0; i < size; i++) {
            // getTabAt returns null for a position at or beyond the tab count, so titles must not
            // outnumber the existing tabs.
            Tab tab = getTabAt(i);
            tab.setCustomView(R.layout.layout_message_tab);
            if (tab.getCustomView() == null) continue;
            View view = tab.getCustomView();
            TextView tabChild = view.findViewById(R.id.tabChild);
            TextView mDot = view.findViewById(R.id.tv_message_unread);
            // Tabs with a null custom view are skipped and get no entry, so list indexes can
            // differ from tab positions. Each fillTabs call rebuilds the list.
            unReadTextViews.add(mDot);
            tabChild.setText(titles.get(i));

            // The background is applied only when set; otherwise the layout's own background
            // stays.
            if (tabTextBgRes > 0) {
                tabChild.setBackgroundResource(tabTextBgRes);
            }
            tabChild.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            ImageView indicator = view.findViewById(R.id.indicator);
            // The cast requires the indicator in layout_message_tab to sit inside a
            // ConstraintLayout.
            ViewGroup.MarginLayoutParams p = (ConstraintLayout.LayoutParams) indicator.getLayoutParams();
            p.width = iconWidth;
            p.height = iconHeight;
            indicator.setImageResource(indicatorRes);
            indicator.setVisibility(iconHeight > 0 ? View.INVISIBLE : View.GONE);
            indicator.setLayoutParams(p);

            // The default tab only gets the selected look here; the listener is not called and the
            // tab is not selected, so the caller selects it if needed.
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

    public int getTabSelectIndex() {
        return tabSelectIndex;
    }

    /**
     * The live list itself is returned, so the next fillTabs clears what callers hold.
     */
    public List<TextView> getUnReadTextViews() {
        return unReadTextViews;
    }

    /**
     * Positions passed to the listener are indexes into unReadTextViews.
     */
    public void setMessageTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    public interface TabSelectListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);
    }

    /**
     * Selecting a different tab fires the listener's unselect and select paths; reselecting the
     * current tab reaches the empty onTabReselected.
     */
    public void setSelectedTab(int position) {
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
        // The mediator is made once and never detached, so later calls with another pager do
        // nothing.
        if (mediator != null) {
            return;
        }
        // The empty callback leaves tab text to fillTabs; attaching needs the pager to have an
        // adapter already.
        mediator = new TabLayoutMediator(this, viewPager,
            (tab, position) -> {

            });
        mediator.attach();
    }

    /**
     * Takes effect only at the next fillTabs.
     */
    public void setTabIndicatorRes(int res) {
        indicatorRes = res;
    }

    public void setTabTextBgResId(int bgResId) {
        // Non-positive ids are ignored, so an existing background cannot be cleared this way.
        if (bgResId > 0) {
            tabTextBgRes = bgResId;
        }
    }

    /**
     * 设置标题
     *
     * @param titles 标题内容
     */
    public void setTitle(List<String> titles) {
        // Position 0 gets the selected look.
        fillTabs(titles, 0);
    }
}
