/*
 * Shows a paged list of live details for one month, taken from the "month" argument. initView
 * reads that argument and sets up the list and adapter. It then builds a MyLiveModel over the
 * adapter's own data list, so loaded rows land in what the adapter shows. A BListLoader runs the
 * load, with pull-to-refresh and load-state display both tied to the refresh frame.
 */
package com.garribex.live.ui.mine.fragment;

import com.galreren.live.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.ui.mine.MyLiveActivity;
import com.garribex.live.ui.mine.adapter.LiveDetailAdapter;
import com.garribex.live.ui.mine.helper.MyLiveLoadStateHelper;
import com.garribex.live.ui.mine.mvp.MyLiveModel;

import java.util.ArrayList;

public class MyLiveDetailsFragment extends BaseFragment {

    @BindView(R.id.mPtrFrameLayout)
    FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.recycler_view_my_live_details_fragment)
    RecyclerView mRecyclerView;

    /**
     * Stores month under "month" so readMonthArgument can read it back when the view is built.
     */
    public static MyLiveDetailsFragment newInstance(String month) {
        Bundle args = new Bundle();
        args.putString("month",month);
        MyLiveDetailsFragment fragment = new MyLiveDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    MyLiveActivity activity;
    String month;
    LiveDetailAdapter adapter;

    /**
     * Leaves month null when the fragment has no arguments, and that null is then passed on to the
     * model.
     */
    private void readMonthArgument() {
        if (getArguments() != null) {
            month = getArguments().getString("month");
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a MyLiveActivity.
        activity = (MyLiveActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_live_details;
    }

    @Override
    protected void initView(View view) {
        // Must run before the model is built, because the model receives month as it stands at
        // that moment.
        readMonthArgument();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveDetailAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        // Model and adapter share one list, so rows fetched by the loader are the rows the adapter
        // displays.
        MyLiveModel model = new MyLiveModel(adapter.getData(),month);
        BListLoader loader = new BListLoader<>(this, model);
        // The details string resource goes to the load-state helper along with the refresh frame
        // it controls.
        loader.setLoadStateHelper(new MyLiveLoadStateHelper(mPtrFrameLayout, R.string.my_live_details_text));
        loader.setRefreshViewHelper(new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.load();
    }
}
