/*
 * Search screen that loads hot and recommended anchor lists through SearchPresenter, shows saved
 * history as tags, and searches as the user types. Each text change runs clickGoSearch, which
 * pushes the trimmed text into a PublishSubject debounced by 400 ms; its observer calls
 * presenter.search, and showSearchResult adds, shows or hides SearchResultFragment. The keyboard
 * search action opens SearchAnchorActivity with the text instead. The current text is saved to
 * history in onPause, and ToggleText events from EventBus update follow state in the recommended
 * rows.
 */
package com.garribex.live.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.FMPtrHandler;
import com.garribex.lib.base.widget.ptr.PtrFrameLayout;
import com.garribex.live.R;
import com.garribex.live.event.ToggleText;
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.ui.search.entity.AnchorRecommendEntity;
import com.garribex.live.ui.search.entity.SearchContainerEntity;
import com.garribex.live.ui.search.entity.SearchResultEntity;
import com.garribex.live.ui.search.result.SearchResultFragment;
import com.garribex.live.ui.search.result.more.SearchAnchorActivity;
import com.levylin.lib.net.loader.helper.listener.OnRefreshListener;
import com.levylin.lib.net.loader.helper.listener.OnReloadListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener, SearchView, FollowResultView {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.fm_ptr_frame_layout)
    FMPtrFrameLayout fmPtrFrameLayout;
    @BindView(R.id.lv_content)
    RecyclerView lvContent;

    /**
     * Shows a three-item window of likeList, refilled by onClickedChange.
     */
    FollowAnchorAdapter anchorAdapter;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    AttentionPresenter attentionHelper;
    @BindView(R.id.content)
    View contentView;
    @BindView(R.id.history_title)
    RelativeLayout historyTitle;

    /**
     * Last trimmed text; the result fragment's refresh and showSearchResult both read it.
     */
    String keyword;
    @BindView(R.id.hot_recycler_view)
    RecyclerView hotRecyclerView;
    private HotAnchorAdapter hotAdapter;
    @BindView(R.id.app_change)
    TextView appChange;
    @BindView(R.id.search_go_btn)
    ImageView searchGoBtn;
    @BindView(R.id.search_back_btn)
    TextView searchBackBtn;
    @BindView(R.id.clear_history)
    ImageView clearHistory;
    @BindView(R.id.search_recommend_tv)
    TextView searchRecommendTv;
    @BindView(R.id.iv_search_del_content)
    ImageView ivSearchDelContent;
    private LoadStateHelper loadStateHelper;
    /**
     * Full recommended list from the last container load; onClickedChange picks windows from it.
     */
    private List<AnchorRecommendEntity> likeList;
    private SearchResultFragment resultFragment;
    private SearchPresenter presenter;
    /**
     * Only clickGoSearch feeds this subject; the debounce sits between typing and the network.
     */
    private PublishSubject<String> searchSubject;
    /**
     * Set in the observer's onSubscribe and disposed in onDestroy.
     */
    Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /** The layout has its own top bar (the search field and its cancel button). */
    @Override
    protected boolean useCustomTitleBar() {
        return true;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        lvContent.setLayoutManager(new LinearLayoutManager(this));
        attentionHelper = new AttentionPresenter(this);
        // The subject and its subscription must exist before the text watcher is added, since each
        // keystroke calls onNext on it.
        searchSubject = PublishSubject.create();
        // 用户停止输入0.4秒后进行搜索
        searchSubject.debounce(400, TimeUnit.MILLISECONDS).subscribe(createSearchObserver());

        anchorAdapter = new FollowAnchorAdapter(new ArrayList<>(), attentionHelper, getSupportFragmentManager());
        lvContent.setAdapter(anchorAdapter);

        editContent.setOnEditorActionListener(this);

        hotAdapter = new HotAnchorAdapter(new ArrayList<>(), getSupportFragmentManager());
        hotRecyclerView.setAdapter(hotAdapter);
        // Five columns so the five hot anchors sit on one row.
        hotRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));

        // Pull-to-refresh reloads both the hot list and the recommended list.
        fmPtrFrameLayout.setPtrHandler(new FMPtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadSearchContainer();
            }
        });

        // initLoader creates presenter, so it must run before loadHistory; loadHistory in turn
        // creates the presenter's history list that saveHistory in onPause appends to.
        initLoader();
        presenter.loadHistory(this);

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setText from clearSearchText and from a history
                // tag, so those also start or cancel a search.
                ivSearchDelContent.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                clickGoSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivSearchDelContent.setOnClickListener(v -> clearSearchText(v));
        editContent.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));


        // Created once; it is only attached to the layout when the first non-empty result arrives.
        resultFragment = new SearchResultFragment();
        resultFragment.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.search(keyword);
            }
        });//刷新要重新加载数据
    }

    private void initLoader() {
        keyword = editContent.getText().toString().trim();
        loadStateHelper = new LoadStateHelper(contentView);
        loadStateHelper.setReloadListener(new OnReloadListener() {
            @Override
            public void onReLoad() {
                presenter.loadSearchContainer();
            }
        });
        presenter = new SearchPresenter(this);
        presenter.loadSearchContainer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        attentionHelper.onDisconnected();
        presenter.onDisconnected();
        // disposable is assigned during subscribe in onCreate, before any destroy can happen.
        disposable.dispose();
    }

    /**
     * EditText清除文字
     *
     * @param v 点击的View
     */
    private void clearSearchText(View v) {
        editContent.setText("");
        ivSearchDelContent.setVisibility(View.GONE);
    }

    /**
     * 搜索按钮回调
     *
     * @param v        view
     * @param actionId action
     * @param event    key event
     * @return boolean
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; blank text is consumed without opening anything, and
        // non-blank text is passed untrimmed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(editContent.getText().toString().trim())) {
                SearchAnchorActivity.start(this, editContent.getText().toString());
            }
            return true;
        }
        return false;
    }

    public static void start(Context cxt) {
        Intent intent = new Intent(cxt, SearchActivity.class);
        cxt.startActivity(intent);
    }

    /**
     * 显示搜索内容fragment
     */
    private void showResultFragment() {
        // The first result adds the fragment, later ones only show it again;
        // commitAllowingStateLoss lets this run even after the state has been saved.
        if (!resultFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, resultFragment)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(resultFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 隐藏搜索内容fragment
     */
    private void hideResultFragment() {
        getSupportFragmentManager().beginTransaction()
                .hide(resultFragment)
                .commitAllowingStateLoss();
    }

    private Observer<? super String> createSearchObserver() {
        return new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

                disposable = d;
            }

            @Override
            public void onNext(String s) {
                // An empty value is dropped here; hiding the results is done in clickGoSearch
                // instead.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                presenter.search(s);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    @OnClick(R.id.search_back_btn)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.search_go_btn)
    void clickGoSearch() {

        // An empty keyword is still pushed so it becomes the debounced value: typing "ab" then
        // clearing within 400 ms leaves "" last, and no search for "ab" is sent.
        keyword = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            searchSubject.onNext(keyword);
            hideResultFragment();
            return;
        }
        searchSubject.onNext(keyword);
    }


    @OnClick(R.id.app_change)
    void onClickedChange() {


        // Fewer than three recommended anchors leaves the rows as they are.
        if (likeList == null || likeList.size() < 3) {
            return;
        }

        // Picks a random start for a three-item window: with seven items the remainder by 4 lies
        // in -3..3, and the sign flip below gives a start from 0 to 3, ending at most at index 5.
        // Exactly three items uses start 0, which keeps the modulus from being zero.
        int idx = new Random().nextInt();
        if (likeList.size() == 3) {
            idx = 0;
        } else {
            idx = idx % (likeList.size() - 3);
        }
        if (idx < 0) {
            idx = -idx;
        }

        // The adapter's own list is replaced in place, because it keeps the list passed to its
        // constructor.
        anchorAdapter.getData().clear();
        anchorAdapter.getData().addAll(likeList.subList(idx, idx + 3));
        anchorAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            clickGoSearch();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleText textEvent) {
        // The event text is a user id and isEnabled is the new follow state; every row whose id
        // matches as a string is updated and redrawn.
        List<AnchorRecommendEntity> list = anchorAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (!("" + list.get(i).getUserId()).equals(textEvent.getText())) {
                continue;
            }

            int checked = 0;
            if (textEvent.isEnabled()) {
                checked = 1;
            }

            list.get(i).setIsAttention(checked);

            anchorAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public void showSearchResult(SearchResultEntity entity) {
        // Data and keyword are handed over even when empty, then the fragment is hidden if there
        // is nothing to list.
        resultFragment.setSearchData(keyword, entity);
        if (entity == null || !entity.hasList()) {
            hideResultFragment();
            return;
        }
        showResultFragment();
    }

    @Override
    public void showFollowResult() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Empty text is ignored by saveHistory, so leaving with a blank field adds nothing.
        keyword = editContent.getText().toString().trim();
        presenter.saveHistory(this, keyword);
    }

    @OnClick(R.id.clear_history)
    public void onViewClicked() {
        // Reloading after the clear resets the in-memory list to empty, which hides the tags and
        // title.
        presenter.clearHistory(this);
        presenter.loadHistory(this);
    }


    @Override
    public void showLoading() {
        loadStateHelper.showLoading();
    }

    @Override
    public void showError(Throwable t) {
        // Ends the pull-to-refresh indicator before the error state is shown.
        fmPtrFrameLayout.refreshComplete();
        loadStateHelper.showError(true, t);
    }

    @Override
    public void showHistory(List<String> history) {
        if (history == null || history.isEmpty()) {
            flowlayout.setVisibility(View.GONE);
            historyTitle.setVisibility(View.GONE);
            return;
        }

        flowlayout.setVisibility(View.VISIBLE);
        historyTitle.setVisibility(View.VISIBLE);

        // Only the last eight, the most recent, are shown: ten stored words show entries 2 to 9.
        if (history.size() > 8) {
            history = new ArrayList<>(history.subList(history.size() - 8, history.size()));
        }

        flowlayout.setAdapter(new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this)
                        .inflate(R.layout.tv_serach_history, parent, false);
                tv.setText(s);
                return tv;
            }
        });

        // Effectively final copy for the tag-click lambda, since history may have been reassigned
        // above.
        List<String> finalHistory = history;
        // Filling the field triggers the text watcher, which searches for the tapped word after
        // the debounce.
        flowlayout.setOnTagClickListener((view, position, parent) -> {
            keyword = finalHistory.get(position);
            editContent.setText(keyword);
            editContent.setSelection(keyword.length());
            return false;
        });
    }

    @Override
    public void showSearchContainer(SearchContainerEntity entity) {
        // A null container shows the empty state and stops the refresh indicator.
        if (entity == null) {
            fmPtrFrameLayout.refreshComplete();
            loadStateHelper.showEmpty();
            return;
        }

        loadStateHelper.showContent();
        fmPtrFrameLayout.refreshComplete();
        hotAdapter.getData().clear();
        hotAdapter.getData().addAll(entity.getHotList());
        hotAdapter.notifyDataSetChanged();
        likeList = entity.getLikeList();

        // Fills the recommended rows with a first window from the new list.
        onClickedChange();
    }
}
