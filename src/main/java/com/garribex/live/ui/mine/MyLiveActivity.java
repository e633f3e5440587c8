/*
 * Shows a six-tab pager with one tab per calendar month, counting back from the current month;
 * each page is a MyLiveDetailsFragment built for that month number. initView computes the month
 * numbers and titles, builds the fragments and TabFragmentAdapter, and links the tab layout to the
 * pager. It then restyles every tab view with a fixed width and starting colours.
 * tabChangeListener copies the chosen tab's title into the month header and moves the highlight
 * colour and underline from the previous tab to the new one, remembering both in its own two
 * fields.
 */
package com.garribex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.ui.mine.fragment.MyLiveDetailsFragment;
import com.garribex.live.widget.MyTabLayout;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MyLiveActivity extends BaseActivity{

    @BindView(R.id.tabLayout)
    MyTabLayout mTabLayout;
    @BindView(R.id.vp_live_month)
    ViewPager mLiveMonthVp;
    @BindView(R.id.tv_month)
    TextView mMonth;
    @BindView(R.id.tv_month_title)
    TextView mMonthTitle;
    @BindView(R.id.tv_all)
    TextView mAllTime;

    /**
     * Month numbers as strings, newest first, in the same order as the tabs and fragments; filled
     * by initView.
     */
    List<String> monthNumbers;

    /**
     * Keyed by tab title, such as 3月; onTabSelected shows the mapped value in mMonth, and a title
     * with no entry gives null.
     */
    HashMap<String,String> monthValueMap = new HashMap<>();


    TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {

        // previousTabView and previousTabText hold the underline and title of the last selected
        // tab; both are null until the first selection.
        View previousTabView;
        TextView previousTabText;

        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            mMonthTitle.setText(tab.getText());
            mMonth.setText(monthValueMap.get(tab.getText()));

            // Each tab must carry a custom view containing R.id.title and R.id.line_select, or
            // these lookups fail with a null pointer.
            TextView tabText=tab.getCustomView().findViewById(R.id.title);

            // After the first selection, the old title turns b2, the new one turns b1, the old
            // underline is hidden and the new one shown. The first selection only records the
            // views and colours the title.
            if (previousTabView!=null){
                previousTabText.setTextColor(getResources().getColor(R.color.b2));
                previousTabText=tabText;
                previousTabText.setTextColor(getResources().getColor(R.color.b1));
                previousTabView.setVisibility(View.GONE);
                previousTabView=tab.getCustomView().findViewById(R.id.line_select);
                previousTabView.setVisibility(View.VISIBLE);
            }else {
                previousTabView = tab.getCustomView().findViewById(R.id.line_select);
                previousTabText = tabText;
                previousTabText.setTextColor(getResources().getColor(R.color.b1));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void initView() {
        monthNumbers=new ArrayList<>();
        List<String> titles=new ArrayList<>();
        Calendar calendar= Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
        int month= calendar.get(Calendar.MONTH)+1;

        // Counts back six months, adding 12 when the value drops below 1. In March, month is 3 and
        // i from 0 to 5 gives 3, 2, 1, 0→12, -1→11, -2→10, so the titles are 3月, 2月, 1月, 12月, 11月,
        // 10月.
        for (int i=0;i<6;i++){
            int tabMonth=month-i;
            if (tabMonth>0){
                titles.add(tabMonth+"月");
                monthNumbers.add(tabMonth+"");
            }else{
                // 向前推
                tabMonth=tabMonth+12;
                titles.add(tabMonth+"月");
                monthNumbers.add(tabMonth+"");
            }
        }

        // One fragment per month number, so fragment i, title i and tab i refer to the same month.
        List<Fragment> fragments=new ArrayList<>();
        for (int i=0;i<monthNumbers.size();i++){
            fragments.add(MyLiveDetailsFragment.newInstance(monthNumbers.get(i)));
        }
        TabFragmentAdapter adapter=new TabFragmentAdapter(getSupportFragmentManager(),fragments,titles);

        mLiveMonthVp.setAdapter(adapter);

        mTabLayout.setupWithViewPager(mLiveMonthVp);
        mTabLayout.setTitle(titles);

        // Every tab view gets the same 60dp width, converted to pixels for this screen's density.
        int tabWidth= DensityUtils.dpToPx(this,60.0F);
        // 将要设置的宽度
        LinearLayout slidingTabStrip=(LinearLayout)mTabLayout.getChildAt(0);
        // The TabLayout's first child is taken as the strip that holds the tab views; the cast
        // fails if it is not a LinearLayout.
        for (int i=0;i<slidingTabStrip.getChildCount();i++){
            View tabView=slidingTabStrip.getChildAt(i);
            TextView title=tabView.findViewById(R.id.tabChild);
            title.setPadding(0,DensityUtils.dpToPx(this,10.0F),0,0);
            // Only the first tab starts in textColorV1, matching setCurrentItem(0) below; the
            // others use textColorV5.
            if (i==0){
                title.setTextColor(getResources().getColor(R.color.textColorV1));
            }else{
                title.setTextColor(getResources().getColor(R.color.textColorV5));
            }

            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)tabView.getLayoutParams();
            layoutParams.width=tabWidth;
            ((LinearLayout) title.getParent()).setGravity(Gravity.TOP);
            tabView.setLayoutParams(layoutParams);

        }

        // A limit of 6 keeps all six month pages alive rather than rebuilding them when the user
        // swipes away.
        mLiveMonthVp.setOffscreenPageLimit(6);
        mLiveMonthVp.setCurrentItem(0);

    }

    public static void start(Context context){
        Intent intent= new Intent(context,MyLiveActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses mLiveMonthVp and mTabLayout, so both must already be bound when it runs.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_live;
    }
}
