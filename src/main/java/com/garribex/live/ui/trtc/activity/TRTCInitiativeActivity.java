/*
 * Shows the caller's end-of-call screen after a one-to-one video call and lets the caller rate or
 * report the other party. start packs the duration, flow number, goods id, price, room id and
 * stream id into a SettleCallEntity. onCreate reads it back with the UserModel, fills in the
 * profile and duration, then asks a TrtcPresenter to settle the call; the total amount appears
 * when onTrtcGenerated is called back. Like and dislike go through an EvaluationPresenter, whose
 * onEvaluated callback thanks the user and closes the screen. On destroy, a chat with the other
 * party opens when CallStarter reports its stage complete.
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
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.home.entity.TrtcFeeEntity;
import com.garribex.live.ui.live.dialog.ReportDialog;
import com.garribex.live.ui.live.entity.SocialActiveEntity;
import com.garribex.live.ui.trtc.entity.GenerateTRTCEntity;
import com.garribex.live.ui.trtc.entity.SettleCallEntity;
import com.garribex.live.ui.trtc.presenter.EvaluationPresenter;
import com.garribex.live.ui.trtc.presenter.TrtcPresenter;
import com.garribex.live.ui.trtc.presenter.TrtcViewActionsKt;
import com.garribex.live.utils.CallStarter;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

/**
 * 1v1视频聊天场景:结束连接页
 */
public class TRTCInitiativeActivity extends BaseActivity implements TrtcPresenter.TrtcView, EvaluationPresenter.EvaluationView {
    @BindView(R.id.tv_endcall_name) TextView tvName;
    @BindView(R.id.tv_endcall_time) TextView tvTime;
    @BindView(R.id.tv_consume) TextView tvConsume;
    @BindView(R.id.layout_sex_age) LinearLayout layoutSexAndAge;
    @BindView(R.id.iv_sex) ImageView ivSex;
    @BindView(R.id.tv_age) TextView tvAge;
    @BindView(R.id.qdv_endcall_head) QiniuDraweeView qdvHead;

    private UserModel userModel;
    private EvaluationPresenter likePresenter;
    private SettleCallEntity callSettleEntity;

    /**
     * Unlike the anchor screen, the call entity here also carries the goods, price, room and
     * stream values that onCreate passes to settleTrtc; the keys and flag work the same way.
     */
    public static void start(Context activity, UserModel model, String duration, String flowNo, String goodsId, String price, int rooId, String streamId) {
        SettleCallEntity callSettleEntity = new SettleCallEntity();
        callSettleEntity.setFlowNo(flowNo);
        callSettleEntity.setGoodsId(goodsId);
        callSettleEntity.setPrice(price);
        callSettleEntity.setRooId(rooId);
        callSettleEntity.setStreamId(streamId);
        callSettleEntity.setmTimeCount(duration);
        Intent starter = new Intent(activity, TRTCInitiativeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_DATA", model);
        bundle.putSerializable("USER_CALL_DATA", callSettleEntity);
        starter.putExtras(bundle);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(starter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_endcall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Created before bindUserData and before any click can reach onClickLike or onClickNoLike,
        // which use it without a null check.
        likePresenter = new EvaluationPresenter(this);
        // Must come before settleTrtc, which reads the extras that this loads.
        bindUserData();
        // 设置通话数据
        TrtcPresenter trtcPresenter = new TrtcPresenter(this);
        // The price is passed for two parameters in a row, and the user id is the other party's
        // from the Intent.
        trtcPresenter.settleTrtc(
                callSettleEntity.getFlowNo(),
                callSettleEntity.getGoodsId(),
                callSettleEntity.getPrice(),
                callSettleEntity.getPrice(),
                userModel.userId,
                callSettleEntity.getRooId(),
                callSettleEntity.getStreamId()
        );
    }

    private void bindUserData() {
        userModel = (UserModel) getIntent().getSerializableExtra("USER_DATA");
        // Neither extra is null-checked here, so any Intent that opens this screen must carry both
        // keys, as start does.
        callSettleEntity = (SettleCallEntity) getIntent().getSerializableExtra("USER_CALL_DATA");
        titleBar.setVisibility(View.GONE);
        qdvHead.setQiniuImageUrl(userModel.userAvatar);
        tvName.setText(userModel.userName);
        tvTime.setText(callSettleEntity.getmTimeCount());
        layoutSexAndAge.setSelected(UserSession.isFemaleGender(userModel.gender));
        ivSex.setSelected(UserSession.isFemaleGender(userModel.gender));
        tvAge.setText(userModel.age);
        // Only an empty age triggers a lookup, which then overwrites the blank label.
        loadAgeIfMissing();
    }

    private void loadAgeIfMissing() {
        if (userModel != null && TextUtils.isEmpty(userModel.age)) {
            ProfileManager.getInstance().getUserInfoByUserId(
                    userModel.userId,
                    new ProfileManager.GetUserInfoCallback() {
                        @Override
                        public void onSuccess(UserModel userModel) {
                            // Updates the label only; the fetched model is not kept in the
                            // userModel field that this parameter shadows.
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
    protected void onDestroy() {
        super.onDestroy();
        // Checked after super.onDestroy; when true, a chat of type 1 with the other party's user
        // id is opened from this activity as it is destroyed.
        if (CallStarter.isStageComplete()) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setId(userModel.userId);
            chatInfo.setType(1);
            ChatActivity.start(this, chatInfo);
        }
    }

    @Override
    public void onTrtcGenerated(GenerateTRTCEntity entity) {
        // Only the total amount is shown on this screen; the income fields belong to the anchor
        // screen.
        tvConsume.setText(entity.getTotalAmount());
    }

    /**
     * The remaining TrtcView callbacks only forward to the TrtcViewActionsKt helpers with this
     * activity.
     */
    @Override public void onTrtcFee(TrtcFeeEntity fee) { TrtcViewActionsKt.showTrtcFee(this, fee); }

    @Override public void onSelfWealthChecked(boolean enough) { TrtcViewActionsKt.setSelfWealthChecked(this, enough); }

    @Override public void onOtherWealthChecked(boolean enough) { TrtcViewActionsKt.setOtherWealthChecked(this, enough); }

    @Override public void onDiceGameResult(DiceGameResultEntity result) { TrtcViewActionsKt.showDiceGameResult(this, result); }

    @Override public void onSocialLimitReached() {
    }

    @Override public void onSocialActive(SocialActiveEntity active) { TrtcViewActionsKt.showSocialActive(this, active); }

    @Override public void onInsufficientWealth() { TrtcViewActionsKt.clearView(this); }

    @Override public void onSufficientWealth() { TrtcViewActionsKt.resetView(this); }

    @Override public void onActivityList(List activities) { TrtcViewActionsKt.showActivityList(this, activities); }

    @OnClick void onClickBlack() {
        finish();
    }

    @OnClick void onClickLike() {
        // The text evaluation and the rating are sent independently: either, both or neither goes
        // out depending on which data is present, so a like with a flow number but a blank user id
        // still submits the evaluation.
        if (callSettleEntity != null) {
            // The evaluation text is the localized like string, tied to this call by its flow
            // number.
            likePresenter.submitEvaluation(getString(R.string.str_sta_like), callSettleEntity.getFlowNo());
        }
        if (userModel != null && StringUtils.isNotBlank(userModel.userId)) {
            // true marks a like; onClickNoLike sends false for the same user.
            likePresenter.rateCall(true, userModel.userId);
        }
    }

    /**
     * Mirrors onClickLike with the dislike string and false.
     */
    @OnClick void onClickNoLike() {
        if (callSettleEntity != null) {
            likePresenter.submitEvaluation(getString(R.string.str_sta_nolike), callSettleEntity.getFlowNo());
        }
        if (userModel != null && StringUtils.isNotBlank(userModel.userId)) {
            likePresenter.rateCall(false, userModel.userId);
        }
    }

    @Override
    public void onEvaluated() {
        // Finishing here leads to onDestroy, which may then open the chat.
        ToastUtils.showSuccess2("感谢您的评价!");
        finish();
    }

    /**
     * Reports the other party by user id, with the same dialog and argument as the anchor screen.
     */
    @OnClick void onClickReport() {
        ReportDialog dialog = new ReportDialog(this, 0);
        dialog.setTargetId(userModel.userId);
        dialog.show();
    }

}
