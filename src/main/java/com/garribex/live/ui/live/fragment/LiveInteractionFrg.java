/*
 * Shows a bottom sheet with two tabs of preset text lines, paged two per tab through a ViewPager2
 * with a dot indicator, along with the user's coin balance and a recharge button. newInstance
 * stores the coin text in the arguments, and onCreateView reads it back before building the views.
 * Tab clicks swap the pair of string arrays in itemGroups and tell the adapter to redraw. The coin
 * TextView is registered with TextViewRegistry while the fragment lives, and updateCoin writes
 * both the arguments and the visible text.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garribex.lib.base.BaseBottomDialogFragment;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.banner.IndicatorView;
import com.garribex.live.LiveApplication;
import com.garribex.live.session.TextViewRegistry;
import com.garribex.live.adapter4.TagRowAdapter;
import com.garribex.live.ui.mine.AccountActivity;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LiveInteractionFrg extends BaseBottomDialogFragment implements View.OnClickListener {

    private ViewPager2 viewPager;
    private IndicatorView indicatorView;

    private String userCoin;
    private TagRowAdapter pagerAdapter;
    /**
     * Holds two string arrays, left then right, one per pager page; loadItems clears and refills
     * this same list object, the one handed to the adapter at creation, instead of replacing it.
     */
    private List<String[]> itemGroups;
    private TextView coinView;
    private String[] leftItems;
    private String[] rightItems;
    private TextView leftTab;
    private TextView rightTab;

    /**
     * The coin text goes into the arguments under userCoin so readArguments can find it when the
     * view is created; arguments are kept by Android across fragment recreation.
     */
    public static LiveInteractionFrg newInstance(String userCoin) {
        LiveInteractionFrg fragment = new LiveInteractionFrg();
        Bundle args = new Bundle();
        args.putString("userCoin", userCoin);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments() {
        // getArguments() is dereferenced without a check, so the fragment must be built through
        // newInstance or given arguments by some other means.
        userCoin = getArguments().getString("userCoin");
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        indicatorView = view.findViewById(R.id.indicatorView);

        // pageChangeListener is a field initializer, so it already exists by the time onCreateView
        // reaches this line; onDestroy unregisters it.
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        indicatorView.setIndicatorResId(R.drawable.shape_indicator_vp);
        // Both dot width and height are 5dp, converted to pixels with the application context.
        indicatorView.setDotDimens(DensityUtils.dpToPx(LiveApplication.getInstance(), 5.0F), DensityUtils.dpToPx(LiveApplication.getInstance(), 5.0F));

        itemGroups = new ArrayList<>();
        // The first tab's message arrays are loaded initially, so the list has two pages before
        // the adapter is created from it.
        loadItems(R.array.message_array_1, R.array.message_array_2);

        pagerAdapter = new TagRowAdapter(getActivity(), itemGroups);
        viewPager.setAdapter(pagerAdapter);
        // The dot count comes from the adapter, so the indicator and the pager agree on the number
        // of pages.
        indicatorView.setCount(pagerAdapter.getItemCount());
        indicatorView.setCurrentItem(0);

        leftTab = view.findViewById(R.id.tv_tab_message_1);
        leftTab.setOnClickListener(this);
        rightTab = view.findViewById(R.id.tv_tab_message_2);
        rightTab.setOnClickListener(this);

        coinView = view.findViewById(R.id.tv_coin);
        // Registered so the registry can reach this coin view; onDestroy removes it again.
        TextViewRegistry.getInstance().addView(coinView);
        coinView.setText(userCoin);
        view.findViewById(R.id.tv_charge).setOnClickListener(this);
    }

    /**
     * The selected tab gets colour b1 and the background drawable, and the other gets b2; passing
     * 0 to setBackgroundResource removes its background.
     */
    private void selectTab(TextView selectedTab, TextView unselectedTab) {
        selectedTab.setTextColor(getActivity().getResources().getColor(R.color.b1));
        selectedTab.setBackgroundResource(R.drawable.vec_danmu_bg);
        unselectedTab.setTextColor(getActivity().getResources().getColor(R.color.b2));
        unselectedTab.setBackgroundResource(0);
    }

    private void loadItems(int leftResId, int rightResId) {
        itemGroups.clear();
        leftItems = getResources().getStringArray(leftResId);
        rightItems = getResources().getStringArray(rightResId);
        itemGroups.add(leftItems);
        itemGroups.add(rightItems);
    }

    /**
     * Maps a page position onto a dot by taking it modulo the indicator's child count; for
     * example, position 3 with two children selects dot 1.
     */
    private ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            indicatorView.setCurrentItem(position % indicatorView.getChildCount());
        }
    };

    public void updateCoin(String coin) {
        // The new value is written to the arguments as well, so a view created later by
        // onCreateView shows it instead of the value from newInstance.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.putString("userCoin", coin);
        }
        // coinView is null until onCreateView has run, so before that only the arguments change.
        if (coinView != null) {
            coinView.setText(coin);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_message_1:
                selectTab(leftTab, rightTab);
                loadItems(R.array.message_array_1, R.array.message_array_2);
                // loadItems has already refilled the shared list in place, so the adapter is
                // refreshed and then notified to rebind both pages.
                pagerAdapter.refresh();
                pagerAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_tab_message_2:
                selectTab(rightTab, leftTab);
                loadItems(R.array.hypernym_array_1, R.array.hypernym_array_2);
                pagerAdapter.refresh();
                pagerAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_charge:
                // The analytics event is logged before the account screen opens.
                MobclickAgent.onEvent(getContext(), "live_room_recharge_by_danmu");
                AccountActivity.launch(getContext());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_messages, container, false);
        // readArguments must run before initView, because initView writes userCoin into the coin
        // view.
        readArguments();
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addView in initView so the registry does not keep holding this fragment's
        // TextView.
        TextViewRegistry.getInstance().removeView(coinView);
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }
}
