/*
 * Shows a plaza recommendation grid: a header with an optional banner above a two-column list of
 * anchors, filled page by page from the base class's mLoader. onViewReady registers for EventBus,
 * inflates the header and routes the loader's success callback to onSquareLoaded. onSquareLoaded
 * merges each page into mData and notifies the HomePlazaAdapter built in initViews. When mData is
 * empty, up to six anchors are placed ahead of a rank-banner entry. EventBus events reload the
 * list on account change and mark an anchor as followed, and two notice buttons either hide the
 * notice bar or offer the system settings.
 */
package com.garribex.live.ui.home.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.widget.banner.BannerView;
import com.garribex.live.LiveApplication;
import com.garribex.live.config.AppConfig;
import com.garribex.live.adapter3.BannerAdapter;
import com.garribex.live.adapter3.HomePlazaAdapter;
import com.garribex.live.dicegame.event.EmptyModelB;
import com.garribex.live.plaza.section.RecyclerScrollSection;
import com.garribex.live.event.ToggleText;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.ui.home.entity.HomePlazaRankBannerEntity;
import com.garribex.live.ui.home.entity.SquareEntity;
import com.garribex.live.ui.user.login.AttentionPresenter;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.FragmentNavigator;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlazaRecoFragment extends BasePlazaFragment implements View.OnClickListener, AttentionPresenter.AttentionView {
    public View headerView;
    RecyclerScrollSection presenter;
    /**
     * Holds the SquareEntity from the first page after a refresh; later pages do not replace it.
     */
    SquareEntity squareEntity;
    @BindView(com.garribex.live.R.id.mMsgNotice)
    RelativeLayout mMsgNotice;

    private BannerView bannerView;
    /**
     * True until the first page after a refresh has been handled; it gates the banner setup and
     * the squareEntity capture in onSquareLoaded.
     */
    boolean firstLoad = true;

    /**
     * Must run before any load completes, since onSquareLoaded uses bannerView; the header added
     * to mAdapter takes the first positions, and the span lookup gives it a full row.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(com.garribex.live.R.layout.layout_home_plaza_header, mRecyclerView, false);
        bannerView = headerView.findViewById(com.garribex.live.R.id.disposableBannerView);
        mAdapter.addHeaderView(headerView);
    }

    /**
     * A refresh clears mData and resets firstLoad, so the banner is rebuilt from the new data;
     * later pages are only appended. Example: a refresh with 10 anchors yields six anchors, one
     * HomePlazaRankBannerEntity and then the other four, 11 items in all. With 3 anchors it yields
     * those three followed by the rank banner.
     */
    private void onSquareLoaded(boolean isRefresh, ResModel resModel) {
        if (isRefresh) {
            firstLoad = true;
            mData.clear();
        }

        SquareEntity data = (SquareEntity) resModel.getData();

        //banner
        if (firstLoad) {
            // The banner is shown only if it is enabled in app config and the list is non-empty;
            // otherwise it is hidden, so a banner from an earlier refresh does not stay visible.
            if (AppConfigUtils.isBannerEnabled() && data.getBannerList() != null && data.getBannerList().size() > 0) {
                BannerAdapter bannerAdapter = new BannerAdapter(data.getBannerList());
                bannerView.setAdapter(bannerAdapter);
                bannerView.setVisibility(View.VISIBLE);
            } else {
                bannerView.setVisibility(View.GONE);
            }
            squareEntity = (SquareEntity) resModel.getData();
        }

        //直播间列表
        final List<AnchorInfo> records = data.getSquarePage().getRecords();

        // The application-wide anchor list is left alone only when mData is empty and the response
        // carries a top entry; in every other case it is set to this page's records.
        if (mData.isEmpty() && data.getTop() != null) {
        } else {
            LiveApplication.setAnchorList(records);
        }

        // The copy lets the loop below remove entries from records while iterating.
        if (DataUtils.isListEmpty(mData) && !DataUtils.isListEmpty(records)) {
            List<AnchorInfo> list = new ArrayList<>();
            list.addAll(records);
            for (AnchorInfo anchor : list) {
                // mData is empty when the loop starts, so this cap counts only anchors: at most
                // six go ahead of the rank banner.
                if (mData.size() >= 6) {
                    break;
                }
                mData.add(anchor);
                // Removing each moved anchor keeps the addAll below from adding it a second time.
                records.remove(anchor);
            }
            mData.add(new HomePlazaRankBannerEntity());
        }

        if (!DataUtils.isListEmpty(records)) {
            mData.addAll(records);
        }

        firstLoad = false;

        mAdapter.notifyDataSetChanged();
        // String concatenation stores the flag as text, whatever type getNeed_invite_code returns.
        AppConfig.setNeedInviteCode(data.getNeed_invite_code() + "");

        // Queues MSG_SCAN_VISIBLE on the base class's mHandler 500 ms later, after the adapter has
        // been told about the new items.
        mHandler.sendEmptyMessageDelayed(MSG_SCAN_VISIBLE, 500);
    }

    public static BasePlazaFragment newInstance(int type) {
        BasePlazaFragment fragment = new PlazaRecoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();

        mData = new ArrayList<>();
        // The adapter receives -1 when the fragment has no arguments.
        int type = -1;
        if (arguments != null) {
            type = arguments.getInt(TYPE_KEY);
        }
        mAdapter = new HomePlazaAdapter(mData, getChildFragmentManager(), type);
        // A zero change duration makes change animations instant when notifyDataSetChanged runs
        // after each load.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setAdapter(mAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        // headers, the last item and the special item types take the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header positions, the final adapter position and view types 2, 3, 4 and 5 take
                // both spans; every other item takes one, so those items sit two per row.
                return position < mAdapter.getHeaderLayoutCount()
                        || position == mAdapter.getItemCount() - 1
                        || mAdapter.getItemViewType(position) == 4
                        || mAdapter.getItemViewType(position) == 5
                        || mAdapter.getItemViewType(position) == 2
                        || mAdapter.getItemViewType(position) == 3 ?
                        layoutManager.getSpanCount() : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.getItemAnimator().setChangeDuration(0);

        //加点击监听
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {

                // Only this child view reacts; clicks on any other child are ignored.
                if (view.getId() == com.garribex.live.R.id.broadcasting_iv_video_icon) {
                    WebActivity.start(getActivity(), AppConfig.getActivityWeekUrl(), "「美周」星推荐", null, false, true);
                }
        });
    }

    @Subscribe
    public void onAccountChangeEvent(EmptyModelB emptyModelB) {
        // Runs on EventBus's default posting thread; the reloaded data is handled by the success
        // listener set in onViewReady.
        mLoader.manualRefresh();
    }

    @OnClick(R.id.view_msg_notice_ignore)
    public void onClickMsgNoticeIgnore() {
        mMsgNotice.setVisibility(View.GONE);
    }


    @OnClick(R.id.view_msg_notice_open)
    public void onClickMsgNoticeOpen() {
        // The listener passed here hands off to FragmentNavigator to open the settings screen.
        DialogUtils.showWithCancel(getActivity(), getString(com.garribex.live.R.string.tls_request_notification_permissions),
                getString(R.string.common_cancel), getString(R.string.settings),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到设置开启界面
                        FragmentNavigator.getInstance().openSettings(getActivity());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewReady so that events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleText text) {
        // Marks only the first AnchorInfo whose user id equals the event text; a null event or an
        // empty list returns at once.
        if (text == null) return;
        if (DataUtils.isListEmpty(mData)) return;
        for (com.chad.library.adapter.base.entity.MultiItemEntity item : mData) {
            if (item instanceof AnchorInfo) {
                if (TextUtils.equals(text.getText(), ((AnchorInfo) item).getUserId())) {
                    ((AnchorInfo) item).setIsFocus("1");
                    break;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onViewReady(View view) {
        // The header and bannerView must exist before the success listener can fire, which is why
        // initHeaderView precedes setOnLoadSuccessListener.
        super.onViewReady(view);

        //订阅
        EventBus.getDefault().register(this);
        initHeaderView();
        mLoader.setOnLoadSuccessListener((isRefresh, resModel) -> onSquareLoaded(isRefresh, resModel));
        presenter = new RecyclerScrollSection(this);
        presenter.onActivated(AppConfigUtils.isFeatureEnabled());

        setupScrollListener();
    }

    /**
     * These overrides are empty, so follow results, generic clicks and throttle refreshes cause no
     * action here.
     */
    @Override
    public void onFollowSuccess(String userId) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onThrottleRefreshed() {

    }

}
