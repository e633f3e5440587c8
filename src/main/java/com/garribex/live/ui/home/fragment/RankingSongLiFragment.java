/*
 * Builds one tab per gift from a server response and keeps each tab's list current. initView
 * starts a loader whose model has an empty gift id and type "0". On success, the response's gift
 * list becomes the tab set: each entry yields a RankingSongLiChildFragment for its gift id, titled
 * by its gift name. Selecting a page tells that child to refresh.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.ui.home.entity.RankSongLiEntity;
import com.garribex.live.ui.home.model.RankingSongLiModel;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingSongLiFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    MyTabLayout mTabLayout;
    @BindView(R.id.mRankingVp)
    ViewPager mRankingVp;


    BDataLoader<RankSongLiEntity> dataLoader;

    /**
     * Rebuilt on every successful load. Its positions line up with pager positions because
     * fragments and titles are appended in the same loop.
     */
    List<RankingSongLiChildFragment> childFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_song_li;
    }

    private void onSongLiLoaded(boolean fromCache, ResModel<RankSongLiEntity> data) {
        setupTabs(data.getData().getGift());
    }

    private void setupTabs(List<RankSongLiEntity.SongLiGift> gift) {
        childFragments = new ArrayList<>();
        List<String> title = new ArrayList<>();
        // Fragment i and title i come from the same gift, so tab i shows that gift's ranking under
        // its own name.
        for (int i = 0; i < gift.size(); i++) {
            childFragments.add(RankingSongLiChildFragment.newInstance(gift.get(i).getGift_id()));
            title.add(gift.get(i).getGift_name());
        }
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), childFragments, title);
        mRankingVp.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mRankingVp);
        mTabLayout.setTitle(title);
    }

    @Override
    protected void initView(View view) {
        loadData();
    }

    private void loadData() {
        RankingSongLiModel model = new RankingSongLiModel("","0");
        dataLoader = new BDataLoader<>(this, model);
        // Every success, whether cached or not, rebuilds the whole tab set with a new adapter.
        dataLoader.setOnLoadSuccessListener((fromCache, data) -> onSongLiLoaded(fromCache, data));
        dataLoader.load();
    }


    /**
     * position indexes childFragments directly. The binding class calls this from the pager's
     * page-selected callback.
     */
    @OnPageChange(R.id.mRankingVp)
    void onPageSelected(int position) {
        childFragments.get(position).refresh();
    }
}
