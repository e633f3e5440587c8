/*
 * Shows a paged, pull-to-refresh list of user search results for the keyword passed in the
 * launching intent. start puts the keyword into an Intent extra, and onCreate reads it back
 * through initView. A SearchAnchorModel that writes into the adapter's own backing list is handed
 * to a BListLoader, which drives the RecyclerView and the refresh frame. An AttentionPresenter is
 * shared with the adapter and is told to disconnect in onDestroy.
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
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.ui.search.entity.SearchUserEntity;
import com.garribex.live.ui.search.result.SearchAnchorAdapter;
import com.garribex.lib.base.loader.BListLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 搜索主播更多
 */
public class SearchAnchorActivity extends BaseActivity implements FollowResultView{
    /**
     * Both views are assigned by SearchAnchorActivity_ViewBinding, and initView dereferences them,
     * so binding must have run before onCreate calls initView.
     */
    @BindView(R.id.rcvSearchAnchor)
    RecyclerView rcvSearchAnchor;
    @BindView(R.id.ptrSearchAnchor)
    FMPtrFrameLayout ptrSearchAnchor;

    private SearchAnchorAdapter adapter;
    /**
     * The loader requests pages from the model and drives the list, refresh and load-state helpers
     * set on it in initView.
     */
    private BListLoader<List<SearchUserEntity>, SearchUserEntity> loader;
    private String keyword;
    /**
     * Created in initView and passed to the adapter; onDestroy calls onDisconnected on it, so
     * onDestroy depends on initView having run.
     */
    private AttentionPresenter presenter;

    /**
     * Reads the keyword and wires the list. The adapter is built before the model because the
     * model is constructed from adapter.getData().
     */
    private void initView(){
        // Null when the activity is launched without the extra; the value goes into the model's
        // request unchanged.
        keyword = getIntent().getStringExtra("keyword");
        titleBar.setTitle(getResources().getString(R.string.search_anchor));
        presenter=new AttentionPresenter(this);
        adapter=new SearchAnchorAdapter(new ArrayList<>(),presenter,getSupportFragmentManager());
        SearchAnchorModel searchAnchorModel=new SearchAnchorModel(adapter.getData(),keyword);
        rcvSearchAnchor.setAdapter(adapter);
        loader=new BListLoader<>(this,searchAnchorModel);
        loader.setListViewHelper(new RecyclerViewHelper(rcvSearchAnchor));
        loader.setRefreshViewHelper(new RefreshViewHelper(ptrSearchAnchor, new ViewPtrHandler(rcvSearchAnchor)));
        loader.setLoadStateHelper(new LoadStateHelper(ptrSearchAnchor));
        // Starts the first page request once every helper is attached.
        loader.load();
    }

    /**
     * The "keyword" key written here must match the key initView reads.
     */
    public static void start(Context context, String keyword){
        Intent intent=new Intent(context,SearchAnchorActivity.class);
        intent.putExtra("keyword",keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter that was created in initView and shared with the adapter.
        presenter.onDisconnected();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_anchor;
    }

    /**
     * Required by FollowResultView; a follow result changes nothing on this screen.
     */
    @Override
    public void showFollowResult() {

    }
}
