/*
 * Styles the custom views of TabLayout tabs. setTabTitles gives every existing tab a layout with a
 * title and an indicator image. A selection listener then swaps each tab between the selected and
 * unselected color, text size, boldness and indicator visibility read from styled attributes. Tabs
 * can come from a ViewPager2 through setupWithViewPager, which has to happen before the titles are
 * set, because setTabTitles only fills tabs already present; release detaches that link.
 */
package com.garribex.live.widget;

import android.content.Context;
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

public class GiftTabLayout extends TabLayout {

    /**
     * 未选中的字体颜色
     */
    private int unselectedTextColor;
    /**
     * 选中的字体颜色
     */
    private int selectedTextColor;
    /**
     * 选中的字体大小
     */
    int selectedTextSize;
    /**
     * 未选中的字体大小
     */
    int unselectedTextSize;
    /**
     * 指示器颜色
     */
    private int indicatorColor;
    /**
     * tab选中底部背景
     */
    private int tabBgRes;

    /**
     * 标题选中后是否加粗
     */
    private boolean boldSelected;
    /**
     * 指示图片资源
     */
    private int tabIndicatorRes;
    /**
     * 标题文本的背景
     */
    private int tabTextBgRes;
    /**
     * 指示器的宽度
     */
    private int indicatorWidth;
    /**
     * 指示器的高度
     */
    private int indicatorHeight;
    private int tabMode;
    /**
     * 标题文本的内边距
     */
    private int tabPaddingLeft;
    private int tabPaddingRight;
    private int tabPaddingTop;
    private int tabPaddingBottom;
    private TabLayoutMediator viewPagerMediator;

    public GiftTabLayout(Context context) {
        super(context);
        // Only the two-argument constructor reads styled attributes; the others leave every
        // styling field at zero or false.
        initTabListener();
    }

    public GiftTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initTabListener();
    }

    public GiftTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabListener();
    }

    private void initTabListener() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs without a custom view, e.g. before setTabTitles ran, are left as they are.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tvTabTitle);
                // Fake bold draws a thicker stroke on the regular face instead of switching
                // typefaces.
                textView.getPaint().setFakeBoldText(boldSelected);
                textView.setTextColor(selectedTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);

                ImageView imageView = tab.getCustomView().findViewById(R.id.ivIndicator);
                // A non-positive indicator height hides the image and its space. Otherwise the
                // image shows only on the selected tab, and unselected tabs keep it INVISIBLE so
                // the title does not shift.
                imageView.setVisibility(indicatorHeight <= 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tvTabTitle);
                textView.setTextColor(unselectedTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                textView.getPaint().setFakeBoldText(false);

                ImageView imageView = tab.getCustomView().findViewById(R.id.ivIndicator);
                imageView.setVisibility(indicatorHeight > 0 ? View.INVISIBLE : View.GONE);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTabLayout);
        // Text sizes and paddings are read as whole pixels, and their dp defaults are converted to
        // pixels too, so setTextSize later uses COMPLEX_UNIT_PX.
        unselectedTextColor = typedArray.getColor(R.styleable.MyTabLayout_my_tab_layout_unselected_text_color, getResources().getColor(R.color.textColorV5));
        selectedTextColor = typedArray.getColor(R.styleable.MyTabLayout_my_tab_layout_selected_text_color, getResources().getColor(R.color.textColorV1));
        tabBgRes = typedArray.getResourceId(R.styleable.MyTabLayout_my_tab_layout_tab_icon_res, R.drawable.ic_tab_bg_res);
        indicatorColor = typedArray.getColor(R.styleable.MyTabLayout_my_tab_layout_indicator_color, getResources().getColor(R.color.transparent));
        selectedTextSize = typedArray.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_selected_text_size, DensityUtils.dpToPx(getContext(), 16));
        unselectedTextSize = typedArray.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_unselected_text_size, DensityUtils.dpToPx(getContext(), 15));
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_icon_width, DensityUtils.dpToPx(context, 8));
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_icon_height, DensityUtils.dpToPx(context, 4));
        tabMode = typedArray.getInt(R.styleable.MyTabLayout_my_tab_layout_tab_mode, MODE_FIXED);
        boldSelected = typedArray.getBoolean(R.styleable.MyTabLayout_my_tab_layout_selected_bold, true);
        tabIndicatorRes = typedArray.getResourceId(R.styleable.MyTabLayout_my_tab_layout_indicator_res, R.drawable.ic_tab_indicator_res);
        // -1 marks no text background; setTabTitles applies one only when the id is positive.
        tabTextBgRes = typedArray.getResourceId(R.styleable.MyTabLayout_my_tab_layout_tab_text_bg_res, -1);
        tabPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_left, DensityUtils.dpToPx(context, 10));
        tabPaddingRight = typedArray.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_right, DensityUtils.dpToPx(context, 10));
        tabPaddingTop = typedArray.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_top, DensityUtils.dpToPx(context, 10));
        // Bottom padding defaults to 0, while the other three default to 10dp.
        tabPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.MyTabLayout_my_tab_layout_padding_bottom, 0);
        typedArray.recycle();
    }

    /**
     * 设置指定tab视图的显示/不显示
     *
     * @param index      第几个tab页签
     * @param visibility view visibility
     */
    public void setTabIndicatorVisibility(int index, int visibility) {
        Tab tabView = getTabAt(index);
        // A null tab or a null view field is ignored.
        if (tabView != null)
            if (tabView.view != null) {
                tabView.view.setVisibility(visibility);
            }
    }

    /**
     * 设置每个tab的标题，及对应界面
     *
     * @param titles                 标题集合
     * @param currentSelectedTabIndex 默认选中的第几页
     */
    public void setTabTitles(List<String> titles, int currentSelectedTabIndex) {
        // Each index up to titles.size() - 1 must already have a tab, or getTabAt returns null; an
        // empty list changes nothing.
        for (int i = 0; i < titles.size(); i++) {
            Tab tabAt = getTabAt(i);
            // setCustomView inflates the tab layout anew on every call, so repeating this resets
            // each tab's text and styling.
            tabAt.setCustomView(R.layout.layout_gift_tab);
            if (tabAt.getCustomView() != null) {
                TextView textView = tabAt.getCustomView().findViewById(R.id.tvTabTitle);
                textView.setText(titles.get(i));
                if (tabTextBgRes > 0) {
                    textView.setBackgroundResource(tabTextBgRes);
                }
                textView.setPadding(tabPaddingLeft, tabPaddingTop, tabPaddingRight, tabPaddingBottom);

                ImageView imageView = tabAt.getCustomView().findViewById(R.id.ivIndicator);
                // The cast requires the indicator's parent in layout_gift_tab to be a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = indicatorWidth;
                layoutParams.height = indicatorHeight;
                imageView.setImageResource(tabIndicatorRes);
                imageView.setVisibility(indicatorHeight > 0 ? View.INVISIBLE : View.GONE);
                imageView.setLayoutParams(layoutParams);

                // This styles the given index as selected without selecting it. The listener
                // restyles only on later selection changes, so the caller should select the same
                // tab.
                if (i == currentSelectedTabIndex) {
                    textView.getPaint().setFakeBoldText(boldSelected);
                    textView.setTextColor(selectedTextColor);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    textView.setTextColor(unselectedTextColor);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                }
            }
        }
    }

    /**
     * 设置第几个tab选中
     *
     * @param index tab index
     */
    public void setSelectedTab(int index) {
        // Indices at or beyond the tab count are ignored.
        if (index < getTabCount()) {
            getTabAt(index).select();
        }
    }

    /**
     * 设置指示器资源图片
     *
     * @param tabIndicatorRes 资源图片
     */
    public void setTabIndicatorRes(int tabIndicatorRes) {
        // Only later setTabTitles calls use the new resource; existing tabs keep their image.
        this.tabIndicatorRes = tabIndicatorRes;
    }

    /**
     * 文本背景图片
     *
     * @param resId 图片资源
     */
    public void setTabTextBgResId(int resId) {
        // Non-positive ids are ignored, so the text background cannot be cleared through this
        // setter.
        if (resId > 0) {
            this.tabTextBgRes = resId;
        }
    }

    public void setTitle(List<String> titles) {
        // Gives the first tab the selected styling.
        setTabTitles(titles, 0);
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        // A second call returns early, so only the first pager is ever linked.
        if (viewPagerMediator != null) {
            return;
        }
        // The empty configure callback leaves tab text unset. When the adapter changes, the
        // mediator rebuilds the tabs and drops their custom views, so titles have to be set again
        // afterwards.
        viewPagerMediator = new TabLayoutMediator(this, viewPager, (tab, position) -> {
        });
        viewPagerMediator.attach();
    }

    /** Unlinks the pager linked by setupWithViewPager; the screen calls it when it goes. */
    public void release() {
        if (viewPagerMediator != null) {
            // The mediator field is kept after detaching, so setupWithViewPager still returns
            // early afterwards.
            viewPagerMediator.detach();
        }
    }
}
