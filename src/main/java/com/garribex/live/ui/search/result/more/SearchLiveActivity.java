/*
 * Shows a paged list of live-room search results for the intent's keyword, using the same layout
 * and view ids as SearchAnchorActivity. start stores the keyword and initView reads it back.
 * initView builds a SearchLiveAdapter over an empty list and a SearchLiveModel that shares that
 * list, then gives the model to a BListLoader wired to the RecyclerView and the pull-to-refresh
 * frame. It creates no presenter, so it has no onDestroy cleanup.
 */
package com.garribex.live.ui.search.result.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.ui.search.entity.SearchUserEntity;
import com.garribex.live.ui.search.result.SearchLiveAdapter;
import com.garribex.lib.base.loader.BListLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 搜索直播间 更多
 */
public class SearchLiveActivity extends BaseActivity implements FollowResultView{
    /**
     * Named after the shared layout's ids; on this screen they hold the live-room list and its
     * refresh frame.
     */
    @BindView(R.id.rcvSearchAnchor)
    RecyclerView rcvSearchAnchor;
    @BindView(R.id.ptrSearchAnchor)
    FMPtrFrameLayout ptrSearchAnchor;

    private SearchLiveAdapter adapter;
    /**
     * Items are SearchUserEntity, as on the anchor screen; only the endpoint SearchLiveModel calls
     * differs.
     */
    private BListLoader<List<SearchUserEntity>, SearchUserEntity> loader;
    private String keyword;

    /**
     * Same wiring as the anchor screen. The model is built from adapter.getData(), so the adapter must
     * exist first.
     */
    private void initView(){
        keyword = getIntent().getStringExtra("keyword");
        // The title comes from search_live; the rest of the wiring matches the anchor screen.
        titleBar.setTitle(getResources().getString(R.string.search_live));
        adapter=new SearchLiveAdapter(new ArrayList<>());
        SearchLiveModel searchLiveModel=new SearchLiveModel(adapter.getData(),keyword);
        rcvSearchAnchor.setAdapter(adapter);
        loader=new BListLoader<>(this,searchLiveModel);
        loader.setListViewHelper(new RecyclerViewHelper(rcvSearchAnchor));
        loader.setRefreshViewHelper(new RefreshViewHelper(ptrSearchAnchor, new ViewPtrHandler(rcvSearchAnchor)));
        loader.setLoadStateHelper(new LoadStateHelper(ptrSearchAnchor));
        // Starts the first page request once the helpers are attached.
        loader.load();
    }

    /**
     * The "keyword" key must match the one initView reads.
     */
    public static void start(Context context, String keyword){
        Intent intent=new Intent(context,SearchLiveActivity.class);
        intent.putExtra("keyword",keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        // Uses the anchor screen's layout, which is why the bound ids are rcvSearchAnchor and
        // ptrSearchAnchor.
        return R.layout.activity_search_anchor;
    }

    /**
     * Required by FollowResultView; it has no effect here.
     */
    @Override
    public void showFollowResult() {

    }
}
