/*
 * Shows the store page: a two-column goods grid, an image banner and a text strip that advances on
 * its own. onViewCreated shows the loading state and asks the presenter for goods; the reload
 * action and pull-to-refresh ask again the same way. The presenter answers through onGoodsLoaded,
 * which fills the grid, banner and text strip and starts the timer, or through onError. The
 * fragment is itself the Runnable that moves the text strip one page every bannerInterval
 * milliseconds and posts itself again. onDestroyView removes it.
 */
package com.garribex.live.ui.store.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.widget.actionbar.BackAction;
import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.PtrDefaultHandler;
import com.garribex.lib.base.widget.ptr.PtrFrameLayout;
import com.garribex.live.R;
import com.garribex.live.store.adapter.StoreGoodsAdapter;
import com.garribex.live.store.callback.GoodsCallback;
import com.garribex.live.presenter.store.GoodsListPresenter;
import com.garribex.live.ui.home.fragment.BaseHomeFragment;
import com.garribex.live.ui.store.activity.GoodsDetailActivity;
import com.garribex.live.ui.store.entity.GoodsEntity;
import com.garribex.live.widget.BannerViewPager;
import com.levylin.lib.net.loader.helper.listener.OnReloadListener;

public class StoreFragment extends BaseHomeFragment implements StoreGoodsAdapter.GoodsClickListener<GoodsEntity.ShopListBean>
, GoodsCallback, Runnable {
    @BindView(R.id.actionbar)
    public MActionBar actionbar;
    @BindView(R.id.content)
    NestedScrollView content;
    @BindView(R.id.danmaku_view)
    ViewPager mDanmakuView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public FMPtrFrameLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout rootView;
    Unbinder unbinder;
    @BindView(R.id.banner)
    BannerViewPager viewPager;
    private StoreGoodsAdapter goodsAdapter;
    private GoodsEntity goodsEntity;
    private LoadStateHelper loadStateHelper;
    private GoodsListPresenter presenter;

    /**
     * 弹幕间隔数   (单位 毫秒)
     */
    private int bannerInterval;

    /**
     * Read only in initViews, so it must be set before the views are initialized to hide the
     * action bar.
     */
    boolean actionBarHidden;

    @Override
    public void onGoodsClick(RecyclerView.ViewHolder itemHolder, GoodsEntity.ShopListBean data, int position) {
        if (data.getType() == 1) {
            // 神秘车型不可购买，弹窗提示
            DialogUtils.showWithButton(this.getActivity(), "神秘车型不可购买", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            // Any other type value opens GoodsDetailActivity with the clicked item passed under
            // "key_data".
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("key_data", data);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields onto the view returned by super.onCreateView.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending advance of the text strip, so the Runnable does not touch the pager
        // after the view is gone.
        this.mDanmakuView.removeCallbacks(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Scrolls back to the top whenever the fragment is shown or hidden.
        this.content.smoothScrollTo(0,0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.loadStateHelper = new LoadStateHelper(this.rootView);
        // The listener reads presenter only when the user asks to reload, so creating the
        // presenter after it, below, is fine.
        this.loadStateHelper.setReloadListener(new OnReloadListener() {
            @Override
            public void onReLoad() {
                StoreFragment.this.loadStateHelper.showLoading();
                StoreFragment.this.presenter.loadGoods(StoreFragment.this.getActivity());
            }
        });
        this.presenter = new GoodsListPresenter(this);
        this.loadStateHelper.showLoading();
        this.presenter.loadGoods(getActivity());
        this.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                StoreFragment.this.presenter.loadGoods(StoreFragment.this.getActivity());
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        this.loadStateHelper.showError(true, e);
        // On failure this ends a running pull-to-refresh, as onGoodsLoaded does on success.
        this.refreshLayout.refreshComplete();
    }

    @Override
    public void run() {
        // onGoodsLoaded posts this Runnable on every load, so a refresh can leave two copies
        // queued. Removing all copies first keeps a single cycle running.
        this.mDanmakuView.removeCallbacks(this);
        // getCount is Integer.MAX_VALUE when there is text, so adding one keeps moving forward
        // instead of wrapping.
        this.mDanmakuView.setCurrentItem(this.mDanmakuView.getCurrentItem() + 1, true);
        this.mDanmakuView.postDelayed(this, bannerInterval);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // content must already be bound when this runs.
        content.smoothScrollTo(0,0);
    }

    @Override
    protected void initViews(View rootView) {
        actionbar.setTitle("商城");
        actionbar.addLeftAction(new BackAction());
        if (actionBarHidden) {
            actionbar.setVisibility(View.GONE);
        }
        // Two goods per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.goodsAdapter = new StoreGoodsAdapter();
        this.goodsAdapter.setOnGoodsClickListener(this);
        this.recyclerView.setAdapter(this.goodsAdapter);
    }

    @Override
    public void onGoodsLoaded(final GoodsEntity goods) {
        this.loadStateHelper.showContent();
        this.goodsEntity = goods;
        this.goodsAdapter.setList(goods.getShopList());
        this.refreshLayout.refreshComplete();

        // The banner provider and the text adapter below read goods' lists on each call instead of
        // copying them, so they follow this instance until the next load replaces them.
        viewPager.setBannerProvider(new BannerViewPager.BannerProvider() {
            @Override
            public String getBannerUrl(int position) {
                return goods.getBannerList().get(position);
            }

            @Override
            public int size() {
                return goods.getBannerList().size();
            }
        });

        mDanmakuView.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // With no text the count is 0, so the pager instantiates no pages; this also keeps
                // position % itemCount below from dividing by zero.
                return goods.getBroadList().size() > 0 ? Integer.MAX_VALUE : 0;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                View view = layoutInflater.inflate(R.layout.item_scroll_text_layout, container, false);
                TextView textView = (TextView) view.findViewById(R.id.tv_text);
                // The background follows the banner count, not the text count. With 5 banners,
                // position 7 gives 2 and bg_3, and position 8 gives 3 and bg_4. With no banners,
                // every page gets bg_1.
                int currentItem = goods.getBannerList().size() == 0 ? 0 : position % (goods.getBannerList().size());
                int itemCount = goods.getBroadList().size();
                // The text cycles through the list: with 3 entries, position 7 shows entry 1.
                String text = goods.getBroadList().get(position % itemCount);
                switch (currentItem) {
                    case 0:
                        view.setBackgroundResource(R.drawable.store_scroll_text_bg_1);
                        break;
                    case 1:
                        view.setBackgroundResource(R.drawable.store_scroll_text_bg_2);
                        break;
                    case 2:
                        view.setBackgroundResource(R.drawable.store_scroll_text_bg_3);
                        break;
                    default:
                        view.setBackgroundResource(R.drawable.store_scroll_text_bg_4);
                        break;
                }
                textView.setText(text);
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // bannerInterval stays 0 until the first load; each load then waits 3000 ms before the
        // first advance.
        bannerInterval = 3000;
        mDanmakuView.postDelayed(this, bannerInterval);//延迟切换时间
        // With more than one banner the banner pager starts at item 1; with one or none it keeps
        // its current item.
        if (goods.getBannerList().size() > 1) viewPager.setCurrentItem(1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store;
    }
}
