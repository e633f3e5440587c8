/*
 * Shows users in two phases: a list filtered by location, then a recommended list added below it.
 * The recommended list starts once the filtered results run out or when location permission is
 * missing. Every pull-down starts in the filtered phase (loadType 2), and handleLoadResult or the
 * no-permission path switch to the recommended phase (loadType 1), which later load-mores follow.
 * Each presenter callback gives its records a showType, so the adapter can tell filtered users,
 * recommended users, the location header and the two placeholder rows apart. Greetings and gifts
 * go through a ChatHelper created on first use, and each one marks the user as talked to.
 */
package com.garribex.live.ui.home.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.liveim.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.utils.LocationUtils;
import com.garribex.live.R;
import com.garribex.live.adapter3.SocialUserAdapter;
import com.garribex.live.module.home.event.NearbyRefreshEvent;
import com.garribex.live.home.presenter.MakeFriendPresenter;
import com.garribex.live.home.presenter.SocialGiftPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.home.entity.HomeMakeFriendEntity;
import com.garribex.live.ui.home.entity.SocialUserEntity;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.utils.ChatHelper;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.DateUtils;
import com.garribex.live.utils.LocationReporter;
import com.garribex.live.utils.ResourceRequest;
import com.garribex.live.widget.dialog.ChatRealAuthDialog;
import com.garribex.live.widget.dialog.CommonDialog;
import com.garribex.live.widget.dialog.SocialAccostDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同城列表
 */
public class NearByMakeFriendFragment extends BaseFragment implements SocialGiftPresenter.SocialGiftView, MakeFriendPresenter.MakeFriendView{

    /**
     * 2 selects the filtered phase and 1 the recommended phase. onLoadMore picks its presenter
     * call from this value.
     */
    protected int loadType;
    public static String ARG_TYPE = "type";

    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public BaseQuickAdapter adapter;

    private ChatHelper chatHelper;
    private SocialGiftPresenter presenter;
    private MakeFriendPresenter locationPresenter;
    /**
     * Set from the filtered total in handleLoadResult, or to 1 when that total is 0 or permission
     * is missing. onRecommendLoaded counts it as the rows that sit above the recommended users.
     */
    private int pageNum;
    /**
     * These three flags gate the first automatic refresh so that it runs once, and only after the
     * page is both visible and resumed.
     */
    private boolean initialLoaded = false;
    private boolean visibleFlag = false;
    private boolean resumedFlag = false;

    protected List<SocialUserEntity> records = new ArrayList<>();
    protected boolean loading = false;
    /**
     * Set back to true on each refresh, so the location header row is added once per refresh.
     */
    private boolean needsHeader = true;  // 标记是否需要显示 header
    /**
     * Both filter values go to every presenter load. setLocationFilter replaces them, and
     * initViews also sets genderType from the current user.
     */
    private int ageRange = -1;
    private int genderType = -1;

    /**
     * Type 2 makes the page open in the filtered phase.
     */
    public static NearByMakeFriendFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, 2);
        NearByMakeFriendFragment fragment = new NearByMakeFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cleared after the accost dialog is first shown, so each fragment instance shows it at most
     * once.
     */
    private boolean showGuide = true;
    @Override
    public void showSocialUsers(List<? extends SocialUserEntity> list) {
        // The dialog shows only for lists of at least 4 users, and only if the stored value
        // differs from the current user id followed by today's date. A value saved on an earlier
        // day therefore lets it show again.
        if (showGuide && list.size() >= 4) {
            String val = UserSession.getInstance().getLastAccostDate();
            if (!val.equals(UserSession.getInstance().getUserId2() + DateUtils.getToday())) {
                SocialAccostDialog dialog = new SocialAccostDialog(mContext, list);
                // The users picked in the dialog go to the gift presenter as one batch.
                dialog.setOnAccostListener(list1 -> batchAccost(list1));
                dialog.show();
                showGuide = false;
            }
        }
    }

    /**
     * Batch sends pass showDialog false, so no dialog appears for each user in the loop. The
     * single-user path in showGiftSentToUser passes true.
     */
    @Override
    public void showGiftSentToUsers(List<SocialUserEntity> users, GiftEntity giftEntity) {
        for (int i = 0, len = users.size(); i < len; i++) {
            sendCustomMessage(users.get(i), giftEntity, true, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_by_make_friend_new;
    }

    /**
     * The layout is null after unbind, so late events and location callbacks do nothing. Otherwise
     * autoRefresh fires the refresh listener, onRefreshDown.
     */
    private void autoRefresh() {
        if (mRefreshLayout != null)
            mRefreshLayout.autoRefresh();
    }

    @Override
    public void showSelectedUser(SocialUserEntity entity) {
        // Opens a say-hello chat and reports the FAST_ACCOST resource request.
        sendChatMessage(entity, ChatInfo.CHAT_TYPE_SAY_HELLO);
        ResourceRequest.requestResource("FAST_ACCOST");
    }

    @Override
    public void showWealthGiftToUser(SocialUserEntity entity, GiftEntity giftEntity) {
        sendCustomMessage(entity, giftEntity, false, true);
    }

    @Override
    public void addUser(SocialUserEntity entity) {
        sendHelloMessage(entity, false);
    }

    /**
     * Marks the user as talked to but does not refresh the adapter, unlike sendCustomMessage.
     */
    private void sendHelloMessage(SocialUserEntity user, boolean autoSend) {
        TUIKitConfigs.getConfigs().getGeneralConfig().setVIP(user.getUserId(), user.isVip());
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setUserId(user.getUserId());
        chatInfo.setGender(user.getGender());
        chatInfo.setId(user.getUserId());
        chatInfo.setType(1);
        chatInfo.setFaceUrl(user.getFaceUrl());
        chatInfo.setAge(user.getAge());
        chatInfo.setChatName(user.getNickname());
        chatInfo.setChatType(ChatInfo.CHAT_TYPE_SAY_HELLO);
        // ChatHelper is created on first use here, in sendCustomMessage or in sendChatMessage, and
        // it is released in onDestroy.
        if (chatHelper == null) {
            chatHelper = new ChatHelper(getActivity());
        }
        chatHelper.sayHello(chatInfo, autoSend);
        user.setHaveTalked(1);
    }

    @Override
    public void showWealthGiftToUsers(List<SocialUserEntity> users, GiftEntity giftEntity) {
        for (int i = 0, len = users.size(); i < len; i++) {
            sendCustomMessage(users.get(i), giftEntity, false, false);
        }
    }

    @Override
    public void showGiftSentToUser(SocialUserEntity entity, GiftEntity giftEntity) {
        sendCustomMessage(entity, giftEntity, true, true);
    }

    private void sendCustomMessage(SocialUserEntity user, GiftEntity entity, boolean group, boolean showDialog) {
        TUIKitConfigs.getConfigs().getGeneralConfig().setVIP(user.getUserId(), user.isVip());
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setUserId(user.getUserId());
        chatInfo.setGender(user.getGender());
        chatInfo.setId(user.getUserId());
        chatInfo.setType(1);
        chatInfo.setFaceUrl(user.getFaceUrl());
        chatInfo.setAge(user.getAge());
        chatInfo.setChatName(user.getNickname());
        chatInfo.setChatType(ChatInfo.CHAT_TYPE_CHAT_UP);
        if (chatHelper == null) {
            chatHelper = new ChatHelper(getActivity());
        }
        // A gift is sent as a custom message of type "10" whose body is the gift entity converted
        // by fastjson.
        MessageInfo info = MessageInfoUtil.buildCustomMessage("10",
                JSON.toJSON(entity));
        chatHelper.sendCustomMessage(info, chatInfo, showDialog);
        user.setHaveTalked(1);
        // Redraws the whole list so the row shows its talked-to state. This needs the adapter that
        // initViews creates.
        adapter.notifyDataSetChanged();
    }

    private void sendChatMessage(SocialUserEntity user, int type) {
        TUIKitConfigs.getConfigs().getGeneralConfig().setVIP(user.getUserId(), user.isVip());
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setUserId(user.getUserId());
        chatInfo.setGender(user.getGender());
        chatInfo.setId(user.getUserId());
        chatInfo.setType(1);
        chatInfo.setFaceUrl(user.getFaceUrl());
        chatInfo.setAge(user.getAge());
        chatInfo.setChatName(user.getNickname());
        chatInfo.setChatType(type);
        if (chatHelper == null) {
            chatHelper = new ChatHelper(getActivity());
        }
        chatHelper.startChat(chatInfo);
        user.setHaveTalked(1);
    }

    @Override
    protected void initView(View rootView) {
        initViews();
    }

    private void checkLocationPermission(boolean isLocate) {
        // The callback refreshes the list through onLocationGranted. isLocate is passed unchanged
        // to LocationReporter.
        LocationReporter.getInstance().reportLocation(getContext(), () -> onLocationGranted(), isLocate);
    }

    private void onLocationGranted() {
        autoRefresh();
    }

    private void onSettingsClick(View view) {
        openLocationSettings();
    }

    /**
     * Tries the location settings screen first and falls back to general settings if no activity
     * handles it. If neither exists, nothing happens. Request code 1001 makes onActivityResult
     * recheck permission on return.
     */
    private void openLocationSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1001);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, 1001);
            } catch (ActivityNotFoundException ex) {
            }
        }
    }

    protected void initViews() {
        // Pairs with the unregister in onDestroy. After this, a NearbyRefreshEvent refreshes the
        // list.
        EventBus.getDefault().register(this);

        Bundle arguments = getArguments();
        // Without arguments the page starts in the recommended phase.
        loadType = arguments != null ? arguments.getInt(NearByMakeFriendFragment.ARG_TYPE) : 1;

        // The gender filter is 1 for a current user who is not female and 0 for one who is.
        genderType = !UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender()) ? 1 : 0;
        presenter = new SocialGiftPresenter(this);
        locationPresenter = new MakeFriendPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SocialUserAdapter(records, loadType);
        // A network-error view whose reload button refreshes the list. It stays hidden through
        // setUseEmpty(false) until onLoadError turns it on.
        View errorView = getLayoutInflater().inflate(R.layout.loading_view, null);
        errorView.findViewById(com.tencent.qcloud.tim.uikit.R.id.loading_image).setBackgroundResource(com.tencent.qcloud.tim.uikit.R.drawable.ic_base_net_broken);
        errorView.findViewById(com.tencent.qcloud.tim.uikit.R.id.loading_reload_btn).setOnClickListener(v -> onRetryClick(v));
        adapter.setEmptyView(errorView);
        adapter.setUseEmpty(false);
        // A zero change duration lets notifyItemChanged rebind a row without the default
        // cross-fade.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
                SocialUserEntity user = (SocialUserEntity) NearByMakeFriendFragment.this.adapter.getItem(position);
                if (user == null) return;
                int viewId = view.getId();
                if (viewId == R.id.chatItemHelloBtn) {
                    // A user already talked to opens a private chat. Otherwise, if real-name auth
                    // is required, a dialog is shown and nothing else happens; if not, a gift is
                    // sent through the presenter.
                    if (user.getHaveTalked() == 1) {
                        sendChatMessage(user, ChatInfo.CHAT_TYPE_PRIVATE_CHAT);
                    } else {
                        if (UserSession.needsRealAuth(UserSession.getInstance().getUserInfo())) {
                            new ChatRealAuthDialog(mContext).show();
                            return;
                        }
                        presenter.sendGiftToUser(user);
                    }
                    BaseQuickAdapter userAdapter = NearByMakeFriendFragment.this.adapter;
                    // Adapter positions count header views, so the header count is added to the
                    // data position. For example, item 3 with one header is row 4.
                    userAdapter.notifyItemChanged(position + userAdapter.getHeaderLayoutCount());
                } else if (viewId == R.id.chatItemGreetView || viewId == R.id.chatUserImageView) {
                    HomepageActivity.start(getActivity(), user.getUserId());
                } else if (viewId == R.id.mLocationTv) {
                    // With location permission, this checks the system switch and reports the
                    // location. Without it, it goes through LocationReporter with isLocate true.
                    if (XXPermissions.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        checkLocationAndLocate();
                    } else {
                        checkLocationPermission(true);
                    }
                }
        });

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshDown(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    /**
     * Runs after each filtered page, with that page's total and a page size of 10. It stores the
     * total in pageNum (1 when the total is 0) for onRecommendLoaded, then decides whether the
     * filtered phase is over. On refresh it is over when the total is below one page; on load-more
     * it is over when the adapter holds at least total rows. It then calls loadNearbyPage(true).
     * For example, a refresh with total 7 sets pageNum to 7 and loads recommended users below
     * those 7 rows.
     */
    protected void handleLoadResult(boolean refresh, BaseQuickAdapter adapter, int total, int pageSize) {
        pageNum = total;
        if (pageNum == 0)  // 没有数据默认加载第一页
            pageNum = 1;
        if (adapter == null) {
            throw new IllegalArgumentException("adapter can no be null");
        }
        if (refresh) {
            // A refresh with a full page or more leaves the footer alone, and further filtered
            // pages come through load-more.
            if (total < pageSize) {
                mRefreshLayout.finishLoadMore();
                if (loadType == 2) {
                    loadNearbyPage(true);
                }
            }
        } else {
            int currData = adapter.getData().size();
            if (currData >= total) {
                mRefreshLayout.finishLoadMore();
                if (loadType == 2) {
                    loadNearbyPage(true);
                }
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Every pull-down restarts in the filtered phase, whatever phase the list was in before.
     */
    private void onRefreshDown(RefreshLayout refreshLayout) {
        loadType = 2;
        requestLocationData(true);
        ResourceRequest.requestResource("NEARBY_DROPDOWN");
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Pull-down stays disabled while a page loads. Each presenter callback and onLoadError
        // turn it back on.
        mRefreshLayout.setEnableRefresh(false);
        if (loadType == 2) {
            requestLocationData(false);
        } else if (loadType == 1) {
            loadNearbyPage(false);
        }
        ResourceRequest.requestResource("NEARBY_PAGE");
    }

    private void onRetryClick(View view) {
        autoRefresh();
    }

    private void tryLoadInitialData() {
        if (!initialLoaded && visibleFlag && resumedFlag) {
            autoRefresh();
            initialLoaded = true;
        }
    }

    /**
     * Besides gating the first load, each time the page becomes visible without location
     * permission, this asks for it with isLocate false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleFlag = isVisibleToUser;
        tryLoadInitialData();

        if (getUserVisibleHint()) {
            if (!XXPermissions.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                checkLocationPermission(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedFlag = true;
        tryLoadInitialData();
    }

    /**
     * With permission, a refresh first checks the location switch, then requests the filtered
     * list. Without permission, only a refresh does anything: it shows a single placeholder row
     * (showType 1001), sets pageNum to 1 to count that row, and goes straight to the recommended
     * list.
     */
    private void requestLocationData(boolean refresh) {
        if (refresh) {
            needsHeader = true;  // 重置标记
        }
        if (XXPermissions.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {

            if (refresh) {
                checkLocationAndLocate();
            }
            if (locationPresenter != null) {
                locationPresenter.loadMakeFriendByFilter(refresh, 2,
                        ageRange, genderType);
            }
        } else {
            if (refresh) {
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.finishRefresh();
                SocialUserEntity baseUserEntity = new SocialUserEntity();
                baseUserEntity.setShowType(1001);
                // setList clears the old rows first, so the placeholder becomes the only row.
                adapter.setList(new ArrayList<>());
                adapter.addData(baseUserEntity);

                pageNum = 1;
                loadNearbyPage(true);
            }
        }
    }

    /**
     * Reports the location without a callback when the system switch is on; otherwise it asks the
     * user to turn the switch on.
     */
    private void checkLocationAndLocate() {
        if (LocationUtils.isLocationEnabled(getContext())) {
            LocationReporter.getInstance().reportLocation(getContext(),
                    null, false);
        } else {
            // 显示定位不存在的提示弹窗
            showLocationDialog();
        }
    }

    /**
     * Switches to the recommended phase, so later load-mores call loadMakeFriend.
     */
    private void loadNearbyPage(boolean refresh) {
        loadType = 1;
        if (locationPresenter != null) {
            locationPresenter.loadMakeFriend(refresh, 1,
                    ageRange, genderType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NearbyRefreshEvent event) {
        autoRefresh();
    }

    /**
     * Undoes the EventBus registration from initViews, releases any ChatHelper, and disconnects
     * and drops the gift presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (chatHelper != null) {
            chatHelper.release();
        }
        if (presenter != null) {
            presenter.onDisconnected();
            presenter = null;
        }
    }

    // 批量聊一聊
    private void batchAccost(List list) {
        presenter.sendGiftToUsers(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //如果是设置返回需要检查一下权限
        if (requestCode == 1001) {
            // Back from the settings screen opened with request code 1001, this checks permission
            // again.
            checkLocationPermission(false);
        }
    }

    /**
     * Recommended rows are always appended below the current rows, and the refresh flag is not
     * read.
     */
    @Override
    public void onRecommendLoaded(boolean refresh, HomeMakeFriendEntity entity) {
        mRefreshLayout.setEnableRefresh(true);
        if (entity == null) return;

        List<SocialUserEntity> records = entity.getRecords();

        if (!DataUtils.isListEmpty(records)) {
            for (SocialUserEntity record : records) {
                record.setShowType(1000);
            }
        }

        // 我的位置header 只显示一次
        if (!DataUtils.isListEmpty(records)) {
            // needsHeader is reset on each refresh, so the header row (showType 1003) comes before
            // the first non-empty recommended page after each pull-down.
            if (needsHeader) {
                SocialUserEntity locationEntity = new SocialUserEntity();
                locationEntity.setShowType(1003);
                adapter.addData(locationEntity);
                needsHeader = false;
            }
            adapter.addData(records);
        }
        // The rows are pageNum rows above, one header, and total recommended users. For example, 7
        // filtered rows plus a total of 20 stops load-more at 28 rows.
        if (adapter.getData().size() >= pageNum + 1 + StringUtils.toInt(entity.getTotal())) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Tags the filtered records with showType 999, then passes the server total to
     * handleLoadResult, which may move the list to the recommended phase.
     */
    @Override
    public void onFilterLoaded(boolean refresh, HomeMakeFriendEntity entity) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (entity == null) return;

        List<SocialUserEntity> records = entity.getRecords();
        // 先设置列表item类型
        if (!DataUtils.isListEmpty(records)) {
            for (SocialUserEntity record : records) {
                record.setShowType(999);
            }
        }

        // A refresh replaces the list, and an empty refresh leaves one placeholder row (showType
        // 1002). Load-more only appends non-empty pages.
        if (refresh) {
            adapter.setList(records);
            if (DataUtils.isListEmpty(records)) {
                // 无数据
                SocialUserEntity baseUserEntity = new SocialUserEntity();
                baseUserEntity.setShowType(1002);
                adapter.addData(baseUserEntity);
            }
        } else {
            if (!DataUtils.isListEmpty(records)) {
                adapter.addData(records);
            }
        }

        handleLoadResult(refresh, adapter, StringUtils.toInt(entity.getTotal()), 10);
    }

    @Override
    public void onLoadError() {
        // The null checks cover errors that arrive after unbind. The empty view turned on here
        // shows the reload button when the list has no rows.
        if (adapter != null) {
            adapter.setUseEmpty(true);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Stores the new filter values and refreshes, which restarts the filtered phase with them
     * through onRefreshDown.
     */
    public void setLocationFilter(int genderType, int ageRange) {
        this.genderType = genderType;
        this.ageRange = ageRange;
        autoRefresh();
    }

    /**
     * 显示定位不存在的提示弹窗
     */
    private void showLocationDialog() {
        // Skipped when the fragment has no activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitleText("需要打开系统定位开关");
        dialog.setContentText("用于提供精确的定位服务");
        // The confirm button opens the system location settings.
        dialog.setShowCancelButton(true).setDefineTextWithListener("去设置", v -> {
            onSettingsClick(v);
        });
        dialog.show();
    }
}
