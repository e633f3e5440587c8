/*
 * Shows the user's blacklist in a pull-to-refresh list. onCreate finds the list and refresh views
 * and creates one empty list that is passed to both the adapter and the BlacklistModel. initLoader
 * then hands the model to a ListLoader, which drives the list, the refresh gesture and the
 * load-state view and starts the first load. Of the UserCardInfoView callbacks, only
 * showUserCardRefresh acts: it reloads when the adapter reports no rows.
 */
package com.garribex.live.ui.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.presenter.LiveRoomPresenter;
import com.garribex.live.settings.accountconfirm.BlacklistAdapter;
import com.garribex.live.ui.live.entity.UserCardEntity;
import com.garribex.live.ui.live.view.UserCardInfoView;
import com.garribex.live.ui.mine.helper.BlacklistLoadStateHelper;
import com.garribex.live.ui.settings.entity.BlacklistEntity;
import com.garribex.live.ui.settings.mvp.BlacklistModel;
import com.levylin.lib.net.loader.ListLoader;

import java.util.ArrayList;
import java.util.List;

public class BlacklistActivity extends BaseActivity implements UserCardInfoView {

    RecyclerView recyclerView;
    FMPtrFrameLayout refreshLayout;

    ListLoader listLoader;
    BlacklistModel blacklistModel;
    List<BlacklistEntity> blacklistEntities;
    BlacklistAdapter adapter;

    /**
     * Must run after recyclerView, refreshLayout and blacklistEntities are set in onCreate, since
     * each is passed in here.
     */
    private void initLoader() {
        // Receives the same list instance that onCreate gave the adapter.
        blacklistModel = new BlacklistModel(blacklistEntities);
        listLoader = new ListLoader(this, blacklistModel);
        listLoader.setListViewHelper(new RecyclerViewHelper(recyclerView));
        listLoader.setRefreshViewHelper(new RefreshViewHelper(refreshLayout, new ViewPtrHandler(recyclerView)));
        listLoader.setLoadStateHelper(new BlacklistLoadStateHelper(refreshLayout, 0, 0, null));
        // Starts the first fetch as soon as the activity is created; later reloads come from the
        // pull gesture or showUserCardRefresh.
        listLoader.load();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BlacklistActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain these ids; the views are looked up by hand rather than through
        // field binding.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = (FMPtrFrameLayout) findViewById(R.id.refresh_layout);
        blacklistEntities = new ArrayList<BlacklistEntity>();
        // The presenter gets this activity as its UserCardInfoView, so its results arrive in the
        // callbacks below; the adapter receives the same presenter.
        LiveRoomPresenter presenter = new LiveRoomPresenter(this);
        adapter = new BlacklistAdapter(blacklistEntities, presenter);
        recyclerView.setAdapter(adapter);
        initLoader();
    }

    @Override
    public void showUserCardFailure(ResMsg resMsg) {

    }

    @Override
    public void showUserCard(UserCardEntity entity) {

    }

    @Override
    public void showUserCardUpdate(UserCardEntity entity) {

    }

    @Override
    public void showUserCardTip(String s) {

    }

    @Override
    public void showUserCardRefresh(ResMsg resMsg) {
        // Refreshes only when the adapter holds zero rows; if rows are present, the current list
        // is left as it is.
        if (adapter.getData().size()==0){
            listLoader.onRefresh();
        }
    }

    @Override
    public void showUserCardError(ResMsg resMsg) {

    }
}
