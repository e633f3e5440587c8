/*
 * Anchor shop-order list shown as one page in a tab pager. The tab position read from the
 * arguments selects which orders MyAnchorShopListModel loads. initView shares orderList between
 * the adapter and the model, then loadData builds a paging loader with refresh and load-state
 * helpers. After a successful load, only the first tab publishes the income figures from the
 * response through EventBus.
 */
package com.garribex.live.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.ui.mine.adapter.ShopOrderAdapter;
import com.garribex.live.ui.mine.entity.MyAnchorShopEntity;
import com.garribex.live.ui.mine.location.Coordinate;
import com.garribex.live.ui.mine.mvp.MyAnchorShopListModel;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des:我是主播时的商品列表
 */
public class MineAnchorShopListFragment extends BaseFragment {

    private BListLoader<MyAnchorShopEntity, MyAnchorShopEntity.OrderListBean> shopLoader;
    @BindView(R.id.shop_order_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.ptr_frame_layout)
    FMPtrFrameLayout refreshLayout;

    private List<MyAnchorShopEntity.OrderListBean> orderList;
    private ShopOrderAdapter shopAdapter;
    private MyAnchorShopListModel shopModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_anchor_shop_list;
    }

    /**
     * Acts only for the page at tab position 0, so other tabs never pass on income figures.
     * isRefresh is not checked.
     */
    private void handleLoadSuccess(boolean isRefresh, ResModel<MyAnchorShopEntity> resModel) {
        // Every tab page receives the same kind of response, so limiting this to position 0 means
        // only one tab posts income on each load.
        if (FragmentPagerItem.getPosition(getArguments()) == 0) {
            MyAnchorShopEntity.IncomeBean incomeBean = resModel.getData().getIncome();
            Coordinate coordinate = new Coordinate();
            // Coordinate is used only as a carrier: latitude holds the income total and longitude
            // the usable amount. A subscriber for Coordinate has to read the fields this way.
            coordinate.latitude = incomeBean.getTotal();
            coordinate.longitude = incomeBean.getUsable();
            // Posted to the default bus, so every registered Coordinate subscriber receives it,
            // and it does so on each successful load, including refreshes and later pages.
            EventBus.getDefault().post(coordinate);
        }
    }

    private void loadData() {
        // The model gets the tab position along with the shared orderList, so each tab fetches its
        // own set of orders into its own list.
        shopModel = new MyAnchorShopListModel(orderList, FragmentPagerItem.getPosition(getArguments()));
        shopLoader = new BListLoader<>(this, shopModel);
        shopLoader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        shopLoader.setLoadStateHelper(new LoadStateHelper(refreshLayout));
        shopLoader.setRefreshViewHelper(new RefreshViewHelper(refreshLayout, new ViewPtrHandler(mRecyclerView)));
        shopLoader.setOnLoadSuccessListener((isRefresh, model) -> handleLoadSuccess(isRefresh, model));
        shopLoader.load();
    }

    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created before the adapter and before loadData, because both keep this reference and the
        // model fills it.
        orderList = new ArrayList<>();
        shopAdapter = new ShopOrderAdapter(orderList);
        mRecyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                MyAnchorShopEntity.OrderListBean item = (MyAnchorShopEntity.OrderListBean) v.getTag();
                v.getId();
            });
        loadData();
    }
}
