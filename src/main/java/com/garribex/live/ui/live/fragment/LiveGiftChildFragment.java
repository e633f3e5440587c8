/*
 * Shows a list of gifts as swipeable pages of eight in a four-column grid, with a dot indicator
 * that follows the ViewPager. The gifts come from the fragment arguments or from
 * setGiftList/updateGiftList. Hidden gifts are filtered out in place, and each page gets a
 * GiftListAdapter over a subList of the same list. Whenever the selection changes, selectedGift is
 * posted on the EventBus as a GiftHolder and passed to the GiftSelectListener. consumeGift and
 * consumeGiftCount lower a gift's count, remove it at zero, and rebuild the pages.
 */
package com.garribex.live.ui.live.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.widget.banner.IndicatorView;
import com.garribex.live.R;
import com.garribex.live.adapter4.GiftListAdapter;
import com.garribex.live.event.GiftHolder;
import com.garribex.live.ui.live.entity.GiftEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 礼物列表
 */
public class LiveGiftChildFragment extends BaseFragment {

    @BindView(R.id.vpGift)
    ViewPager vpGift;
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;

    /**
     * The gift currently chosen; any click, render or refresh can replace it, and consuming the
     * last unit sets it to null.
     */
    public GiftEntity selectedGift;

    private List<GiftEntity> gifts;
    private int dataType;
    RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * Parallel lists: index i in both is page i of the pager, rebuilt on every render.
     */
    List<RecyclerView> recyclerViews;
    List<GiftListAdapter> gridAdapters;

    private GiftSelectListener listener;

    /**
     * On a click, clears the selection on every page except the visible one, then takes the gift
     * from the clicked view's tag.
     */
    private OnItemClickListener createItemClickListener() {
        return (adapter, view, position) -> {
                for (int i = 0; i < gridAdapters.size(); i++) {
                    if (i != vpGift.getCurrentItem()) gridAdapters.get(i).clearSelection();
                }
                selectedGift = (GiftEntity) view.getTag();
                notifyGiftSelected();
            };
    }

    /**
     * Removes non-shown gifts from the given list itself and returns that same list. After a
     * removal, i is not advanced because the next gift has shifted into slot i, e.g. [A shown, B
     * hidden, C shown] checks A, removes B, then checks C at index 1.
     */
    public static List<GiftEntity> removeHiddenGifts(List<GiftEntity> gifts) {
        int i = 0;
        while (i < gifts.size()) {
            GiftEntity gift = gifts.get(i);
            if (!gift.isShow()) {
                gifts.remove(gift);
                continue;
            }
            i++;
        }
        return gifts;
    }

    /**
     * Four columns of two rows gives the eight gifts per page. The page is inflated against vpGift
     * without attaching, since GiftPagerAdapter adds it to the container.
     */
    private RecyclerView createGridPage() {
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.item_live_gift_page, vpGift, false);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        ((GridLayoutManager) layoutManager).setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRecycledViewPool(recycledViewPool);
        return recyclerView;
    }

    /**
     * 动态更新礼物列表
     */
    private void renderPages(int selectedPosition) {
        if (gifts == null) return;
        // Page count is size/8 rounded up, with at least one page: 17 gifts give 3 pages, and 0
        // gifts give one empty page.
        int pageCount = gifts.size() / 8;
        if (gifts.size() % 8 != 0) pageCount += 1;
        if (pageCount == 0) pageCount = 1;
        recyclerViews = new ArrayList<>();
        gridAdapters = new ArrayList<>();

        // Slot within its page, e.g. selectedPosition 10 means page 1, slot 2.
        int pagePosition = selectedPosition % 8;
        for (int i = 0; i < pageCount; i++) {
            RecyclerView recyclerView = createGridPage();
            int toIdx = Math.min((i + 1) * 8, gifts.size());
            // Each adapter gets a subList view that shares the backing gifts list, which is why a
            // removal from gifts is followed by a full re-render.
            GiftListAdapter gridAdapter = new GiftListAdapter(gifts.subList(i * 8, toIdx), dataType);

            // Only the page that holds selectedPosition gets a selection. If the index is past the
            // end, the previous selectedGift is kept.
            if (i == selectedPosition / 8) {
                gridAdapter.setSelectedPosition(pagePosition);
                selectedGift = gifts.size() > selectedPosition ? gifts.get(selectedPosition) : selectedGift;
                notifyGiftSelected();
            }

            gridAdapter.setClickListener(createItemClickListener());

            gridAdapters.add(gridAdapter);
            recyclerView.setAdapter(gridAdapter);
            recyclerViews.add(recyclerView);
        }
        vpGift.setAdapter(new GiftPagerAdapter(recyclerViews));
        // Remove-then-add keeps exactly one registration of the listener across repeated renders.
        vpGift.removeOnPageChangeListener(pageChangeListener);
        vpGift.addOnPageChangeListener(pageChangeListener);
        // Restores the page the indicator was on, so a re-render doesn't jump back to page 0.
        vpGift.setCurrentItem(indicatorView.getCurrentItem());
        indicatorView.setCount(pageCount);
    }

    /**
     * Same paging as renderPages, but always selects the first gift and does not restore the
     * current page. gifts must be non-null here.
     */
    private void renderGiftPages(List<GiftEntity> gifts) {
        int pageCount = gifts.size() / 8;
        if (gifts.size() % 8 != 0) pageCount += 1;
        if (pageCount == 0) pageCount = 1;
        recyclerViews = new ArrayList<>();
        gridAdapters = new ArrayList<>();

        for (int i = 0; i < pageCount; i++) {
            RecyclerView recyclerView = createGridPage();
            int toIdx = (i + 1) * 8;
            if (toIdx > gifts.size()) {
                toIdx = gifts.size();
            }
            GiftListAdapter gridAdapter = new GiftListAdapter(gifts.subList(i * 8, toIdx), dataType);
            if (i == 0) {
                gridAdapter.selectFirst();
                if (gifts.size() > 0) {
                    selectedGift = gifts.get(0);
                    notifyGiftSelected();
                }
            }

            gridAdapter.setClickListener(createItemClickListener());

            gridAdapters.add(gridAdapter);
            recyclerView.setAdapter(gridAdapter);
            recyclerViews.add(recyclerView);
        }
        vpGift.setAdapter(new GiftPagerAdapter(recyclerViews));
        vpGift.removeOnPageChangeListener(pageChangeListener);
        vpGift.addOnPageChangeListener(pageChangeListener);
        indicatorView.setCount(pageCount);
    }

    /**
     * removeHiddenGifts edits the list in place, so the field itself loses its hidden gifts.
     */
    private void filterAndRenderGifts() {
        renderGiftPages(removeHiddenGifts(gifts));
    }

    public int getDataType() {
        return dataType;
    }

    public GiftSelectListener getListener() {
        return listener;
    }

    /**
     * The GiftHolder is posted even when selectedGift is null, but the listener is called only
     * when both it and the gift are non-null.
     */
    public void notifyGiftSelected() {
        // 发布选中礼物
        EventBus.getDefault().post(new GiftHolder(selectedGift));

        if (selectedGift != null && listener != null) {
            // 礼物名字和提示
            listener.showGiftInfo(selectedGift.getName(), selectedGift.getTipDes());
            // 抽奖状态
            listener.updateDrawState(selectedGift.getGoodsId(), selectedGift.isCanDraw());
        }
    }

    /**
     * 设置礼物列表
     */
    public void setGiftList(List<GiftEntity> gifts) {
        this.gifts = gifts;
        filterAndRenderGifts();
    }

    /**
     * 更新礼物列表，保留当前页
     */
    public void updateGiftList(List<GiftEntity> gifts) {
        this.gifts = gifts;
        // Passes the index of the first slot on the current page, e.g. page 2 gives 16, so the
        // page is kept and its first gift is selected.
        renderPages(indicatorView.getCurrentItem() * 8);
    }

    /**
     * Page and slot stored by selectGift and applied by refreshSelection. initView calls
     * refreshSelection, so a selection made before the view exists is applied once it is built.
     */
    int currentPage;
    int currentPosition;

    public void selectGift(int page, int position) {
        this.currentPage = page;
        this.currentPosition = position;
        refreshSelection();
    }

    public void setListener(GiftSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Handles the first gift with a matching goodsId only. A count that parses to 0 or less
     * changes nothing. Otherwise the count drops by one, e.g. "3" becomes "2". At zero the gift is
     * removed and renderPages(i) selects whatever now sits at index i; if that is past the end,
     * selectedGift stays null.
     */
    synchronized public void consumeGift(String goodsId) {
        for (int i = 0; i < gifts.size(); i++) {
            if (TextUtils.equals(gifts.get(i).getGoodsId(), goodsId)) {
                int giftCount = StringUtils.parseIntSafe(gifts.get(i).getGoodsCount());
                if (giftCount > 0) {
                    gifts.get(i).setGoodsCount(String.valueOf(giftCount - 1));
                    // 数量用完则取消选中并移除
                    if (giftCount - 1 <= 0) {
                        selectedGift = null;
                        gifts.remove(i);
                    }
                    renderPages(i);
                }
                break;
            }
        }
    }

    /**
     * Like consumeGift but subtracts count. Any result of 0 or below removes the gift, e.g. 5
     * minus 2 leaves "3", while 2 minus 5 removes it.
     */
    synchronized public void consumeGiftCount(String goodsId, int count) {
        for (int i = 0; i < gifts.size(); i++) {
            if (TextUtils.equals(gifts.get(i).getGoodsId(), goodsId)) {
                int giftCount = StringUtils.parseIntSafe(gifts.get(i).getGoodsCount());
                if (giftCount > 0) {
                    gifts.get(i).setGoodsCount(String.valueOf(giftCount - count));
                    // 数量用完则取消选中并移除
                    if (giftCount - count <= 0) {
                        selectedGift = null;
                        gifts.remove(i);
                    }
                    renderPages(i);
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops each page adapter's downloads before the adapter list is dropped.
        if (gridAdapters != null) {
            for (GiftListAdapter adapter : gridAdapters) {
                if (adapter != null) {
                    adapter.cancelDownloads();
                }
            }
            gridAdapters.clear();
            gridAdapters = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_live_gift_child;
    }

    @Override
    protected void initView(View parent) {
        // Argument key 1 carries the gift list and key 2 carries the data type passed to every
        // GiftListAdapter.
        gifts = (List<GiftEntity>) getArguments().getSerializable("key_intent_data_1");
        dataType = getArguments().getInt("key_intent_data_2");
        indicatorView.setIndicatorResId(R.drawable.live_shape_list_gift_indicator);
        indicatorView.setDotDimens(
                getResources().getDimensionPixelSize(R.dimen.dp_4),
                getResources().getDimensionPixelSize(R.dimen.dp_5));

        // Renders with the first gift selected, then refreshSelection applies currentPage and
        // currentPosition, which default to page 0, slot 0.
        filterAndRenderGifts();
        refreshSelection();
    }

    public void refreshSelection() {
        // Returns early before the view is bound or the pages are built, leaving only the stored
        // page and slot.
        if (vpGift == null || gridAdapters == null) {
            return;
        }

        vpGift.setCurrentItem(currentPage);

        // A page index beyond the built pages still sets the pager, but leaves every selection
        // unchanged.
        if (currentPage < gridAdapters.size()) {
            for (int i = 0; i < gridAdapters.size(); i++) {
                if (i != vpGift.getCurrentItem()) {
                    gridAdapters.get(i).clearSelection();
                }
            }
            GiftListAdapter adapter = gridAdapters.get(currentPage);
            adapter.setSelectedPosition(currentPosition);

            List<GiftEntity> gifts = adapter.getData();
            // A slot past the page's data keeps the previous selectedGift and sends no
            // notification.
            if (currentPosition < gifts.size()) {
                selectedGift = gifts.get(currentPosition);
                notifyGiftSelected();
            }
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The indicator follows the left-most visible page while a scroll is in progress.
            indicatorView.setCurrentItem(position);
        }

        @Override
        public void onPageSelected(int i) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * Serves the pre-built RecyclerView pages: each is added to or removed from the container by
     * position, and the view itself serves as the page key.
     */
    class GiftPagerAdapter extends PagerAdapter {

        private List<RecyclerView> views;

        public GiftPagerAdapter(List<RecyclerView> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }
    }

    /**
     * Receives the selected gift's details from notifyGiftSelected.
     */
    public interface GiftSelectListener {
        /**
         * 更新名字、提示
         *
         * @param giftName 礼物名字
         * @param giftTip  礼物提示
         */
        void showGiftInfo(String giftName, String giftTip);

        /**
         * 更新抽奖状态
         *
         * @param giftId  商品Id
         * @param canDraw 是否可抽奖
         */
        void updateDrawState(String giftId, boolean canDraw);
    }
}
