/*
 * Wires a LiveUserDialog to its inflated layout. The constructor looks up each required view in
 * the source hierarchy by resource id, stores typed references in the dialog's fields, and
 * attaches debounced click listeners that forward taps to the dialog's handler methods. Views that
 * carry a listener are also kept in this object's own fields so unbind can detach them later.
 * unbind must run at most once; afterwards the dialog's view fields are null and no tapped view
 * calls back into the dialog.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.UserHeadView;
import com.tencent.qcloud.tim.uikit.R;

public class LiveUserDialog_ViewBinding implements Unbinder {

    /**
     * Dialog that receives the view references and click callbacks. unbind sets it to null, which
     * is how a second unbind call is detected.
     */
    private LiveUserDialog target;

    /**
     * Each of these holds a view that was given a click listener here, kept only so unbind can
     * remove that listener. Views bound only to a field need no such entry.
     */
    private View headView;
    private View jinButton;
    private View goFollowView;
    private View kicksButton;
    private View adminButton;
    private View fieldControlButton;
    private View reportView;
    private View protectView;
    private View copNameView;
    private View homeView;
    private View closesView;
    private View bgView;
    private View medalView;
    private View loveView;

    /**
     * Every lookup uses findRequiredView or findRequiredViewAsType, so a missing id or a view of
     * the wrong class makes ButterKnife throw with the quoted 'field ...' or 'method ...'
     * description in the message, and the constructor stops partway. The source view must be the
     * root of the dialog's layout.
     */
    public LiveUserDialog_ViewBinding(LiveUserDialog target, View source) {
        this.target = target;
        target.diamondCount = Utils.findRequiredViewAsType(source, R.id.diamondCount, "field 'diamondCount'", TextView.class);
        // The head image is both a field and a click target, so it is fetched once as a plain
        // View. It is then cast to UserHeadView for the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClickIcon'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", UserHeadView.class);
        headView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks, on any debouncing
        // listener, until the main thread runs the re-enable step posted by the first click. Each
        // anonymous listener captures target, which is why unbind clears them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickIcon();
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
        target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
        // The btnJin and btnKicks handlers receive the tapped view, while most others call a
        // no-argument method. The handler signatures in LiveUserDialog must match these calls.
        view = Utils.findRequiredView(source, R.id.btnJin, "field 'btnJin' and method 'onClickJin'");
        target.btnJin = Utils.castView(view, R.id.btnJin, "field 'btnJin'", Button.class);
        jinButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickJin(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGoFollow, "field 'tvGoFollow' and method 'onClickFollow'");
        target.tvGoFollow = Utils.castView(view, R.id.tvGoFollow, "field 'tvGoFollow'", TextView.class);
        goFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickFollow();
            }
        });
        target.tvCharmNum = Utils.findRequiredViewAsType(source, R.id.tvCharmNum, "field 'tvCharmNum'", TextView.class);
        target.tvFollowerNum = Utils.findRequiredViewAsType(source, R.id.tvFollowerNum, "field 'tvFollowerNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnKicks, "field 'btnKicks' and method 'onClickKicks'");
        target.btnKicks = Utils.castView(view, R.id.btnKicks, "field 'btnKicks'", Button.class);
        kicksButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickKicks(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAdmin, "field 'btnAdmin' and method 'onClickSetAdmin'");
        target.btnAdmin = Utils.castView(view, R.id.btnAdmin, "field 'btnAdmin'", Button.class);
        adminButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickSetAdmin();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFieldControl, "field 'btnFieldControl' and method 'onClickSetControl'");
        target.btnFieldControl = Utils.castView(view, R.id.btnFieldControl, "field 'btnFieldControl'", Button.class);
        fieldControlButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickSetControl();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onClickReport'");
        target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickReport();
            }
        });
        target.llFeatures1 = Utils.findRequiredViewAsType(source, R.id.llFeatures1, "field 'llFeatures1'", LinearLayout.class);
        // vProtect is stored as a plain View with no cast, so any view class under v_protect is
        // accepted.
        view = Utils.findRequiredView(source, R.id.v_protect, "field 'vProtect' and method 'onClickProtect'");
        target.vProtect = view;
        protectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickProtect();
            }
        });
        target.tvGuard = Utils.findRequiredViewAsType(source, R.id.tv_guard, "field 'tvGuard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cop_name, "field 'tvCopName' and method 'onClickCopyName'");
        target.tvCopName = Utils.castView(view, R.id.tv_cop_name, "field 'tvCopName'", TextView.class);
        copNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickCopyName();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onHome'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onHome();
            }
        });
        target.llLevel = Utils.findRequiredViewAsType(source, R.id.llLevel, "field 'llLevel'", LinearLayout.class);
        target.llLoveGroup = Utils.findRequiredViewAsType(source, R.id.llLoveGroup, "field 'llLoveGroup'", LinearLayout.class);
        target.llCharmNum = Utils.findRequiredViewAsType(source, R.id.llCharmNum, "field 'llCharmNum'", LinearLayout.class);
        target.tvGuardNumber = Utils.findRequiredViewAsType(source, R.id.tvGuardNumber, "field 'tvGuardNumber'", TextView.class);
        target.tvLoveGroupNumber = Utils.findRequiredViewAsType(source, R.id.tvLoveGroupNumber, "field 'tvLoveGroupNumber'", TextView.class);
        target.tvLevelNumber = Utils.findRequiredViewAsType(source, R.id.tvLevelNumber, "field 'tvLevelNumber'", TextView.class);
        target.tvMedalNumber = Utils.findRequiredViewAsType(source, R.id.tvMedalNumber, "field 'tvMedalNumber'", TextView.class);
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tvAttentionNum, "field 'tvAttentionNum'", TextView.class);
        target.ivMonthHead = Utils.findRequiredViewAsType(source, R.id.iv_month_head, "field 'ivMonthHead'", QiniuDraweeView.class);
        target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
        // From here on, closes, bg, tvMedal and tvLove are click targets only. The dialog has no
        // field for them, and the description string names just the method.
        view = Utils.findRequiredView(source, R.id.closes, "method 'onClickCloses'");
        closesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // onClickCloses and onClickBg both receive the tapped view, so the handler can
                // tell which view fired.
                target.onClickCloses(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg, "method 'onClickBg'");
        bgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickBg(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMedal, "method 'onClickMedal'");
        medalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickMedal();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLove, "method 'onClickLove'");
        loveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickLove();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local first, so the null check and the field clearing act on the
        // same reference after this.target is reset.
        LiveUserDialog target = this.target;
        // A second unbind call finds target null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the remaining steps marks the binding as spent even if a
        // later step throws.
        this.target = null;

        // Nulling every view field drops the dialog's references to the layout. Code that touches
        // these fields after unbind gets a NullPointerException instead of a stale view.
        target.diamondCount = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvCity = null;
        target.tvUserId = null;
        target.tvLv = null;
        target.ivSex = null;
        target.tvIntro = null;
        target.btnJin = null;
        target.tvGoFollow = null;
        target.tvCharmNum = null;
        target.tvFollowerNum = null;
        target.btnKicks = null;
        target.btnAdmin = null;
        target.btnFieldControl = null;
        target.ivReport = null;
        target.llFeatures1 = null;
        target.vProtect = null;
        target.tvGuard = null;
        target.tvCopName = null;
        target.tvHome = null;
        target.llLevel = null;
        target.llLoveGroup = null;
        target.llCharmNum = null;
        target.tvGuardNumber = null;
        target.tvLoveGroupNumber = null;
        target.tvLevelNumber = null;
        target.tvMedalNumber = null;
        target.tvAttentionNum = null;
        target.ivMonthHead = null;
        target.rlMonth = null;

        // Removing each listener breaks the reference from the view back to the dialog held by the
        // anonymous listener. The holder field is then nulled so this binding no longer keeps the
        // view either.
        headView.setOnClickListener(null);
        headView = null;
        jinButton.setOnClickListener(null);
        jinButton = null;
        goFollowView.setOnClickListener(null);
        goFollowView = null;
        kicksButton.setOnClickListener(null);
        kicksButton = null;
        adminButton.setOnClickListener(null);
        adminButton = null;
        fieldControlButton.setOnClickListener(null);
        fieldControlButton = null;
        reportView.setOnClickListener(null);
        reportView = null;
        protectView.setOnClickListener(null);
        protectView = null;
        copNameView.setOnClickListener(null);
        copNameView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        closesView.setOnClickListener(null);
        closesView = null;
        bgView.setOnClickListener(null);
        bgView = null;
        medalView.setOnClickListener(null);
        medalView = null;
        loveView.setOnClickListener(null);
        loveView = null;
    }
}
