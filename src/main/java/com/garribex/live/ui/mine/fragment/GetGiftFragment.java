/*
 * Gift-record list whose query and empty-state text depend on a type string passed in through the
 * arguments. initView reads that type, shares one list between the adapter and GetGiftListModel,
 * and starts a loader. The loader has no refresh helper, so this list offers no pull-to-refresh.
 */
package com.garribex.live.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.ui.mine.adapter.GiftHistoryAdapter;
import com.garribex.live.ui.mine.entity.GetGiftEntity;
import com.garribex.live.ui.mine.mvp.GetGiftListModel;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class GetGiftFragment extends BaseFragment {

    public static GetGiftFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        GetGiftFragment fragment = new GetGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(com.garribex.live.R.id.rv)
    RecyclerView recyclerView;

    BListModel<GetGiftEntity, GetGiftEntity.Item> giftModel;

    List<GetGiftEntity.Item> giftList;

    BListLoader<GetGiftEntity, GetGiftEntity.Item> giftLoader;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_get_gift;
    }

    @Override
    protected void initView(View view) {

        // getArguments() is expected to be set by newInstance; a fragment created without it has
        // no Bundle to read.
        String type = getArguments().getString("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        giftList = new ArrayList<>();
        GiftHistoryAdapter adapter = new GiftHistoryAdapter(giftList);
        recyclerView.setAdapter(adapter);

        giftModel = new GetGiftListModel(giftList, type);

        giftLoader = new BListLoader<>(this, giftModel);
        giftLoader.setListViewHelper(new RecyclerViewHelper(recyclerView));
        // Type "0" shows empty_get_gift when no records come back; any other value, including
        // null, shows empty_res_id.
        int emptyResId = TextUtils.equals("0", type) ? R.string.empty_get_gift : R.string.empty_res_id;
        // The layout, strings and drawable come from the imported R, while the RecyclerView id
        // comes from the app's own R.
        giftLoader.setLoadStateHelper(new LoadStateHelper(recyclerView, emptyResId, R.drawable.image_nodate));

        giftLoader.load();
    }
}
