/*
 * Shows a dimmed dialog, 80% of the window wide, listing meal rows, each with three texts taken
 * straight from its item. The list given to the constructor is kept as is and bound to the adapter
 * in initRecyclerView. showIfNotAdded shows the dialog and then asks the adapter to redraw.
 */
package com.garribex.live.ui.live.dialog;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.TravelLinePromotionAwardEntity;

import java.util.ArrayList;

/**
 * 助力奖励金额列表
 */

public class TravelLineMealDialog extends BaseDialogFragment2 {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * Holds the caller's own list object, assigned without copying.
     */
    private ArrayList<TravelLinePromotionAwardEntity.TravelLineMealListBean> mealList;

    public TravelLineMealDialog(ArrayList<TravelLinePromotionAwardEntity.TravelLineMealListBean> mealListBeans) {
        this.mealList = mealListBeans;
    }

    @Override
    protected int getDialogWidth(DisplayMetrics windowMetrics) {
        return (int) (windowMetrics.widthPixels * 0.8f);
    }

    @Override
    protected float getDimAmount() {
        return 0.5f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_travel_line_meal;
    }

    @Override
    protected void initView2(View v) {
        initRecyclerView(v);
    }

    @Override
    public void showIfNotAdded(FragmentManager fm) {
        super.showIfNotAdded(fm);
        // adapter is created in initView2, so the view must already have been built when this
        // runs.
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView(View v) {
        // The dialog_travel_line_meal layout must contain a RecyclerView with this id, or the
        // setLayoutManager call below has nothing to act on.
        recyclerView = v.findViewById(R.id.sku_list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter<TravelLinePromotionAwardEntity.TravelLineMealListBean, BaseViewHolder> skuListAdapter = new BaseQuickAdapter<TravelLinePromotionAwardEntity.TravelLineMealListBean, BaseViewHolder>(R.layout.item_travel_line_meal_list, mealList) {
            @Override
            protected void convert(BaseViewHolder helper, TravelLinePromotionAwardEntity.TravelLineMealListBean item) {
                // Each row shows three values, one per view in item_travel_line_meal_list, with no
                // formatting or scaling.
                helper.setText(R.id.item_sku_list_title_tv, item.getSetMeaNum());
                helper.setText(R.id.item_sku_list_sale_tv, item.getSetMeaMoney());
                helper.setText(R.id.item_sku_list_money_tv, item.getPromotionReward());
            }
        };
        adapter = skuListAdapter;
        recyclerView.setAdapter(skuListAdapter);
    }
}
