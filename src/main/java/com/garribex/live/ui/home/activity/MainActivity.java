package com.garribex.live.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.home.presenter.MainPresenter;
import com.garribex.live.service.IMService;
import com.garribex.live.ui.config.entity.UpdateEntity;
import com.garribex.live.ui.home.announcement.Announcement;
import com.garribex.live.ui.home.announcement.AnnouncementDialogFragment;
import com.garribex.live.ui.home.entity.LoveRecommendEntity;
import com.garribex.live.ui.home.entity.UserCheckResult;
import com.garribex.live.ui.home.fragment.CommunityFragment;
import com.garribex.live.ui.home.fragment.MainMakeFriendFragment;
import com.garribex.live.ui.home.fragment.MessageFragment;
import com.garribex.live.ui.home.fragment.MineFragment;
import com.garribex.live.ui.home.fragment.PlazaFragment;
import com.garribex.live.ui.home.model.AccountModel;
import com.garribex.live.ui.home.signin.entity.SignEveryDayEntity;
import com.garribex.live.ui.splash.RebuildSplashActivity;
import com.garribex.live.utils.ImSessionUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.LoveRingDialog;
import com.garribex.live.widget.dialog.SignEveryDayDialog;
import com.garribex.live.widget.dialog.UpdateDialog;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * The main screen: make friends, the live plaza, the community, messages and me, one tab each,
 * switched from the bottom bar. The tab to show comes as extra_tab_id ("make_friend", "live",
 * "community", "message" or "mine"); make friends is the default.
 */
public class MainActivity extends BaseActivity implements MainPresenter.MainView, ConversationManagerKit.MessageUnreadWatcher {
    public static final String EXTRA_TAB_ID = "extra_tab_id";
    private static final String[] TAB_IDS = {"make_friend", "live", "community", "message", "mine"};

    FrameLayout actMainContainer;
    QiniuDraweeView appCover;
    TextView appName;
    TextView appDesc;
    ConstraintLayout appLive;
    LottieAnimationView animMainFriend;
    LottieAnimationView animMainSquare;
    LottieAnimationView animMainLive;
    LottieAnimationView animMainMessage;
    LottieAnimationView animMainMine;
    TextView tvMainFriend;
    TextView tvMainSquare;
    TextView tvMainLive;
    TextView tvMainMessage;
    TextView tvMainMine;
    LinearLayout layoutMainMine;
    View line;
    TextView tvMessageUnread;
    TextView tvMineUnread;
    View viewMessage;

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int current = -1;
    private MainPresenter presenter;

    public static void start(Context context, String tabId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB_ID, tabId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /** The tabs' pages have their own title bars. */
    @Override
    protected boolean useCustomTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewMessage.setOnClickListener(v -> showTab(3));
        showTab(getIntent().getStringExtra(EXTRA_TAB_ID));
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        presenter = new MainPresenter(this, new AccountModel());
        presenter.loadUserSig();
        presenter.loadUserInfo();
        presenter.loadUpdate();
        presenter.initHomeData();
        presenter.loadLoveRecommend(true);
    }

    /** A start for a running main screen switches to the tab it names. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showTab(intent.getStringExtra(EXTRA_TAB_ID));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.checkReSplash();
    }

    @Override
    protected void onDestroy() {
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        presenter.onDisconnected();
        super.onDestroy();
    }

    public void showFriend() {
        showTab(0);
    }

    public void showLive() {
        showTab(1);
    }

    public void showSquare() {
        showTab(2);
    }

    public void showMine() {
        showTab(4);
    }

    /** The floating live window: close hides it; enlarge hides it too, as there is no room to go back to. */
    public void onViewClicked(View view) {
        appLive.setVisibility(View.GONE);
    }

    private void showTab(String tabId) {
        int index = 0;
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i].equals(tabId)) index = i;
        }
        showTab(index);
    }

    private void showTab(int index) {
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(fragments[current]);
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.act_main_container, fragments[index], TAB_IDS[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        current = index;
        View[] tabs = {tvMainFriend, tvMainLive, tvMainSquare, tvMainMessage, tvMainMine};
        View[] anims = {animMainFriend, animMainLive, animMainSquare, animMainMessage, animMainMine};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            anims[i].setSelected(i == index);
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new PlazaFragment();
            case 2:
                return new CommunityFragment();
            case 3:
                return new MessageFragment();
            case 4:
                return new MineFragment();
            default:
                return new MainMakeFriendFragment();
        }
    }

    @Override
    public void updateUnread(int count) {
        tvMessageUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvMessageUnread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void onUserSigReady() {
        ImSessionUtils.loginIm(() -> ConversationManagerKit.getInstance().loadConversation(null));
        IMService.startIMSync(this);
    }

    @Override
    public void showLoveRecommend(LoveRecommendEntity loveRecommendEntity, boolean isAuto) {
        new LoveRingDialog(this, loveRecommendEntity, true).show();
    }

    @Override
    public void showSignEveryDay(SignEveryDayEntity signEveryDayEntity) {
        new SignEveryDayDialog(this, signEveryDayEntity.getSignGiftMap(), signEveryDayEntity.getSigninDays()).show();
    }

    @Override
    public void showNewUserGift(int quantity) {
        ToastUtils.showSuccess2(getString(R.string.home_new_user_gift, quantity));
    }

    @Override
    public void showUserCheck(UserCheckResult userCheckResult) {
    }

    @Override
    public void onAlreadySigned() {
    }

    @Override
    public void showReSplash() {
        startActivity(new Intent(this, RebuildSplashActivity.class));
    }

    @Override
    public void showUpdate(UpdateEntity updateEntity) {
        new UpdateDialog(this, updateEntity).show();
    }

    @Override
    public void showAnnouncement(Announcement announcement) {
        new AnnouncementDialogFragment().setAnnouncement(announcement).showIfNotAdded(getSupportFragmentManager());
    }

    @Override
    public void onUpdateError(Throwable e) {
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showFail2(message);
    }

    @Override
    public void onUserCheckError(Throwable e) {
        ToastUtils.showFail2(e.getMessage());
    }
}
