/*
 * Bottom sheet that shows a host's guard packages and guard ranking, with a two-page tabbed pager
 * above a three-column grid of packages that BListLoader fetches. On load success the balance text
 * is filled in and the package list is rebuilt in place, so the adapter, which holds the same list
 * instance, sees the new items. Tapping buy sends an order for the adapter's selected package
 * through GiftOrderPresenter, whose callbacks either prompt a recharge or post
 * GuardOrderSuccessEvent and dismiss. The dialog registers on EventBus in initView2 and
 * unregisters in onDestroy, and in between it takes GuardHolder updates for expiry, tip and
 * balance.
 */
package com.garribex.live.ui.live.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.adapter4.BecomeGuardianAdapter;
import com.garribex.live.event.GuardHolder;
import com.garribex.live.module.room.event.GuardOrderSuccessEvent;
import com.garribex.live.presenter.GiftOrderPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.BecomeGuardianEntity;
import com.garribex.live.ui.live.entity.CreateOrderResponseEntity;
import com.garribex.live.ui.live.entity.ProtectRankingEntity;
import com.garribex.live.ui.live.fragment.GuardListFragment;
import com.garribex.live.ui.live.fragment.PrivilegeThatFragment;
import com.garribex.live.ui.live.model.GuardSetMealListModel;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.mine.helper.ProtectRankLoadStateHelper;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the tab view factory for SmartTabLayout, as the order view for GiftOrderPresenter and
 * as the network view for the loader; the INetworkView setters below have empty bodies, so nothing
 * handed to them is kept.
 */
public class NewProtectRankingDialog extends BaseDialogFragment2 implements SmartTabLayout.TabProvider, GiftOrderPresenter.GiftOrderView, INetworkView {
    @BindView(R.id.v_bottom_buy)
    View vBottomBuy;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tabLayout)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_tip)
    TextView mTvTiP;
    @BindView(R.id.tv_diamond)
    TextView mTvDiamond;

    /**
     * Empty until initTabs reads it from the arguments; it is passed to the guard list page and
     * used as the target of every order.
     */
    String hostId = "";
    ArrayList<ProtectRankingEntity> protectRankingList;
    /**
     * A single list instance shared with both the adapter and GuardSetMealListModel, so the
     * success listener refills it with clear and addAll instead of assigning a new list.
     */
    List<BecomeGuardianEntity.ChangeItem> guardPackageList = new ArrayList<>();
    private GiftOrderPresenter guardPresenter;
    private BecomeGuardianAdapter guardAdapter;
    /**
     * Tab text heights in pixels, converted once from 40 dp and 35 dp with the application
     * context; at density 3 they are 120 px for the selected tab and 105 px for the others.
     */
    private int selectedTabHeight = DensityUtils.dp2px(LiveApplication.getInstance(), 40);
    private int unselectedTabHeight = DensityUtils.dp2px(LiveApplication.getInstance(), 35);
    Context context;

    /**
     * hostId goes into the fragment arguments, so it survives recreation; initTabs reads it back.
     */
    public static NewProtectRankingDialog newInstance(String hostId) {
        Bundle args = new Bundle();
        args.putString("hostId", hostId);
        NewProtectRankingDialog fragment = new NewProtectRankingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_protect_ranking;
    }

    @Override
    protected float getDimAmount() {
        // No dimming behind the sheet; onStart also makes the window background transparent.
        return 0f;
    }

    @Override
    protected boolean shouldCancelOnTouchOutside() {
        return true;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.BottomInOutAnim;
    }

    @Override
    protected void initView2(View rootView) {
        // Views must be bound before initTabs and loadGuardPackages touch them, and this
        // registration pairs with the unregister in onDestroy.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initTabs();
        loadGuardPackages();
    }

    private void loadGuardPackages() {
        // With three columns, indices 0 to 2 form the first row, which is why the selected package
        // is moved to index 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        guardAdapter = new BecomeGuardianAdapter(guardPackageList);
        mRecyclerView.setAdapter(guardAdapter);
        guardPresenter = new GiftOrderPresenter(this);

        GuardSetMealListModel model = new GuardSetMealListModel(guardPackageList);
        // The loader fetches through the model, which is built on the shared list; the state
        // helper receives the no_message string and default_note drawable for its empty and error
        // display over the recycler view.
        BListLoader<BecomeGuardianEntity, BecomeGuardianEntity.ChangeItem> loader = new BListLoader<>(this, model);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setLoadStateHelper(new ProtectRankLoadStateHelper(mRecyclerView, R.string.no_message, R.drawable.default_note));
        loader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<BecomeGuardianEntity>>() {
            @Override
            public void onSuccess(boolean b, ResModel<BecomeGuardianEntity> model) {
                // The balance arrives with the package response and is shown before the list is
                // rebuilt.
                showWealth(model.getData().getWealth());

                // Clears the field list; the local declared next shadows the field and holds the
                // list from the response.
                guardPackageList.clear();
                List<BecomeGuardianEntity.ChangeItem> guardPackageList = model.getData().getGuardPackageList();
                // If several packages have type "2", the last one is selected. The swap moves the
                // selection to index 1, the middle cell of the first grid row: type "2" at index 0
                // is exchanged with index 1. With no type "2" package, the default of 2 swaps
                // items 1 and 2 when there are at least three; shorter lists are left as they are.
                int selectedPosition = 2;
                for (int i = 0; i < guardPackageList.size(); i++) {
                    if (guardPackageList.get(i).getType().equals("2")) {
                        guardAdapter.setSelectedItem(guardPackageList.get(i));  // 默认选中类型为 2 的套餐
                        selectedPosition = i;
                    }
                }

                /* 将选中的套餐与 position 1 处的套餐调换 */
                if (guardPackageList.size() > Math.max(1, selectedPosition)) {
                    // Example: four packages with type "2" at index 3; since 4 > 3, items 1 and 3
                    // swap and the chosen package lands in the middle cell.
                    Collections.swap(guardPackageList, 1, selectedPosition);
                }
                // Qualified so it reaches the field that the local name hides;
                // notifyDataSetChanged then redraws the whole grid.
                NewProtectRankingDialog.this.guardPackageList.addAll(guardPackageList);
                guardAdapter.notifyDataSetChanged();
            }
        });
        // Starts the request; the result arrives in the listener above.
        loader.load();

    }

    private void initTabs() {
        // Needs arguments set by newInstance; without them getArguments() is null and this line
        // throws.
        hostId = getArguments().getString("hostId");
        protectRankingList = new ArrayList<>();

        // When the signed-in user's id equals hostId, the buy area is removed from the layout.
        if (UserSession.getInstance().getUserId2().equals(hostId)) {
            vBottomBuy.setVisibility(View.GONE);
        }

        // Two pages in a fixed order, with index 0 the privilege page and index 1 the guard list,
        // which gets hostId in its own arguments; createTabView depends on this count and order.
        final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getActivity())
                .add(R.string.privilege_that, PrivilegeThatFragment.class)
                .add(R.string.guard_protect_list, GuardListFragment.class,
                        new Bundler().putString("hostId", hostId).get())
                .create());

        mViewPager.setAdapter(adapter);
        // Must be set before setViewPager, because that call builds the tabs through
        // createTabView.
        mTabLayout.setCustomTabView(this);
        mTabLayout.setViewPager(mViewPager);
        // Only page selection is handled, and it resizes the tabs each time; scroll callbacks are
        // ignored.
        mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabHeights(position, adapter);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Sizes the tabs for page 0 at start, since no selection callback has fired yet.
        updateTabHeights(0, adapter);
    }

    private void showWealth(String wealth) {
        // Fills the lucky_dou_num format string with the wealth text as its argument.
        mTvDiamond.setText(getString(R.string.lucky_dou_num, wealth));
    }

    /**
     * Gives the selected tab's text selectedTabHeight and every other tab unselectedTabHeight,
     * skipping tabs the layout returns as null; the cast requires custom_text's parent to be a
     * RelativeLayout.
     */
    private void updateTabHeights(int selectedTabPosition, FragmentPagerItemAdapter adapter) {
        int childCount = adapter.getCount();
        for (int i = 0; i < childCount; i++) {
            View v = mTabLayout.getTabAt(i);
            if (null != v) {
                View textView = v.findViewById(R.id.custom_text);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                int newTabHeight = selectedTabPosition == i ? selectedTabHeight : unselectedTabHeight;
                layoutParams.height = newTabHeight;
                textView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * SmartTabLayout calls this once per page. Each tab differs only by its background drawable,
     * and any position beyond 1 throws, so a new page also needs a new case here.
     */
    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        Resources r = container.getContext().getResources();
        View tab = inflater.inflate(R.layout.tab_guard_text, container, false);
        TextView textView = tab.findViewById(R.id.custom_text);
        switch (position) {
            case 0:
                textView.setBackground(r.getDrawable(R.drawable.ic_left_privilege_that));
                break;
            case 1:
                textView.setBackground(r.getDrawable(R.drawable.ic_right_protect_list));
                break;
            default:
                throw new IllegalStateException("Invalid position: " + position);
        }
        return tab;
    }

    /**
     * The context is stored only to reach its FragmentManager, and the cast requires a
     * FragmentActivity; show is skipped while the fragment is already added, visible or being
     * removed, so repeated calls do not stack copies.
     */
    public void showDialog(Context context) {
        this.context = context;
        if (!isAdded() && !isVisible() && !isRemoving()) {
            show(((FragmentActivity) this.context).getSupportFragmentManager(), "NewProtectRankingDialog");
        }
    }

    /**
     * Bound to tv_recharge by the binding class; opens AccountActivity.
     */
    @OnClick
    void onClickRecharge() {
        AccountActivity.launch(getActivity());
    }

    @OnClick
    void onClickClose() {
        dismiss();
    }

    /**
     * The analytics event is logged on every tap, even when no package is selected and no order is
     * sent.
     */
    @OnClick
    void onClickGoBuy() {
        MobclickAgent.onEvent(getContext(), "live_room_guard_open");
        if (guardAdapter.getSelectedItem() != null) {
            guardPresenter.sendGiftOrder(hostId, guardAdapter.getSelectedItem().getGoodsId());
        }
    }

    @Override
    public void destroyLoader() {

    }

    /**
     * Gives the loader an rx lifecycle transformer tied to this fragment.
     */
    @Override
    public com.trello.rxlifecycle3.LifecycleTransformer getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(this);
    }

    @Override
    public void setDataLoader(DataLoader dataLoader) {
    }

    @Override
    public void setPresenter(BasePresenter basePresenter) {
    }

    @Override
    public void setLoading(boolean isLoading) {
    }

    /**
     * The presenter calls this when the balance is too low; the prompt's listener logs an
     * analytics event and opens AccountActivity.
     */
    @Override
    public void onNeedRecharge() {
        DialogUtils.showWithCancel(getContext(), "余额不足请充值", "取消", "充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MobclickAgent.onEvent(getContext(), "live_room_recharge_guard");
                AccountActivity.launch(getActivity());
            }
        });
    }

    /**
     * Posts GuardOrderSuccessEvent for other subscribers, shows a success toast and closes the
     * sheet; the order entity and goodsId go unused here.
     */
    @Override
    public void showOrderSuccess(CreateOrderResponseEntity orderEntity, String goodsId) {
        EventBus.getDefault().post(new GuardOrderSuccessEvent());
        ToastUtils.showSuccess2("恭喜您，成功守护主播！");
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further GuardHolder events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, and the event is dropped while mTvDiamond is null because the views
     * are not bound. The expiry and tip views are shown only when their text is non-empty, and the
     * balance is rewritten every time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuardEvent(GuardHolder guardHolder) {
        if (mTvDiamond != null) {
            if (!TextUtils.isEmpty(guardHolder.guard.getExpires())) {
                mTvTime.setVisibility(View.VISIBLE);
                mTvTime.setText(guardHolder.guard.getExpires());
                mTvTiP.setText(guardHolder.guard.getTip());
            }
            if (!TextUtils.isEmpty(guardHolder.guard.getTip())) {
                mTvTiP.setVisibility(View.VISIBLE);
                mTvTiP.setText(guardHolder.guard.getTip());
            }
            mTvDiamond.setText(getString(R.string.lucky_dou_num, guardHolder.guard.getWealth()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart, after the dialog window exists: transparent background, anchored to the
        // bottom, full width and wrapped to the content's height.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

    }
}
