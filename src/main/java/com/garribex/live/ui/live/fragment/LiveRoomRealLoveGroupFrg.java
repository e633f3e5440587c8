/*
 * Shows an anchor's fan-club panel in a live room: a header with club picture, name and notice,
 * two tab labels, a join button and a two-page ViewPager2. Setup registers on EventBus, binds the
 * views, and then asks RealLoveGroupPresenter for the group info. The presenter answers through
 * showGroupInfo, showError or onOrderDuplicate. The first non-null answer creates both page
 * fragments, and later answers only refresh them, while loveGroupInfo keeps the latest data for
 * the click handlers and the join order. A reload comes from the error view's retry, from the
 * fragment being shown again, or from a RealLoveGroupRefreshEvent.
 */
package com.garribex.live.ui.live.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.OnClick;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.config.AppConfig;
import com.garribex.live.listener.DismissListener;
import com.garribex.live.module.live.event.RealLoveGroupRefreshEvent;
import com.garribex.live.presenter.RealLoveGroupPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.activity.EditRealLoveGroupInfoActivity;
import com.garribex.live.ui.live.entity.RealLoveGroupInfoEntity;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.SpanTextBuilder;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomRealLoveGroupFrg extends BaseFragment implements View.OnClickListener,
        RealLoveGroupPresenter.RealLoveGroupView {
    /**
     * Bundle keys written by newInstance and read back in initViews.
     */
    private static String ANCHOR_NO_KEY = "key_anchorNo";
    private static String ANCHOR_NAME_KEY = "key_anchorName";

    private String anchorNo;
    private String anchorName;
    /**
     * Holds the latest non-null answer from bindGroupInfo and stays null until then. showError,
     * the club-name click and the join click all test it before acting.
     */
    private RealLoveGroupInfoEntity loveGroupInfo;

    private QiniuDraweeView clubPicView;//圈子图片
    private TextView clubNameView;//圈子名称
    private TextView clubNoticeView;//圈子公告
    private TextView tabTextOne;//第一个列表tag
    private TextView tabTextTwo;//第二个列表tag
    private TextView joinButton;//加入按钮
    private ViewPager2 viewPager;
    private RealLoveGroupPagerAdapter pagerAdapter;
    private LoadStateHelper loadStateHelper;//加载状态帮助类
    private RealLoveGroupPresenter presenter;

    /**
     * The pager adapter is given this same list, so adding to it and then calling
     * notifyDataSetChanged is how pages appear. Index 0 is the first-tab fragment and index 1 is
     * the member list; the refresh path casts on that order.
     */
    private List<BaseFragment> pageFragments;
    private DismissListener dismissListener;

    /**
     * Puts both ids into the arguments bundle so they survive re-creation of the fragment;
     * initViews reads them back.
     */
    public static LiveRoomRealLoveGroupFrg newInstance(String anchorNo, String anchorName) {
        Bundle args = new Bundle();
        args.putString(ANCHOR_NO_KEY, anchorNo);
        args.putString(ANCHOR_NAME_KEY, anchorName);
        LiveRoomRealLoveGroupFrg fragment = new LiveRoomRealLoveGroupFrg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_live_real_love_group;
    }

    /**
     * Must run after initViews, because the presenter's replies use loadStateHelper and the bound
     * views.
     */
    private void createPresenterAndLoad() {
        presenter = new RealLoveGroupPresenter(this);
        presenter.loadGroupInfo(anchorNo);
    }

    private void initViewPager() {
        pageFragments = new ArrayList<>();
        pagerAdapter = new RealLoveGroupPagerAdapter(this, pageFragments);
        // There are only two pages, so a limit of 2 keeps the unselected page alongside the
        // visible one.
        viewPager.setOffscreenPageLimit(2);//设置预加载页面
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Shows the selected tab label in full white and the other in the 80% alpha white.
                // Any position past 1 changes nothing.
                switch (position) {
                    case 0:
                        tabTextOne.setTextColor(ContextCompat
                                .getColor(LiveApplication.getInstance(), R.color.white));
                        tabTextTwo.setTextColor(ContextCompat
                                .getColor(LiveApplication.getInstance(), R.color.white_alpha_80));
                        break;
                    case 1:
                        tabTextOne.setTextColor(ContextCompat
                                .getColor(LiveApplication.getInstance(), R.color.white_alpha_80));
                        tabTextTwo.setTextColor(ContextCompat
                                .getColor(LiveApplication.getInstance(), R.color.white));
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Retry target of the error view; it reuses the presenter built in createPresenterAndLoad.
     */
    private void reloadInfo() {
        presenter.loadGroupInfo(anchorNo);
    }

    @Override
    protected void initFragment(View view) {
        // Paired with unregister in onDestroyView, so events arrive only while the view exists.
        // Registration happens before the presenter is created, which is why onMessageEvent checks
        // for null.
        EventBus.getDefault().register(this);
        initViews(view);
        createPresenterAndLoad();
    }


    protected void initViews(View view) {
        // The arguments must come from newInstance; otherwise getArguments() returns null here.
        this.anchorNo = getArguments().getString(ANCHOR_NO_KEY);
        this.anchorName = getArguments().getString(ANCHOR_NAME_KEY);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setId(R.id.view_pager);
        clubPicView = view.findViewById(R.id.iv_head);
        clubNameView = view.findViewById(R.id.tv_clubName);
        clubNoticeView = view.findViewById(R.id.tv_clubNotice);
        tabTextOne = view.findViewById(R.id.tv_firstTab);
        joinButton = view.findViewById(R.id.tv_clubJoin);
        tabTextTwo = view.findViewById(R.id.tv_secondTab);
        view.findViewById(R.id.iv_clubPrivilege).setOnClickListener(this);
        view.findViewById(R.id.tv_secondTab).setOnClickListener(this);
        view.findViewById(R.id.tv_firstTab).setOnClickListener(this);
        view.findViewById(R.id.iv_clubClose).setOnClickListener(this);
        clubNameView.setOnClickListener(this);
        // Wraps the root layout so the loading, error and content states can replace one another
        // over it.
        loadStateHelper = new LoadStateHelper(view.findViewById(R.id.fl_root_layout));
        loadStateHelper.setReloadListener(() -> reloadInfo());
        // Puts an edit icon to the right of the club name only when the signed-in user id equals
        // anchorNo. That is the same test onClick uses before opening the editor.
        clubNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                TextUtils.equals(anchorNo, UserSession.getInstance().getUserInfo().getUserId()) ?
                        R.drawable.icon_edit_gray : 0, 0);
        initViewPager();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void showError(Throwable e) {
        // The error view replaces the screen only before any data has been shown. After a
        // successful load, a failed refresh keeps the old content visible.
        if (loveGroupInfo == null) {
            loadStateHelper.showError(true, e);
        }
    }

    @Override
    public void onOrderDuplicate() {
        // setCancelable(false) keeps the dialog up until a button is used. The click listener
        // opens the account screen through goToAccount.
        DialogUtils.showWithCancel(getActivity(), getString(R.string.order_duplicate), getString(R.string.i_know), getString(R.string.go_pay),
                (dialog, which) -> goToAccount(dialog, which))
                .setCancelable(false);
    }

    @Override
    public void onGroupInfoUpdated(String anchorNo, String groupId) {

    }

    @Override
    public void showGroupInfo(RealLoveGroupInfoEntity entity) {
        // Hides the loading or error state before binding, even if the entity turns out to be
        // null.
        loadStateHelper.showContent();
        bindGroupInfo(entity);
    }

    private void goToAccount(DialogInterface dialog, int which) {
        AccountActivity.launch(getActivity());
    }

    /**
     * Fills the header on every call. On the first call it also builds the pages; later calls
     * refresh the existing pages in place.
     */
    private void bindGroupInfo(RealLoveGroupInfoEntity infoEntity) {
        // A null answer leaves the previous data and views untouched.
        if (infoEntity == null) {
            return;
        }
        loveGroupInfo = infoEntity;
        RealLoveGroupInfoEntity.ClubInfoBean clubInfoBean = infoEntity.getLoveClubVO();
        if (clubInfoBean != null) {
            clubPicView.setUserImageUrl(clubInfoBean.getClubPic());
            // When the club name is empty, it falls back to the anchor name followed by the
            // real_game_team string.
            clubNameView.setText(TextUtils.isEmpty(clubInfoBean.getClubName()) ?
                    String.format("%s%s", anchorName, getString(R.string.real_game_team)) :
                    clubInfoBean.getClubName());
            clubNoticeView.setText(getString(R.string.club_notice,
                    TextUtils.isEmpty(clubInfoBean.getClubNotice()) ? getString(R.string.no_notice) :
                            clubInfoBean.getClubNotice()));
            // The label starts with four characters, a newline and a space, so the count begins at
            // index 6. For example, a count of "128" gets a size-19 span over indices 6 to 9.
            String tabText = String.format("真爱粉丝\n %s人", clubInfoBean.getClubFansCount());
            tabTextTwo.setText(SpanTextBuilder.createSizeSpan(tabText, 6,
                    6 + clubInfoBean.getClubFansCount().length(), 19.0F));
        }

        // The viewer counts as joined when the server flag is "1" or when the viewer is the
        // anchor, so the anchor sees the joined layout.
        boolean isJoined = TextUtils.equals(infoEntity.getJoinFlag(), "1")
                || TextUtils.equals(anchorNo, UserSession.getInstance().getUserInfo().getUserId());
        // The join button is hidden for joined viewers and for any anchor account;
        // onClickJoinGroup also refuses anchors.
        joinButton.setVisibility(isJoined || UserSession.getInstance().isAnchor() ? View.GONE : View.VISIBLE);
        //首次加载创建页面，之后只刷新页面
        if (DataUtils.isListEmpty(pageFragments)) {
            // Tab text is chosen only on the first load, because the else branch below changes it
            // only for joined viewers.
            if (isJoined) {
                tabTextOne.setText("团任务\n成就");
            } else {
                RealLoveGroupInfoEntity.NoJoinDataBean noJoinDataBean = infoEntity.getNoJoinData();
                if (noJoinDataBean != null) {
                    // The five-character prefix plus a newline puts the price at index 6. For
                    // example, needDiamond "520" spans indices 6 to 9 and the button reads
                    // "520M豆开通".
                    String tabText = String.format("加入真爱团\n%sM豆%s", noJoinDataBean.getNeedDiamond(), noJoinDataBean.getDescribe());
                    tabTextOne.setText(SpanTextBuilder.createSizeSpan(tabText, 6,
                            6 + noJoinDataBean.getNeedDiamond().length(), 19.0F));
                    joinButton.setText(noJoinDataBean.getNeedDiamond() + "M豆开通");
                }
            }
            // Page 0 gets the combined joined flag, which includes the anchor. Page 1 gets only
            // the server flag and the price, and the price is null when there is no non-joined
            // data.
            pageFragments.add(0, LiveRoomRealLoveGroupFirstFrg.newInstance(isJoined, infoEntity, anchorNo));
            pageFragments.add(LiveRoomRealLoveGroupMemberFrg.newInstance(anchorNo,
                    TextUtils.equals(infoEntity.getJoinFlag(), "1"),
                    infoEntity.getNoJoinData() == null ? null : infoEntity.getNoJoinData().getNeedDiamond()));
            // Tells the adapter that the shared list went from zero to two items.
            pagerAdapter.notifyDataSetChanged();
        } else {
            // On later loads the first page re-renders its tasks only for joined viewers, while
            // the member page always refetches its list.
            if (isJoined) {
                tabTextOne.setText("团任务\n成就");
                ((LiveRoomRealLoveGroupFirstFrg) pageFragments.get(0)).showTask(loveGroupInfo);
            }
            ((LiveRoomRealLoveGroupMemberFrg) pageFragments.get(1)).refreshFans();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the editor opened from the club name with request code 1001. Extras 1 and 2
        // carry the edited name and notice back under the same keys used to send them.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            if (loveGroupInfo != null) {
                // Updates the cached info first so a later edit opens with the new values. It then
                // repaints using the same empty-value fallbacks as bindGroupInfo.
                loveGroupInfo.getLoveClubVO().setClubName(data.getStringExtra("key_intent_data_1"));
                loveGroupInfo.getLoveClubVO().setClubNotice(data.getStringExtra("key_intent_data_2"));
                clubNameView.setText(TextUtils.isEmpty(loveGroupInfo.getLoveClubVO().getClubName()) ?
                        String.format("%s%s", anchorName, getString(R.string.real_game_team)) :
                        loveGroupInfo.getLoveClubVO().getClubName());
                clubNoticeView.setText(getString(R.string.club_notice,
                        TextUtils.isEmpty(loveGroupInfo.getLoveClubVO().getClubNotice()) ? getString(R.string.no_notice) :
                                loveGroupInfo.getLoveClubVO().getClubNotice()));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clubClose:
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
            case R.id.tv_firstTab:
                // The size checks make tab taps do nothing before the pages have been created.
                if (pagerAdapter.getItemCount() > 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_secondTab:
                if (pagerAdapter.getItemCount() > 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.tv_clubName:
                // Nothing can be edited before the first successful load or without club info.
                if (loveGroupInfo == null || loveGroupInfo.getLoveClubVO() == null) {
                    return;
                }
                if (TextUtils.equals(anchorNo, UserSession.getInstance().getUserInfo().getUserId())) {
                    Intent intent = new Intent(getActivity(), EditRealLoveGroupInfoActivity.class);
                    intent.putExtra("key_intent_data_1", loveGroupInfo.getLoveClubVO().getClubName());
                    intent.putExtra("key_intent_data_2", loveGroupInfo.getLoveClubVO().getClubNotice());
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.iv_clubPrivilege:
                // Opens the rule page URL from AppConfig in WebActivity, titled with
                // privilege_rule.
                WebActivity.start(getActivity(),
                        AppConfig.getTreasureRuleUrl(),
                        getString(R.string.privilege_rule), null, false, true);
                break;
            default:
        }
    }

    /**
     * Wired to the join button by the binding class, which calls this through a debouncing click
     * listener.
     */
    @OnClick
    void onClickJoinGroup() {
        // Anchor accounts get a failure toast instead of an order.
        if (UserSession.getInstance().isAnchor()) {
            ToastUtils.showFail2(R.string.anchor_can_not_lile_wall);
            return;
        }
        // Needs loaded non-joined data with a goods id; without one, the tap is ignored.
        if (loveGroupInfo == null || loveGroupInfo.getNoJoinData() == null ||
                TextUtils.isEmpty(loveGroupInfo.getNoJoinData().getGoodsId())) {
            return;
        }
        presenter.createGroupOrder(anchorNo, loveGroupInfo.getNoJoinData().getGoodsId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetches again each time the fragment goes from hidden to shown, so the header and pages
        // reflect changes made while it was hidden.
        if (!hidden) {
            presenter.loadGroupInfo(anchorNo);
        }
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RealLoveGroupRefreshEvent event) {
        if (presenter != null) {
            presenter.loadGroupInfo(anchorNo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Serves pages straight from the list it was given, so additions to pageFragments show up
     * after notifyDataSetChanged.
     */
    class RealLoveGroupPagerAdapter extends FragmentStateAdapter {
        private List<BaseFragment> fragments;

        public RealLoveGroupPagerAdapter(Fragment fragment, List fragments) {
            super(fragment);
            this.fragments = fragments;
        }

        @Override
        public int getItemCount() {
            return DataUtils.isListEmpty(fragments) ? 0 : fragments.size();
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are each fragment instance's identity hash, and containsItem checks the same
            // hash, so FragmentStateAdapter can match a saved page to an item still in the list.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public boolean containsItem(long itemId) {
            for (BaseFragment fragment : fragments) {
                if (System.identityHashCode(fragment) == itemId) {
                    return true;
                }
            }
            return false;
        }
    }
}
