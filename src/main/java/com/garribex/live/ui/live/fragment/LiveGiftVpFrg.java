/*
 * Shows the live-room gift panel as a tabbed pager with one page per gift column plus a trailing
 * gift-box page, and relays the user's picks outward. Gift data is loaded through a GiftPresenter
 * that is given this fragment as its view, and it arrives in showGiftList, which builds the pager
 * the first time and refreshes page contents after that. A goods id that needs to be selected can
 * arrive by sticky event before the data does; it is then parked in selectedGoodsId and located
 * once the pages exist. Sending, syncing and box consumption are exchanged with other components
 * over EventBus, while close and touch-screen results go to the GiftCallback set by the host. A
 * delayed Handler message shows a recharge popup anchored above the recharge view.
 */
package com.garribex.live.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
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
import com.garribex.live.session.UserSession;
import com.garribex.live.event.StringHolder;
import com.garribex.live.module.live.event.GiftListRefreshEvent;
import com.garribex.live.event.PublicText;
import com.garribex.live.event.GiftHolder;
import com.garribex.live.event.GiftSendEvent;
import com.garribex.live.module.live.event.GiftBoxConsumeEvent;
import com.garribex.live.module.live.event.GiftBoxRefreshEvent;
import com.garribex.live.event.IndexPublic;
import com.garribex.live.presenter.GiftPresenter;
import com.garribex.live.service.GiftService;
import com.garribex.live.session.LiveCache;
import com.garribex.live.session.TextViewRegistry;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.view.GiftListView;
import com.garribex.live.ui.live.view.GiftCallback;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.CollectionUtils;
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

public class LiveGiftVpFrg extends BaseFragment implements GiftListView, Handler.Callback {

    /**
     * Message code for the delayed request that shows the recharge popup; handleMessage handles no
     * other code.
     */
    private final static int MSG_POP_GIFT_FIRST=1;

    @BindView(R.id.view_pager)
    ViewPager viewPager;                                // 礼物ViewPager
    @BindView(R.id.tv_coin_num)
    TextView tvCoinNum;                                 // 账户余额
    @BindView(R.id.tv_error)
    TextView tvError;                                   // 列表加载失败提示
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;                            // 列表加载进度指示
    @BindView(R.id.tl_tab)
    GiftTabLayout mTabLayout;                           // TabLayout
    @BindView(R.id.btn_update_gift)
    CheckBox btnUpdateGift;                             // “立即更新”按钮
    @BindView(R.id.btn_send_gift)
    Button btnSendGift;                                 // “赠送”按钮
    @BindView(R.id.rb_box)
    TextView rbBox;                                     // “礼物盒子” Tab
    @BindView(R.id.tv_marqueeforever)
    MarqueeForeverText mTvGiftTip;                      // 礼物Tip
    @BindView(R.id.horizontals_scrollview_gift_tip)
    HorizontalScrollView mHorizontalsScrollviewGiftTip; // 礼物Tip容器
    @BindView(R.id.view_divider)
    View mViewDivider;                                  // 分隔线
    @BindView(R.id.tv_touch_screen)
    View mTvTouchScreen;                                // 投屏
    @BindView(R.id.rl_gift_panel)
    View mRlGiftPanel;                                  // 礼物面板
    @BindView(R.id.rl_recharge)
    View mRecharge;                                     // 充值

    GiftPresenter giftPresenter;
    GiftListContainer giftListContainer;                // 礼物列表数据
    GiftCallback listener;
    /**
     * Holds two kinds of value: a goods id waiting to be located once the list loads (set by the
     * sticky PublicText event), and the gift the current child page last reported as selected.
     * showGiftList clears it after scheduling the lookup.
     */
    String selectedGoodsId;                             // 将要被选中的礼物id，

    PopupWindow giftPopup;

    String hostId;
    /**
     * Stays -1 until initView reads the "guard_type" argument.
     */
    int guardType = -1;

    /**
     * Handler with this fragment as its callback, so delayed messages reach handleMessage;
     * onDestroy clears its queue and sets it to null.
     */
    Handler handler = new Handler(this);

    @Override
    public void showGiftLoading() {
    }

    private View popupView;

    /**
     * A new popup and content view are built on each call, so popupView always refers to the most
     * recent one, which the first-recharge event hides.
     */
    private void showGiftPopup() {
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.view_live_gift_first_pop, null);
        popupView.findViewById(R.id.iv_pop_icon).setOnClickListener(view -> onPopupClick(view));

        giftPopup = new PopupWindow(getActivity());
        giftPopup.setContentView(popupView);
        giftPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        giftPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        giftPopup.setOutsideTouchable(false);
        giftPopup.setFocusable(false);
        giftPopup.setBackgroundDrawable(getActivity().getResources().getDrawable(android.R.color.transparent));

        // The content is measured unconstrained because the popup has not been laid out yet, and
        // the placement below needs its size.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = popupView.getMeasuredHeight();
        int width = popupView.getMeasuredWidth();

        int[] locations = new int[2];

        mRecharge.getLocationOnScreen(locations);

        // Centres the popup horizontally over the recharge view and puts its bottom edge on that
        // view's top. For example, a view at x=100 and width 80 with a popup 60 wide gives xoff =
        // 100 + 40 - 30 = 110; a top of 1500 with a popup 50 high gives yoff = 1450.
        int xoff = locations[0] + (mRecharge.getWidth()/2 - width/2);
        int yoff = locations[1] - height;

        giftPopup.showAtLocation(mRecharge, Gravity.NO_GRAVITY, xoff, yoff);


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_vp;
    }

    @Override
    protected void initView(View view) {
        // Registering delivers any pending sticky PublicText right away; giftListContainer is
        // still null at that point, so the id is parked in selectedGoodsId.
        EventBus.getDefault().register(this);
        String coinNum = getArguments().getString("userCoin");
        guardType = getArguments().getInt("guard_type");
        hostId = getArguments().getString("hostId");
        // Shows the balance passed in by the caller until the loaded list supplies its own wealth
        // value.
        tvCoinNum.setText(coinNum);
        TextViewRegistry.getInstance().addView(tvCoinNum);
        loadGifts();
    }

    /**
     * The bundle keys must match the ones initView reads.
     */
    public static LiveGiftVpFrg newInstance(String coinNum, int guardType, String hostId) {
        Bundle args = new Bundle();
        args.putString("userCoin", coinNum);
        args.putInt("guard_type", guardType);
        args.putString("hostId", hostId);

        LiveGiftVpFrg fragment = new LiveGiftVpFrg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The popup is scheduled only when the panel becomes visible and both the AppConfig flag and
     * the user's recharge flag are set, after an 800 ms delay. In every other case a popup that is
     * showing is dismissed.
     */
    private void refreshPopup(boolean hidden) {
        if (!hidden && AppConfig.isFirstHappy() && UserSession.getInstance().getUserInfo().getIsRechange()){
            handler.sendEmptyMessageDelayed(MSG_POP_GIFT_FIRST, 800);
        }else{
            if (giftPopup!= null && giftPopup.isShowing()){
                giftPopup.dismiss();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden changes are ignored until the views have been bound.
        if (mRecharge != null){
            refreshPopup(hidden);
        }
    }

    /**
     * The cast assumes every page is a LiveGiftChildFragment. getPage is null for a page that has
     * not been created yet; nothing is done then, and the next tab selection tries again.
     */
    private void setupChildCallback(PagerAdapter adapterPager, int position) {
        if (adapterPager == null) {
            return;
        }
        Fragment item = ((FragmentPagerItemAdapter) adapterPager).getPage(position);
        if (item != null) {
            LiveGiftChildFragment fragmentChild = (LiveGiftChildFragment) item;
            // A listener is installed only once per child, so reselecting a tab does not replace
            // it.
            if (fragmentChild.getListener() == null) {
                fragmentChild.setListener(new LiveGiftChildFragment.GiftSelectListener() {
                    @Override
                    public void updateDrawState(String goodsId, boolean isCanDraw) {
                        // Records the gift the child reports as selected; close and touch-screen
                        // clicks pass this id to the callback.
                        selectedGoodsId = goodsId;
                        mTvTouchScreen.setVisibility(isCanDraw ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void showGiftInfo(String userName, String msg) {
                        mTvTouchScreen.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(msg)) {
                            mHorizontalsScrollviewGiftTip.setVisibility(View.GONE);
                            mTvGiftTip.setFinished(true);
                        } else {
                            mHorizontalsScrollviewGiftTip.setVisibility(View.VISIBLE);
                            // Formats the tip as the user name, two spaces, then the message, with
                            // only the name coloured.
                            mTvGiftTip.setText(SpanTextBuilder.colorSubstring(LiveApplication.getInstance(), String.format("%s  %s", userName, msg), userName, R.color.yellow1));
                            mTvGiftTip.startScroll();
                        }
                    }
                });
            }
        }
    }

    private void loadGifts() {
        giftPresenter = new GiftPresenter(this);
        giftPresenter.loadGifts(true);

    }

    /**
     * Pages are created in column order, and the box page is appended last, so the box is always
     * at index getCount() - 1. Other methods depend on this layout.
     */
    private void setupPager(GiftListContainer giftListContainer) {
        this.giftListContainer = giftListContainer;
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        List<GiftListContainer.GiftColumnListBean> giftColumnList = giftListContainer.getGiftColumnList();
        List<String> columnNames = new ArrayList<>();
        // 动态创建 Tab
        for (GiftListContainer.GiftColumnListBean item : giftColumnList) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_intent_data_1", (Serializable) item.getGiftInfoList());
            bundle.putInt("key_intent_data_2", item.getColumnId());

            creator.add(item.getColumnName(), LiveGiftChildFragment.class, bundle);
            // The titles list holds only the column names; the box tab has an empty title and uses
            // the separate rbBox label.
            columnNames.add(item.getColumnName());
        }
        // 礼物盒子 Tab
        Bundle bundleBox = new Bundle();
        bundleBox.putSerializable("key_intent_data_1", (Serializable) giftListContainer.getActualBox());
        bundleBox.putInt("key_intent_data_2", GiftEntity.TYPE_GIFT_BOX); // 专门为“礼物盒子”预留的数值

        creator.add("", LiveGiftChildFragment.class, bundleBox);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());
        // Keeps up to two pages on each side of the current one alive, so their fragments and
        // listeners survive swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabIndicatorRes(R.drawable.tab_indicator_gift);
        mTabLayout.setTitle(columnNames);
        // Hides the indicator on the last tab, which is the box tab.
        mTabLayout.setTabIndicatorVisibility(mTabLayout.getTabCount() - 1, View.GONE);

        rbBox.setVisibility(View.VISIBLE);
        mViewDivider.setVisibility(View.VISIBLE);

        setupTabListener(adapter);

    }

    private void setupTabListener(FragmentPagerItemAdapter adapter) {
        // 拦截触摸
        mHorizontalsScrollviewGiftTip.setOnTouchListener((v, event) -> true);

        // 首页在 ViewPager 首次布局时才创建：布局之后再设置回调函数
        viewPager.post(() -> setupChildCallback(adapter, 0));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The box label is drawn at 14sp while the box tab is selected and at 12sp
                // otherwise.
                rbBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabLayout.getTabAt(mTabLayout.getTabCount() - 1) == tab ? 14 : 12);
                setupChildCallback(viewPager.getAdapter(), mTabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The pager position comes from the column's place in the list, so this works only when the
     * list has the same column order the pager was built from.
     */
    private void selectGiftInColumn(String goodsId, GiftListContainer giftListContainer, GiftListContainer.GiftColumnListBean giftColumn, GiftEntity giftEntity, int index) {
        if (TextUtils.equals(giftEntity.getGoodsId(), goodsId)) {
            FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) viewPager.getAdapter();
            if (adapter != null) {
                int pos = giftListContainer.getGiftColumnList().indexOf(giftColumn);
                viewPager.setCurrentItem(pos);
                LiveGiftChildFragment fragment = (LiveGiftChildFragment) adapter.getPage(pos);
                selectGiftAt(fragment, index);
            }
        }
    }




    @OnClick(R.id.btn_close)
    void onClickClose() {
        listener.onGiftsLoaded(false, null, selectedGoodsId);
    }

    @OnClick(R.id.tv_error)
    void onClickErrorTxt() {
        tvError.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        giftPresenter.loadGifts(true);
    }

    @OnClick(R.id.btn_send_gift)
    void onClickGive() {
        FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) viewPager.getAdapter();
        GiftEntity giftEntity = null;
        // Stays 0 when there is no adapter; the method returns early anyway in that case, because
        // no gift is found.
        int dataType = 0;
        if (adapter != null) {
            int pos = viewPager.getCurrentItem();
            giftEntity = ((LiveGiftChildFragment) adapter.getPage(pos)).selectedGift;

            dataType = ((LiveGiftChildFragment) adapter.getPage(pos)).getDataType();
        }
        if (giftEntity == null) {
            return;
        }
        // A gift whose effect type is -2 is never posted for sending.
        if (giftEntity.getEffectType() != -2) {
            EventBus.getDefault().post(new GiftSendEvent(giftEntity.getGoodsId(), dataType));
            MobclickAgent.onEvent(getContext(), "live_gift");
        }
    }

    @OnClick(R.id.rl_recharge)
    void onClickRecharge() {  // 充值
        gotoRecharge();
    }

    @OnClick(R.id.rb_box)
    void onClickShowBoxItem() {
        mTabLayout.setSelectedTab(mTabLayout.getTabCount() - 1);
    }

    @OnClick(R.id.tv_touch_screen)
    void onClickTouchScreen() {  //礼物投屏
        // Collects the drawable gifts of the current page's column. The list is empty when there
        // are no columns, and on the box page, which has no column.
        List<GiftEntity> giftEntities = new ArrayList<>();
        if (!DataUtils.isListEmpty(giftListContainer.getGiftColumnList())) {
            int pos = viewPager.getCurrentItem();
            // A position at or past the column count is the box page, which has no column, so it
            // yields an empty list.
            List<GiftEntity> drawGiftEntities = pos < giftListContainer.getGiftColumnList().size()
                    ? giftListContainer.getGiftColumnList().get(pos).getGiftInfoList() : new ArrayList<>();
            for (GiftEntity item : drawGiftEntities) {
                if (item.isCanDraw()) {
                    giftEntities.add(item);
                }
            }
        }
        // The callback receives true and the drawable gifts here, unlike the close button, which
        // passes false and null.
        listener.onGiftsLoaded(true, giftEntities, selectedGoodsId);
    }

    @OnClick(R.id.btn_update_gift)
    void onClickUpdate() {
        // A CheckBox toggles its state before the click listener runs, so the sync starts only
        // when this click left the box checked.
        if (btnUpdateGift.isChecked()) {
            GiftService.startGiftSync(getContext(), new Intent());
        }
    }

    private void onPopupClick(View v) {
        gotoRecharge();

    }

    /**
     * The page count does not change here. The last page always receives the box list, and the
     * other pages take the column at the same index when the new list has one. For example, with 2
     * columns plus the box and a new list of 3 columns, pages 0 and 1 are updated and the third
     * column is not shown.
     */
    private void updatePages(GiftListContainer giftListContainer) {
        if (giftListContainer == null) {
            return;
        }
        this.giftListContainer = giftListContainer;
        FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) viewPager.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            List<GiftListContainer.GiftColumnListBean> newColumns = giftListContainer.getGiftColumnList();
            for (int i = 0; i < count; i++) {
                LiveGiftChildFragment childItem = (LiveGiftChildFragment) adapter.getPage(i);
                if (childItem != null) {
                    if (i == count - 1) {
                        childItem.updateGiftList(this.giftListContainer.getActualBox());
                    } else {
                        if (newColumns.size() > i) {
                            childItem.setGiftList(newColumns.get(i).getGiftInfoList());
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches every column and then the box, selecting each match it finds. If the id appears
     * more than once, the last match wins, and a match in the box is handled last. Hidden gifts
     * are removed first so that the indices match the visible positions.
     */
    public void locateGift(GiftListContainer giftResponse, String goodsId) {
        if (giftResponse == null) {
            return;
        }
        for (final GiftListContainer.GiftColumnListBean columnBean : giftResponse.getGiftColumnList()) {
            CollectionUtils.forEachIndexed(LiveGiftChildFragment.removeHiddenGifts(columnBean.getGiftInfoList()),
                    (item, index) -> selectGiftInColumn(goodsId, giftResponse, columnBean, item, index)
            );
        }
        CollectionUtils.forEachIndexed(LiveGiftChildFragment.removeHiddenGifts(giftResponse.getActualBox()),
                (item, index) -> selectGiftInBox(goodsId, item, index)
        );
    }

    /**
     * 选中指定位置的礼物
     * @param fragment childFragment
     * @param index 在该页中的位置
     */
    public void selectGiftAt(LiveGiftChildFragment fragment, int index) {
        if (index != -1) {
            // Child pages hold 8 gifts each, so index 19 selects page 19 / 8 = 2, slot 19 % 8 = 3.
            // An index of -1 means no match and is ignored.
            fragment.selectGift(index / 8, index % 8);
        }
    }

    private void selectGiftInBox(String goodsId, GiftEntity item, int index) {
        if (TextUtils.equals(item.getGoodsId(), goodsId)) {
            FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) viewPager.getAdapter();
            if (adapter != null) {
                // The box is always the last page.
                int pos = adapter.getCount() - 1;
                viewPager.setCurrentItem(pos);
                LiveGiftChildFragment fragment = (LiveGiftChildFragment) adapter.getPage(pos);
                selectGiftAt(fragment, index);
            }
        }
    }

    public void setCoinNum(String coinNum) {
        // Guards against being called after unbinding, when the view field has been set to null.
        if (tvCoinNum != null){
            tvCoinNum.setText(coinNum);
        }
    }

    public void setListener(GiftCallback listener) {
        this.listener = listener;
    }

    @Override
    public void showGiftList(GiftListContainer giftListContainer) {
        // Caches the list, shows the new wealth value and broadcasts it as a StringHolder before
        // the pages are built or updated.
        LiveCache.getInstance().setGiftData(giftListContainer);
        progressBar.setVisibility(View.GONE);
        tvCoinNum.setText(giftListContainer.getWealth());
        EventBus.getDefault().post(new StringHolder(giftListContainer.getWealth()));
        if (viewPager.getAdapter() == null) {
            // 初始。
            setupPager(giftListContainer);
        } else {
            updatePages(giftListContainer);
        }

        // The lookup is posted so that it runs after the pager has laid out and created its pages.
        // The id is copied first because the field is cleared on the next line.
        if (!TextUtils.isEmpty(selectedGoodsId)) {
            final String goodsId = selectedGoodsId;
            viewPager.post(() -> locateGift(giftListContainer, goodsId));
            selectedGoodsId = null;
        }
    }

    @Override
    public void showGiftError(Throwable t) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TextViewRegistry.getInstance().removeView(tvCoinNum);
        EventBus.getDefault().unregister(this);
        // Releases the tab layout, dismisses a popup that is showing and drops pending popup
        // messages before the handler is set to null.
        mTabLayout.release();
        if (null != giftPopup && giftPopup.isShowing()){
            giftPopup.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case MSG_POP_GIFT_FIRST:
                showGiftPopup();
                break;
        }
        // Returning false lets the Handler also run its own handling after this callback.
        return false;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final PublicText publicText) {
        // If the list is already loaded the gift is located now; otherwise the id is kept for
        // showGiftList.
        if (giftListContainer != null) {
            locateGift(giftListContainer, publicText.text);
        } else {
            selectedGoodsId = publicText.text;
        }
        // 粘性事件处理后移除
        EventBus.getDefault().removeStickyEvent(publicText);
    }

    //重新获取礼物列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftListRefreshEvent refreshEvent) {
        if (giftPresenter != null) {
            giftPresenter.loadGifts(true);
        }
    }

    @Subscribe
    public void onGiftBoxEvent(GiftBoxConsumeEvent giftEntityEvent) {
        // Consumes the gift on the box page, which is always the last page.
        FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) viewPager.getAdapter();
        if (adapter != null) {
            int pos = adapter.getCount() - 1;
            LiveGiftChildFragment fragment = (LiveGiftChildFragment) adapter.getPage(pos);
            fragment.consumeGift(giftEntityEvent.getText());
        }
    }

    @Subscribe
    public void onGiftBoxRefreshEvent(GiftBoxRefreshEvent event) {
        // 重新加载礼物列表
        giftPresenter.loadGifts(true);
    }

    @Subscribe
    public void onSelectGift(GiftHolder event) {
        // Download states -1 and 3 replace the send button with the update checkbox. State 3 shows
        // the failure text unchecked, and -1 shows the sync text checked.
        if (event.getGift().getDownloadState() == -1 || event.getGift().getDownloadState() == 3) {
            btnSendGift.setVisibility(View.GONE);
            if (event.getGift().getDownloadState() == 3) {
                btnUpdateGift.setText(R.string.resource_download_fail);
                btnUpdateGift.setChecked(false);
            } else {
                btnUpdateGift.setText(R.string.gift_to_synch);
                btnUpdateGift.setChecked(true);
            }
            btnUpdateGift.setVisibility(View.VISIBLE);
        } else {
            btnSendGift.setVisibility(View.VISIBLE);
            btnUpdateGift.setVisibility(View.GONE);
        }
    }

    // 充值
    private void gotoRecharge() {
        // Uses the same condition as refreshPopup; when it holds, an IndexPublic(2) event is
        // posted instead of opening the account screen.
        if (AppConfig.isFirstHappy() && UserSession.getInstance().getUserInfo().getIsRechange()){
            EventBus.getDefault().post(new IndexPublic(2));
        }else{
            AccountActivity.launch(getContext());
            MobclickAgent.onEvent(getContext(), "live_gift_cz");
        }

    }

    //首次充值成功后隐藏弹窗视图
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLiveFirstReCharge event) {
        // This hides only the popup's content view; the window itself remains until it is
        // dismissed elsewhere.
        if (popupView != null){
            popupView.setVisibility(View.GONE);
        }
    }

    //移除pop
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgLeave event) {
        if (null != giftPopup && giftPopup.isShowing()){
            giftPopup.dismiss();
        }
    }
}
