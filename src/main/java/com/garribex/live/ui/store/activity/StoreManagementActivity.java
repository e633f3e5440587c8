/*
 * Shows a two-column grid of anchor goods that a BListLoader fills through StoreManagementModel,
 * in one of three modes picked by the int extra. Mode 0 lets several goods be ticked and shelved
 * in one batch, mode 4 lets one good be picked and handed back as the activity result, and any
 * other mode shows the shelf count and copies the server's shelf ids into the passed
 * LiveRoomShoppingGoodsEntity. The list handed to the model is the same one the adapter draws and
 * the selection helpers scan. Search sets the model keyword and refreshes, while removal and batch
 * shelving go through StoreGoodsPresenter, whose callbacks reload or close the screen.
 */
package com.garribex.live.ui.store.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.live.R;
import com.garribex.live.store.adapter.AnchorGoodsAdapter;
import com.garribex.live.presenter.store.StoreGoodsPresenter;
import com.garribex.live.ui.home.attention.SelectConfirmDialog;
import com.garribex.live.ui.live.dialog.SkuListDialog;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;
import com.garribex.live.ui.store.model.StoreManagementModel;
import com.garribex.live.utils.DataUtils;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class StoreManagementActivity extends BaseActivity implements StoreGoodsPresenter.StoreGoodsView {
    @BindView(R.id.rv_StoreManagement)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    FMPtrFrameLayout refreshLayout;
    @BindView(R.id.ll_StoreManagement)
    LinearLayout mLlStoreManaGement;
    @BindView(R.id.RL_AddShop)
    RelativeLayout mRlStoreManaGement;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_sellNumber)
    TextView mTvSellNumber;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.iv_search_del_content)
    ImageView ivSearchDelContent;
    @BindView(R.id.ll_connect_with_dynamic)
    View mLlConnectWithDynamic;
    @BindView(R.id.tv_connect_with_dynamic)
    View mTvConnectWithDynamic;

    /**
     * Screen mode read from EXTRA_STATE, defaulting to 0. It chooses the title, the model type,
     * the adapter mode, which bottom bar is shown, and how checkbox taps and load results are
     * handled.
     */
    private int type;
    /**
     * Entity passed in by start; in modes other than 0 and 4 its id list is rewritten after each
     * successful load and then passed on to AddLiveRoomMiniShopGoodsActivity.
     */
    private LiveRoomShoppingGoodsEntity shoppingGoodsEntity;

    public static String EXTRA_STATE = "key_state";
    public static String EXTRA_DATA = "key_data";

    private BListLoader loader;
    private StoreManagementModel model;
    private AnchorGoodsAdapter goodsAdapter;

    /**
     * One list instance shared by the model, the adapter and getSelectedGoodsIds, so selection
     * flags set on its beans are what the counters and the batch request read.
     */
    private List<AnchorGoodsEntity.GoodsListBean> goodsList = new ArrayList<>();

    private StoreGoodsPresenter presenter;

    private SelectConfirmDialog confirmDialog;

    /**
     * Set on every checkbox tap in mode 4, whether the tap selected or cleared the good; the
     * connect button is only enabled while it is selected.
     */
    private AnchorGoodsEntity.GoodsListBean selectedGoodsBean;

    /**
     * The goods entity travels as a Serializable in a Bundle, the mode as a plain int extra.
     */
    public static void start(Context context, LiveRoomShoppingGoodsEntity goodsEntity, int state) {
        Intent intent = new Intent(context, StoreManagementActivity.class);
        intent.putExtra(EXTRA_STATE, state);

        Bundle bundle=new Bundle();
        bundle.putSerializable(EXTRA_DATA,goodsEntity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manangement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initRecyclerView();
        initLoader();
        initListeners();
    }

    @Override
    protected void onResume() {
        // Reloads each time the screen comes back, for example after adding goods elsewhere; on
        // the very first show this runs just after the load() started in initLoader.
        super.onResume();
        if (loader != null) {
            loader.manualRefresh();
        }
    }

    private void initListeners() {
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box holds text.
                ivSearchDelContent.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editContent.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        ivSearchDelContent.setOnClickListener((v) -> onClearSearch(v));
    }

    private void initData() {
        //获取参数类型，来判断管理直播间商品  管理小店商品  还是关联紧随的
        shoppingGoodsEntity = (LiveRoomShoppingGoodsEntity) getIntent().getSerializableExtra(EXTRA_DATA);
        // A missing extra gives 0, the multi-select mode.
        type = getIntent().getIntExtra(EXTRA_STATE, 0);
        if (type == 0) {
            titleBar.setTitle(R.string.liveroom_goods);
        } else if (type == 4) {
            titleBar.setTitle(R.string.home_dynamic_relate_goods);
        } else {
            titleBar.setTitle(R.string.storemanagement);
        }
    }


    private void initLoader() {
        // The model gets goodsList itself, not a copy, so the adapter and the model work on the
        // same beans.
        model = new StoreManagementModel(goodsList);
        model.setType(type);
        presenter = new StoreGoodsPresenter(model, this);
        loader = new BListLoader(this, model);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        if (type == 0) {
            //管理直播间商品，没有动画
            mRecyclerView.getItemAnimator().setChangeDuration(0L);
            mRlStoreManaGement.setVisibility(View.VISIBLE);
            mTvSellNumber.setVisibility(View.GONE);
            loader.setLoadStateHelper(new LoadStateHelper(refreshLayout, R.string.liveroom_goods_empty,com.tencent.qcloud.tim.uikit.R.drawable.image_nodate));
        } else if (type == 4) {
            mLlConnectWithDynamic.setVisibility(View.VISIBLE);
            loader.setLoadStateHelper(new LoadStateHelper(refreshLayout, R.string.liveroom_goods_empty,com.tencent.qcloud.tim.uikit.R.drawable.image_nodate));
        } else {
            //管理小店商品
            mLlStoreManaGement.setVisibility(View.VISIBLE);
            // This mode uses the default empty state, without the custom message and image of the
            // other two.
            loader.setLoadStateHelper(new LoadStateHelper(refreshLayout));
        }
        loader.setRefreshViewHelper(new RefreshViewHelper(refreshLayout, new ViewPtrHandler(mRecyclerView)));
        // Every finished load, successful or not, goes through handleLoadResult, which acts only
        // on success.
        loader.setOnLoadSuccessListener((OnLoadSuccessListener<ResModel>) (success, data) -> handleLoadResult(success, data));
        loader.load();
    }

    private void initRecyclerView() {
        titleBar.show();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new AnchorGoodsAdapter(goodsList);
        goodsAdapter.setMode(type);
        mRecyclerView.setAdapter(goodsAdapter);
        // Each child view carries its bean as the tag, and the handler branches on the clicked
        // child's id.
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                AnchorGoodsEntity.GoodsListBean goodsListBean = (AnchorGoodsEntity.GoodsListBean) view.getTag();
                if (view.getId() == R.id.cb_select) {
                    if (type == 0){
                        //可选择商品，可多选
                        goodsListBean.setSelectFlag(!goodsListBean.isSelectFlag());
                        goodsAdapter.notifyItemChanged(position);
                        // The count is recomputed from the whole list rather than adjusted by one,
                        // so it stays right after reloads.
                        mTvNumber.setText(getSelectedGoodsIds().size() + "");
                    }else if (type == 4){
                        // Single selection: every other bean is cleared and the tapped one
                        // toggled. With B selected, tapping A leaves only A selected; tapping A
                        // again leaves nothing selected and disables the connect button.
                        // notifyDataSetChanged is used because several rows may change at once.
                        for (AnchorGoodsEntity.GoodsListBean goodsBean:goodsList){
                            if (TextUtils.equals(goodsBean.getGoodsId(),goodsListBean.getGoodsId())){
                                goodsListBean.setSelectFlag(!goodsListBean.isSelectFlag());
                            }else{
                                goodsBean.setSelectFlag(false);
                            }
                        }
                        mTvConnectWithDynamic.setEnabled(goodsListBean.isSelectFlag());
                        selectedGoodsBean = goodsListBean;
                        goodsAdapter.notifyDataSetChanged();
                    }
                } else if (view.getId() == R.id.tv_remove) {
                    // The confirmation dialog is created once and reused; only its message and
                    // listener are set again on each tap.
                    if (confirmDialog == null) {
                        confirmDialog = new SelectConfirmDialog();
                    }
                    confirmDialog.setMessage(getString(R.string.anchorgoods_popup))
                            .setConfirmListener(() -> {
                                confirmRemove(goodsListBean);

                            });
                    confirmDialog.showIfNotAdded(getSupportFragmentManager());
                } else if (view.getId() == R.id.iv_type) {
                    showSkuDialog(goodsListBean);
                }

            });
    }


    /**
     * In mode 0 the count comes from the selection flags of the loaded beans. In other modes the
     * response data is cast to AnchorGoodsEntity for its shelf ids: mode 4 shows their count, with
     * "0" for null or empty. The remaining modes clear the entity's id list and refill it in
     * place, so holders of that list see the new ids. With shelf ids [a, b, c] the label gets "3".
     */
    private void handleLoadResult(boolean success, ResModel resModel) {
        if (success) {
            if (type == 0) {
                mTvNumber.setText(getSelectedGoodsIds().size() + "");
            } else {
                List<String> shelfIds = ((AnchorGoodsEntity) resModel.getData()).getShelfGoodsIds();
                if (type == 4){
                    mTvSellNumber.setText(getString(R.string.storemanagement_sellnumber, DataUtils.isListEmpty(shelfIds) ? "0" : (shelfIds.size() + "")));
                }else{
                    List<String> goodsIds = shoppingGoodsEntity.getIdsList();
                    if (goodsIds.size()>0)
                    goodsIds.clear();
                    if (shelfIds != null)
                    shoppingGoodsEntity.getIdsList().addAll(shelfIds);
                    mTvSellNumber.setText(getString(R.string.storemanagement_sellnumber, shoppingGoodsEntity.getIdsList().size() + ""));
                }


            }
        }

    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false for other actions lets the default
        // handling of the box run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = v.getText().toString();
            model.setKeyword(keyword);
            ViewUtils.hideKeyboard(editContent);
            loader.manualRefresh();
            return true;
        }
        return false;
    }

    private void onClearSearch(View v) {
        editContent.setText("");
        ivSearchDelContent.setVisibility(View.GONE);
        // Clearing resets the keyword as well as the text, so the reload brings back the
        // unfiltered list.
        model.setKeyword("");
        loader.manualRefresh();
    }


    @OnClick(R.id.RL_AddShop)
    public void onClickedAddShop(){
        List<String> goodsIds = getSelectedGoodsIds();
        if (goodsIds.size()>0){
            // The list's text form is stripped of brackets, spaces and "null" to make a
            // comma-separated string: ids 12 and 34 give "[12, 34]", then "12,34".
            String goodsid = goodsIds.toString().replaceAll("(?:\\[|null|\\]| +)", "");
            presenter.batchShelveGoods(goodsid);
        }else{
            ToastUtils.showFail("请先选择商品");
        }
    }

    @OnClick(R.id.tv_connect_with_dynamic)
    public void onClickedConnectDynamic(){
        //回传数据
        Intent intent = new Intent();
        intent.putExtra("key_intent_data_1", selectedGoodsBean);
        // The picked bean goes back under "key_intent_data_1" with RESULT_OK, and the screen
        // closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btn_AddShop)
    public void onClickedAddStore(){
        AddLiveRoomMiniShopGoodsActivity.start(this,shoppingGoodsEntity);
    }

    @Override
    public void onBatchShelved(String batchGoodsId) {
        // The screen closes once the presenter reports a finished batch shelve.
        finish();
    }


    /**
     * Removal takes two confirmations: the reused SelectConfirmDialog hands over to this second
     * prompt and is dismissed as soon as the prompt is shown.
     */
    private void confirmRemove(AnchorGoodsEntity.GoodsListBean goodsListBean) {
        DialogUtils.showWithCancel(StoreManagementActivity.this, "是否下架该商品", "取消", "确定", (dialog, which) -> {
            removeGoods(goodsListBean, dialog, which);
        });
        confirmDialog.dismiss();
    }

    private void removeGoods(AnchorGoodsEntity.GoodsListBean goodsListBean, DialogInterface dialog, int which) {
        presenter.removeGoods(goodsListBean);
    }


    @Override
    public void onGoodsRemoved(AnchorGoodsEntity.GoodsListBean goodsListBean) {
        // Reloading the list drops the removed good from the grid and updates the counters through
        // handleLoadResult.
        loader.manualRefresh();
    }

    /**
     * Ids are returned in grid order, one for each bean whose selection flag is set; with nothing
     * selected the list is empty.
     */
    private List<String> getSelectedGoodsIds() {
        List<String> goodsIds = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isSelectFlag()) {
                goodsIds.add(goodsList.get(i).getGoodsId());
            }
        }
        return goodsIds;
    }

    private SkuListDialog skuDialog;

    /**
     * The dialog takes the live-room bean's SKU list as a JSON string plus the anchor ratio, so
     * the store bean is copied into that form. A good with no SKUs becomes a single entry priced
     * at its mini price with no SKU id; SKUs priced 9.9 and 12 become two entries carrying price
     * and SKU id.
     */
    public void showSkuDialog(AnchorGoodsEntity.GoodsListBean goodsBean) {
        LiveRoomShoppingGoodsEntity.GoodsListBean newGoodsBean = new LiveRoomShoppingGoodsEntity.GoodsListBean();
        newGoodsBean.setAnchorRatio(goodsBean.getAnchorRatio());
        List<LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean> tempSkuList = new ArrayList<>();
        if (DataUtils.isListEmpty(goodsBean.getSkuList())) {
            LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean skuBean = new LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean();
            skuBean.setPrice(Float.valueOf(goodsBean.getMiniPrice()));
            tempSkuList.add(skuBean);
            newGoodsBean.setSkuList(JSON.toJSONString(tempSkuList));
        } else {
            for (int j = 0; j < goodsBean.getSkuList().size(); j++) {
                LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean skuBean = new LiveRoomShoppingGoodsEntity.GoodsListBean.SkuListBean();
                skuBean.setPrice(goodsBean.getSkuList().get(j).getPrice());
                skuBean.setSkuId(goodsBean.getSkuList().get(j).getSkuId());
                tempSkuList.add(skuBean);
            }
            newGoodsBean.setSkuList(JSON.toJSONString(tempSkuList));

        }

        // One dialog is kept and given the new list on later taps instead of being rebuilt.
        if (skuDialog == null) {
            skuDialog = new SkuListDialog(newGoodsBean.getSkuList(), newGoodsBean.getAnchorRatio());
        } else {
            skuDialog.updateSkuList(newGoodsBean.getSkuList(), newGoodsBean.getAnchorRatio());
        }
        skuDialog.showIfNotAdded(getSupportFragmentManager());
    }

}
