package com.garribex.live.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.actionbar.BackAction;
import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.msg.adapter.MsgAdapter;
import com.garribex.live.msg.presenter.MsgPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.msg.entity.MsgContainerEntity;
import com.garribex.live.ui.msg.entity.MsgEntity;
import com.garribex.live.ui.msg.entity.MsgUnReadCount;
import com.garribex.live.ui.msg.model.MsgModel;

import java.util.ArrayList;

/**
 * Message list screen; rows are loaded through a BListLoader, and row actions go to MsgPresenter
 * with this fragment as its view.
 */
public class MsgFragment extends BaseHomeFragment implements MsgPresenter.MsgView {

    @BindView(R.id.mActionBar)
    MActionBar mActionBar;
    @BindView(R.id.mFmPtrFrameLayout)
    FMPtrFrameLayout mFmPtrFrameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    BListLoader<MsgContainerEntity, MsgEntity> loader;
    MsgAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initView(View rootView) {
        mActionBar.setTitle(getString(R.string.home_message));
        mActionBar.addLeftAction(new BackAction());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new MsgAdapter(new ArrayList<>(), new MsgPresenter(this));
        mRecyclerView.setAdapter(adapter);

        // The model is built on the adapter's data list, so the adapter has to exist first.
        MsgModel model = new MsgModel(adapter.getData());

        // All three helpers are attached before load() so the first load already has them.
        loader = new BListLoader<>(this, model);
        loader.setLoadStateHelper(new LoadStateHelper(mFmPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));

        loader.load();

        //清除消息数缓存 保存上次读取的消息数量
        MsgUnReadCount count = UserSession.getInstance().getUnreadCount();
        // Nothing is cached yet, so there is nothing to reset.
        if (count != null) {
            // Opening this screen sets count back to oldCount and saves it, e.g. oldCount 5 and
            // count 8 become 5 and 5; equal values skip the save.
            if (count.getOldCount() != count.getCount()) {
                count.setCount(count.getOldCount());
                UserSession.getInstance().setUnreadCount(count);
            }
        }
    }
}
