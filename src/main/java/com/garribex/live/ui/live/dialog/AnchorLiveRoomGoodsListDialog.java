/*
 * Bottom-sheet list of a live room's goods, for the host or for a viewer. onCreateView reads the
 * arguments, then builds the views and an adapter over goodsList, then creates the presenter and
 * list loader over that same list and starts the load. This order matters, because initViews
 * creates goodsList and the views that loadGoods hands on. The loader fills the list and reports
 * each success to onSuccess. onSuccess keeps the response in shoppingData, which later taps need.
 * An item tap opens the SKU dialog, syncs the good and then launches a WeChat mini program through
 * showSyncResult, or deletes the good after a confirmation.
 */
package com.garribex.live.ui.live.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.base.BaseBottomDialogFragment;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.api.AppConfig;
import com.garribex.live.adapter4.ShopGoodsAdapter;
import com.garribex.live.presenter.LiveRoomShopPresenter;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.ui.live.model.LiveRoomShopGoodsModel;
import com.garribex.live.ui.mine.entity.CloudInfoEntity;
import com.garribex.live.ui.store.activity.StoreManagementActivity;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;
import com.garribex.live.utils.DataUtils;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.brivirix.share.weichat.WeiChatAuthService;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 商品列表 ： 主播直播间 观众直播间
 */

public class AnchorLiveRoomGoodsListDialog extends BaseBottomDialogFragment implements View.OnClickListener ,OnLoadSuccessListener<ResModel<LiveRoomShoppingGoodsEntity>>, LiveRoomShopPresenter.ShopView {


    /**
     * Created in loadGoods; refreshGoods depends on it, so it works only after onCreateView has
     * run.
     */
    private BListLoader<LiveRoomShoppingGoodsEntity, LiveRoomShoppingGoodsEntity.GoodsListBean> loader;

    /**
     * The two bars swap in onClick: manage mode shows manageBar and hides shoppingBar, and back
     * does the reverse.
     */
    private View manageBar;
    private View shoppingBar;

    /**
     * Read from the arguments; it sets the adapter's mode and whether the shopping bar shows.
     */
    private boolean isHost;

    private TextView countText;
    /**
     * Holds the latest response from onSuccess. It is null until a load succeeds, and the shopping
     * and edit taps do nothing while it is null.
     */
    private LiveRoomShoppingGoodsEntity shoppingData;

    private Call<ResModel<String>> call;
    private FMPtrFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private ShopGoodsAdapter adapter;
    /**
     * A single list shared by the adapter, the presenter and, through the presenter's model, the
     * loader.
     */
    private List<LiveRoomShoppingGoodsEntity.GoodsListBean> goodsList;
    private static String KEY_USER_F_UUID = "key_user_f_uuid";
    private static String KEY_HOST_F_UUID = "key_host_f_uuid";
    private static String KEY_IS_HOST = "key_isHost";
    /**
     * Created on the first SKU tap and reused afterwards, with its data replaced.
     */
    private SkuListDialog skuDialog;
    private LiveRoomShopPresenter presenter;
    private String hostUuid;
    private String userUuid;
    private static String TAG = "AnchorLiveRoomGoodsListDialog";

    /**
     * The values go into the fragment arguments, so a dialog recreated by the fragment manager
     * reads them again in readArguments.
     */
    public static AnchorLiveRoomGoodsListDialog newInstance(boolean isHost, String hostUuid, String userUuid) {

        AnchorLiveRoomGoodsListDialog dialog = new AnchorLiveRoomGoodsListDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_HOST, isHost);
        args.putString(KEY_USER_F_UUID, userUuid);
        args.putString(KEY_HOST_F_UUID, hostUuid);
        dialog.setArguments(args);
        return dialog;
    }


    /**
     * Must run before initViews, which uses isHost; a missing flag reads as false (viewer).
     */
    private void readArguments() {
        userUuid = getArguments().getString(KEY_USER_F_UUID);
        hostUuid = getArguments().getString(KEY_HOST_F_UUID);
        isHost = getArguments().getBoolean(KEY_IS_HOST, false);
    }

    private void loadGoods() {
        // The presenter gets the host id and the shared list, and reports back through the
        // ShopView methods of this dialog.
        presenter = new LiveRoomShopPresenter(hostUuid, goodsList, this);
        LiveRoomShopGoodsModel goodsModel = presenter.getGoodsModel();
        loader = new BListLoader<>(this, goodsModel);
        // The empty-state text and image appear over refreshLayout when the load yields no goods.
        loader.setLoadStateHelper(new LoadStateHelper(refreshLayout, R.string.empty_anchor_live_room_goods_list, R.drawable.image_nodate));
        //下拉刷新
        loader.setRefreshViewHelper(new RefreshViewHelper(refreshLayout, new ViewPtrHandler(recyclerView)));
        loader.setListViewHelper(new RecyclerViewHelper(recyclerView));
        // Each successful load also calls onSuccess, which updates the count and shoppingData.
        loader.setOnLoadSuccessListener(this);
        //加载数据
        loader.load();
    }

    private void initViews(View view) {

        // The list is created before the adapter and the loader, so all of them hold the same
        // instance.
        goodsList = new ArrayList<>();

        View close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(this);

        View back = view.findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        View allManage = view.findViewById(R.id.tv_all_manage);
        allManage.setOnClickListener(this);

        View allEdit = view.findViewById(R.id.tv_all_edit);
        allEdit.setOnClickListener(this);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        manageBar = view.findViewById(R.id.ll_manage);
        shoppingBar = view.findViewById(R.id.ll_store_shopping_bar);
        countText = view.findViewById(R.id.tv_product_count);
        recyclerView = view.findViewById(R.id.shop_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShopGoodsAdapter(isHost, goodsList);
        recyclerView.setAdapter(adapter);
        // Only the host sees the shopping bar.
        shoppingBar.setVisibility(isHost ? View.VISIBLE : View.GONE);

        adapter.setOnItemChildClickListener((quickAdapter, clickedView, position) -> {
                // position indexes the shared goodsList, the list the adapter draws.
                LiveRoomShoppingGoodsEntity.GoodsListBean goodsBean = goodsList.get(position);
                int i = clickedView.getId();
                if (i == R.id.tv_look_compare_price) {
                    showSkuDialog(goodsBean);

                } else if (i == R.id.tv_shopping) {
                    // 分享给用户跳转它们小程序的小店
                    if (shoppingData != null) {
                        CloudInfoEntity cloudInfoEntity = shoppingData.getCloudInfoVo();
                        // Records an analytics event before the sync starts.
                        MobclickAgent.onEvent(getActivity(), "ht_shop_go");
                        // The cloud ids come from the last response. The presenter's result
                        // returns through showSyncResult, which opens the mini program.
                        presenter.syncCloudGood(hostUuid, cloudInfoEntity.getCloudWxAppId(), cloudInfoEntity.getGoodsType(),
                                cloudInfoEntity.getMemberId(), goodsBean.getGoodsId());
                    }
                } else if (i == R.id.iv_delete) {
                    // The presenter's delete runs only from the listener passed here; its result
                    // arrives in showDeleteResult.
                    DialogUtils.showWithCancel(getActivity(),
                            LiveApplication.getInstance().getString(R.string.anchor_live_room_goods_list_text),
                            LiveApplication.getInstance().getString(R.string.cancel),
                            LiveApplication.getInstance().getString(R.string.anchor_live_room_goods_list_text_2),
                            (dialog, which) -> {
                                presenter.deleteCloudGood(goodsBean.getGoodsId(), hostUuid);
                            }
                    );
                }
            });
    }

    @Override
    public void onSuccess(boolean isFirstPage, ResModel<LiveRoomShoppingGoodsEntity> resModel) {
        // Stored even when null, which turns the shopping and edit taps back into no-ops.
        shoppingData = resModel.getData();
        if (shoppingData != null && shoppingData.getIdsList() != null) {
            // The count comes from the size of the ids list, not from goodsList; for example 12
            // ids are formatted as 12 into count_text_format.
            countText.setText(getString(R.string.count_text_format, shoppingData.getIdsList().size()));
        }
    }


    /**
     * 刷新列表
     */
    public void refreshGoods() {
        // Goes through the loader, so the reload ends in onSuccess like the first load.
        loader.manualRefresh();
    }


    /**
     * 没有sku 时，头部添加一个普通的商品sku
     */
    public void showSkuDialog(LiveRoomShoppingGoodsEntity.GoodsListBean goodsBean) {
        //没有sku 时，头部添加一个普通的商品sku
        if (DataUtils.isListEmpty(goodsBean.getSkuList())) {
            LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean skuListBean = new LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean();
            skuListBean.setPrice(goodsBean.getMaxprice());
            List<LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean> list = goodsBean.getSkuList();
            list.add(skuListBean);
        }

        if (skuDialog == null) {
            skuDialog = new SkuListDialog(goodsBean.getSkuList(), goodsBean.getAnchorRatio());
        } else {
            skuDialog.updateSkuList(goodsBean.getSkuList(), goodsBean.getAnchorRatio());
        }
        // showIfNotAdded keeps repeated taps from adding the same dialog twice.
        skuDialog.showIfNotAdded(getChildFragmentManager());

    }

    @Override
    public void showDeleteResult(ResMsg msg) {
        // Only shows the message; the list is not reloaded here.
        ToastUtils.showSuccess2(msg.getMsg());

    }

    @Override
    public void showMiniAppConfig(AnchorGoodsEntity entity) {

    }

    @Override
    public void showSyncResult(String mCloudWxAppId, String shareData, String mMemeberId, String userId, String goodId) {
        // Combines the ids returned by the presenter with userUuid from the arguments and the
        // test-environment flag.
        WeiChatAuthService.getInstance().launchGoodsMiniProgram(getActivity(), mCloudWxAppId, shareData, mMemeberId,
                goodId, userUuid, userId, AppConfig.isTestEnvironment());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Manage mode hides the shopping bar, shows the manage bar and puts the adapter in
            // selected mode; the full notify redraws every row.
            case R.id.tv_all_manage:
                shoppingBar.setVisibility(View.GONE);
                manageBar.setVisibility(View.VISIBLE);
                adapter.setSelected(true);
                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_all_edit:
                // Opens store management with the current response; before the first successful
                // load the tap is ignored.
                if (shoppingData != null) {
                    StoreManagementActivity.start(getActivity(), shoppingData,0);
                }
                break;
            case R.id.iv_back:
                shoppingBar.setVisibility(View.VISIBLE);
                manageBar.setVisibility(View.GONE);
                adapter.setSelected(false);
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_close:
                // dismissAllowingStateLoss also closes the dialog after its state has been saved.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogGoodsBottom);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_anchor_live_room_goods_list, container, false);
        Log.d(TAG, "onCreateView: ");
        // Order matters: the arguments are read first, then the views and list are built, then
        // loading starts over them.
        readArguments();
        initViews(rootView);
        loadGoods();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView: ");
        // Cancels the request if one is set.
        if (call != null) {
            call.cancel();
        }
    }

}
