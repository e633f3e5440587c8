/*
 * Shows an anchor's shop summary and links to the store-management, add-goods and shop-list
 * screens. initView in onCreate hides the base title bar, sets up this screen's own bar and
 * creates the presenter. Each onResume asks the presenter to load the shop, so the data refreshes
 * whenever the screen returns to the foreground. onShopLoaded fills the views and builds
 * shopEntity, which the management and add-goods clicks need; until it exists those clicks do
 * nothing. onDestroy tells the presenter it is disconnected.
 */
package com.garribex.live.ui.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.base.widget.actionbar.WhiteBackAction;
import com.garribex.live.R;
import com.garribex.live.presenter.store.AnchorShopPresenter;
import com.garribex.live.task.presenter.TaskCenterPresenter;
import com.garribex.live.ui.home.signin.entity.SignInfo;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.ui.mine.MyAnchorShopActivity;
import com.garribex.live.ui.mine.entity.AnchorShopEntity;
import com.garribex.live.ui.mine.entity.CloudInfoEntity;
import com.garribex.live.ui.task.entity.TaskCenterEntity;
import com.garribex.live.widget.QiniuDraweeView;

public class AnchorStoreActivity extends BaseActivity implements TaskCenterPresenter.TaskCenterView, AnchorShopPresenter.AnchorShopView

{

    @BindView(R.id.mtv_more)
    TextView mtvMore;
    @BindView(R.id.mTitleBar)
    MActionBar mTitleBar;
    @BindView(R.id.mQdvHead)
    QiniuDraweeView mQdvHead;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvShop)
    TextView mTvShop;
    @BindView(R.id.mTvTotal)
    TextView mTvTotal;
    @BindView(R.id.mTvUsable)
    TextView mTvUsable;
    @BindView(R.id.mtv_on_num)
    TextView mtvOnNum;
    @BindView(R.id.mTvOverNum)
    TextView mTvOverNum;
    @BindView(R.id.mTvCloseNum)
    TextView mTvCloseNum;
    @BindView(R.id.mTvShopNumber)
    TextView mTvShopNumber;

    private AnchorShopPresenter presenter;

    /**
     * Null until the first onShopLoaded; the two shop-related click handlers check it before
     * navigating.
     */
    private LiveRoomShoppingGoodsEntity shopEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_store;
    }

    /**
     * Required by the task-center view interface; this screen leaves both callbacks empty.
     */
    @Override
    public void showTaskCenter(TaskCenterEntity taskCenterEntity) {

    }

    @Override
    public void showSignInfo(SignInfo signInfo) {

    }

    private void initView() {
        // The title bar inherited from BaseActivity is hidden and replaced by mTitleBar from this
        // layout, with white title text and a white back action.
        titleBar.setVisibility(View.GONE);
        mTitleBar.hideLine();
        mTitleBar.setTitle(R.string.string_anchor_store);
        mTitleBar.setTitleColor(getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white));
        mTitleBar.addLeftAction(new WhiteBackAction());
        presenter = new AnchorShopPresenter(this);
    }

    @Override
    public void onShopLoaded(AnchorShopEntity anchorShopEntity) {
        CloudInfoEntity entity = anchorShopEntity.getCloudInfoVo();
        // Packs the goods list and cloud credentials into one goods entity, the type that
        // AddLiveRoomMiniShopGoodsActivity and StoreManagementActivity expect.
        shopEntity = new LiveRoomShoppingGoodsEntity();
        CloudInfoEntity infoEntity = new CloudInfoEntity();
        shopEntity.setIdsList(anchorShopEntity.getGoodsList());
        infoEntity.setAppKey(entity.getAppKey());
        infoEntity.setAppSecret(entity.getAppSecret());
        infoEntity.setMemberId(entity.getMemberId());
        infoEntity.setGoodsType(entity.getGoodsType());
        infoEntity.setCloudWxAppId(entity.getCloudWxAppId());
        infoEntity.setEnterpriseId(entity.getEnterpriseId());
        shopEntity.setCloudInfoVo(entity);
        AnchorShopEntity.IncomeVOBean bean = anchorShopEntity.getIncomeVO();
        mQdvHead.setQiniuImageUrl(anchorShopEntity.getHead());
        mTvName.setText(anchorShopEntity.getNickName());
        // The shelf count is compared as a string. "0" shows the not-opened text; any other value,
        // such as "5", is formatted into the employee string and also, further down, into the
        // my-shop string.
        if (anchorShopEntity.getShelfNum().equals("0")) {
            mTvShop.setText(R.string.string_not_open_shop);
        } else {
            mTvShop.setText(getString(R.string.string_employee, anchorShopEntity.getShelfNum()));
        }

        mtvOnNum.setText(anchorShopEntity.getOnNum());
        mTvCloseNum.setText(anchorShopEntity.getCloseNum());
        mTvOverNum.setText(anchorShopEntity.getOverNum());
        mTvTotal.setText(bean.getTotal());
        mTvUsable.setText(bean.getUsable());
        mTvShopNumber.setText(getString(R.string.string_my_shop, anchorShopEntity.getShelfNum()));
    }

    /**
     * Bound to mtv_more by the ViewBinding class.
     */
    @OnClick
    void onClickMore() {
        MyAnchorShopActivity.start(this);
    }

    /**
     * Bound to btn_shop. It passes the fixed value 1 as the third argument to
     * StoreManagementActivity.start.
     */
    @OnClick
    void onClickStoreManagement() {
        if (shopEntity != null) {
            StoreManagementActivity.start(this, shopEntity, 1);
        }
    }

    /**
     * Bound to btn_add_shop; it opens the category and search screen with the same entity.
     */
    @OnClick
    void onClickAddShop() {
        if (shopEntity != null) {
            AddLiveRoomMiniShopGoodsActivity.start(this, shopEntity);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDisconnected();
        }
    }

    /**
     * Loads again on every resume, not only the first, so edits made on other screens show up on
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadAnchorShop();
        }
    }
}
