/*
 * Shows a pull-to-refresh list of RankEntity rows for the uuid passed in the start intent.
 * onCreate reads that uuid first, then builds the adapter and a ListLoader backed by MyGuardModel,
 * and starts loading at once. The adapter's entity list is handed to the model, so the loader and
 * the adapter share one list. After each successful load that list is cleared, refilled from the
 * result and the adapter is attached again.
 */
package com.garribex.live.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.adapter3.RankAdapter;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.ui.mine.mvp.MyGuardModel;
import com.garribex.live.widget.dialog.InviteCodeDialog;
import com.levylin.lib.net.loader.ListLoader;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName GuardRankingActivity.java
 */
public class GuardRankingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_guard_rank_ptr)
    FMPtrFrameLayout mFmPtrFrameLayout;
    @BindView(R.id.act_guard_rank_rv)
    RecyclerView mRecyclerView;
    List<RankEntity> rankList;
    RankAdapter adapter;
    ListLoader loader;
    /**
     * Read from the "f_uuid" extra; it must be set before setupViews runs, because the model is
     * built with it there.
     */
    private String uuid;
    InviteCodeDialog inviteDialog;


    /**
     * Does nothing on failure, so the rows already shown stay. On success it empties the shared
     * entity list and takes the result data, cast to a List of RankEntity, as the new rankList.
     */
    private void handleLoadResult(boolean isSuccess, ResModel result) {
        if (isSuccess) {
            adapter.getEntities().clear();
            rankList = (List<RankEntity>) result.getData();
            setupList();
        }
    }


    /**
     * The extra key "f_uuid" must match the key used in readIntentExtras.
     */
    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, GuardRankingActivity.class);
        intent.putExtra("f_uuid", uuid);
        context.startActivity(intent);
    }

    /**
     * Appends every loaded entry in order. notifyDataSetChanged is called only when the result
     * holds at least one entry.
     */
    private void addRankItems() {

        if (rankList.size() > 0) {
            for (int i = 0; i < rankList.size(); i++) {
                adapter.addEntity(rankList.get(i));
            }
            adapter.notifyDataSetChanged();
        }
    }


    private void prepareList() {

    }

    /**
     * Attaches the adapter to the RecyclerView again before the new rows are added to it.
     */
    private void setupList() {
        prepareList();
        mRecyclerView.setAdapter(adapter);
        addRankItems();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guard_ranking;
    }

    private void readIntentExtras() {
        uuid = getIntent().getStringExtra("f_uuid");
    }

    @Override
    public void onClick(View view) {
    }

    private void setupViews() {

        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        inviteDialog = InviteCodeDialog.createInstance();


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; the next line passes that same list to the model.
        adapter = new RankAdapter(false, new ArrayList<RankEntity>(), "7", "", inviteDialog, getSupportFragmentManager());
        mRecyclerView.setAdapter(adapter);
        MyGuardModel model = new MyGuardModel(uuid, adapter.getEntities());
        loader = new ListLoader(this, model);
        // All three helpers work on the same pull-to-refresh layout and RecyclerView, so load
        // state, refresh and list behaviour follow the loader.
        loader.setLoadStateHelper(new LoadStateHelper(mFmPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        // Each load result, success or not, goes to handleLoadResult.
        loader.setOnLoadSuccessListener((OnLoadSuccessListener<ResModel>) (success, result) -> handleLoadResult(success, result));
        loader.load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: setupViews builds the model with uuid, so the extra must be read
        // first.
        readIntentExtras();
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only drops the reference to the dialog when the screen is destroyed.
        if (inviteDialog != null) {
            inviteDialog = null;
        }
    }

}
