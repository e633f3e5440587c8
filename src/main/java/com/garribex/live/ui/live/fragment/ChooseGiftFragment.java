/*
 * Gift picker shown as a four-column grid. initView fills the adapter from the cached gift data
 * via loadGifts and preselects the first entry. Taps call selectGift, which copies the entry's id,
 * name and image into the selected fields. Back posts an empty ContactInfo event, and confirm
 * posts one carrying the current selection for event-bus listeners.
 */
package com.garribex.live.ui.live.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.adapter4.GiftSelectAdapter;
import com.garribex.live.event.ContactInfo;
import com.garribex.live.session.LiveCache;
import com.garribex.live.ui.home.signin.GridDividerItemDecoration;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseGiftFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    GiftSelectAdapter giftAdapter;

    String selectedGoodsId;
    String selectedGiftName;
    String selectedGiftImgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_gift;
    }

    @Override
    protected void initView(View root) {
        // Adds 7dp spacing in both directions, converted to pixels.
        recyclerView.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dp2px(LiveApplication.getInstance(), 7.0F), DensityUtils.dp2px(getContext(), 7.0F)));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        giftAdapter = new GiftSelectAdapter(loadGifts());
        recyclerView.setAdapter(giftAdapter);

        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
                selectGift(position);
            });

        // Preselects the first gift, so confirm carries a choice even without a tap. With an empty
        // list, the bounds check leaves the selection null.
        selectGift(0);
    }

    /**
     * Ignores out-of-range positions, and a null entry keeps the previous selection.
     */
    public void selectGift(int position) {
        // nothing to select when the gift list is empty
        if (position < 0 || position >= giftAdapter.getData().size()) {
            return;
        }
        GiftEntity ge = giftAdapter.getData().get(position);

        if (ge != null) {
            selectedGoodsId = ge.getGoodsId();
            selectedGiftName = ge.getName();
            selectedGiftImgUrl = ge.getImgUrl();
        }
    }

    /**
     * Flattens the cache into one list: shown gifts from each column first, in column order, then
     * shown gifts from the actual box. When there is no cached data, it returns an empty list.
     */
    private List<GiftEntity> loadGifts() {
        List<GiftEntity> gifts = new ArrayList<>();
        GiftListContainer giftListContainer = LiveCache.getInstance().getGiftData();

        if (giftListContainer == null) {
            return gifts;
        }

        for (GiftListContainer.GiftColumnListBean columnListBean : giftListContainer.getGiftColumnList()) {
            CollectionUtils.forEachIndexed(columnListBean.getGiftInfoList(), (item, index) -> {
                if (item.isShow()) {
                    gifts.add(item);
                }
            });
        }

        CollectionUtils.forEachIndexed(giftListContainer.getActualBox(), (item, index) -> {
            if (item.isShow()) {
                gifts.add(item);
            }
        });

        return gifts;
    }

    @OnClick({R.id.back, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            // close
            case R.id.back:
                EventBus.getDefault().post(new ContactInfo());
                break;
            // confirm
            case R.id.confirm:
                // The fields are still null if nothing could be selected.
                EventBus.getDefault().post(new ContactInfo(selectedGoodsId, selectedGiftName, selectedGiftImgUrl));
                break;
        }
    }
}
