/*
 * Shows the goods of one live room, or of the anchor, in a two-column grid with a header line
 * giving the sale count, and opens a goods detail mini program when an item is tapped. initViews
 * reads the room ID from the arguments and builds the adapter on goodsList. setupLoader then hands
 * that same list to a paged model, so loaded pages appear in the adapter. Each successful load
 * stores the response entity, whose cloud settings and flow number the tap handler and the header
 * rely on.
 */
package com.garribex.live.ui.store.fragment;

import com.galreren.live.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.api.AppConfig;
import com.garribex.live.presenter.LiveRoomShopPresenter;
import com.garribex.live.store.adapter.AnchorGoodsAdapter;
import com.garribex.live.ui.mine.entity.CloudInfoEntity;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;
import com.garribex.live.ui.store.model.StoreManagementModel;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.brivirix.share.weichat.WeiChatAuthService;

import java.util.ArrayList;
import java.util.List;

public class StoreManagementFragment extends BaseFragment implements LiveRoomShopPresenter.ShopView {

    @BindView(R.id.recycler_view_store_management_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    FMPtrFrameLayout refreshLayout;

    /**
     * Room ID from the "f_uuid" argument; a null or empty value makes the model page the anchor's
     * goods by keyword instead.
     */
    private String fuuid;
    private BListLoader loader;
    /**
     * Shared by the model, which fills it, and the adapter, which displays it.
     */
    private List<AnchorGoodsEntity.GoodsListBean> goodsList = new ArrayList<>();
    private StoreManagementModel model;
    private AnchorGoodsAdapter adapter;
    private TextView saleNumText;
    private AnchorGoodsEntity goodsEntity;
    private LiveRoomShopPresenter presenter;

    @Override
    protected void initViews(View view) {
        // Must run first, because setupLoader passes fuuid to the model and attaches helpers to
        // the recycler view configured here.
        initViews();
        setupLoader();
    }

    private void setupLoader() {
        model = new StoreManagementModel(goodsList);
        model.setFuuid(fuuid);
        loader = new BListLoader(this, model);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setLoadStateHelper(new LoadStateHelper(refreshLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(refreshLayout, new ViewPtrHandler(mRecyclerView)));
        loader.setOnLoadSuccessListener((OnLoadSuccessListener<ResModel>) (refresh, res) -> onLoadSuccess(refresh, res)
        );
        loader.load();
        presenter = new LiveRoomShopPresenter(null, null, this);
    }

    /**
     * Runs after every successful page, whether a refresh or not. The latest response replaces
     * goodsEntity, and its sale count fills the header text.
     */
    private void onLoadSuccess(boolean refresh, ResModel res) {
        goodsEntity = (AnchorGoodsEntity) res.getData();
        saleNumText.setText(getString(R.string.store_management_text, ((AnchorGoodsEntity) res.getData()).getSaleNum()));
    }

    private void initViews() {
        fuuid = getArguments().getString("f_uuid");
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AnchorGoodsAdapter(goodsList);
        adapter.setMode(2);
        // Inflated without a parent and added as the adapter's header, so it scrolls with the
        // grid; saleNumText is kept for onLoadSuccess.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_store_management_head, null, false);
        saleNumText = headView.findViewById(R.id.saleNumText);
        adapter.addHeaderView(headView);
        mRecyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.view_store_management_fragment);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                // The clicked view's tag holds its goods item, while the other launch values come
                // from the last loaded response in goodsEntity. The final argument is true outside
                // the test environment.
                AnchorGoodsEntity.GoodsListBean entity = (AnchorGoodsEntity.GoodsListBean) view.getTag();
                switch (view.getId()) {
                    case R.id.view_store_management_fragment:
                        // 商品详情
                        CloudInfoEntity cloudInfo = goodsEntity.getCloudInfo();
                        WeiChatAuthService.getInstance().launchGoodsMiniProgram(getActivity(), goodsEntity.getFlowNo(),
                                cloudInfo.getCloudWxAppId(), cloudInfo.getGoodsType(),
                                entity.getGoodsId(), fuuid, cloudInfo.getMemberId(), !com.garribex.live.api.AppConfig.isTestEnvironment()
                        );
                        break;
                }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store_management;
    }

    /**
     * Opens the same mini program as a tap, but with values supplied by the presenter plus this
     * fragment's room ID.
     */
    @Override
    public void showSyncResult(String flowNo, String cloudWxAppId, String goodsType, String memberId, String goodsId) {
        WeiChatAuthService.getInstance().launchGoodsMiniProgram(getActivity(), flowNo, cloudWxAppId, goodsType,
                goodsId, fuuid, memberId, !com.garribex.live.api.AppConfig.isTestEnvironment()
        );
    }

    @Override
    public void showDeleteResult(ResMsg resMsg) {

    }

    @Override
    public void showMiniAppConfig(AnchorGoodsEntity entity) {

    }
}
