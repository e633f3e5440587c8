/*
 * Shows the outcome of a LuanDou round as a dialog fragment. Calling show(context, anchorId,
 * groupId) creates a LuanDouPresenter on first use, asks it to load the result for that anchor and
 * group, and adds the fragment to the activity's fragment manager. The presenter hands the entity
 * back through showLuanDouResult, which fills in the title, rank, score, progress bar and
 * top-three contributor slots. The switch button toggles the scoreboard panel, and the close
 * button dismisses the dialog.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.live.presenter.LuanDouPresenter;
import com.garribex.live.ui.live.entity.LuanDouResultEntity;
import com.garribex.live.utils.BeautyRankNames;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

public class LuanDouResultDialog extends DialogFragment implements LuanDouPresenter.LuanDouView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;        //标题
    @BindView(R.id.tvSegment)
    TextView tvSegment;        //当前段位
    @BindView(R.id.tvTopIntegral)
    TextView tvTopIntegral;        //顶部积分
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;        //切换
    @BindView(R.id.prSchedule)
    ProgressBar prSchedule;        //进度
    @BindView(R.id.tvSchedule)
    TextView tvSchedule;        //进度
    @BindView(R.id.tvContent)
    TextView tvContent;        //内容
    @BindView(R.id.llScoreboard)
    LinearLayout llScoreboard;        //积分榜布局
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;        //积分
    @BindView(R.id.tvStarlight)
    TextView tvStarlight;        //星光
    @BindView(R.id.iv_one_head)
    QiniuDraweeView ivOneHead;        //第一名头像
    @BindView(R.id.iv_one_name)
    TextView ivOneName;        //第一名名字
    @BindView(R.id.iv_one_gift)
    TextView ivOneGift;        //第一名贡献
    @BindView(R.id.iv_two_head)
    QiniuDraweeView ivTwoHead;        //第二名头像
    @BindView(R.id.iv_two_name)
    TextView ivTwoName;        //第二名名字
    @BindView(R.id.iv_two_gift)
    TextView ivTwoGift;        //第二名贡献
    @BindView(R.id.iv_three_head)
    QiniuDraweeView ivThreeHead;        //第三名头像
    @BindView(R.id.iv_three_name)
    TextView ivThreeName;        //第三名名字
    @BindView(R.id.iv_three_gift)
    TextView ivThreeGift;        //第三名贡献
    @BindView(R.id.llContribution)
    LinearLayout llContribution;        //贡献
    @BindView(R.id.rlTwoContribution)
    RelativeLayout rlTwoContribution;        //第二名贡献摆设
    @BindView(R.id.rlThreeContribution)
    RelativeLayout rlThreeContribution;        //第三名贡献摆设

    /**
     * Created lazily in show and reused on later show calls, so each call starts a fresh load
     * through the same presenter.
     */
    LuanDouPresenter presenter;

    /**
     * Set by show. It must be a FragmentActivity, because show casts it to reach the support
     * fragment manager.
     */
    Context context;

    /**
     * Takes no arguments bundle; all input arrives later through show.
     */
    public static LuanDouResultDialog newInstance() {
        LuanDouResultDialog fragment = new LuanDouResultDialog();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with Theme_NoTitleBar gives the dialog window no title bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_luandou_result, container, false);
        // Binding fills the @BindView fields and wires onClickSwitch and onClickClose; bindResult
        // needs these fields set.
        ButterKnife.bind(this, view);
        // getDialog is non-null here because DialogFragment builds the dialog in onCreateDialog
        // before it asks for the content view.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_alpha_30);
        return dialog;
    }

    /**
     * These are kept as fields across calls. For a status other than 0, 1 or 2, bindResult changes
     * neither the title text nor titleColor, so the colour from the previous result, or 0 before
     * any result, is applied again.
     */
    int resultStatus;
    int titleColor;

    private void bindResult(LuanDouResultEntity entity) {
        resultStatus = entity.getIsuccess();
        // Status 1 uses the c_ffbb2a colour with str_luan_dou_1. Statuses 0 and 2 both use white,
        // with str_luan_dou_0 and str_be_racing respectively.
        if (resultStatus == 1) {
            titleColor = getResources().getColor(R.color.c_ffbb2a);
            tvTitle.setText(getResources().getString(R.string.str_luan_dou_1));
        } else if (resultStatus == 0) {
            titleColor = getResources().getColor(R.color.white);
            tvTitle.setText(getResources().getString(R.string.str_luan_dou_0));
        } else if (resultStatus == 2) {
            titleColor = getResources().getColor(R.color.white);
            tvTitle.setText(getResources().getString(R.string.str_be_racing));
        }
        setTitleColor(titleColor);

        tvSegment.setText(BeautyRankNames.getRankName(entity.getGrading()));        //当前段位

        // Only positive scores get an explicit plus sign; zero and negatives print as they are.
        // For example, 5 becomes "+5", 0 stays "0" and -3 stays "-3" inside the str_integral and
        // str_integral_colon formats.
        if (entity.getScore() > 0) {
            tvTopIntegral.setText(getString(R.string.str_integral, "+" + entity.getScore()));
            tvIntegral.setText(getString(R.string.str_integral_colon, "+" + entity.getScore()));
        } else {
            tvTopIntegral.setText(getString(R.string.str_integral, "" + entity.getScore()));
            tvIntegral.setText(getString(R.string.str_integral_colon, "" + entity.getScore()));
        }

        if (entity.getTotal_virtual() > 0) {
            tvStarlight.setText(getString(R.string.str_integral_colon, "+" + entity.getTotal_virtual()));
        } else {
            tvStarlight.setText(getString(R.string.str_integral_colon, "" + entity.getTotal_virtual()));
        }
        // Whatever text was set just above, the starlight view ends up showing only the bare
        // total_virtual number.
        tvStarlight.setText(entity.getTotal_virtual() + "");       //星光

        // 进度条
        if (entity.getGradingScore() == entity.getNextGradingScore() && entity.getGrading() > 0) {

            // Reached only when the current and next grading scores are equal and grading is above
            // 0. The bar is pinned full and the label reads MAX. With grading 0, equal scores
            // still take the normal branch.
            prSchedule.setMax(100);
            prSchedule.setProgress(100);
            tvSchedule.setText("MAX");
            tvContent.setText("已满级");

        } else {

            // Otherwise the bar runs from 0 to nextGradingScore - 1. For example, gradingScore 40
            // and nextGradingScore 101 give max 100, progress 40, the label "40 / 100" and a
            // shortfall of 60 to the next rank name.
            prSchedule.setMax(entity.getNextGradingScore() - 1);
            prSchedule.setProgress(entity.getGradingScore());
            // The label reads the values back from the ProgressBar, which clamps progress into
            // 0..max, so a score above max shows as max.
            tvSchedule.setText(prSchedule.getProgress() + " / " + prSchedule.getMax());
            tvContent.setText("距离" + BeautyRankNames.getRankName(entity.getGrading() + 1) + ",还差" +
                    (entity.getNextGradingScore() - 1 - entity.getGradingScore()) + "积分");

        }

        // Once the list is non-empty, the first entry is used without a null check. The second and
        // third slots also check size and null, and are made INVISIBLE rather than GONE so the
        // podium keeps its layout.
        if (entity.getTops().size() > 0) {

            ivOneHead.setUserImageUrl(entity.getTops().get(0).getHead());        //第一名头像
            ivOneName.setText(entity.getTops().get(0).getNickname());    //第一名名字
            ivOneGift.setText(getString(R.string.str_s_light, entity.getTops().get(0).getTotal_virtual()));

            if (entity.getTops().size() > 1 && entity.getTops().get(1) != null) {

                ivTwoHead.setUserImageUrl(entity.getTops().get(1).getHead());        //第二名头像
                ivTwoName.setText(entity.getTops().get(1).getNickname());        //第二名名字
                ivTwoGift.setText(getString(R.string.str_s_light, entity.getTops().get(1).getTotal_virtual()));
                rlTwoContribution.setVisibility(View.VISIBLE);

            } else {

                rlTwoContribution.setVisibility(View.INVISIBLE);
            }

            if (entity.getTops().size() > 2 && entity.getTops().get(2) != null) {

                ivThreeHead.setUserImageUrl(entity.getTops().get(2).getHead());        //第三名头像
                ivThreeName.setText(entity.getTops().get(2).getNickname());        //第三名名字
                ivThreeGift.setText(getString(R.string.str_s_light, entity.getTops().get(2).getTotal_virtual()));
                rlThreeContribution.setVisibility(View.VISIBLE);

            } else {

                rlThreeContribution.setVisibility(View.INVISIBLE);
            }

            llContribution.setVisibility(View.VISIBLE);

        } else {

            // An empty list hides the whole contribution row, again as INVISIBLE, so its space
            // stays reserved.
            llContribution.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Applies the status colour to the title and both score labels so they always match.
     */
    private void setTitleColor(int titleColor) {
        tvTitle.setTextColor(titleColor);
        tvTopIntegral.setTextColor(titleColor);
        tvIntegral.setTextColor(titleColor);
    }


    /**
     * Callback from LuanDouPresenter; forwards the loaded entity straight to bindResult.
     */
    @Override
    public void showLuanDouResult(LuanDouResultEntity entity) {
        bindResult(entity);
    }

    public void show(Context context, String anchorId, String groupId) {
        this.context = context;

        if (presenter == null) {
            presenter = new LuanDouPresenter(this);
        }
        // The load starts before the fragment is shown and runs on every call, even when the
        // dialog is already on screen.
        presenter.loadLuanDou(anchorId, groupId);
        // Adding is skipped when the fragment is already added, visible or being removed. Repeated
        // calls then only reload data instead of adding a second copy under the same tag.
        if (!isAdded() && !isVisible() && !isRemoving()) {
            show(((FragmentActivity) this.context).getSupportFragmentManager(), "LuanDouResultDialog");
        }
    }

    @OnClick
    public void onClickClose(View view) {
        dismiss();
    }

    @OnClick
    public void onClickSwitch(View view) {
        // Toggles the scoreboard between VISIBLE and GONE, then sets the switch label to name the
        // other view: str_ranking_stars while the scoreboard is hidden, str_rankings while it is
        // shown.
        if (llScoreboard.getVisibility() == View.VISIBLE) {
            llScoreboard.setVisibility(View.GONE);
            tvSwitch.setText(getResources().getString(R.string.str_ranking_stars));
        } else {
            llScoreboard.setVisibility(View.VISIBLE);
            tvSwitch.setText(getResources().getString(R.string.str_rankings));
        }
    }

    /**
     * Left empty; the presenter is held only through the field set in show.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    /**
     * Loading state is not reflected anywhere in this dialog.
     */
    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * Gives the presenter a lifecycle transformer tied to this fragment via LifecycleProviders.
     */
    @Override
    public com.trello.rxlifecycle3.LifecycleTransformer getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(this);
    }
}
