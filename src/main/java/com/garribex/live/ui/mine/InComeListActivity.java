/*
 * Shows a paged list of income records inside an FMPtrFrameLayout, in one of two modes picked by
 * the isMine intent extra. The mode sets the title and is passed to both the adapter and the
 * InComeListModel. A BListLoader ties the model to the recycler view and the frame layout, and
 * tapping a withdrawal row opens its bill detail.
 */
package com.garribex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.rv.LineDividerItemDecoration;
import com.garribex.live.ui.mine.entity.InComeListEntity;
import com.garribex.live.ui.mine.adapter.IncomeRecordAdapter;
import com.garribex.live.ui.mine.mvp.InComeListModel;
import com.garribex.live.ui.pay.BillDetailActivity;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;

/**
 * 收入列表
 */
public class InComeListActivity extends BaseActivity {

    IncomeRecordAdapter adapter;
    @BindView(R.id.fm_ptr_frame_layout_in_come_list_activity)
    FMPtrFrameLayout mFmPtrFrameLayout;
    @BindView(R.id.recycler_view_in_come_list_activity)
    RecyclerView mRecyclerView;

    private BListLoader<InComeListEntity, InComeListEntity.RecordsDTO> loader;

    /**
     * Mode read from the isMine extra in initView; it is false when the extra is absent.
     */
    Boolean isMine;

    private void initView() {
        isMine = getIntent().getBooleanExtra("isMine", false);
        if (isMine) {
            titleBar.setTitle(getResources().getString(R.string.in_come_list_text));
        } else {
            titleBar.setTitle(getResources().getString(R.string.title_in_come_list));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new IncomeRecordAdapter(new ArrayList<>(), isMine);
        // The divider sizes 1dp, 15dp and 15dp are converted to pixels for this screen's density
        // and drawn in the line color.
        mRecyclerView.addItemDecoration(new LineDividerItemDecoration(DensityUtils.dp2px(this, 1.0F), DensityUtils.dp2px(this, 15.0F), DensityUtils.dp2px(this, 15.0F), getResources().getColor(R.color.line)));
        // The model is given the adapter's own data list, so both work on one list.
        InComeListModel model = new InComeListModel(adapter.getData(), isMine);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
                InComeListEntity.RecordsDTO bean = (InComeListEntity.RecordsDTO) adapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                // Only rows of type WITHDRAW_APPLY or WITHDRAW_BACK open BillDetailActivity, with
                // the order id passed as text; taps on any other type, or on a null row, do
                // nothing.
                if (TextUtils.equals("WITHDRAW_APPLY", bean.getType()) || TextUtils.equals("WITHDRAW_BACK", bean.getType())) {
                    BillDetailActivity.start(InComeListActivity.this, String.valueOf(bean.getOrderId()));
                }
        });

        loader = new BListLoader<>(this, model);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setLoadStateHelper(new LoadStateHelper(mFmPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        // Loading starts only after the list, load-state and refresh helpers are set, so the first
        // result is shown through all of them.
        loader.load();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_come_list;
    }


    /**
     * True shows the in_come_list_text title and false the title_in_come_list one;
     * MyAccountActivity passes false.
     */
    public static void start(Context context, Boolean type) {
        Intent intent = new Intent(context, InComeListActivity.class);
        intent.putExtra("isMine", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
