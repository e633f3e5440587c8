/*
 * Lists received-gift entries from ReceiveGiftModel page by page, using a tappable footer rather
 * than scroll-triggered paging. initView creates the item list, adapter and footer, and then
 * initLoader wires the model to that same list and starts the first load. After each successful
 * load, the listener refreshes the adapter and swaps between the list and the empty view. It also
 * marks the footer once no further page exists.
 */
package com.garribex.live.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.mine.adapter.MyIncomeAdapter;
import com.garribex.live.ui.mine.entity.MyIncomeEntity;
import com.garribex.live.ui.mine.mvp.ReceiveGiftModel;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiveGiftFragment extends BaseFragment {

    @BindView(R.id.recycler_view_receive_gift_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.mEmptyView)
    View mEmptyView;

    /**
     * Assigned by createFooterView and read in the load callback, so it has to exist before the
     * first load finishes.
     */
    private TextView footerView;

    /**
     * Shared by the adapter and the model: the model fills it and the adapter displays it.
     */
    private List<MyIncomeEntity.ReceiveItem> items;
    private ReceiveGiftModel model;
    private BListLoader<MyIncomeEntity, MyIncomeEntity.ReceiveItem> loader;
    private MyIncomeAdapter adapter;

    private void initLoader() {
        model = new ReceiveGiftModel(items);
        loader = new BListLoader<MyIncomeEntity, MyIncomeEntity.ReceiveItem>(this, model);
        loader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<MyIncomeEntity>>() {
            @Override
            public void onSuccess(boolean isRefresh, ResModel<MyIncomeEntity> model) {
                adapter.notifyDataSetChanged();
                // The callback's own parameter is also named model, so the field is reached
                // through ReceiveGiftFragment.this.
                if (ReceiveGiftFragment.this.model.isEmpty()) {
                    mRecyclerView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                }

                // Once the model reports no next page, the footer shows the no-more text; taps do
                // nothing from then on because onClick checks hasNext as well.
                if (!ReceiveGiftFragment.this.model.hasNext()) {
                    footerView.setText(R.string.no_more);
                }
            }
        });
        loader.load();
    }



    // Footer that loads the next page when tapped
    private View createFooterView() {
        // Inflated with the list as parent but not attached, so it gets the list's layout params
        // while the adapter adds it as a footer.
        footerView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.fragment_receive_gift_footer, mRecyclerView, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this check a tap after the last page would ask the loader for a page
                // that does not exist.
                if (model.hasNext()) {
                    loader.onLoadMore();
                }
            }
        });
        return footerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive_gift;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Order matters: items before the adapter and model that share it, and the footer before
        // initLoader so footerView is set when onSuccess runs.
        items = new ArrayList<>();
        adapter = new MyIncomeAdapter(items);
        adapter.addFooterView(createFooterView());
        mRecyclerView.setAdapter(adapter);

        initLoader();
    }
}
