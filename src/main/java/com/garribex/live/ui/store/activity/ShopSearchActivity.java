/*
 * Product search screen: typed keywords are searched through the keyboard's search action, saved
 * to history by the presenter, and passed with the goods entity received in the launching intent
 * to a result fragment. The presenter calls back showSearchHistory with saved keywords, which
 * appear as tags; tapping a tag reruns the search. Emptying the text hides the results and reloads
 * the history. On back, if a search has ever run, the fragment's selected goods entity is returned
 * with result code 3.
 */
package com.garribex.live.ui.store.activity;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.R;
import com.garribex.live.presenter.store.ShopSearchPresenter;
import com.garribex.live.ui.live.entity.CloudShopGoodsCategoryEntity;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.ui.store.fragment.ShopSearchResultFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 商品搜索
 *
 */
public class ShopSearchActivity extends BaseActivity implements
		TextView.OnEditorActionListener, ShopSearchPresenter.ShopSearchView {
	/**
	 * 直播间商品信息
	 */
	private LiveRoomShoppingGoodsEntity shopGoods;
	/**
	 * Trimmed keyword; set on submit, on every text change and when a history tag is tapped.
	 */
	private String searchKeyword;
	@BindView(R.id.editContent)
	EditText editContent;
	@BindView(R.id.iv_search_del_content)
	ImageView ivSearchDelContent;
	@BindView(R.id.flowlayout)
	TagFlowLayout flowlayout;
	@BindView(R.id.historyTitle)
	RelativeLayout historyTitle;

	private ShopSearchPresenter presenter;
	
	private ShopSearchResultFragment resultFragment;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_search;
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// getSerializableExtra returns null when the launching intent carries no entity under this
		// key, and shopGoods is then passed on as null to the result fragment.
		shopGoods = (LiveRoomShoppingGoodsEntity) getIntent().getSerializableExtra(
				AddLiveRoomMiniShopGoodsActivity.dataKey);
		titleBar.setVisibility(View.GONE);
		initPresenter();
		// The fragment is created here but attached only on the first doSearch; finishWithResult
		// and showResultFragment use isAdded to tell whether a search has happened.
		resultFragment = new ShopSearchResultFragment();
		editContent.setOnEditorActionListener(this);
		editContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				ivSearchDelContent.setVisibility((TextUtils.isEmpty(s.toString())) ? View.GONE : View.VISIBLE);
				// Every edit runs clickGoSearch, which acts only when the trimmed text is empty;
				// typing non-empty text does not start a search.
				clickGoSearch();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});
		ivSearchDelContent.setOnClickListener(view -> {
			clearSearchText(view);
		});
		// Replaces the activity-as-listener set just above, so keyboard actions are handled by
		// onEditorSubmit rather than onEditorAction.
		editContent.setOnEditorActionListener((v, actionId, event) -> {
			return onEditorSubmit(v, actionId, event);
		});
	}

	/**
	 * 清除搜索内容
	 */
	private void clearSearchText(View view) {
		editContent.setText("");
		ivSearchDelContent.setVisibility(View.GONE);
	}

	/**
	 * 搜索编辑键提交
	 */
	private boolean onEditorSubmit(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// Whitespace-only input does nothing; input such as "  shoe " is stored as "shoe",
			// added to history and searched.
			if (!TextUtils.isEmpty(editContent.getText().toString().trim())) {
				searchKeyword = editContent.getText().toString().trim();
				presenter.addSearchHistory(this, searchKeyword);
				doSearch();
			}
			// The search action is consumed even when the text is blank, so the keyboard gets no
			// default handling for it.
			return true;
		}
		return false;
	}

	@OnClick
	void clickGoSearch() {
		// Also bound to the search button, where it only hides the results when the text is empty;
		// the search itself runs from the keyboard action or a history tag.
		searchKeyword = editContent.getText().toString().trim();
		if (TextUtils.isEmpty(searchKeyword)) {
			hideResultFragment();
		}
	}

	/**
	 * 执行搜索
	 */
	private void doSearch() {
		resultFragment.searchByKeyword(searchKeyword, shopGoods);
		showResultFragment();
	}

	/**
	 * 显示搜索结果界面
	 */
	private void showResultFragment() {
		flowlayout.setVisibility(View.GONE);
		historyTitle.setVisibility(View.GONE);
		// The fragment is added to the container once; later searches only show it again.
		if (resultFragment.isAdded()) {
			getSupportFragmentManager().beginTransaction().show(resultFragment).commit();
		} else {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_shop_search_activity_container, resultFragment).commit();
		}
	}

	/**
	 * 隐藏搜索结果界面
	 */
	private void hideResultFragment() {
		// Reloading history brings the tags back, because showSearchHistory makes the tag views
		// visible again when the list is not empty.
		presenter.loadSearchHistory(getApplicationContext());
		getSupportFragmentManager().beginTransaction().hide(resultFragment).commit();
	}

	private void initPresenter() {
		presenter = new ShopSearchPresenter(this);
		presenter.loadSearchHistory(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			clickGoSearch();
		}
		return false;
	}

	@OnClick
	public void onViewClickBack() {
		finishWithResult();
	}

	/**
	 * 重写返回键
	 *
	 */
	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	private void finishWithResult() {
		// isAdded stays true after the fragment has been hidden, so any earlier search returns the
		// fragment's current goods entity.
		if (resultFragment.isAdded()) {
			Intent data = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable(AddLiveRoomMiniShopGoodsActivity.resultKey, resultFragment.getGoodsEntity());
			data.putExtras(bundle);
			// Result code 3 with the entity under resultKey; the caller receives it for request
			// code 1, as set in start.
			setResult(3, data);
		}
		finish();
	}

	@OnClick
	public void onViewClicked() {
		presenter.clearSearchHistory(this);
		// Reloading after clearing lets showSearchHistory receive an empty list and hide the tag
		// area and its title.
		presenter.loadSearchHistory(this);
	}

	@Override
	public void showSearchHistory(final List<String> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			flowlayout.setVisibility(View.GONE);
			historyTitle.setVisibility(View.GONE);
			return;
		}
		flowlayout.setVisibility(View.VISIBLE);
		historyTitle.setVisibility(View.VISIBLE);
		List<String> newList = dataList;
		// Keeps only the last eight entries: for 12 keywords, subList(4, 12) holds indices 4 to
		// 11, copied into a new list.
		if (newList.size() > 8) {
			newList = new ArrayList<>(dataList.subList(newList.size() - 8, newList.size()));
		}
		flowlayout.setAdapter(new TagAdapter<String>(newList) {
			@Override
			public View getView(FlowLayout parent, int position, String t) {
				TextView mTv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tvshop_search_tag, parent, false);
				mTv.setText(t);
				return mTv;
			}

		});
		// Copy for the lambda, so a tapped position indexes the same trimmed list the adapter
		// shows.
		List<String> finalNewList = newList;
		flowlayout.setOnTagClickListener((view, position, parent) ->
				onHistoryTagClick(finalNewList, view, position, parent));
	}

	/**
	 *
	 * 点击搜索历史标签
	 *
	 */
	private boolean onHistoryTagClick(List<String> finalNewList, View view, int position, FlowLayout parent) {
		searchKeyword = finalNewList.get(position);
		// Setting the text fires onTextChanged, which does nothing further here because the
		// keyword is not empty.
		editContent.setText(searchKeyword);
		editContent.setSelection(searchKeyword.length());
		doSearch();
		return false;
	}

	/**
	 * 打开商品搜索页
	 */
	public static void start(Activity activity, LiveRoomShoppingGoodsEntity shopGoods) {
		Intent intent = new Intent(activity, ShopSearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(AddLiveRoomMiniShopGoodsActivity.dataKey, shopGoods);
		intent.putExtras(bundle);
		// Request code 1; the result comes back with code 3 from finishWithResult.
		activity.startActivityForResult(intent, 1);
	}

	@Override
	public void onGoodsPublished(String resultMessage) {
	}

	@Override
	public void onCategoriesLoaded(List<CloudShopGoodsCategoryEntity> categlist) {
	}

    @Override
    protected void onPause() {
        super.onPause();
    }
}
