/*
 * Shows withdraw records from SecretWithdrawRecordModel as a list paged through a tappable footer,
 * using IncomeReceiveAdapter. initView creates the shared item list, adapter and footer, and then
 * initLoader builds the model over that list and starts the first load. On each success, the
 * listener refreshes the adapter and toggles between the list and the empty view. It switches the
 * footer to the no-more text once the model has no next page.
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
import com.garribex.live.ui.mine.adapter.IncomeReceiveAdapter;
import com.garribex.live.ui.mine.entity.MyIncomeEntity;
import com.garribex.live.ui.mine.mvp.SecretWithdrawRecordModel;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class SecretWithdrawRecordFragment extends BaseFragment {

    @BindView(R.id.recycler_view_receive_gift_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.mEmptyView)
    View mEmptyView;

    /**
     * Assigned in createFooterView and read in onSuccess, which is why the footer is created
     * before initLoader runs.
     */
    private TextView footerView;

    /**
     * The adapter and the model share this list: the model writes loaded records into it and the
     * adapter renders them.
     */
    private List<MyIncomeEntity.ReceiveItem> items;
    private SecretWithdrawRecordModel model;
    private BListLoader<MyIncomeEntity, MyIncomeEntity.ReceiveItem> loader;
    private IncomeReceiveAdapter adapter;

    private void initLoader() {
        model = new SecretWithdrawRecordModel(items);
        loader = new BListLoader<MyIncomeEntity, MyIncomeEntity.ReceiveItem>(this, model);
        loader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<MyIncomeEntity>>() {
            @Override
            public void onSuccess(boolean isRefresh, ResModel<MyIncomeEntity> model) {
                adapter.notifyDataSetChanged();
                // The callback parameter named model hides the field, so the field is reached
                // through SecretWithdrawRecordFragment.this.
                if (SecretWithdrawRecordFragment.this.model.isEmpty()) {
                    mRecyclerView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                }

                // When no further page exists, the footer shows the no-more text and the hasNext
                // check in onClick stops further requests.
                if (!SecretWithdrawRecordFragment.this.model.hasNext()) {
                    footerView.setText(R.string.no_more);
                }
            }
        });
        loader.load();
    }

    // Footer that loads the next page when tapped
    private View createFooterView() {
        // Inflated against the list without attaching, so the adapter can add it as a footer with
        // the list's layout params.
        footerView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.fragment_receive_gift_footer, mRecyclerView, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only asks the loader for more while the model still reports a next page.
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
        // The list must exist before the adapter and initLoader use it, and the footer must exist
        // before a load can complete.
        items = new ArrayList<>();
        adapter = new IncomeReceiveAdapter(items);
        adapter.addFooterView(createFooterView());
        mRecyclerView.setAdapter(adapter);

        initLoader();
    }
}
