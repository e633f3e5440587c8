/*
 * Shows a shop's goods categories beside a search-result fragment for the selected category.
 * onCreate reads the goods entity from the intent, builds the category list, then asks the
 * presenter to load categories with the entity's cloud credentials. onCategoriesLoaded fills the
 * shared category list and only then creates the fragment, seeded with the first category's id.
 * Tapping a category marks it selected and asks the fragment to search within it. A goods entity
 * returned from another screen replaces the current one and is passed on to the fragment.
 */
package com.garribex.live.ui.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.widget.helper.FragmentSwitcher;
import com.garribex.live.R;
import com.garribex.live.presenter.store.ShopSearchPresenter;
import com.garribex.live.ui.live.entity.CloudShopGoodsCategoryEntity;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.ui.store.fragment.ShopSearchResultFragment;
import com.garribex.live.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class AddLiveRoomMiniShopGoodsActivity extends BaseActivity implements ShopSearchPresenter.ShopSearchView {
    /**
     * Extra keys: dataKey carries the goods entity into this screen (start and readIntentData),
     * and resultKey carries a replacement entity back in onActivityResult.
     */
    public static String dataKey = "key_data";
    public static String resultKey = "key_result";



    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ShopSearchPresenter presenter;

    private CategoryAdapter adapter;
    /**
     * The adapter is given this same list object, so updates must change it in place (clear and
     * addAll) rather than assign a new list.
     */
    private List<CloudShopGoodsCategoryEntity> categories= new ArrayList<>();
    private ShopSearchResultFragment searchFragment;
    private LiveRoomShoppingGoodsEntity goodsEntity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_management;
    }

    /**
     * The fragment is created only on the first call and reused afterwards. When categories is
     * empty it starts with "" as the category id; otherwise it uses the first category's id, which
     * matches the adapter's default selection of row 0.
     */
    private void showSearchFragment(){
        if (searchFragment == null) {
            searchFragment = ShopSearchResultFragment.newInstance(goodsEntity,
                    !DataUtils.isListEmpty(categories)? categories.get(0).getEnterpriseCategoryId():"");
        }
        FragmentSwitcher.replaceFragment(searchFragment, R.id.fl_search_result, this);
    }

    private void readIntentData() {
        // initPresenter reads this entity's cloud info straight away, so callers must go through
        // start or otherwise supply the extra.
        goodsEntity = (LiveRoomShoppingGoodsEntity) getIntent().getSerializableExtra(dataKey);
    }

    /**
     * Runs after initRecyclerView so the adapter already exists when onCategoriesLoaded notifies
     * it.
     */
    private void initPresenter() {
        presenter = new ShopSearchPresenter(this);
        presenter.loadGoodsCategories(goodsEntity.getCloudInfoVo().getEnterpriseId(),
                goodsEntity.getCloudInfoVo().getAppKey(),
                goodsEntity.getCloudInfoVo().getAppSecret());
    }

    private void initRecyclerView(){
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        adapter = new CategoryAdapter(categories);
        mRecyclerView.setAdapter(adapter);
        // notifyDataSetChanged rebinds every row, so the previously selected row hides its marker
        // and the new one shows it. The search then runs with an empty keyword, filtering by
        // category only.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                searchFragment.searchByCategory("",goodsEntity,
                        categories.get(position).getEnterpriseCategoryId());
            });
    }

    /**
     * The entity travels as a Serializable extra under dataKey, which readIntentData reads back.
     */
    public static void start(Context context, LiveRoomShoppingGoodsEntity entity) {
        Intent intent = new Intent(context, AddLiveRoomMiniShopGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(dataKey, entity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Tracks one selected row. selectedPosition starts at 0, so the first category appears
     * selected before any tap.
     */
    private class CategoryAdapter extends BaseQuickAdapter<CloudShopGoodsCategoryEntity,BaseViewHolder> {

        private int selectedPosition;

        public CategoryAdapter(List<CloudShopGoodsCategoryEntity> data) {
            super(R.layout.item_shop_category, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CloudShopGoodsCategoryEntity item) {
            // The row's position is looked up in the data list rather than taken from the holder,
            // then compared with selectedPosition.
            int position = getData().indexOf(item);
            // The ll_tv block is visible only on the selected row. The triangle icon is enabled
            // only there, and its click is forwarded as an item-child click at the holder's
            // current adapter position.
            helper.setGone(R.id.ll_tv, !(selectedPosition == position));
            helper.setText(R.id.tv_content, item.getCategoryName());
            helper.getView(R.id.iv_triangle).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
            helper.getView(R.id.iv_triangle).setEnabled(selectedPosition == position);

        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

    /**
     * The ViewBinding class attaches this handler to tv_search; it opens the search screen with
     * the current goods entity.
     */
    @OnClick
    public void onViewClicked() {
        ShopSearchActivity.start(this,goodsEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentData();
        initRecyclerView();
        initPresenter();
    }

    @Override
    public void onCategoriesLoaded(List<CloudShopGoodsCategoryEntity> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        adapter.notifyDataSetChanged();
        showSearchFragment();
    }

    @Override
    public void showSearchHistory(List<String> history) {

    }

    @Override
    public void onGoodsPublished(String respMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 combined with result code 3 is handled. The returned entity replaces
        // goodsEntity and is pushed to the fragment if the fragment has already been created.
        if (requestCode == 1 && resultCode == 3){
            goodsEntity = (LiveRoomShoppingGoodsEntity) data.getSerializableExtra(resultKey);
            if (searchFragment != null){
                searchFragment.setGoodsEntity(goodsEntity);
            }
        }
    }
}
