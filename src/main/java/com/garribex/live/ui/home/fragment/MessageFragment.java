/*
 * The tab shows two ConversationFragment pages in a ViewPager and a ConversationListPresenter that
 * loads both lists. initView wires the pager, tabs and pull-to-refresh, then starts the first
 * load. The presenter calls back into showConversations or showError, and both stop the refresh
 * spinner. showConversations also keeps a flat copy of every listed conversation for onALlRead. A
 * separate unread watcher updates the second tab's badge, and onResume decides whether the
 * notification tip is visible.
 */
package com.garribex.live.ui.home.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.home.presenter.ConversationListPresenter;
import com.garribex.live.ui.trtc.AddressBookActivity;
import com.garribex.live.widget.MessageTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The messages tab: the conversations with everyone else and with close friends, one page each,
 * a notification permission tip, the address book and a mark-all-read action.
 */
public class MessageFragment extends BaseHomeFragment implements ConversationListPresenter.ConversationListView {
    /**
     * These views must be set before initView runs, since initView uses them directly.
     */
    SmartRefreshLayout mRefreshLayout;
    MessageTabLayout tabLayout;
    ViewPager viewPager;
    TextView tvFriend;
    LinearLayout llPermission;

    /**
     * Index 0 is the messages page and index 1 the close-friends page, matching the tab titles in
     * initView.
     */
    private final ConversationFragment[] pages = {ConversationFragment.newInstance(), ConversationFragment.newInstance()};
    /**
     * A flat copy of the lists from the last showConversations; onALlRead walks it.
     */
    private final List<ConversationInfo> shown = new ArrayList<>();
    private ConversationListPresenter presenter;
    /**
     * Lives only in this fragment instance, so a new fragment shows the tip again.
     */
    private boolean permissionTipClosed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View view) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED; the
        // other stops at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After re-creation, FragmentPagerAdapter can hand back a fragment the
                // FragmentManager restored instead of the one getItem built. Storing it in pages
                // keeps updateConversations aimed at the fragments on screen.
                ConversationFragment fragment = (ConversationFragment) super.instantiateItem(container, position);
                pages[position] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // A tab tap moves the pager through the listener set below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.fillTabs(Arrays.asList(getString(R.string.home_tab_messages), getString(R.string.home_tab_close_friends)), 0);
        tabLayout.setMessageTabSelectListener(new MessageTabLayout.TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(int position) {
            }
        });
        // The lambda reads presenter only when the user pulls, and by then the next line has set
        // it.
        mRefreshLayout.setOnRefreshListener(layout -> presenter.loadMiYouList());
        presenter = new ConversationListPresenter(this);
        // The watcher feeds the second tab's badge; see showCloseFriendUnread.
        presenter.setUnreadWatcher(this::showCloseFriendUnread);
        presenter.loadMiYouList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the system settings page updates the tip.
        boolean enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled();
        llPermission.setVisibility(enabled || permissionTipClosed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // presenter is still null if initView never ran.
        if (presenter != null) presenter.onDisconnected();
        super.onDestroy();
    }

    @Override
    public void showConversations(List<List<ConversationInfo>> conversations) {
        // Stops the spinner first, whether the load came from a pull or from initView.
        mRefreshLayout.finishRefresh();
        shown.clear();
        // Expects at least pages.length lists, one per page in the same order; fewer throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < pages.length; i++) {
            // Each list also goes into shown, so a later onALlRead covers both pages.
            pages[i].updateConversations(true, conversations.get(i));
            shown.addAll(conversations.get(i));
        }
    }

    @Override
    public void showError(String message) {
        mRefreshLayout.finishRefresh();
        ToastUtils.showFail2(message);
    }

    private void showCloseFriendUnread(int count) {
        List<TextView> dots = tabLayout.getUnReadTextViews();
        // Index 1 is the close-friends tab; with fewer than two badges nothing changes.
        if (dots.size() < 2) return;
        // A count of 0 hides the badge even though its text is still set to "0".
        dots.get(1).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        dots.get(1).setText(String.valueOf(count));
    }

    public void onClickFriend() {
        AddressBookActivity.launch(getContext());
    }

    public void onClickOpen() {
        // Opens this app's notification settings page, identified by its package name.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
        startActivity(intent);
    }

    public void onClickDelete() {
        // Keeps onResume from showing the tip again while this fragment lives.
        permissionTipClosed = true;
        llPermission.setVisibility(View.GONE);
    }

    /** Marks every conversation with unread messages read, then reloads the list. */
    public void onALlRead() {
        // Only conversations from the last showConversations are covered; before the first load
        // shown is empty and only the reload runs.
        for (ConversationInfo info : shown) {
            // The callback is null, so a failed mark goes unreported.
            if (info.getUnRead() > 0) V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
        }
        ConversationManagerKit.getInstance().loadConversation(null);
    }
}
