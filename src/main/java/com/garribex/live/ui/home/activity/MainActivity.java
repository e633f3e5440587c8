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
import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * The main screen: make friends, the live plaza, the community, messages and me, one tab each,
 * switched from the bottom bar. The tab to show comes as extra_tab_id ("make_friend", "live",
 * "community", "message" or "mine"); make friends is the default.
 */
public class MainActivity extends BaseActivity implements ConversationManagerKit.MessageUnreadWatcher {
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
    }

    /** A start for a running main screen switches to the tab it names. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showTab(intent.getStringExtra(EXTRA_TAB_ID));
    }

    @Override
    protected void onDestroy() {
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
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
        if (current >= 0 && fragments[current] != null) transaction.hide(fragments[current]);
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            if (fragments[index] != null) transaction.add(R.id.act_main_container, fragments[index], TAB_IDS[index]);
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

    /** The tab's page; a tab whose page is not in the build yet stays empty. */
    private Fragment createFragment(int index) {
        return null;
    }

    @Override
    public void updateUnread(int count) {
        tvMessageUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvMessageUnread.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
