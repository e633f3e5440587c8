/*
 * A live-room user card that shows one user's profile, counters and follow state. Depending on
 * whether the viewer is the host, the room admin, the field controller or the user themself, it
 * offers mute, kick, role assignment, block and report. Callers build it with newInstance, then
 * showById or showWithRoom starts a LiveRoomPresenter request and shows the fragment. The
 * presenter answers through the UserCardInfoView callbacks, which bind either the full card or the
 * preview card and flip the local toggle fields. dismiss releases the presenter, and
 * skipDismissCallback silences the DismissListener when the card closes to lead somewhere else.
 */
package com.garribex.live.ui.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.liveim.client.ImClient;
import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.LiveApplication;
import com.garribex.live.event.NameHolder;
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.presenter.LiveRoomPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.community.dialog.HomePageMedalDialog;
import com.garribex.live.ui.live.entity.UserCardEntity;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.ui.live.view.UserCardInfoView;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.UserHeadView;
import com.garribex.live.widget.bottomdialog.EmptyBottomDialog;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class LiveUserDialog extends BaseDialogFragment implements View.OnClickListener, UserCardInfoView, FollowResultView {

    @BindView(R.id.iv_monthHead)
    QiniuDraweeView ivMonthHead;
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;
    @BindView(R.id.tv_followerNum)
    TextView tvFollowerNum;
    @BindView(R.id.tv_LoveGroupNumber)
    TextView tvLoveGroupNumber;
    @BindView(R.id.tv_IntimacyNumber)
    TextView tvLevelNumber;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.tv_attentionNum)
    TextView tvAttentionNum;
    @BindView(R.id.tv_guardNumber)
    TextView tvGuardNumber;
    @BindView(R.id.tv_medalNumber)
    TextView tvMedalNumber;
    @BindView(R.id.tv_go_follow)
    TextView tvGoFollow;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    UserHeadView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.guardIsHost)
    TextView tvGuard;
    @BindView(R.id.diamond_count)
    TextView diamondCount;
    @BindView(R.id.guardNumberTitle)
    LinearLayout llLoveGroup;

    @BindView(R.id.charmNum)
    LinearLayout llCharmNum;
    @BindView(R.id.levelTitle)
    LinearLayout llLevel;

    @BindView(R.id.btn_jin)
    Button btnJin;
    @BindView(R.id.btn_kicks)
    Button btnKicks;

    @BindView(R.id.ll_features1)
    LinearLayout llFeatures1;
    @BindView(R.id.btn_admin)
    Button btnAdmin;
    @BindView(R.id.btn_field_control)
    Button btnFieldControl;


    @BindView(R.id.tv_charm_num)
    TextView tvCharmNum;

    String headUrl;
    String userId;
    private String roomId;
    @BindView(R.id.tv_cop_name)
    TextView tvCopName;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.protect)
    View vProtect;
    TextView blockText;

    LiveRoomPresenter cardPresenter;
    AttentionPresenter followPresenter;
    EmptyBottomDialog bottomDialog;

    PopupWindow reportPopup;
    UserCardEntity userCard;

    /**
     * Local copies of server state for the viewed user. Each click handler sends the opposite of
     * the current value, and a result callback later flips it.
     */
    boolean isMuted = false;
    boolean isFollowing = false;
    boolean isAdmin = false;
    boolean isController = false;
    /**
     * Current holders of the controller and admin roles, recorded by updateAdminButtons in its
     * neither-role case and cleared by the result callbacks. An empty value means the slot is
     * free, which lets the other role button be re-enabled.
     */
    String controlUserId = "";
    String adminUserId = "";
    private HomePageMedalDialog medalDialog;
    private DismissListener dismissListener;
    /**
     * One-shot flag. It is set just before dismissing to open something else, so onDismiss skips
     * the listener, and onDismiss clears it again.
     */
    private boolean skipDismissCallback;
    private boolean isHost;

    int disabledControlBackground = R.drawable.shape_round_rect_12_3;
    int defaultBackground = R.drawable.shape_orange_gradient_corner_r999;

    /**
     * Sends 0 when the user is already muted and 1 otherwise, so each request reverses the current
     * state. Only a successful response flips isMuted and relabels the button. Errors are ignored
     * and leave the label unchanged. bottomDialog, when held, closes right away without waiting
     * for the reply.
     */
    private void forbidSpeech(int duration) {
        cardPresenter.forbidUser(roomId, userId, isMuted ? 0 : 1, duration, new ResModelCallback2<ResMsg>() {
            @Override
            public void onSuccess(ResMsg resMsg) {
                isMuted = !isMuted;
                updateForbidButton();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    /**
     * The arguments bundle is the only source of isHost and roomId. readArguments reads it during
     * onCreateView, so an instance built without newInstance has no arguments to read there.
     */
    public static LiveUserDialog newInstance(boolean isHost, String roomId) {
        Bundle args = new Bundle();
        args.putBoolean("isHost", isHost);
        args.putString("roomId", roomId);
        LiveUserDialog fragment = new LiveUserDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments() {
        isHost = getArguments().getBoolean("isHost");
        roomId = getArguments().getString("roomId");
    }

    private void updateFollowButton() {
        if (isFollowing) {
            tvGoFollow.setText(R.string.already_attention);
            tvGoFollow.setTextColor(ContextCompat.getColor(LiveApplication.getInstance(), R.color.c_333333));
        } else {
            tvGoFollow.setText(R.string.already_concerned);
            tvGoFollow.setTextColor(ContextCompat.getColor(LiveApplication.getInstance(), R.color.red_f75e90));
        }
    }

    /**
     * Integer division by 10000 picks the short form. For example, 25000 gives 2 and shows "2w",
     * while 9999 gives 0 and shows "9999". bindUserInfo runs first because it sets userId, which
     * the three calls after it compare against. The hideBadge(isHost) result can be replaced by
     * the hideBadge call inside bindUserInfo when the card has a head image.
     */
    private void bindFullCard(UserCardEntity data) {
        this.userCard = data;
        int num = data.getVirtualCount() / 10000;
        if (num > 0) {
            diamondCount.setText(num + "w");
        } else {
            diamondCount.setText(data.getVirtualCount() + "");
        }
        if (isAdded()) {
            ivHead.updateBadgeState(data.getGuardType(), data.getCustomHead());
            ivHead.hideBadge(isHost);
            bindUserInfo(data);
            updateActionButtons(data);
            setupReportPopup(data.getIsBlack());
            updateAdminButtons(data);
        }
    }

    /**
     * Reuses bindUserInfo and then overrides what it set. bindUserInfo hides protect, love group
     * and charm and shows level, and the lines below reverse all four, so this call order must
     * stay. Management buttons are hidden whatever the viewer's role, and the badge is cleared.
     * Unlike bindFullCard, this has no isAdded check.
     */
    private void bindPreviewCard(UserCardEntity data) {
        this.userCard = data;
        bindUserInfo(data);
        tvCharmNum.setText(NumberFormatUtils.formatNumber(userCard.getUserAllCharm(), 1));
        ivHead.updateBadgeState("", "");
        ivHead.hideBadge(true);
        int num = data.getVirtualCount() / 10000;
        if (num > 0) {
            diamondCount.setText(num + "w");
        } else {
            diamondCount.setText(data.getVirtualCount() + "");
        }
        llFeatures1.setVisibility(View.GONE);
        btnFieldControl.setVisibility(View.GONE);
        btnAdmin.setVisibility(View.GONE);
        vProtect.setVisibility(View.VISIBLE);
        llLoveGroup.setVisibility(View.VISIBLE);
        llCharmNum.setVisibility(View.VISIBLE);
        llLevel.setVisibility(View.GONE);
        // Only a value of 1 selects check_guard; any other value shows guard.
        if (data.getGuardIsToAnchor() == 1) {
            tvGuard.setText(R.string.check_guard);
        } else {
            tvGuard.setText(R.string.guard);
        }
        if (!TextUtils.isEmpty(data.getMonthTopHead())) {
            // This is only ever made visible here. A card without a month-top head hides it.
            rlMonth.setVisibility(View.VISIBLE);
            ivMonthHead.setUserImageUrl(data.getMonthTopHead());
        } else {
            rlMonth.setVisibility(View.GONE);
        }
        setupReportPopup(data.getIsBlack());
    }

    /**
     * Runs in onCreateView, before any card data arrives, so a host sees the management buttons at
     * once. updateActionButtons may hide them later when a full card arrives.
     */
    private void initRole() {
        readArguments();
        if (isHost) {
            llFeatures1.setVisibility(View.VISIBLE);
            btnFieldControl.setVisibility(View.VISIBLE);
            btnAdmin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has an effect only for the host. If the viewed user is the admin, btnAdmin stays enabled
     * while field control is disabled and greyed, and the controller case is the reverse. In the
     * neither case, each set button is enabled only when the card reports no current holder for
     * that role.
     */
    private void updateAdminButtons(UserCardEntity data) {
        if (isHost) {
            if (TextUtils.equals(data.getAdminUserId(), userId)) {
                // 该用户已是房管
                btnAdmin.setText(R.string.agree_fee_application);
                btnAdmin.setEnabled(true);
                btnAdmin.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.gray_bdbdbd));
                btnFieldControl.setEnabled(false);
                btnFieldControl.setBackgroundResource(disabledControlBackground);
            } else if (TextUtils.equals(data.getControlUserId(), userId)) {
                // 该用户已是场控
                btnFieldControl.setText(R.string.agree_apply_field_manageg);
                btnFieldControl.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.gray_bdbdbd));
                btnFieldControl.setEnabled(true);
                btnFieldControl.setBackgroundResource(defaultBackground);
                btnAdmin.setEnabled(false);
            } else {
                // 该用户既不是房管也不是场控
                btnAdmin.setText(R.string.set_damin);
                btnAdmin.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.c_333333));
                adminUserId = data.getAdminUserId();
                if (TextUtils.isEmpty(data.getAdminUserId())) {
                    btnAdmin.setEnabled(true);
                } else {
                    btnAdmin.setEnabled(false);
                }
                btnFieldControl.setText(R.string.set_field_manageg);
                btnFieldControl.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.c_333333));
                controlUserId = data.getControlUserId();
                btnFieldControl.setBackgroundResource(defaultBackground);
                if (TextUtils.isEmpty(data.getControlUserId())) {
                    btnFieldControl.setEnabled(true);
                } else {
                    btnFieldControl.setEnabled(false);
                }
            }
        }
    }

    private void updateActionButtons(UserCardEntity data) {
        // isAdmin and isController describe the viewed user (userId), while the branches below
        // test the viewer's own role. The first matching branch wins, so a host who taps their own
        // card gets the self layout.
        isMuted = data.getIsForbid() == 1;
        isAdmin = TextUtils.equals(data.getAdminUserId(), userId);
        isController = TextUtils.equals(data.getControlUserId(), userId);
        updateForbidButton();
        if (TextUtils.equals(data.getUserId(), UserSession.getInstance().getUserInfo().getUserId())) {
            // 自己点击自己
            btnJin.setVisibility(View.GONE);
            llFeatures1.setVisibility(View.GONE);
            btnFieldControl.setVisibility(View.GONE);
            btnAdmin.setVisibility(View.GONE);
        } else if (isHost) {
            // 主播点击其他用户
            btnJin.setVisibility(View.VISIBLE);
            btnKicks.setVisibility(View.VISIBLE);
            llFeatures1.setVisibility(View.VISIBLE);
            btnFieldControl.setVisibility(View.VISIBLE);
            btnAdmin.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(UserSession.getInstance().getUserId2(), data.getAdminUserId())) {
            // 我是房管，点击其他用户
            btnJin.setVisibility(View.VISIBLE);
            btnKicks.setVisibility(View.VISIBLE);
            llFeatures1.setVisibility(View.VISIBLE);
            btnFieldControl.setVisibility(View.GONE);
            btnAdmin.setVisibility(View.GONE);
        } else if (TextUtils.equals(UserSession.getInstance().getUserId2(), data.getControlUserId())) {
            // 我是场控，点击其他用户
            btnJin.setVisibility(View.VISIBLE);
            btnKicks.setVisibility(View.GONE);
            llFeatures1.setVisibility(View.VISIBLE);
            btnFieldControl.setVisibility(View.GONE);
            btnAdmin.setVisibility(View.GONE);
        } else {
            btnJin.setVisibility(View.GONE);
            llFeatures1.setVisibility(View.GONE);
            //踢人
            btnKicks.setVisibility(View.GONE);
            //场控
            btnFieldControl.setVisibility(View.GONE);
            //房管
            btnAdmin.setVisibility(View.GONE);
        }
    }

    private void updateForbidButton() {
        if (isMuted) {
            btnJin.setText(R.string.gender_already_tip);
            btnJin.setTextColor(getResources().getColor(R.color.gray_bdbdbd));
        } else {
            btnJin.setText(R.string.banned_speaking);
            btnJin.setTextColor(getResources().getColor(R.color.c_333333));
        }
    }

    /**
     * Builds a new PopupWindow on every call, but only for another user's card, which is why
     * onClickReport checks for null. userId must already be set because equals is called on it.
     * The dialog itself handles clicks on report and tv_blocks in onClick.
     */
    private void setupReportPopup(int isBlockUser) {
        if (userId.equals(UserSession.getInstance().getUserInfo().getUserId())) {
            ivReport.setVisibility(View.GONE);
        } else {
            ivReport.setVisibility(View.VISIBLE);
            View view = LayoutInflater.from(LiveApplication.getInstance()).inflate(R.layout.view_report, null);
            reportPopup = new PopupWindow(LiveApplication.getInstance());
            reportPopup.setContentView(view);
            reportPopup.setWidth(LiveApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_85));
            reportPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            reportPopup.setOutsideTouchable(true);
            reportPopup.setBackgroundDrawable(LiveApplication.getInstance().getResources().getDrawable(R.color.transparent));

            view.findViewById(R.id.report).setOnClickListener(this);
            view.findViewById(R.id.tv_block).setVisibility(View.GONE);
            view.findViewById(R.id.tv_noblock).setVisibility(View.GONE);
            blockText = view.findViewById(R.id.tv_blocks);
            blockText.setOnClickListener(this);
            // A value of 0 means not blocked, so the label offers text_block; any other value
            // offers text_noblock. onClick later reads this label to choose the request.
            int block = isBlockUser == 0 ? R.string.text_block : R.string.text_noblock;
            blockText.setText(block);
        }
    }

    /**
     * With no head URL the avatar becomes unclickable, and headUrl keeps its previous value.
     */
    private void bindUserInfo(UserCardEntity data) {
        if (TextUtils.isEmpty(data.getHead())) {
            ivHead.setClickable(false);
        } else {
            ivHead.setClickable(true);
            headUrl = data.getHead();
            ivHead.setUserImageUrl(data.getHead());
            ivHead.hideBadge(UserSession.isAnchorUserType(data.getUserType()));
        }
        tvName.setText(data.getNickname());
        tvLv.setText(String.format(LiveApplication.getInstance().getString(R.string.format_lv), data.getUserLevel()));
        tvLv.setTextColor(LiveApplication.getInstance().getResources().getColor(LiveResourceUtils.getLevelTextColor(Integer.valueOf(data.getUserLevel()))));
        tvLv.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.valueOf(data.getUserLevel())));
        tvFollowerNum.setText(data.getFansNum());
        tvAttentionNum.setText(data.getAttentionNum());
        tvGuardNumber.setText(data.getGuardNum());
        tvLoveGroupNumber.setText(getString(R.string.guardian_full, data.getLoveMemberNum()));
        tvLevelNumber.setText(data.getLevel());
        tvMedalNumber.setText(data.getMedalNum());

        userId = data.getUserId();
        // The ID label is filled from getRoomNo, not getUserId.
        tvUserId.setText(getString(R.string.lib_text_id, data.getRoomNo()));

        // Only "0" selects the male icon; any other value, including an empty one, selects the
        // female icon.
        int resId = TextUtils.equals(data.getGender(), "0") ? R.drawable.icon_male_dot : R.drawable.icon_female_dot;
        ivSex.setImageResource(resId);

        // Keeps the text after the first tab, so "Province\tCity" shows "City". Without a tab the
        // whole value is shown.
        String area = data.getUserArea().contains("\t") ? data.getUserArea().substring(data.getUserArea().indexOf("\t") + 1) : data.getUserArea();
        tvCity.setText(area);

        // equals is called on getIsAttention, so the card must carry a non-null value, and only
        // "1" counts as following.
        isFollowing = data.getIsAttention().equals("1");
        if (data.getUserId().equals(UserSession.getInstance().getUserInfo().getUserId())) {
            tvGoFollow.setVisibility(View.GONE);
            tvCopName.setVisibility(View.GONE);
            tvHome.setVisibility(View.GONE);
        } else {
            tvGoFollow.setVisibility(View.VISIBLE);
            tvCopName.setVisibility(View.VISIBLE);
            tvHome.setVisibility(View.VISIBLE);
        }

        // These are the full-card defaults. bindPreviewCard overrides all four after calling this
        // method.
        vProtect.setVisibility(View.GONE);
        llLoveGroup.setVisibility(View.GONE);
        llCharmNum.setVisibility(View.GONE);
        llLevel.setVisibility(View.VISIBLE);
        updateFollowButton();

        if (TextUtils.isEmpty(data.getSignature())) {
            tvIntro.setText(LiveApplication.getInstance().getString(R.string.no_signature));
        } else {
            tvIntro.setText(data.getSignature());
        }
    }

    /**
     * Sets the flag so the listener is skipped while another screen opens; dismiss also releases
     * the presenter. Nothing opens if no card has been bound yet.
     */
    private void openHomepage() {
        skipDismissCallback = true;
        dismiss();
        if (userCard != null) HomepageActivity.start(getActivity(), userCard.getUserId());
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @OnClick
    public void onClickCloses(View view) {
        dismiss();
    }

    @OnClick
    public void onClickBg(View view) {
    }

    @OnClick
    void onClickIcon() {
        openHomepage();
    }

    /**
     * Disconnects and drops the card presenter. showById and showWithRoom create a new one if the
     * same instance is shown again.
     */
    @Override
    public void releasePresenter() {
        if (cardPresenter != null) {
            cardPresenter.onDisconnected();
            cardPresenter = null;
        }
    }

    @Override
    public void showUserCard(UserCardEntity data) {
        bindFullCard(data);
    }

    @Override
    public void showUserCardTip(String msg) {

    }

    /**
     * Toggles the field-control state locally. If the button still reads set_field_manageg, it
     * switches to grey agree_apply_field_manageg and disables admin. Otherwise it clears
     * controlUserId and re-enables admin only when no admin is recorded. isController then flips:
     * with false, a click sends 1, this runs, and the next click sends 0.
     */
    @Override
    public void showUserCardError(ResMsg msg) {
        if (btnFieldControl.getText().equals(LiveApplication.getInstance().getString(R.string.set_field_manageg))) {
            btnFieldControl.setText(R.string.agree_apply_field_manageg);
            btnFieldControl.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.gray_bdbdbd));
            btnAdmin.setEnabled(false);
            btnAdmin.setTextColor(getResources().getColor(R.color.gray_bdbdbd));
        } else {
            controlUserId = "";
            btnFieldControl.setText(R.string.set_field_manageg);
            btnFieldControl.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.c_333333));
            if (TextUtils.isEmpty(adminUserId)) {
                btnAdmin.setEnabled(true);
                btnAdmin.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.c_333333));
            }
        }
        isController = !isController;
    }

    /**
     * Flips the block label, which onClick reads to choose between blocking (1) and unblocking (0)
     * on the next tap.
     */
    @Override
    public void showUserCardRefresh(ResMsg msg) {
        if (blockText.getText().equals(LiveApplication.getInstance().getString(R.string.text_block))) {
            blockText.setText(R.string.text_noblock);
        } else {
            blockText.setText(R.string.text_block);
        }
    }

    @Override
    public void showUserCardUpdate(UserCardEntity data) {
        bindPreviewCard(data);
    }

    /**
     * Flips the local follow state and relabels the follow button.
     */
    @Override
    public void showFollowResult() {
        isFollowing = !isFollowing;
        updateFollowButton();
    }

    /**
     * The admin counterpart of showUserCardError. It switches btnAdmin between set_damin and
     * agree_fee_application and disables field control while admin is assigned. Field control is
     * re-enabled with its default background only when controlUserId is empty. isAdmin flips so
     * the next onClickSetAdmin sends the opposite flag.
     */
    @Override
    public void showUserCardFailure(ResMsg msg) {
        if (btnAdmin.getText().equals(LiveApplication.getInstance().getString(R.string.set_damin))) {
            btnAdmin.setText(R.string.agree_fee_application);
            btnAdmin.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.gray_bdbdbd));
            btnFieldControl.setEnabled(false);
            btnFieldControl.setTextColor(getResources().getColor(R.color.gray_bdbdbd));
        } else {
            adminUserId = "";
            btnAdmin.setText(R.string.set_damin);
            btnAdmin.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.c_333333));
            if (TextUtils.isEmpty(controlUserId)) {
                btnFieldControl.setEnabled(true);
                btnFieldControl.setBackgroundResource(defaultBackground);
                btnFieldControl.setTextColor(LiveApplication.getInstance().getResources().getColor(R.color.c_333333));
            }

        }
        isAdmin = !isAdmin;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_user, container, false);
        ButterKnife.bind(this, view);
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);

        // Runs after ButterKnife.bind because initRole changes bound views.
        initRole();
        return view;
    }

    /**
     * Notifies the listener unless the flag was set, then clears the flag so the next dismissal
     * notifies again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismissListener && !skipDismissCallback) {
            dismissListener.onDismiss();
        }
        skipDismissCallback = false;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @OnClick
    void onHome() {
        openHomepage();
    }

    @OnClick
    void onClickReport() {
        // The popup exists only after setupReportPopup ran for another user's card. It drops 10 px
        // below the report icon.
        if (null != reportPopup) {
            reportPopup.showAsDropDown(ivReport, 0, 10);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report:
                ReportDialog reportDialog = new ReportDialog(getActivity(), 0);
                reportDialog.setTargetId(userId);
                reportDialog.show();
                reportPopup.dismiss();
                break;
            // The current label decides the request: text_block sends 1, and anything else sends
            // 0. The label itself changes in showUserCardRefresh, not here.
            case R.id.tv_blocks:
                if (blockText.getText().equals(LiveApplication.getInstance().getString(R.string.text_block))) {
                    cardPresenter.blockUser(userId, 1);
                } else {
                    cardPresenter.blockUser(userId, 0);
                }
                reportPopup.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * forbidSpeech picks mute or unmute from isMuted and passes 1 as the duration.
     */
    @OnClick
    public void onClickJin(View view) {
        forbidSpeech(1);
    }

    /**
     * Dismisses first, which also releases the presenter. It then sends the IM message with 0 when
     * the viewer is the host and 1 otherwise.
     */
    @OnClick
    public void onClickKicks(View view) {
        dismiss();
        if (isHost) {
            ImClient.getInstance().sendGiftMessage(userId, 0, roomId);
        } else {
            ImClient.getInstance().sendGiftMessage(userId, 1, roomId);
        }
        btnKicks.setText(R.string.already_kick_out);
    }

    /**
     * Created once with the card bound at that moment, then reused. The medal dialog's dismissal
     * is forwarded to this dialog's listener, and skipDismissCallback keeps this dialog's own
     * close silent. As a result, the listener fires once, when the medal dialog closes.
     */
    @OnClick
    void onClickMedal() {
        if (null == medalDialog) {
            medalDialog = new HomePageMedalDialog(getContext(), userCard);
        }
        medalDialog.setDismissListener(new LiveUserDialog.DismissListener() {
            @Override
            public void onDismiss() {
                if (null != dismissListener) {
                    dismissListener.onDismiss();
                }
            }
        });
        medalDialog.show();
        skipDismissCallback = true;
        dismiss();
    }

    /**
     * Every explicit dismiss also releases the card presenter.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        releasePresenter();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawableResource(R.color.b1_alpha_60);
        return dialog;
    }

    /**
     * Posts the displayed name through EventBus and closes without notifying the listener.
     */
    @OnClick
    void onClickCopyName() {
        skipDismissCallback = true;
        NameHolder nameHolder = new NameHolder(tvName.getText().toString());
        EventBus.getDefault().post(nameHolder);
        dismiss();
    }

    @OnClick
    void onClickLove() {
    }

    @OnClick
    void onClickProtect() {
    }

    /**
     * Acts only when not already following. Inside the guard isFollowing is false, so the
     * analytics event is card_zb_gz and attentionUser receives 1. The follow presenter is created
     * on first use and kept.
     */
    @OnClick
    void onClickFollow() {
        if (!isFollowing) {
            if (null == followPresenter) {
                followPresenter = new AttentionPresenter(this);
            }
            if (isFollowing) {
                MobclickAgent.onEvent(getActivity(), "card_zb_qxgz");
            } else {
                MobclickAgent.onEvent(getActivity(), "card_zb_gz");
            }

            followPresenter.attentionUser(userId, isFollowing ? 0 : 1);
        }

    }

    /**
     * Sets userId, reuses or creates the presenter and starts the load before showing. The added,
     * visible and removing check stops a repeat call from showing the same instance twice. context
     * must be a FragmentActivity for the cast.
     */
    public void showById(Context context, String userId) {
        this.userId = userId;
        if (cardPresenter == null) {
            cardPresenter = new LiveRoomPresenter(this);
        }
        cardPresenter.loadUserInfoById(userId);
        if (!isAdded() && !isVisible() && !isRemoving()) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            show(fragmentManager, "LiveUserDialog");
        }
        MobclickAgent.onEvent(context, "card_zb");
    }

    /**
     * Works like showById but loads by room and user. The roomId parameter is used only for this
     * request; the roomId field used by mute, kick and role actions comes from the arguments.
     */
    public void showWithRoom(Context context, String roomId, String userId) {
        this.userId = userId;
        if (cardPresenter == null) {
            cardPresenter = new LiveRoomPresenter(this);
        }
        cardPresenter.loadUserInfo(roomId, userId);
        if (!isAdded() && !isVisible() && !isRemoving()) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            show(fragmentManager, "LiveUserDialog");
        }
        MobclickAgent.onEvent(context, "card_yh");
    }

    @OnClick
    void onClickSetAdmin() {
        // Sends 0 when isAdmin is true and 1 otherwise. showUserCardFailure flips isAdmin
        // afterward.
        cardPresenter.setAdmin(userId, roomId, isAdmin ? 0 : 1);
    }

    @OnClick
    void onClickSetControl() {
        // Sends 0 when isController is true and 1 otherwise. showUserCardError flips isController
        // afterward.
        cardPresenter.setControl(userId, roomId, isController ? 0 : 1);
    }


    /**
     * Called when the card closes. It is skipped when the card closes to open a homepage, copy the
     * name or show the medal dialog, and in the medal case the medal dialog's close calls it
     * instead.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
