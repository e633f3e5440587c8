/*
 * Lists an anchor's fan-club members with pull-to-refresh as the second page of the club panel.
 * initFragment reads the anchor id and builds the RecyclerView over fansList. It then creates a
 * presenter that is handed that list and a BListLoader driven by the presenter's model, which
 * starts the first fetch. The parent calls refreshFans when later group-info answers arrive. The
 * presenter view callbacks have empty bodies, so rows come through the loader and model.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.RecyclerPtrHandler;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.presenter.RealLoveGroupPresenter;
import com.garribex.live.ui.live.entity.RealLoveGroupFansEntity;
import com.garribex.live.ui.live.entity.RealLoveGroupInfoEntity;
import com.garribex.live.ui.live.model.LiveRoomRealLoveGroupModel;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomRealLoveGroupMemberFrg extends BaseFragment implements RealLoveGroupPresenter.RealLoveGroupView {
    @BindView(R.id.rec_users)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.pt_fansRefresh)
    protected FMPtrFrameLayout mFmPtrFrameLayout;
    @BindView(R.id.tv_fansCount)
    protected TextView mTvFansCount;
    /**
     * Created in initLoader and null until then, which refreshFans checks before use.
     */
    protected BListLoader<?, RealLoveGroupFansEntity.ClubUserListBean> listLoader;
    /**
     * Created in initView and handed to both the adapter and the presenter, so initView must run
     * before initLoader or the presenter gets null.
     */
    protected List<RealLoveGroupFansEntity.ClubUserListBean> fansList;
    private FansListAdapter fansAdapter;
    protected String anchorNo;
    protected static String ANCHOR_NO_KEY = "key_anchorNo";
    private static String NEED_DIAMOND_KEY = "key_need_diamond";
    private RealLoveGroupPresenter presenter;
    private LiveRoomRealLoveGroupModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_live_real_love_group_member;
    }

    private void initView() {
        fansList = new ArrayList<>();
        fansAdapter = new FansListAdapter(fansList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(fansAdapter);
        // The 80dp bottom padding, with clipToPadding off, lets rows scroll through the padding so
        // the last row can rise 80dp above the bottom edge.
        mRecyclerView.setPadding(0, 0, 0, DensityUtils.dp2px(LiveApplication.getInstance(), 80.0F));
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.setClipChildren(false);
    }

    /**
     * Stores the anchor id and the price under their keys; initFragment reads back only the anchor
     * id.
     */
    public static LiveRoomRealLoveGroupMemberFrg newInstance(String anchorNo, boolean isJoined, String needDiamond) {
        Bundle args = new Bundle();
        args.putString(ANCHOR_NO_KEY, anchorNo);
        args.putString(NEED_DIAMOND_KEY, needDiamond);
        LiveRoomRealLoveGroupMemberFrg fragment = new LiveRoomRealLoveGroupMemberFrg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs anchorNo and fansList already set; initFragment ensures that order.
     */
    protected void initLoader() {
        this.presenter = new RealLoveGroupPresenter(this, anchorNo, fansList);
        model = presenter.getRealLoveGroupModel();

        listLoader = new BListLoader<>(this, model);
        listLoader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        listLoader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new RecyclerPtrHandler(mRecyclerView)));
        // The empty state shows the no_date2 text and the no-data icon inside the refresh layout.
        LoadStateHelper loadStateHelper = new LoadStateHelper(mFmPtrFrameLayout, R.string.no_date2, R.drawable.icon_no_data);
        loadStateHelper.setLayoutParams(5, 0);
        listLoader.setLoadStateHelper(loadStateHelper);
        // Starts the first fetch as soon as the page is set up.
        listLoader.load();
    }

    /**
     * Called by the parent on later group-info loads. It does nothing if this page has not been
     * set up yet.
     */
    public void refreshFans() {
        if (listLoader != null) {
            listLoader.manualRefresh();
        }
    }

    @Override
    protected void initFragment(View view) {
        this.anchorNo = getArguments().getString(ANCHOR_NO_KEY);
        initView();
        initLoader();
    }

    @Override
    public void onGroupInfoUpdated(String anchorNo, String groupId) {

    }

    @Override
    public void showGroupInfo(RealLoveGroupInfoEntity entity) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void onOrderDuplicate() {

    }

    class FansListAdapter extends BaseQuickAdapter<RealLoveGroupFansEntity.ClubUserListBean,
            BaseViewHolder> {

        public FansListAdapter(List<RealLoveGroupFansEntity.ClubUserListBean> data) {
            super(R.layout.list_item_real_love_group_member, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RealLoveGroupFansEntity.ClubUserListBean item) {
            helper.setText(R.id.tv_userName, item.getNickName())
                    .setText(R.id.tv_monthFans, getContext().getString(R.string.number_love_month,
                            NumberFormatUtils.formatDecimal(item.getMonthLoveScore(), 1)))
                    .setText(R.id.tv_allFans, "累计 " + NumberFormatUtils.formatDecimal(item.getAllLoveScore(), 1))
                    .setImageResource(R.id.iv_sex, item.isMale() ? R.drawable.male : R.drawable.female)
                    .setText(R.id.tv_level, LiveApplication.getInstance()
                            .getString(R.string.anchor_level, String.valueOf(item.getLevel())))
                    .setBackgroundResource(R.id.tv_level, LiveResourceUtils.getLevelBadge(item.getLevel()))
                    .setVisible(R.id.iv_badge, !TextUtils.isEmpty(item.getMedalPic()));
            ((QiniuDraweeView) helper.getView(R.id.iv_head)).setUserImageUrl(item.getHead());
            ((QiniuDraweeView) helper.getView(R.id.iv_badge)).setQiniuImageUrl(item.getMedalPic());
        }
    }

}
