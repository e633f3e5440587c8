/*
 * Shows a dimmed dialog, 80% of the window wide, with a vertical list of SKU rows, each showing a
 * price scaled by a ratio next to the unscaled price. The constructor and updateSkuList both fill
 * the same private list that initRecyclerView hands to the adapter. updateSkuList only swaps the
 * data. The rows are redrawn when showIfNotAdded notifies the adapter, so a caller updates first
 * and shows after.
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
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格列表
 */

public class SkuListDialog extends BaseDialogFragment2 {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * One list object for the dialog's whole life. The constructor copies the caller's items into
     * it, and updateSkuList clears and refills it, so the adapter built from it never needs to be
     * replaced.
     */
    private ArrayList<LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean> skuList = new ArrayList<>();
    /**
     * Read by convert each time a row binds, so a new ratio shows only once rows are bound again.
     */
    private float priceRatio;

    public SkuListDialog(List<LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean> skuList, float priceRatio) {
        this.skuList.addAll(skuList);
        this.priceRatio = priceRatio;
    }

    @Override
    protected int getDialogWidth(DisplayMetrics windowMetrics) {
        // For example, a 1080 px wide window gives an 864 px dialog; the cast drops any fraction.
        return (int) (windowMetrics.widthPixels * 0.8f);
    }

    @Override
    protected float getDimAmount() {
        return 0.5f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sku_list;
    }

    @Override
    protected void initView2(View v) {
        initRecyclerView(v);
    }

    @Override
    public void showIfNotAdded(FragmentManager fm) {
        super.showIfNotAdded(fm);
        // adapter is assigned only in initView2, so it must already exist here; the view has to
        // have been created before this runs.
        adapter.notifyDataSetChanged();
    }

    /**
     * The ratio and the items are replaced together, but nothing is redrawn until the next
     * showIfNotAdded.
     */
    public void updateSkuList(List<LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean> skuList, float priceRatio) {
        this.skuList.clear();
        this.priceRatio = priceRatio;
        this.skuList.addAll(skuList);
    }

    private void initRecyclerView(View v) {
        recyclerView = v.findViewById(R.id.sku_list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter<LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean, BaseViewHolder> skuListAdapter = new BaseQuickAdapter<LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean, BaseViewHolder>(R.layout.item_sku_list, skuList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean item) {
                // The ratio is applied as a percentage: price 2000 with ratio 5 gives 2000 × 5 ×
                // 0.01 = 100.0 before formatting.
                helper.setText(R.id.item_sku_list_money_tv, StringUtils.formatDecimal(item.getPrice() * priceRatio * 0.01));
                helper.setText(R.id.item_sku_list_sale_tv, StringUtils.formatDecimal(item.getPrice()));
            }
        };
        adapter = skuListAdapter;
        recyclerView.setAdapter(skuListAdapter);
    }
}
