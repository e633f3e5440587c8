/*
 * Lists received-gift entries from SecretReceiveGiftModel in pages, loading the next page only
 * when the footer is tapped. initView builds the shared item list, adapter and footer, and then
 * initLoader creates the model over that list and starts loading. Each successful load notifies
 * the adapter and shows either the list or the empty view. When the model has no next page, it
 * puts the no-more text in the footer.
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
import com.garribex.live.ui.mine.mvp.SecretReceiveGiftModel;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class SecretReceiveGiftFragment extends BaseFragment {

    @BindView(R.id.recycler_view_receive_gift_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.mEmptyView)
    View mEmptyView;

    /**
     * Set in createFooterView and used by the success callback, so the footer must be created
     * before initLoader starts a load.
     */
    private TextView footerView;

    /**
     * One list passed to both the adapter and the model, so rows the model adds appear after
     * notifyDataSetChanged.
     */
    private List<MyIncomeEntity.ReceiveItem> items;
    private SecretReceiveGiftModel model;
    private BListLoader<MyIncomeEntity, MyIncomeEntity.ReceiveItem> loader;
    private MyIncomeAdapter adapter;

    private void initLoader() {
        model = new SecretReceiveGiftModel(items);
        loader = new BListLoader<MyIncomeEntity, MyIncomeEntity.ReceiveItem>(this, model);
        loader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<MyIncomeEntity>>() {
            @Override
            public void onSuccess(boolean isRefresh, ResModel<MyIncomeEntity> model) {
                adapter.notifyDataSetChanged();
                // The callback parameter shadows the field named model, hence the qualified
                // SecretReceiveGiftFragment.this.model.
                if (SecretReceiveGiftFragment.this.model.isEmpty()) {
                    mRecyclerView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                }

                // With no next page the footer text switches to the no-more string, and later taps
                // are ignored by the hasNext check in onClick.
                if (!SecretReceiveGiftFragment.this.model.hasNext()) {
                    footerView.setText(R.string.no_more);
                }
            }
        });
        loader.load();
    }

    // Footer that loads the next page when tapped
    private View createFooterView() {
        // attachToRoot is false, so the list only supplies layout params and the adapter places
        // the view as its footer.
        footerView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.fragment_receive_gift_footer, mRecyclerView, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the request when the model has no further page.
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
        // Order matters: items before the adapter and model, and the footer before initLoader so
        // footerView is not null in onSuccess.
        items = new ArrayList<>();
        adapter = new MyIncomeAdapter(items);
        adapter.addFooterView(createFooterView());
        mRecyclerView.setAdapter(adapter);

        initLoader();
    }
}
