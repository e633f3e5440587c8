/*
 * A horizontal RecyclerViewPager shows UserCoverEntity items from coverList as a photo wall, and
 * an IndicatorView shows dots for the real items. The adapter holds the same coverList instance.
 * setUserCoverList appends to that list and calls notifyDataSetChanged, which fires the observer
 * that resets the dot count. Page changes update currentPos, which getCurrentPicUrl reads to
 * return the URL of the photo in view.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.banner.IndicatorView;
import com.garribex.lib.widget.banner.RecyclerViewPager;
import com.garribex.live.ui.home.entity.UserCoverEntity;
import com.garribex.live.ui.user.cover.UserCoverAdapter;
import com.galreren.live.R;

import java.util.ArrayList;
import java.util.List;

public class UserCoverView extends RelativeLayout implements RecyclerViewPager.OnPageChangedListener {

    View rootView;
    RecyclerViewPager pager;
    IndicatorView indicator;
    List<UserCoverEntity> coverList;
    UserCoverAdapter adapter;

    LinearLayoutManager layoutManager;
    boolean loopEnabled = true;
    /**
     * Index into coverList of the page in view, mapped from the pager position by the adapter;
     * starts at 0.
     */
    int currentPos = 0;
    boolean editing = false;

    /**
     * Picture used for the placeholder entry that is added when no photos are given; it is empty
     * unless changed.
     */
    String defaultPic = "";
    int indicatorRes = R.drawable.shape_cover_dot_selected;


    public UserCoverView(Context context) {
        super(context);
        initView();
    }

    public UserCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private UserCoverEntity createEntity(String url, boolean isLocal) {
        UserCoverEntity userCoverEntity = new UserCoverEntity();
        userCoverEntity.setLocal(isLocal);
        userCoverEntity.setPic(url);
        return userCoverEntity;
    }

    private void initView() {
        rootView = RelativeLayout.inflate(getContext(), R.layout.view_cover, this);
        pager = rootView.findViewById(R.id.recycler_view_pager);
        pager.setSinglePageFling(true);

        indicator = rootView.findViewById(R.id.indicator);
        coverList = new ArrayList<>();
        // 设置adapter
        adapter = new UserCoverAdapter(coverList);
        // The adapter wraps coverList itself, so later changes to the list reach it once the
        // adapter is notified.
        pager.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setHasFixedSize(true);
        pager.setNestedScrollingEnabled(false);
        pager.addOnPageChangedListener(this);
        int dotWidth = DensityUtils.dp2px(getContext(), 8);
        int dotSpace = DensityUtils.dp2px(getContext(), 3);
        indicator.setDotDimens(dotWidth, dotSpace);
        indicator.setIndicatorResId(indicatorRes);
        // AdapterDataObserver.onChanged fires only on notifyDataSetChanged, not on range
        // notifications, so only full refreshes update the dot count.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                indicator.setCount(adapter.getRealItemCount());
            }
        });

        // Sets the dot count once for the still-empty list, before any observer callback.
        indicator.setCount(adapter.getRealItemCount());

    }

    /**
     * 设置照片墙列表
     *
     * @param list
     */
    public void setUserCoverList(List<String> list) {
        // Entries are appended, not replaced, so a second call keeps the first set as well. A null
        // or empty list adds one head placeholder showing defaultPic instead.
        if (list == null || list.size() == 0) {
            UserCoverEntity userCoverEntity = new UserCoverEntity();
            userCoverEntity.setHead(true);
            userCoverEntity.setPic(defaultPic);
            coverList.add(userCoverEntity);
        } else {
            for (String s : list) {
                coverList.add(createEntity(s, false));
            }
        }
        // The observer registered in initView brings the indicator's dot count up to date.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageChanged(int oldPosition, int newPosition) {
        currentPos = adapter.getRealPosition(newPosition);
        // The dot index wraps by the indicator's child count; with 3 dots, pager position 7
        // selects dot 1.
        indicator.setCurrentItem(newPosition % indicator.getChildCount());
    }

    public String getCurrentPicUrl() {
        // Placeholder and edit entries have no photo of their own, so they yield an empty string.
        // coverList must hold an entry at currentPos, so setUserCoverList has to run first.
        if (coverList.get(currentPos).isHead() || coverList.get(currentPos).isEditPic()) {
            return "";
        }
        return coverList.get(currentPos).getPic();
    }

    public void setCoverItemListener(OnItemChildClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
}
