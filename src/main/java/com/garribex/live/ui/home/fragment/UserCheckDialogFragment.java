/*
 * Shows a seven-day check-in dialog and then a reward screen with a rotating background and flying
 * pieces. Before the view is created, the caller must supply the day entries, which onCreateView
 * reads one per cell, and the anchor view that startFlyAnimation measures. showResult switches to
 * the result panel, builds the fly animation once and schedules animationRunnable three seconds
 * later. That runnable, or an earlier tap on the root, plays the animation, and its end dismisses
 * the dialog. A root tap before any result instead marks today as signed and closes.
 */
package com.garribex.live.ui.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.base.config.MoveAnimator;
import com.garribex.lib.utils.AnimatorEndListener;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.home.presenter.MainPresenter;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.home.entity.UserCheckEntity;
import com.garribex.live.ui.home.entity.UserCheckResult;
import com.garribex.live.widget.UserCheckDayView;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserCheckDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Seven cells in day order. onCreateView pairs cell i with checkEntities.get(i), so the entity
     * list needs at least seven entries.
     */
    @BindViews({R.id.m_day_1_view,
            R.id.m_day_2_view,
            R.id.m_day_3_view,
            R.id.m_day_4_view,
            R.id.m_day_5_view,
            R.id.m_day_6_view,
            R.id.m_day_7_view})
    List<UserCheckDayView> itemViews;
    @BindView(R.id.m_user_check_ll)
    RelativeLayout mUserCheckLl;
    /**
     * Its children are the pieces the fly animation moves. The container stays invisible until
     * playReceiveAnimation.
     */
    @BindView(R.id.m_receive_diamond_fl)
    FrameLayout mReceiveDiamondFl;

    @BindView(R.id.m_result_fl)
    FrameLayout mResultFl;
    @BindView(R.id.m_sunshine_imv)
    ImageView mSunshineImv;

    @BindView(R.id.m_result_tv)
    TextView mResultTv;

    private ArrayList<UserCheckEntity> checkEntities;
    private View anchorView;
    private View rootView;
    /**
     * Stays null until showResult. onClick uses it to choose between closing at once and playing
     * the reward animation.
     */
    private UserCheckResult checkResult;
    private MainPresenter presenter;

    /**
     * Built once by startFlyAnimation and reused afterwards. The runnable and onClick dismiss
     * directly while it is null.
     */
    private AnimatorSet animatorSet;
    /**
     * A no-argument Handler posts to the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler();

    /**
     * Fires three seconds after showResult. It dismisses when there is no animation, does nothing
     * while one is running, and otherwise starts it.
     */
    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            if (animatorSet == null) {
                dismiss();
                return;
            }
            if (animatorSet.isRunning())
                return;
            playReceiveAnimation();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-window theme without a title bar instead of the default dialog frame.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    /**
     * The guard keeps a repeated showResult from building a second set and attaching a second end
     * listener.
     */
    private void startFlyAnimation() {
        if (animatorSet != null) {
            return;
        }
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < mReceiveDiamondFl.getChildCount(); i++) {
            viewList.add(mReceiveDiamondFl.getChildAt(i));

        }
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // Centres a 36dp box on the anchor. For example, an anchor at x=100 and width 200 on a 3x
        // screen (36dp = 108px) gives 100 + 100 - 54 = 146. Integer division truncates odd halves.
        location[0] = location[0] + anchorView.getWidth() / 2 - DensityUtils.dp2px(LiveApplication.getInstance(), 36.0F) / 2;
        location[1] = location[1] + anchorView.getHeight() / 2 - DensityUtils.dp2px(LiveApplication.getInstance(), 36.0F) / 2;
        animatorSet = MoveAnimator.playFromPoints(
                viewList,
                location,
                800);
        // Dismissing on end means both the timer path and the tap path close the dialog once the
        // pieces land.
        animatorSet.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                dismiss();
            }
        });
    }

    /**
     * Expects animatorSet to be non-null; both callers check that before calling. The pieces
     * become visible only just before they start moving.
     */
    private void playReceiveAnimation() {
        mReceiveDiamondFl.setVisibility(View.VISIBLE);
        animatorSet.start();
    }

    /**
     * Must be called after onCreateView, since it touches bound views, and after setAnchorView.
     * The animation is built before the delayed post so the runnable finds it.
     */
    public void showResult(UserCheckResult checkResult) {
        this.checkResult = checkResult;
        startFlyAnimation();
        mResultFl.setVisibility(View.VISIBLE);
        mUserCheckLl.setVisibility(View.GONE);
        mResultTv.setText(getString(R.string.result_tv_format,checkResult.getReward_count()));
        Animation rotate = AnimationUtils.loadAnimation(getContext(), 2130772013);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        mSunshineImv.startAnimation(rotate);
        // Waits 3000 ms before the runnable plays the animation or dismisses.
        handler.postDelayed(animationRunnable, 3000L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_user_check, container, false);
        // Taps that no clickable child consumes reach this root listener and drive the two-stage
        // behaviour in onClick.
        rootView.setOnClickListener(this);
        ButterKnife.bind(this, rootView);
        boolean lastDay = false;
        for (int i = 0; i < itemViews.size(); i++) {
            UserCheckDayView itemView = itemViews.get(i);
            UserCheckEntity item = checkEntities.get(i);
            // Cells show days 1 to 7, with each day's reward count and check state taken from the
            // entity at the same index.
            itemView.setDay(i + 1);
            itemView.setDiamondNum(item.getReward_count());
            itemView.setIsCheck(item.getIs_check());
            if (item.getIs_check() == 0 && !lastDay) {
                lastDay = true;
            }
            // The seventh cell (i == 6) gets the last-day state from its own is_check and has its
            // diamond count set to 0, replacing the value set a few lines above.
            if (i == 6) {
                itemView.setLastDay(item.getIs_check());
                itemView.setDiamondNum(0);
            }
        }
        // Starts on the check-in panel. INVISIBLE rather than GONE keeps the pieces measured and
        // placed in the layout.
        mReceiveDiamondFl.setVisibility(View.INVISIBLE);
        mUserCheckLl.setVisibility(View.VISIBLE);
        mResultFl.setVisibility(View.GONE);

        return rootView;
    }


    /**
     * Must be set before showResult, because startFlyAnimation reads this view's position and
     * size.
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Must be set before the view is created, because onCreateView reads from this list.
     */
    public void setCheckEntities(ArrayList<UserCheckEntity> checkEntities) {
        this.checkEntities = checkEntities;
    }
    @OnClick(R.id.m_add_check_tv)
    public void onAddCheckClick(View v){
        // Logs an analytics event before asking the presenter, and only calls the presenter when
        // one is present.
        MobclickAgent.onEvent(getContext(), "qd");
        if(presenter!=null){
            presenter.checkUserStatus();
        }
    }

    /**
     * Before a result, a root tap records today as signed and closes. After a result, the tap
     * cancels the pending timer and then closes if there is no animation, ignores the tap while
     * one runs, or plays the animation immediately.
     */
    @Override
    public void onClick(View v) {
        if (v == rootView) {
            if (checkResult == null) {
                PrefsCache.getInstance().markSignedToday();
                dismiss();
                return;
            }
            handler.removeCallbacks(animationRunnable);
            animationRunnable = null;
            if (animatorSet == null) {
                dismiss();
                return;
            }
            if (animatorSet.isRunning())
                return;
            playReceiveAnimation();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Puts a semi-transparent colour behind the dialog content instead of the default window
        // background.
        dialog.getWindow().setBackgroundDrawableResource(R.color.b1_alpha_60);
        // The translucent status flag is only applied from KITKAT onward, the API level where it
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @OnClick(R.id.m_close_fl)
    public void onClickClose(View view) {
        // Cancels the pending runnable so it cannot start the animation or dismiss again after
        // this close.
        handler.removeCallbacks(animationRunnable);
        dismiss();
    }
}
