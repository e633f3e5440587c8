/*
 * Shows a live-room gift panel: a GiftPresenter loads the gift list, and showGiftList either
 * builds a ViewPager with one LiveGiftChildFragment per gift column plus a final backpack page, or
 * refreshes the pages that already exist. The pendingGoodsId field is shared across the flow.
 * Sticky events and child selections write a goods id into it, the next load consumes it, and the
 * close and touch-draw clicks read it. EventBus subscriptions do the rest: they reload the list,
 * locate gifts, deduct backpack counts and switch the send/update buttons. A Handler message shows
 * a recharge tip popup above the recharge view. Send clicks post GiftItem or GiftRecord, depending
 * on diamondMode.
 */
package com.garribex.live.ui.trtc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liveim.event.EventLiveFirstReCharge;
import com.android.liveim.event.EventMsgLeave;
import com.google.android.material.tabs.TabLayout;
import com.garribex.lib.base.BaseFragment;
import com.garribex.live.LiveApplication;
import com.garribex.live.config.AppConfig;
import com.garribex.live.module.live.event.GiftBoxRefreshEvent;
import com.garribex.live.event.GiftHolder;
import com.garribex.live.module.live.event.GiftListRefreshEvent;
import com.garribex.live.event.IndexPublic;
import com.garribex.live.event.PublicText;
import com.garribex.live.service.GiftService;
import com.garribex.live.session.LiveCache;
import com.garribex.live.session.TextViewRegistry;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.fragment.LiveGiftChildFragment;
import com.garribex.live.ui.live.view.GiftCallback;
import com.garribex.live.ui.live.view.GiftListView;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.trtc.event.GiftBoxEvent;
import com.garribex.live.ui.trtc.event.GiftItem;
import com.garribex.live.ui.trtc.event.GiftRecord;
import com.garribex.live.ui.trtc.event.StringWrapper;
import com.garribex.live.ui.trtc.presenter.GiftPresenter;
import com.garribex.live.utils.CollectionUtils;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.SpanTextBuilder;
import com.garribex.live.widget.GiftTabLayout;
import com.garribex.live.widget.MarqueeForeverText;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements GiftListView to receive the presenter's load callbacks, and Handler.Callback so the
 * delayed recharge-tip message is handled here.
 */
public class TRTCGiftVpFrg extends BaseFragment implements GiftListView, Handler.Callback {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_coin_num)
    TextView tvCoinNum;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tab_layout)
    GiftTabLayout mTabLayout;
    @BindView(R.id.btn_send_gift)
    Button btnSendGift;
    @BindView(R.id.btn_update_gift)
    CheckBox btnUpdateGift;
    @BindView(R.id.rb_box)
    TextView rbBox;
    @BindView(R.id.iv_box_tab_indicator)
    ImageView ivBoxTabIndicator;
    @BindView(R.id.mTvGiftTip)
    MarqueeForeverText mTvGiftTip;
    @BindView(R.id.mHorizontalsScrollviewGiftTip)
    HorizontalScrollView mHorizontalsScrollviewGiftTip;
    @BindView(R.id.mViewDivider)
    View mViewDivider;
    @BindView(R.id.mTvTouchScreen)
    View mTvTouchScreen;
    @BindView(R.id.mRlGiftPanel)
    View mRlGiftPanel;
    @BindView(R.id.mRecharge)
    View mRecharge;
    /**
     * Assigned only by showRechargeTip, so non-null means the tip has been built at least once;
     * onHiddenChanged uses this as its gate.
     */
    private View rechargeTipView;
    PopupWindow popupWindow;

    private static final String[] tabTitles = new String[]{
            "绘画礼物",
    };
    GiftPresenter giftListPresenter;
    /**
     * Null until the first successful load; onEvent(PublicText) checks it to decide between
     * locating a gift now and deferring the id.
     */
    GiftListContainer giftListContainer;
    String hostId;  //主播id
    GiftCallback giftPanelListener;
    /**
     * Chooses the event type posted by onClickGive: GiftItem when true, GiftRecord when false.
     */
    private boolean diamondMode;
    /**
     * Goods id to select after the next load, also overwritten by child-page selection; cleared
     * once showGiftList applies it.
     */
    String pendingGoodsId;

    /**
     * Handles the delayed recharge-tip message; onDestroy removes pending messages and nulls it.
     */
    Handler handler = new Handler(this);

    /**
     * initView reads hostId back from the arguments, so a fragment created any other way has null
     * arguments there.
     */
    public static TRTCGiftVpFrg newInstance(String hostId) {
        Bundle args = new Bundle();
        args.putString("hostId",hostId);
        TRTCGiftVpFrg fragment = new TRTCGiftVpFrg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示充值提示框
     */
    private void showRechargeTip() {
        // The tip is rebuilt on every call and replaces the previous view and popup references.
        rechargeTipView = LayoutInflater.from(getActivity()).inflate(R.layout.im_ppw_recharge_tips, null);
        rechargeTipView.findViewById(R.id.tipsIvLayout).setOnClickListener(v -> onRechargeTipClick(v));
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(rechargeTipView);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Neither outside-touchable nor focusable, so touches elsewhere go to the panel and do not
        // dismiss it; dismissal happens in onDestroy, onHiddenChanged or on EventMsgLeave.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(getActivity().getResources().getDrawable(android.R.color.transparent));
        // Measured with UNSPECIFIED specs to get the natural size before showing, because the
        // position below depends on it.
        rechargeTipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = rechargeTipView.getMeasuredHeight();
        int windowWidth = rechargeTipView.getMeasuredWidth();
        int[] location = new int[2];
        mRecharge.getLocationOnScreen(location);
        // Centers the tip horizontally over mRecharge and places it directly above. For example,
        // mRecharge at screen (100, 900) with width 60 and a 200x50 tip gives x = 100 + 30 - 100 =
        // 30 and y = 850.
        popupWindow.showAtLocation(mRecharge, Gravity.NO_GRAVITY,
                location[0] + mRecharge.getWidth() / 2 - windowWidth / 2,
                location[1] - windowHeight);
    }

    private void onRechargeTipClick(View v) {
        goRecharge();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_live_gift_vp;
    }

    public void setDiamondMode(boolean diamondMode) {
        this.diamondMode = diamondMode;
    }

    /**
     * Null check because this can be called before views are bound or after they are cleared.
     */
    public void setCoinNum(String num){
        if(tvCoinNum!=null){
            tvCoinNum.setText(num);
        }
    }

    @Override
    protected void initView(View view) {
        // If a sticky PublicText is waiting, registering delivers it before requestGiftList runs,
        // while giftListContainer is still null, so its id lands in pendingGoodsId.
        EventBus.getDefault().register(this);
        hostId = getArguments().getString("hostId");
        // Registered here and removed in onDestroy; the registry is shared beyond this fragment.
        TextViewRegistry.getInstance().addView(tvCoinNum);

        requestGiftList();
    }


    public void setGiftPanelListener(GiftCallback giftPanelListener) {
        this.giftPanelListener = giftPanelListener;
    }

    private void requestGiftList() {
        // A new presenter is created per call; reloadGiftList and onClickErrorTxt reuse this
        // instance.
        giftListPresenter = new GiftPresenter(this);
        giftListPresenter.loadGiftList(true);
    }

    ///////////////////////////////  Presenter的回调  ///////////////////////////////////////////////
    @Override
    public void showGiftList(GiftListContainer giftListContainer) {
        // Caches the data, shows the wealth value and broadcasts it as a StringWrapper, then
        // builds or refreshes the pages.
        LiveCache.getInstance().setGiftData(giftListContainer);
        progressBar.setVisibility(View.GONE);
        tvCoinNum.setText(giftListContainer.getWealth());    //刷新金币
        EventBus.getDefault().post(new StringWrapper(giftListContainer.getWealth()));

        // A missing adapter marks the first load; every later load only refreshes the existing
        // pages.
        if (viewPager.getAdapter() == null) {  //礼物viewpager第一次初始化
            setupGiftPages(giftListContainer);
        } else {  //刷新礼物列表的数据
            refreshGiftPages(giftListContainer);
        }
        // Applied after the pages exist so the target page can be selected; cleared so it is
        // applied only once.
        if (!TextUtils.isEmpty(pendingGoodsId)) {  //定位到待选中的礼物
            locateGiftById(giftListContainer, pendingGoodsId);
            pendingGoodsId = null;
        }
    }

    @Override
    public void showGiftLoading() {
    }

    @Override
    public void showGiftError(Throwable e) {
    }

    /**
     * Only what == 1 is handled, which handlePopupVisibility posts after an 800 ms delay;
     * returning false lets default handling continue.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                showRechargeTip();
                break;
        }
        return false;
    }

    ///////////////////////////////  初始化礼物的  ViewPager ///////////////////////////////////////

    private void prepareGiftPage(PagerAdapter adapter, final int pos) {
        // Attaches the selection listener the first time a page is prepared, then calls
        // notifyGiftSelected on every call; skips when the adapter has no fragment at pos.
        if (adapter == null) {
            return;
        }
        Fragment fragment = ((FragmentPagerItemAdapter) adapter).getPage(pos);
        if (fragment != null) {
            LiveGiftChildFragment childFragment = (LiveGiftChildFragment) fragment;
            if (childFragment.getListener() == null) {
                childFragment.setListener(new LiveGiftChildFragment.GiftSelectListener() {
                    @Override
                    public void updateDrawState(String goodsId, boolean isNeedTouch) {
                        // The child's selected goods id becomes pendingGoodsId, which the close
                        // and touch-draw clicks then report.
                        pendingGoodsId = goodsId;
                        mTvTouchScreen.setVisibility(isNeedTouch ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void showGiftInfo(String sendGiftName, String format) {
                        mTvTouchScreen.setVisibility(View.VISIBLE);
                        // An empty format hides the tip and stops the marquee; otherwise it shows
                        // "name  format" with the name colored yellow1 and starts scrolling.
                        if (TextUtils.isEmpty(format)) {
                            mHorizontalsScrollviewGiftTip.setVisibility(View.GONE);
                            mTvGiftTip.setFinished(true);
                        } else {
                            mHorizontalsScrollviewGiftTip.setVisibility(View.VISIBLE);
                            mTvGiftTip.setText(SpanTextBuilder.colorSubstring(LiveApplication.getInstance(),
                                    String.format("%s  %s", sendGiftName, format), sendGiftName, R.color.yellow1));//名称黄色
                            mTvGiftTip.startScroll();
                        }
                    }
                });
            }

            childFragment.notifyGiftSelected();
        }
    }

    /**
     * Builds one page per column, carrying its gift list and column id, then appends the backpack
     * page with id -1 and an empty title. The backpack page is therefore always last, and titles
     * has one entry fewer than the pages.
     */
    private void setupGiftPages(GiftListContainer giftListContainer) {
        this.giftListContainer = giftListContainer;
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());  //创建多个frg

        List<GiftListContainer.GiftColumnListBean> columnList = this.giftListContainer.getGiftColumnList();  //创建页面
        List<String> titles = new ArrayList<>();
        for (GiftListContainer.GiftColumnListBean bean : columnList) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_intent_data_1", (Serializable) bean.getGiftInfoList());
            bundle.putInt("key_intent_data_2", bean.getColumnId());
            creator.add(bean.getColumnName(), LiveGiftChildFragment.class, bundle);  //创建底部tablayout数据
            titles.add(bean.getColumnName());
        }
        //添加背包页面
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_data_1", (Serializable) this.giftListContainer.getActualBox());
        bundle.putInt("key_intent_data_2", -1);
        creator.add("", LiveGiftChildFragment.class, bundle);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());  //初始化viewpager
        // Keeps up to two pages on each side of the current one alive, so neighbouring pages stay
        // cached.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabIndicatorRes(R.drawable.shape_item_selected_gift);//设置tablaout滑动的样式
        mTabLayout.setTitle(titles);//设置tab标题
        // The last tab is the backpack; its standard indicator is hidden, and ivBoxTabIndicator is
        // toggled in onTabSelected instead.
        mTabLayout.setTabIndicatorVisibility(mTabLayout.getTabCount() - 1, View.GONE);   //隐藏最后一个tab的标记
        rbBox.setVisibility(View.VISIBLE);
        mViewDivider.setVisibility(View.VISIBLE);

        setupTabListeners(adapter);
    }

    private void setupTabListeners(FragmentPagerItemAdapter adapter) {
        // Returning true consumes every touch, so the user cannot scroll the tip by hand.
        mHorizontalsScrollviewGiftTip.setOnTouchListener((view, motionEvent) -> true);    //拦截礼物提示的触摸滚动

        // The first page is prepared directly because the tab listener fires only on later
        // changes.
        prepareGiftPage(adapter, 0);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {  //对应底部的gifttablayout的监听
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The box indicator is visible only while the last tab is selected.
                ivBoxTabIndicator.setVisibility(mTabLayout.getTabAt(mTabLayout.getTabCount() - 1) == tab ?
                        View.VISIBLE : View.INVISIBLE);
                prepareGiftPage(viewPager.getAdapter(), mTabLayout.getSelectedTabPosition());
            }
        });
    }

    //刷新礼物的面板
    private void refreshGiftPages(GiftListContainer giftListContainer) {
        // Page count never changes here. The last page gets the backpack list, and other pages
        // take the column at the same index. For example, 3 pages and 2 columns update pages 0 and
        // 1 from the columns and page 2 from the box. Pages with no matching column keep their old
        // data.
        if (giftListContainer == null) {
            return;
        }
        this.giftListContainer = giftListContainer;
        PagerAdapter viewPagerAdapter = viewPager.getAdapter();
        if (viewPagerAdapter != null) {
            int pageCount = viewPagerAdapter.getCount();
            List<GiftListContainer.GiftColumnListBean> columnList = giftListContainer.getGiftColumnList();
            for (int tempIndex = 0; tempIndex < pageCount; tempIndex++) {
                LiveGiftChildFragment fragment = (LiveGiftChildFragment) ((FragmentPagerItemAdapter) viewPagerAdapter).getPage(tempIndex);
                if (fragment != null) {
                    if (tempIndex == pageCount - 1) {  //背包的刷新
                        fragment.updateGiftList(this.giftListContainer.getActualBox());
                    } else if (columnList.size() > tempIndex) {
                        fragment.setGiftList(columnList.get(tempIndex).getGiftInfoList());
                    }
                }
            }
        }
    }

    ///////////////////////////////  礼物的定位显示  //////////////////////////////////////////////

    public void locateGiftById(GiftListContainer giftListContainer, String goodsId) {
        if (giftListContainer == null) {
            return;
        }
        // Scans every column and then the backpack, using indices counted after removeHiddenGifts.
        // Each match switches the pager and selects the gift, so when an id appears in both places
        // the backpack scan, which runs last, wins.
        for (GiftListContainer.GiftColumnListBean column : giftListContainer.getGiftColumnList()) {
            CollectionUtils.forEachIndexed(LiveGiftChildFragment.removeHiddenGifts(column.getGiftInfoList()),
                    (gift, index) -> selectGiftInColumn(goodsId, giftListContainer, column, gift, index));
        }
        //背包里的礼物
        CollectionUtils.forEachIndexed(LiveGiftChildFragment.removeHiddenGifts(giftListContainer.getActualBox()),
                (gift, index) -> selectGiftInBox(goodsId, gift, index));
    }

    private void selectGiftInColumn(String goodsId, GiftListContainer giftListContainer,
                                    GiftListContainer.GiftColumnListBean column, GiftEntity gift, int index) {
        if (TextUtils.equals(gift.getGoodsId(), goodsId)) {
            FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) viewPager.getAdapter();
            if (adapter != null) {
                // Pages were created in column order, so the column's list index is its page
                // index.
                int columnIndex = giftListContainer.getGiftColumnList().indexOf(column);
                viewPager.setCurrentItem(columnIndex);
                LiveGiftChildFragment fragment = (LiveGiftChildFragment) adapter.getPage(columnIndex);
                selectGiftPosition(fragment, index);
            }
        }
    }

    private void selectGiftInBox(String goodsId, GiftEntity gift, int index) {
        if (TextUtils.equals(gift.getGoodsId(), goodsId)) {
            FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) viewPager.getAdapter();
            if (adapter != null) {
                int itemCount = adapter.getCount();
                // The backpack is always the last page.
                viewPager.setCurrentItem(itemCount - 1);
                LiveGiftChildFragment fragment = (LiveGiftChildFragment) adapter.getPage(itemCount - 1);
                selectGiftPosition(fragment, index);
            }
        }
    }

    public void reloadGiftList() {
        if (giftListPresenter != null) {
            giftListPresenter.loadGiftList(true);
        }
    }

    public void selectGiftPosition(LiveGiftChildFragment fragment, int index) {
        // An index of -1 is ignored. Otherwise the index is split by 8; for example, index 19
        // yields selectGift(2, 3).
        if (index != -1) {
            fragment.selectGift(index / 8, index % 8);
        }
    }

    /////////////////////////////// 点击事件 ///////////////////////////////////////////////

    @OnClick
    void onClickClose() {
        // Requires setGiftPanelListener to have been called; reports no draw list, along with the
        // current pendingGoodsId.
        giftPanelListener.onGiftsLoaded(false, null, pendingGoodsId);
    }

    @OnClick
    void onClickErrorTxt() {
        tvError.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Retries the load with the presenter created in initView.
        giftListPresenter.loadGiftList(true);
    }

    @OnClick
    void onClickShowBoxItem() {
        // Selecting the last tab fires onTabSelected, which shows the box indicator and prepares
        // that page.
        mTabLayout.setSelectedTab(mTabLayout.getTabCount() - 1);
    }

    @OnClick
    void onClickTouchScreen() {
        // Collects drawable gifts on the current column page that match pendingGoodsId. On the
        // backpack page the index is at least the column count, so the list stays empty.
        // giftListContainer must already be loaded.
        List<GiftEntity> touchGiftList = new ArrayList<>();
        if (!DataUtils.isListEmpty(giftListContainer.getGiftColumnList())) {
            //获取当前选中的viewPager
            int currentItem = viewPager.getCurrentItem();
            //获取当前viewPager下的所有礼物
            List<GiftEntity> list = currentItem < giftListContainer.getGiftColumnList().size()
                    ? giftListContainer.getGiftColumnList().get(currentItem).getGiftInfoList() : new ArrayList<>();
            for (GiftEntity giftEntity : list) {
                if (giftEntity.isCanDraw() && TextUtils.equals(pendingGoodsId, giftEntity.getGoodsId())) {  //可绘制的礼物
                    touchGiftList.add(giftEntity);
                }
            }

        }
        giftPanelListener.onGiftsLoaded(true, touchGiftList, pendingGoodsId);
    }

    @OnClick
    void onClickUpdate() {
        // The sync starts only when the click leaves the checkbox checked.
        boolean updateGifts = btnUpdateGift.isChecked();
        if (updateGifts) {
            GiftService.startGiftSync(getContext(), new Intent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes initView's registrations and drops pending tip messages so the popup cannot
        // appear after destruction.
        TextViewRegistry.getInstance().removeView(tvCoinNum);
        EventBus.getDefault().unregister(this);
        mTabLayout.clearOnTabSelectedListeners();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    ///////////////////////////////  消息的订阅者的  //////////////////////////////////////////////

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PublicText point) {
        // Locates the gift now if data is loaded, and otherwise defers the id to showGiftList.
        // Removing the sticky event stops it from being redelivered on later registrations.
        if (giftListContainer != null) {
            locateGiftById(giftListContainer, point.text);
        } else {
            pendingGoodsId = point.text;
        }
        EventBus.getDefault().removeStickyEvent(point);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftListRefreshEvent bean) {
        reloadGiftList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLiveFirstReCharge mlive) {
        // After a first-recharge event the tip view is hidden, but the popup itself stays open.
        if (rechargeTipView != null) {
            rechargeTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only acts once the tip has been built.
        if (rechargeTipView != null) {
            handlePopupVisibility(hidden);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgLeave message) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void handlePopupVisibility(boolean hidden) {
        // When visible and both flags hold, the tip is re-shown after 800 ms via message 1; in
        // every other case any showing popup is dismissed.
        if (!hidden && AppConfig.isFirstHappy() && UserSession.getInstance().getUserInfo().getIsRechange()) {
            handler.sendEmptyMessageDelayed(1, 800);
        } else {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread, as it does for the next
     * two subscribers.
     */
    @Subscribe
    public void onGiftBoxRefreshEvent(GiftBoxRefreshEvent event) {
        reloadGiftList();
    }

    @Subscribe
    public void onSelectGift(GiftHolder holder) {  //选中的礼物的时候还会调用
        GiftEntity giftEntity = holder.getGift();
        // Chat and accost cards hide the send button and leave the update checkbox as it was.
        if (giftEntity.isChatCard() || giftEntity.isAccostCard()) {  //聊天卡片
            btnSendGift.setVisibility(View.GONE);
        } else if(giftEntity.getDownloadState() ==-1 || giftEntity.getDownloadState() ==3){
            btnSendGift.setVisibility(View.GONE);
            if (holder.getGift().getDownloadState() == 3) {
                btnUpdateGift.setText(R.string.btn_update_gift);
                btnUpdateGift.setChecked(false);
            } else {
                btnUpdateGift.setText(R.string.trtc_gift_vp_text);
                btnUpdateGift.setChecked(true);
            }
            btnUpdateGift.setVisibility(View.VISIBLE);
        }else {
            btnSendGift.setVisibility(View.VISIBLE);
            btnUpdateGift.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onGiftBoxEvent(GiftBoxEvent event) {
        // Backpack counts live only on the last page, so the deduction goes there.
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            LiveGiftChildFragment fragment = (LiveGiftChildFragment) ((FragmentPagerItemAdapter) adapter).getPage(adapter.getCount() - 1);
            fragment.consumeGiftCount(event.getGoodsId(), event.getCount());
        }
    }

    @OnClick
    void onClickGive() {
        GiftEntity result = null;
        PagerAdapter adapter = viewPager.getAdapter();
        int datatype=0;
        if (adapter != null) {
            // The current page supplies both the selected gift and its data type; the backpack
            // page's type is -1, set in setupGiftPages.
            int pageIndex = viewPager.getCurrentItem();
            result = ((LiveGiftChildFragment) ((FragmentPagerItemAdapter) adapter).getPage(pageIndex)).selectedGift;

            datatype = ((LiveGiftChildFragment) ((FragmentPagerItemAdapter) adapter).getPage(pageIndex)).getDataType();
        }
        if (result != null) {
            // Type -1 marks the gift as coming from the backpack (PACKAGE); every other page marks
            // it DIAMOND.
            result.setGoodsSource(datatype == -1 ? "PACKAGE" : "DIAMOND");
            // Gifts with effect type -2 are tagged with a source but produce no event and no
            // analytics call.
            if (result.getEffectType() != -2) {
                if (diamondMode) {
                    EventBus.getDefault().post(new GiftItem(result.getGoodsId(),datatype, result));
                } else {
                    EventBus.getDefault().post(new GiftRecord(result.getGoodsId(), datatype,result));
                }
                MobclickAgent.onEvent(getContext(), "live_gift");
            }
        }
    }

    @OnClick
    void onClickRecharge() {
        goRecharge();
    }

    private void goRecharge() {
        // When both flags hold, an IndexPublic(2) event is posted instead of opening
        // AccountActivity; only the latter is logged.
        if (AppConfig.isFirstHappy() && UserSession.getInstance().getUserInfo().getIsRechange()) {
            EventBus.getDefault().post(new IndexPublic(2));
        } else {
            AccountActivity.launch(getContext());
            MobclickAgent.onEvent(getContext(), "live_gift_cz");
        }
    }
}
