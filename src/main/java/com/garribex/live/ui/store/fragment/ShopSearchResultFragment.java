/*
 * Shows goods search results for adding goods to a live room. newInstance puts the room's goods
 * entity and a string into the arguments. initViews reads them back, builds an adapter over a list
 * that the search model also receives, and creates a list loader that fills that list and drives
 * the refresh layout. Later searches change the model's keyword or category and refresh only while
 * the fragment is resumed. Tapping the add mark on goods not yet added asks for confirmation, then
 * publishes through the presenter; onGoodsPublished records the new id and hands the entity back
 * to the adapter.
 */
package com.garribex.live.ui.store.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.BListLoader2;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.store.adapter.LiveGoodsAdapter;
import com.garribex.live.presenter.store.ShopSearchPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.CloudShopGoodsCategoryEntity;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.ui.store.activity.AddLiveRoomMiniShopGoodsActivity;
import com.garribex.live.ui.store.entity.ShopGoodsEntity;
import com.garribex.live.ui.store.model.ShopSearchResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 商品搜索结果
 */
public class ShopSearchResultFragment extends BaseFragment implements FollowResultView, ShopSearchPresenter.ShopSearchView {
    @BindView(R.id.refresh_layout)
    FMPtrFrameLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private static String categoryIdKey = "key_categoryId";
    private String categoryId;
    private boolean paused = false;
    private BListLoader2<ShopGoodsEntity, ShopGoodsEntity.RecordsBean> goodsLoader;
    private List<ShopGoodsEntity.RecordsBean> goodsList;
    private LiveGoodsAdapter goodsAdapter;
    private ShopSearchResultModel searchModel;
    private LiveRoomShoppingGoodsEntity goodsEntity;
    private String keyword;

    public static ShopSearchResultFragment newInstance(LiveRoomShoppingGoodsEntity entity, String keyword) {
        ShopSearchResultFragment fragment = new ShopSearchResultFragment();
        Bundle args = new Bundle();
        args.putSerializable(AddLiveRoomMiniShopGoodsActivity.dataKey, entity);
        // The second argument is stored under categoryIdKey, so initViews reads it back as
        // categoryId, not as keyword.
        args.putSerializable(categoryIdKey, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from initViews after goodsList and the adapter exist, because the model is built over
     * that same list; rows appear as the loader fills it.
     */
    private void loadGoods(String keyword) {
        searchModel = new ShopSearchResultModel(goodsList, keyword, categoryId, goodsEntity);
        goodsLoader = new BListLoader2<>(this, searchModel);
        goodsLoader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        LoadStateHelper loadStateHelper = new LoadStateHelper(refreshLayout);
        goodsLoader.setLoadStateHelper(loadStateHelper);
        goodsLoader.setRefreshViewHelper(new RefreshViewHelper(refreshLayout, new ViewPtrHandler(mRecyclerView)));
        goodsLoader.setOnLoadSuccessListener((s, result) -> {
        });
        goodsLoader.load();
    }

    public LiveRoomShoppingGoodsEntity getGoodsEntity() {
        return goodsEntity;
    }

    /**
     * Needs the adapter that initViews creates; before that, goodsAdapter is still null.
     */
    public void setGoodsEntity(LiveRoomShoppingGoodsEntity entity) {
        this.goodsEntity = entity;
        goodsAdapter.setGoodsEntity(goodsEntity);
    }

    public void searchByKeyword(String keyword, LiveRoomShoppingGoodsEntity entity) {
        this.goodsEntity = entity;
        this.keyword = keyword;
        // While the fragment is not resumed, only the fields change; the model keeps its old
        // keyword and no request is made.
        if (isResumed()) {
            searchModel.setKeyword(this.keyword);
            goodsLoader.manualRefresh();
        }
    }

    public void searchByCategory(String keyword, LiveRoomShoppingGoodsEntity entity, String categoryId) {
        this.goodsEntity = entity;
        this.keyword = keyword;
        this.categoryId = categoryId;
        // Unlike the keyword, the category goes to the model at once, so searchModel must already
        // exist from initViews even when the fragment is not resumed.
        searchModel.setCategoryId(this.categoryId);
        if (isResumed()) {
            searchModel.setKeyword(this.keyword);
            goodsLoader.manualRefresh();
        }
    }

    /**
     * 将商品Id记入已添加列表并刷新适配器
     *
     * @param goodsId 商品Id
     */
    @Override
    public void onGoodsPublished(String goodsId) {
        // Adds to the list the entity returns, so that list must be non-null and modifiable. A
        // duplicate id is added again, because nothing checks for it first.
        List<String> idsList = this.goodsEntity.getIdsList();
        idsList.add(goodsId);
        goodsEntity.setIdsList(idsList);
        // Passing the entity again gives the adapter the updated ids, which the click handler also
        // reads to skip the dialog for goods already added.
        goodsAdapter.setGoodsEntity(goodsEntity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_search_result_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stays true after the first pause, so every later resume refreshes while the fragment is
        // visible to the user.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume does not refresh, because initViews has just started the first load.
        if (paused && getUserVisibleHint()) {
            goodsLoader.manualRefresh();
        }
    }

    @Override
    protected void initViews(View rootView) {
        if (getArguments() != null) {
            // The click handler and the publish step read goodsEntity, so the fragment needs these
            // arguments, as newInstance sets them.
            goodsEntity = (LiveRoomShoppingGoodsEntity) getArguments().getSerializable(AddLiveRoomMiniShopGoodsActivity.dataKey);
            categoryId = getArguments().getString(categoryIdKey);
        }
        ShopSearchPresenter searchPresenter = new ShopSearchPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsList = new ArrayList<>();
        goodsAdapter = new LiveGoodsAdapter(goodsList, goodsEntity);
        goodsAdapter.addChildClickViewIds(R.id.iv_item_shop_search_anchor);
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The adapter must set the clicked item's RecordsBean as the view's tag. Only
                // the row's add mark (iv_item_shop_search_anchor) is handled, and ids already in the added list get no dialog.
                ShopGoodsEntity.RecordsBean recordsBean = (ShopGoodsEntity.RecordsBean) view.getTag();
                switch (view.getId()) {
                    case R.id.iv_item_shop_search_anchor:
                        if (!goodsEntity.getIdsList().contains(recordsBean.getGoodsId())) {
                            DialogUtils.showWithCancel(ShopSearchResultFragment.this.getActivity(), LiveApplication.getInstance().getString(R.string.dialog_title_add_shop_goods), LiveApplication.getInstance().getString(R.string.dialog_msg_add_shop_goods),
                                    LiveApplication.getInstance().getString(R.string.common_ok), (dialog, which) -> onConfirmAddGoods(recordsBean, searchPresenter, dialog, which));
                        }
                        break;
                }
        });
        mRecyclerView.setAdapter(goodsAdapter);
        // When the view is created again, the existing loader is only refreshed; the first
        // creation builds it.
        if (goodsLoader == null) {
            loadGoods(keyword);
        } else {
            goodsLoader.manualRefresh();
        }
    }

    private void onConfirmAddGoods(ShopGoodsEntity.RecordsBean recordsBean, ShopSearchPresenter searchPresenter, DialogInterface dialog, int which) {
        // Everything reaches the presenter as text. The room number comes from the session and the
        // member id from the entity's cloud info. The record supplies its id, image, title and
        // sell price. skuFlag and anchorRatio are concatenated into strings (1 becomes "1", 0.5
        // becomes "0.5"), and the SKU list goes as fastjson JSON.
        List<ShopGoodsEntity.RecordsBean.SkuListBean> skuListBeans = recordsBean.getSkuList();
        searchPresenter.publishGoods(UserSession.getInstance().getUserInfo().getRoomNo(), goodsEntity.getCloudInfoVo().getMemberId(),
                recordsBean.getGoodsId(), recordsBean.getMainImage(), recordsBean.getTitle(), recordsBean.getSkuFlag() + "",
                recordsBean.getSellPrice() + "", JSON.toJSONString(skuListBeans), recordsBean.getAnchorRatio() + "");
    }

    /**
     * The three view callbacks below are empty; this fragment does not show categories, search
     * history or follow results.
     */
    @Override
    public void onCategoriesLoaded(List<CloudShopGoodsCategoryEntity> categories) {

    }

    @Override
    public void showSearchHistory(List<String> historyList) {

    }

    @Override
    public void showFollowResult() {

    }
}
