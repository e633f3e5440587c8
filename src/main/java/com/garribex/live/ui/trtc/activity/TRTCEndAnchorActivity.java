/*
 * Shows the anchor's end-of-call screen. start packs the other party's UserModel and a
 * SettleCallEntity holding only the duration and flow number into the Intent. onCreate reads them
 * back, fills in name, avatar, gender, age and duration, then creates a TrtcPresenter with this
 * activity as its view and asks it to settle the call. Call and gift income are filled only when
 * the presenter calls back onTrtcGenerated, while the other TrtcView callbacks go to the shared
 * TrtcViewActionsKt helpers. If the passed model has an empty age, the age is fetched once through
 * ProfileManager.
 */
package com.garribex.live.ui.trtc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.garribex.live.ui.home.entity.TrtcFeeEntity;
import com.garribex.live.ui.live.dialog.ReportDialog;
import com.garribex.live.ui.live.entity.SocialActiveEntity;
import com.garribex.live.ui.trtc.entity.GenerateTRTCEntity;
import com.garribex.live.ui.trtc.entity.SettleCallEntity;
import com.garribex.live.ui.trtc.presenter.TrtcPresenter;
import com.garribex.live.ui.trtc.presenter.TrtcViewActionsKt;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;

import java.util.List;

/**
 * 主播收入界面
 */
public class TRTCEndAnchorActivity extends BaseActivity implements TrtcPresenter.TrtcView {
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.layout_sex_age) LinearLayout layoutSexAndAge;
    @BindView(R.id.iv_sex) ImageView ivSex;
    @BindView(R.id.tv_age) TextView tvAge;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_gift_income) TextView tvGiftIncome;
    @BindView(R.id.tv_call_income) TextView tvCallIncome;
    @BindView(R.id.qdv_head) QiniuDraweeView qdvHead;

    private UserModel userModel;
    private SettleCallEntity callSettleEntity;

    /**
     * The two extra keys must match the ones bindUserData reads, and both objects travel as
     * Serializable. FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity Context.
     */
    public static void start(Context activity, UserModel model, String duration, String flowNo) {
        SettleCallEntity callSettleEntity = new SettleCallEntity();
        callSettleEntity.setmTimeCount(duration);
        callSettleEntity.setFlowNo(flowNo);
        Intent starter = new Intent(activity, TRTCEndAnchorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_DATA", model);
        bundle.putSerializable("USER_CALL_DATA", callSettleEntity);
        starter.putExtras(bundle);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(starter);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_endcall_anchor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to fill both width and height of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Must run before settleTrtc, which reads the flow number and user id that bindUserData
        // loads from the Intent; the bound view fields must already be set here because
        // bindUserData writes to them.
        bindUserData();
        // Only the flow number and the other party's user id carry data in the settle call below;
        // the remaining arguments are empty strings and zero.
        TrtcPresenter trtcPresenter = new TrtcPresenter(this);
        // 设置通话数据
        trtcPresenter.settleTrtc(callSettleEntity.getFlowNo(), "", "", "", userModel.userId, 0, "");
    }

    private void bindUserData() {
        // Both extras are used without null checks, so any Intent that opens this screen needs
        // them under these keys, as start puts them.
        userModel = (UserModel) getIntent().getSerializableExtra("USER_DATA");
        callSettleEntity = (SettleCallEntity) getIntent().getSerializableExtra("USER_CALL_DATA");
        titleBar.setVisibility(View.GONE);
        qdvHead.setQiniuImageUrl(userModel.userAvatar);
        tvName.setText(userModel.userName);
        // The gender flag is carried as the selected state of both the layout and the icon, so how
        // each state looks comes from their resources.
        layoutSexAndAge.setSelected(UserSession.isFemaleGender(userModel.gender));
        ivSex.setSelected(UserSession.isFemaleGender(userModel.gender));
        tvAge.setText(userModel.age);
        tvTime.setText(callSettleEntity.getmTimeCount());
        // Runs after tvAge got the passed age, so a fetched age only ever replaces an empty one.
        loadAgeIfMissing();
    }

    private void loadAgeIfMissing() {
        // Queries only when the age is null or empty; a failed lookup leaves the label as it is.
        if (userModel != null && TextUtils.isEmpty(userModel.age)) {
            ProfileManager.getInstance().getUserInfoByUserId(
                    userModel.userId,
                    new ProfileManager.GetUserInfoCallback() {
                        @Override
                        public void onSuccess(UserModel userModel) {
                            // The parameter shadows the field: the fetched model updates the text
                            // only and is not stored in userModel.
                            tvAge.setText(userModel.age);
                        }

                        @Override
                        public void onFailed(int code, String msg) {

                        }
                    }
            );
        }
    }

    @Override
    public void onTrtcGenerated(GenerateTRTCEntity entity) {
        // Call income and gift income are shown straight from the entity as text, with no
        // formatting here.
        tvCallIncome.setText(entity.getIncome());
        tvGiftIncome.setText(entity.getGiftIncome());
    }

    /**
     * These callbacks only forward to the shared helpers in TrtcViewActionsKt, passing this
     * activity.
     */
    @Override public void onTrtcFee(TrtcFeeEntity fee) { TrtcViewActionsKt.showTrtcFee(this, fee); }

    @Override public void onSelfWealthChecked(boolean enough) { TrtcViewActionsKt.setSelfWealthChecked(this, enough); }

    @Override public void onOtherWealthChecked(boolean enough) { TrtcViewActionsKt.setOtherWealthChecked(this, enough); }

    @Override public void onDiceGameResult(DiceGameResultEntity result) { TrtcViewActionsKt.showDiceGameResult(this, result); }

    @Override public void onSocialActive(SocialActiveEntity active) { TrtcViewActionsKt.showSocialActive(this, active); }

    @Override
    public void onSocialLimitReached() {}

    @Override public void onInsufficientWealth() { TrtcViewActionsKt.clearView(this); }

    @Override public void onSufficientWealth() { TrtcViewActionsKt.resetView(this); }

    @Override public void onActivityList(List activities) { TrtcViewActionsKt.showActivityList(this, activities); }

    /**
     * Bound to the close view in the layout; it only finishes the activity.
     */
    @OnClick void onClickBlack() {
        finish();
    }

    @OnClick void onClickRePort() {
        // The report target is the other party's user id; the 0 passed with the context goes to
        // ReportDialog as is.
        ReportDialog dialog = new ReportDialog(this, 0);
        dialog.setTargetId(userModel.userId);
        dialog.show();
    }

}
