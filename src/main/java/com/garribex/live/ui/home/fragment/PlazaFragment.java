/*
 * Hosts the plaza home screen: a tab strip over a ViewPager2 with one child fragment per live
 * channel, plus create-live, rank and search buttons. initLayout runs initViews and then asks
 * PlazaPresenter for channels. The presenter answers through showChannels, which builds the tabs
 * once, or through showError. The create-live button asks the presenter for the user's anchor
 * state, and showState turns that status into the agreement dialog, an auth page or an auth-choice
 * dialog. The fragment stays registered on the default EventBus from onCreate to onDestroy for
 * search and start-hot events.
 */
package com.garribex.live.ui.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.pager.FragmentListAdapter;
import com.garribex.live.R;
import com.garribex.live.feature.home.event.SearchClickEvent;
import com.garribex.live.feature.home.event.StartHotEvent;
import com.garribex.live.home.presenter.PlazaPresenter;
import com.garribex.live.plaza.section.PlazaSection;
import com.garribex.live.plaza.section.PlazaTabSection;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.dialog.AnchorAuthDialog;
import com.garribex.live.ui.home.activity.RankActivity;
import com.garribex.live.ui.home.entity.HomePlazaFindMorePlayEntity;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.ui.live.activity.CreateGameLiveActivity;
import com.garribex.live.ui.mine.AuthStatusActivity;
import com.garribex.live.ui.mine.UnionSearchActivity;
import com.garribex.live.ui.search.SearchActivity;
import com.garribex.live.ui.user.login.ProfileEditPresenter;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.MyTabLayout;
import com.garribex.live.widget.dialog.LiveAgreementDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlazaFragment extends BaseHomeFragment implements PlazaPresenter.PlazaView, ProfileEditPresenter.ProfileEditView {

    /**
     * Assigned in initViews and released in onDestroy.
     */
    PlazaSection liveHelper;
    @BindView(R.id.rl_root)
    public RelativeLayout root;
    @BindView(R.id.mTabLayout)
    public MyTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager2 mViewPager;
    @BindView(R.id.plaza_bg)
    public ImageView plaza_bg;
    @BindView(R.id.white_mask)
    public View whiteMask;
    @BindView(R.id.mConstellationPlaza)
    public View mConstellationPlaza;

    @BindView(R.id.mTvMessageCount)
    public TextView mTvMessageCount;
    @BindView(R.id.mIvCreateLive)
    public ImageView mIvCreateLive;

    private List<LiveChannelEntity> channelEntities;
    private List<String> titles;
    private List<BasePlazaFragment> fragments;
    private FragmentListAdapter pagerAdapter;
    private PlazaPresenter presenter;
    private ProfileEditPresenter followPresenter;
    private LoadStateHelper loadStateHelper;

    private void loadData() {
        presenter.loadHomeChannels();
    }

    /**
     * Used by the load-state helper's retry. It requests the channels again, and setupTabs ignores
     * the result if tabs already exist.
     */
    private void reload() {
        loadData();
    }

    @Override
    public void showChannels(List<LiveChannelEntity> datas) {
        loadStateHelper.showContent();
        setupTabs(datas);

    }

    @OnClick(R.id.mIvCreateLive)
    public void onClickCreateLive() {
        presenter.loadState();
    }

    @OnClick(R.id.mIvRank)
    public void onClickRank() {
        RankActivity.launch(getActivity());
    }

    /**
     * Runs once: when fragments is non-empty it returns, so a later channel load cannot duplicate
     * tabs. fragments is the list pagerAdapter was built over, and titles stays index-aligned with
     * it. Example: channel types [-1, 0, 5] give a recommend page, an appearance page and a common
     * page.
     */
    private void setupTabs(List<LiveChannelEntity> datas) {
        if (!DataUtils.isListEmpty(fragments)) {
            return;
        }
        for (LiveChannelEntity channelEntity : datas) {
            titles.add(channelEntity.getName());
            if (channelEntity.getType() == -1) {
                //推荐
                fragments.add(PlazaRecoFragment.newInstance(channelEntity.getType()));
            } else if (channelEntity.getType() == 0) {
                //颜值
                fragments.add(PlazaAppearanceFragment.newInstance(channelEntity.getType()));
            } else if (channelEntity.getType() == 1) {
                // Type 1 and every other type besides -1 and 0 share PlazaCommonFragment.
                fragments.add(PlazaCommonFragment.newInstance(channelEntity.getType()));
            } else {
                fragments.add(PlazaCommonFragment.newInstance(channelEntity.getType()));
            }
        }

        mTabLayout.setTabIndicatorRes(R.mipmap.ic_tab_selected);

        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTitle(titles);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.s_plaza_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy and covers the whole fragment
        // lifetime, not just the view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.onDisconnected();
        // liveHelper is assigned only in initViews and mTabLayout only by the view binding, so
        // either can be null here.
        if (liveHelper != null) {
            liveHelper.release();
        }
        if (mTabLayout != null) {
            mTabLayout.detachViewPager();
        }
    }

    private void initViews() {
        channelEntities = new ArrayList<>();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        loadStateHelper = new LoadStateHelper(mConstellationPlaza);
        loadStateHelper.setReloadListener(() -> reload());

        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), getLifecycle(), fragments);

        presenter = new PlazaPresenter(this);
        followPresenter = new ProfileEditPresenter(this);

        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.color_09090D_60), ContextCompat.getColor(getActivity(), R.color.color_09090D));


        liveHelper = new PlazaTabSection(this);
        liveHelper.onActivated(false);
    }

    @OnClick(R.id.lx_search)
    public void onSearchClicked() {
        // The click is routed through the default EventBus. onSearchEvent in this fragment
        // receives it and opens SearchActivity.
        EventBus.getDefault().post(new SearchClickEvent());
    }

    @Subscribe
    public void onSearchEvent(SearchClickEvent event) {
        SearchActivity.start(getActivity());
    }

    @Subscribe
    public void onStartHotEvent(StartHotEvent startHotEvent) {
        // Selects the first tab, which setupTabs fills from the first channel in the list.
        mTabLayout.getTabAt(0).select();
    }

    @Override
    public void showError(Throwable e) {
        // The error state is shown only while no tabs exist. Once pages are built, a failed load
        // leaves them on screen.
        if (DataUtils.isListEmpty(fragments)) {
            loadStateHelper.showError(true, e);
        }
    }

    @Override
    protected void initLayout(View contentView) {
        initViews();
        loadData();
        // Button visibility is decided on each layout initialization from
        // AppConfigUtils.canCreateLive().
        if (AppConfigUtils.canCreateLive()) {
            mIvCreateLive.setVisibility(View.VISIBLE);
        } else {
            mIvCreateLive.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFindMorePlay(HomePlazaFindMorePlayEntity homePlazaFindMorePlayEntity, int position) {

    }

    /**
     * Status 2 goes to live creation. Status 1, 3 or 4 opens AuthStatusActivity with that status.
     * Any other non-negative value shows AnchorAuthDialog, and negative values do nothing.
     * Example: 0 shows the dialog, 3 opens the status page, and -1 is ignored.
     */
    @Override
    public void showState(int status) {
        if (status == 2) {
            // Without a room number the user only gets a failure toast, and no live is created.
            if (UserSession.getInstance().getUserInfo().getRoomNo() == null) {
                ToastUtils.showFail2("无房间号。请联系客服");
            } else {
                //提示用户协议
                if (!PrefsCache.getInstance().getLiveAgreementFirst(UserSession.getInstance().getUserInfo().getUserId()).
                        equals(UserSession.getInstance().getUserInfo().getUserId())) {
                    // This branch runs while the value stored for the user differs from the user
                    // id. onAgree stores the id, so later clicks skip the dialog and go straight
                    // to CreateGameLiveActivity.
                    String appname = getString(R.string.app_name);
                    // The agreement link is built from the route map entry for "config/" with
                    // "xieyi" appended.
                    LiveAgreementDialog.create(getActivity(), getString(R.string.live_agreement_str, appname, appname, appname, appname), appname, AppConfigUtils.getUrlRouteMap().get("config/") + "xieyi", new LiveAgreementDialog.AgreementListener() {
                        @Override
                        public void onAgree(Dialog dialogFragment) {
                            PrefsCache.getInstance().setLiveAgreementFirst(UserSession.getInstance().getUserInfo().getUserId());
                            CreateGameLiveActivity.startForGame(getActivity(), "0", "");
                            dialogFragment.dismiss();
                        }

                        @Override
                        public void onDisagree(Dialog dialogFragment) {
                            dialogFragment.dismiss();
                        }
                    }
                    ).show();
                } else {
                    CreateGameLiveActivity.startForGame(getActivity(), "0", "");
                }
            }
        } else if (status >= 0) {
            if (status == 1 || status == 3 || status == 4) {
                AuthStatusActivity.start(mActivity, status);
            } else {
                // Free auth opens the status page with the same status, and union auth opens the
                // union search.
                AnchorAuthDialog anchorAuthDialog = new AnchorAuthDialog().setListener(new AnchorAuthDialog.AnchorAuthListener() {
                    @Override
                    public void onFreeAuth() {
                        AuthStatusActivity.start(mActivity, status);
                    }

                    @Override
                    public void onUnionAuth() {
                        UnionSearchActivity.start(mActivity);
                    }

                });
                anchorAuthDialog.showIfNotAdded(getFragmentManager());
            }
        }
    }


}
