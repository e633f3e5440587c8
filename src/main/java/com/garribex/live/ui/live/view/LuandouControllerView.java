/*
 * Drives a match overlay with three sections: matching, an in-progress board and a final result.
 * The board shows scores, a total countdown, an item pick-up area and a kill-phase area. Public
 * methods take event objects (EventLDProcess, EventLDState, EventLDDaoJuSuccess, EventLDResult)
 * and switch which views show, mostly through setContainerVisibility and the smaller visibility
 * helpers. The fields isFinished, isLead, delayResult, gameId and otherAnchorUuid are shared
 * across calls, and many postDelayed runnables on this view re-check isFinished before restoring
 * an idle layout. setUserInfo should come before any event, because userId picks this side's
 * anchor out of every event.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.liveim.event.EventLDDaoJuSuccess;
import com.android.liveim.event.EventLDProcess;
import com.android.liveim.event.EventLDResult;
import com.android.liveim.event.EventLDState;
import com.garribex.lib.widget.CountdownTextView;
import com.garribex.live.api.AppConfig;
import com.garribex.live.ui.live.dialog.LuanDouResultDialog;
import com.garribex.live.ui.web.WebViewDialog;
import com.garribex.live.utils.BeautyRankNames;
import com.garribex.live.widget.NumberTextView;
import com.tencent.qcloud.tim.uikit.R;

/**
 * Views are injected by ButterKnife in initView, so no bound field may be touched before a
 * constructor finishes.
 */
public class LuandouControllerView extends RelativeLayout {

    @BindView(R.id.tv_result_num)
    TextView tvResultNum;
    @BindView(R.id.tv_result_txt)
    TextView tvResultTxt;
    @BindView(R.id.v_result_container)
    View vResultContainer;
    @BindView(R.id.progress_result_level)
    ProgressBar progressResultLevel;
    @BindView(R.id.tv_level_name_tv)
    TextView tvLevelNameTv;
    @BindView(R.id.tv_leve_progress)
    TextView tvLeveProgress;
    @BindView(R.id.tv_result_look)
    TextView tvResultLook;
    @BindView(R.id.tv_daoju_fail_txt)
    TextView tvDaojuFailTxt;
    @BindView(R.id.tv_match_title)
    TextView tvMatchTitle;
    @BindView(R.id.tv_match_cancel)
    CountdownTextView tvMatchCancel;
    @BindView(R.id.v_match_container)
    View vMatchContainer;
    @BindView(R.id.tv_start_pk_num)
    NumberTextView tvStartPkNum;
    @BindView(R.id.tv_start_my_num)
    NumberTextView tvStartMyNum;
    @BindView(R.id.tv_total_time)
    CountdownTextView tvTotalTime;
    @BindView(R.id.tv_start_pk_name)
    TextView tvStartPkName;
    @BindView(R.id.progress_start)
    LuanDouProgressBar progressStart;
    @BindView(R.id.tv_start_my_txt)
    TextView tvStartMyTxt;
    @BindView(R.id.tv_start_look_daoju)
    TextView tvStartLookDaoju;
    @BindView(R.id.iv_start_vs_bg)
    View vStartVSBg;
    @BindView(R.id.tv_start_daoju_prompt)
    TextView tvStartDoujuPrompt;
    @BindView(R.id.tv_start_daoju_time)
    CountdownTextView tvStartDoujuTime;
    @BindView(R.id.tv_start_dujo_name)
    TextView tvStartDoujuName;
    @BindView(R.id.iv_start_daoju_result)
    ImageView ivStartDoujuResult;
    @BindView(R.id.tv_start_daoju_get_user_name)
    TextView tvStartDoujuGetUserName;
    @BindView(R.id.tv_start_daoju_prompt2)
    TextView tvStartDoujuPrompt2;
    @BindView(R.id.iv_start_daoju_img)
    LuandouDaojuView ivStartDoujuImg;
    @BindView(R.id.v_start_container)
    View vStartContainer;
    @BindView(R.id.tv_killing_time)
    CountdownTextView tvKillingTime;
    @BindView(R.id.tv_killing_result)
    TextView tvKillingResult;
    @BindView(R.id.tv_killing_prompt)
    TextView tvKillingPrompt;
    @BindView(R.id.tv_killing_leading_num)
    TextView tvKillingLeadingNum;
    @BindView(R.id.tv_killing_leading_time)
    CountdownTextView tvKillingLeadingTime;
    @BindView(R.id.tv_killing_behind_num)
    TextView tvKillingBehindNum;
    @BindView(R.id.tv_killing_behind_time)
    CountdownTextView tvKillingBehindTime;

    /**
     * userId selects this side's anchor in each event. gameId gates the result-details dialog and
     * is cleared again by showMatchCountdown.
     */
    String userId = "", gameId = "";
    /**
     * isFinished is set only by showResult and cleared by updateProgress and showMatching.
     * delayResult makes showResultDelayed wait 3 seconds after a successful kill.
     */
    boolean isLead = false, isFinished = false, luanDouStarted = false, delayResult = false;
    /**
     * Dialog references are kept only so onDetachedFromWindow can dismiss them.
     */
    LuanDouResultDialog resultDialog;
    WebViewDialog webViewDialog;
    /**
     * Loaded once in initView and reused for every spin of the VS background; setLuandouProgress
     * checks its started/ended state before starting it again.
     */
    Animation spinAnimation;

    public LuandouControllerView(Context context) {
        super(context);
        initView(context);
    }

    public LuandouControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LuandouControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs 10 seconds after showResult. The lead side goes back to the match countdown and every
     * other side hides the whole view. It does nothing if a later call has cleared isFinished.
     */
    private void updateState() {
        if (isFinished) {
            if (isLead) {
                showMatchCountdown();
            } else {
                setVisibility(GONE);
            }
        }
    }

    /**
     * Inflates with attachToRoot true so the layout's views become children of this
     * RelativeLayout, then binds them; the binding must come after inflation.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_controller_luandou, this, true);
        ButterKnife.bind(this);
        spinAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.luandou_vs_spin);
        // A linear interpolator keeps the spin at a constant speed instead of easing in and out.
        spinAnimation.setInterpolator(new LinearInterpolator());
    }


    /**
     * Set from each progress event and cleared by showMatchCountdown.
     */
    private String otherAnchorUuid = "";

    /**
     * Maps item ids 1 to 3 to fixed display names; any other id gives an empty string, so the
     * formatted label then shows no name.
     */
    private String getDaojuName(int daoju) {
        if (daoju == 1) {
            return "蓄力丸";
        } else if (daoju == 2) {
            return "增气散";
        } else if (daoju == 3) {
            return "探囊取物";
        }
        return "";
    }

    /**
     * Delay in milliseconds (5 seconds) before a transient kill or item-fail message returns to
     * idle.
     */
    final private int timeout = 5000;

    /**
     * The runnable is not cancelled later; the isFinished check stops it from undoing a result
     * screen shown within the 5 seconds.
     */
    private void scheduleShowIdle() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinished) {
                    showKillingIdle();
                }
            }
        }, timeout);
    }

    /**
     * Each argument is a View visibility constant. The look-items link follows the board and the
     * look-result link follows the result section.
     */
    private void setContainerVisibility(int match, int start, int result) {
        vMatchContainer.setVisibility(match);
        vStartContainer.setVisibility(start);
        tvStartLookDaoju.setVisibility(start);
        vResultContainer.setVisibility(result);
        tvResultLook.setVisibility(result);
        // Hiding the board also stops the total-time countdown so it does not keep ticking while
        // out of view.
        if (start == GONE) {
            tvTotalTime.stop();
        }
        // Any call that hides the result section stops the match-cancel countdown.
        // showMatchCountdown relies on this ordering: it hides the result first and only then
        // restarts that countdown.
        if (result == GONE) {
            tvMatchCancel.stop();
        }
    }

    /**
     * prompt controls the prompt text, item controls the countdown text and the item view
     * together, and fail controls the failure text.
     */
    private void setDaojuVisibility(int prompt, int item, int fail) {
        tvStartDoujuPrompt.setVisibility(prompt);
        tvStartDoujuTime.setVisibility(item);
        ivStartDoujuImg.setVisibility(item);
        tvDaojuFailTxt.setVisibility(fail);
    }

    /**
     * label is the static prompt label; textView drives both the total-time countdown and the
     * score progress bar.
     */
    private void setTimeVisibility(int label, int textView) {
        findViewById(R.id.tv_start_prompt).setVisibility(label);
        tvTotalTime.setVisibility(textView);
        progressStart.setVisibility(textView);
    }

    /**
     * Swaps the spinning item view for a static result: the icon for data.getDaoJu(), the winner's
     * nickname and the item name. The board stays unclickable for 5 seconds.
     */
    private void showDaojuSuccess(EventLDDaoJuSuccess data) {
        setContainerVisibility(GONE, VISIBLE, GONE);
        setTimeVisibility(INVISIBLE, GONE);
        vStartContainer.setClickable(false);
        findViewById(R.id.rl_start_daoju_container).setVisibility(VISIBLE);
        setDaojuVisibility(VISIBLE, GONE, GONE);
        // Stops the item view's own animation so it does not run behind the result row.
        ivStartDoujuImg.setStop(true);
        tvStartDoujuPrompt.setText(R.string.ld_daoju_get_fail);
        findViewById(R.id.ll_daoju_get).setVisibility(VISIBLE);
        ivStartDoujuResult.setImageResource(LuandouDaojuView.getDaojuIcon(data.getDaoJu()));
        tvStartDoujuGetUserName.setText(data.getNickname());
        tvStartDoujuName.setText(getContext().getString(R.string.ld_get_daoju, getDaojuName(data.getDaoJu())));
        // Uses a literal 5000 rather than timeout; the isFinished guard keeps a result shown in
        // the meantime on screen.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinished) {
                    showStartIdle();
                }
            }
        }, 5000);
    }

    /**
     * Final screen. Texts come from isIsuccess: 1 is win, 0 is loss and 2 is draw; any other value
     * leaves the previous texts in place.
     */
    private void showResult(EventLDResult event) {
        // Set before anything else so every pending delayed runnable sees the game as over and
        // skips its idle switch.
        isFinished = true;
        delayResult = false;
        // Both idle calls reset the board sub-areas so they are clean if the board is shown again;
        // the next line then hides the board anyway.
        showStartIdle();
        showKillingIdle();
        setContainerVisibility(GONE, GONE, VISIBLE);
        vStartContainer.setClickable(false);
        if (event.getMySelfAnchor(userId).isIsuccess() == 1) {
            tvResultTxt.setText(getResources().getString(R.string.ld_stat_win));
            tvResultNum.setText(getResources().getString(R.string.ld_score_num, event.getMySelfAnchor(userId).getScore()));
            tvResultTxt.setTextColor(getContext().getResources().getColor(R.color.white));
        } else if (event.getMySelfAnchor(userId).isIsuccess() == 0) {
            tvResultTxt.setText(getResources().getString(R.string.ld_stat_fail));
            tvResultTxt.setTextColor(getContext().getResources().getColor(R.color.white));
            tvResultNum.setText(getResources().getString(R.string.ld_score_num_lose, event.getMySelfAnchor(userId).getScore()));
        } else if (event.getMySelfAnchor(userId).isIsuccess() == 2) {
            tvResultTxt.setText(getResources().getString(R.string.ld_stat_draw));
            tvResultTxt.setTextColor(getContext().getResources().getColor(R.color.white));
            tvResultNum.setText(getResources().getString(R.string.ld_score_num_lose, event.getMySelfAnchor(userId).getScore()));
        }
        // Percentage of the grading bar, using float division before truncation. For example,
        // scoretotal 150 and end_score 200 give 150/200*100 = 75.
        int finalLevel = (int) ((float) event.getMySelfAnchor(userId).getScoretotal() / (float) event.getMySelfAnchor(userId).getT_grading_score().getEnd_score() * 100);

        progressResultLevel.setProgress(finalLevel);
        tvLevelNameTv.setText(BeautyRankNames.getRankName(event.getMySelfAnchor(userId).getT_grading_score().getGrading()));
        // At or above end_score the level shows MAX; otherwise it shows scoretotal over
        // getEnd_Scores(), a different getter from the one used for the percentage.
        if (event.getMySelfAnchor(userId).getScoretotal() >= event.getMySelfAnchor(userId).getT_grading_score().getEnd_score()) {
            tvLeveProgress.setText("MAX");
        } else {
            tvLeveProgress.setText(event.getMySelfAnchor(userId).getScoretotal() + "/" + event.getMySelfAnchor(userId).getT_grading_score().getEnd_Scores());
        }

        // Stops both the VS spin and the item view's animation, since the board is hidden from
        // here on.
        vStartVSBg.clearAnimation();
        ivStartDoujuImg.setStop(true);
        spinAnimation.cancel();
        // After 10 seconds, updateState decides between the match countdown and hiding.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateState();
            }
        }, 10000);
    }

    /**
     * Trailing side in the kill phase: hides the generic prompt and countdown and counts down
     * getCrossingTime seconds, converted to milliseconds with a long multiply. The label puts
     * fixed text in front of getKilldate.
     */
    public void showKillingBehind(EventLDState data) {
        findViewById(R.id.ll_killing_behind_container).setVisibility(VISIBLE);
        tvKillingPrompt.setVisibility(GONE);
        tvKillingTime.setVisibility(GONE);
        tvKillingBehindTime.setTextFormat(R.string.common_time_format);
        // Multiplying by 1000L keeps the product in long, so a large second count cannot overflow
        // int.
        tvKillingBehindTime.start(data.getCrossingTime() * 1000L);
        tvKillingBehindNum.setText("小于" + data.getKilldate());
    }

    /**
     * Leading side in the kill phase: same layout as showKillingBehind, but the getKilldate value
     * carries a fixed suffix.
     */
    public void showKillingLeading(EventLDState data) {
        findViewById(R.id.ll_killing_leading_container).setVisibility(VISIBLE);
        tvKillingPrompt.setVisibility(GONE);
        tvKillingTime.setVisibility(GONE);
        tvKillingLeadingNum.setText(data.getKilldate() + "分");
        tvKillingLeadingTime.setTextFormat(R.string.common_time_format);
        tvKillingLeadingTime.start(data.getCrossingTime() * 1000L);
    }

    /**
     * Shows the kill area with its own countdown of getCrossingTime seconds, formatted by
     * ld_killing_prompt2. It leaves the timer and score bar visible.
     */
    public void showKillingCrossing(EventLDState event) {
        setContainerVisibility(GONE, VISIBLE, GONE);
        setTimeVisibility(INVISIBLE, VISIBLE);
        findViewById(R.id.ll_killing_crossing_container).setVisibility(VISIBLE);
        tvKillingTime.setTextFormat(R.string.ld_killing_prompt2);
        tvKillingTime.start(event.getCrossingTime() * 1000L);
        tvKillingTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Unlike setLuandouProgress alone, this clears isFinished only after drawing. While a result
     * is shown, the first event therefore only makes the board visible and the next one fills it
     * in.
     */
    public void updateProgress(EventLDProcess data) {
        setContainerVisibility(GONE, VISIBLE, GONE);
        setLuandouProgress(data);
        // Reopens the game, so later delayed runnables may switch to idle again.
        isFinished = false;
        vStartContainer.setClickable(true);
    }

    /**
     * Matching state: the title and cancel texts are static, and the cancel view shows custom text
     * instead of counting.
     */
    public void showMatching() {
        setContainerVisibility(VISIBLE, GONE, GONE);
        isFinished = false;
        tvMatchTitle.setBackgroundResource(R.drawable.sp_90cf_matching);
        tvMatchTitle.setTextColor(getResources().getColor(R.color.white));
        tvMatchTitle.setText(R.string.ld_matching);
        tvMatchCancel.setCustomText(R.string.ld_matching_cancel);
        tvMatchCancel.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Countdown after a game: setContainerVisibility first stops any running match-cancel timer,
     * then a fresh 20-second timer (20000 ms) starts.
     */
    public void showMatchCountdown() {
        setContainerVisibility(VISIBLE, GONE, GONE);
        tvMatchTitle.setText(R.string.ld_wait_other_select);
        tvMatchTitle.setBackgroundResource(R.drawable.sp_cir_yellow);
        tvMatchTitle.setTextColor(getResources().getColor(R.color.b1));
        tvMatchCancel.setTextFormat(R.string.ld_countdonw_format);
        tvMatchCancel.start(20 * 1000);
        tvMatchCancel.setTextColor(getResources().getColor(R.color.white));
        // When the 20 seconds end, the match is marked not started, and the view hides if the
        // previous game is still finished.
        tvMatchCancel.setOnFinishListener(new CountdownTextView.OnCountFinishListener() {
            @Override
            public void onCountFinish(View view) {
                setLuanDouStart(false);
                if (isFinished) {
                    setVisibility(GONE);
                }
            }
        });
        // Clearing gameId makes a tap on the result link open nothing until a new progress event
        // sets it again.
        gameId = "";
        otherAnchorUuid = "";
    }

    /**
     * Plays the item reveal for getKai and getProp. When it ends, it shows who got the item,
     * unless the game has finished by then.
     */
    public void startDaojuAnimation(EventLDDaoJuSuccess data) {
        ivStartDoujuImg.setAnimationListener(new LuandouDaojuView.AnimationListener() {
            @Override
            public void onFinished() {
                if (!isFinished) {
                    showDaojuSuccess(data);
                }
            }
        });
        tvStartDoujuTime.setCustomText(R.string.ld_daoju_get_fail);
        tvStartDoujuTime.setTextColor(getResources().getColor(R.color.c_ffbb2a));
        // Disabled right after starting, so a tap during the reveal cannot start the pick-up
        // again.
        ivStartDoujuImg.showItem(data.getKai(), data.getProp());
        ivStartDoujuImg.setClickable(false);
    }

    /**
     * Both branches keep the item view unclickable; only the lead side gets a clickable match
     * title.
     */
    public void setUserInfo(String userId, boolean isLead) {
        this.userId = userId;
        this.isLead = isLead;
        if (isLead) {
            ivStartDoujuImg.setClickable(false);
            tvMatchTitle.setClickable(true);
        } else {
            ivStartDoujuImg.setClickable(false);
            tvMatchTitle.setClickable(false);
        }
    }

    /**
     * Only setLuanDouStart changes this flag, and the match-cancel countdown clears it when it
     * ends.
     */
    public boolean isLuanDouStarted() {
        return luanDouStarted;
    }

    /**
     * Default board layout: the timer and score bar are visible, the item result row and item area
     * are hidden, item animation is stopped and the board is clickable.
     */
    public void showStartIdle() {
        setContainerVisibility(GONE, VISIBLE, GONE);
        setTimeVisibility(VISIBLE, VISIBLE);
        findViewById(R.id.ll_daoju_get).setVisibility(GONE);
        findViewById(R.id.rl_start_daoju_container).setVisibility(GONE);
        setDaojuVisibility(VISIBLE, GONE, GONE);
        // The prompt and countdown texts stay visible even though setDaojuVisibility hid the
        // countdown along with the item view.
        tvStartDoujuTime.setVisibility(VISIBLE);
        ivStartDoujuImg.setStop(true);
        vStartContainer.setClickable(true);
    }

    /**
     * Resets only the kill-phase area and the timer row; it does not change which top-level
     * container is visible.
     */
    public void showKillingIdle() {
        setTimeVisibility(VISIBLE, VISIBLE);
        findViewById(R.id.ll_killing_crossing_container).setVisibility(GONE);
        tvKillingTime.setVisibility(VISIBLE);
        tvKillingPrompt.setVisibility(VISIBLE);
        tvKillingResult.setVisibility(GONE);
        vStartContainer.setClickable(true);
    }

    /**
     * Dismisses any dialog this view opened, so none is left showing once the view leaves the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (resultDialog != null) {
            resultDialog.dismiss();
        }

        if (webViewDialog != null) {
            webViewDialog.dismissAllowingStateLoss();
        }
    }

    @OnClick({R.id.tv_start_pk_name, R.id.tv_start_look_daoju, R.id.tv_match_title, R.id.tv_result_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_pk_name:
                if (!TextUtils.isEmpty(otherAnchorUuid) && !isLead) {
                }
                break;
            case R.id.tv_match_title:
                if (!isFinished) {
                }
                break;
            // The result dialog opens only when a progress event has supplied a gameId that no
            // later match countdown has cleared.
            case R.id.tv_result_look:
                if (!TextUtils.isEmpty(gameId)) {
                    resultDialog = LuanDouResultDialog.newInstance();
                    resultDialog.show(getContext(), userId, gameId);
                }
                break;
            // Opens the item info page at AppConfig.pkPropUrl in a web dialog.
            case R.id.tv_start_look_daoju://查看道具
                webViewDialog = WebViewDialog.newInstance();
                webViewDialog.showDialog(getContext(), AppConfig.pkPropUrl);
                break;
        }
    }

    /**
     * Item pick-up failed: shows the fail text in white, keeps the board unclickable and returns
     * to idle after timeout unless the game has finished.
     */
    public void showDaojuFail() {
        setContainerVisibility(GONE, VISIBLE, GONE);
        setTimeVisibility(INVISIBLE, GONE);
        vStartContainer.setClickable(false);
        findViewById(R.id.rl_start_daoju_container).setVisibility(VISIBLE);
        setDaojuVisibility(GONE, GONE, VISIBLE);
        tvDaojuFailTxt.setTextColor(getResources().getColor(R.color.white));
        tvDaojuFailTxt.setText(R.string.ld_daoju_fail);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinished) {
                    showStartIdle();
                }
            }
        }, timeout);
    }

    /**
     * Same layout as showDaojuFail, but with a different text and colour, and it waits
     * getCrossingTime seconds instead of the fixed timeout.
     */
    public void showDaojuFailTimed(EventLDState event) {
        setContainerVisibility(GONE, VISIBLE, GONE);
        setTimeVisibility(INVISIBLE, GONE);
        vStartContainer.setClickable(false);
        findViewById(R.id.rl_start_daoju_container).setVisibility(VISIBLE);
        setDaojuVisibility(GONE, GONE, VISIBLE);
        tvDaojuFailTxt.setTextColor(getResources().getColor(R.color.c_ffbb2a));
        tvDaojuFailTxt.setText(R.string.ld_buy_fail);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinished) {
                    showStartIdle();
                }
            }
        }, event.getCrossingTime() * 1000L);
    }

    /**
     * Read only by the result-details click.
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setLuanDouStart(boolean luanDouStart) {
        this.luanDouStarted = luanDouStart;
    }

    /**
     * Skips the whole update while a result is shown, so late score events cannot overwrite the
     * result screen.
     */
    public void setLuandouProgress(EventLDProcess data) {
        if (isFinished) {
            return;
        }
        setContainerVisibility(GONE, VISIBLE, GONE);
        // The game id is taken from getAnchorone regardless of which side this user is on.
        setGameId(data.getAnchorone().getGameUid());
        otherAnchorUuid = data.getOtherAnchor(userId).getF_uuid();
        tvStartPkName.setText(data.getOtherAnchor(userId).getNickname());
        tvTotalTime.setTextFormat(R.string.ld_countdonw_format1);
        // Restarts the total countdown from getTime seconds on each event. This product is an int
        // multiply, unlike the 1000L used elsewhere.
        tvTotalTime.start(data.getTime() * 1000);
        tvStartMyNum.setNumText(data.getMySelfAnchor(userId).getTotalInteger());
        tvStartPkNum.setNumText(data.getOtherAnchor(userId).getTotalInteger());
        progressStart.updateScore(data.getMySelfAnchor(userId).getTotalInteger(), data.getOtherAnchor(userId).getTotalInteger());

        // Starts the spin only if it never started or has ended, so repeated progress events do
        // not restart it mid-turn.
        if (!spinAnimation.hasStarted() || spinAnimation.hasEnded()) {
            vStartVSBg.startAnimation(spinAnimation);
        }
    }

    /**
     * Item pick-up window: makes the item view clickable and spinning for getCrossingTime seconds.
     */
    public void startDaojuCountdown(EventLDState event) {
        vStartContainer.setClickable(false);
        setContainerVisibility(GONE, VISIBLE, GONE);
        setTimeVisibility(INVISIBLE, GONE);
        findViewById(R.id.rl_start_daoju_container).setVisibility(VISIBLE);
        setDaojuVisibility(GONE, VISIBLE, GONE);
        tvStartDoujuPrompt.setText(R.string.ld_getting_daoju);
        ivStartDoujuImg.setClickable(true);
        ivStartDoujuImg.setStop(false);
        tvStartDoujuTime.setTextFormat(R.string.ld_countdonw_getting_fail);
        tvStartDoujuTime.start(event.getCrossingTime() * 1000L);
        // When the window ends, the item view is made unclickable again, so late taps have no
        // effect.
        tvStartDoujuTime.setOnFinishListener(new CountdownTextView.OnCountFinishListener() {
            @Override
            public void onCountFinish(View view) {
                ivStartDoujuImg.setClickable(false);
            }
        });
    }

    /**
     * Stops the animations and hides every container and the view itself. Pending delayed
     * runnables are not removed here.
     */
    public void reset() {
        vStartVSBg.clearAnimation();
        ivStartDoujuImg.setStop(true);
        spinAnimation.cancel();
        setContainerVisibility(GONE, GONE, GONE);
        setVisibility(GONE);
    }

    /**
     * Kill outcome. If this side leads and killed, or trails and didn't kill while the event
     * reports isKillSuccess, no idle switch is scheduled. In the other cases the kill area returns
     * to idle after 5 seconds.
     */
    public void showKillingResult(EventLDState event) {
        setContainerVisibility(GONE, VISIBLE, GONE);
        setTimeVisibility(INVISIBLE, INVISIBLE);
        findViewById(R.id.ll_killing_crossing_container).setVisibility(VISIBLE);
        findViewById(R.id.ll_killing_leading_container).setVisibility(GONE);
        findViewById(R.id.ll_killing_behind_container).setVisibility(GONE);
        vStartContainer.setClickable(false);
        tvKillingResult.setVisibility(VISIBLE);
        tvKillingTime.setVisibility(GONE);
        tvKillingPrompt.setVisibility(GONE);
        // isLead and isIskill come from this side's anchor in the event, not from the isLead field
        // set by setUserInfo.
        if (event.getMySelfAnchor(userId).isLead()) {
            if (event.getMySelfAnchor(userId).isIskill()) {
                tvKillingResult.setText(R.string.ld_beat_leading);
                tvKillingResult.setTextColor(getResources().getColor(R.color.c_ffbb2a));
                // Stores isKillSuccess so that showResultDelayed holds the result for 3 seconds
                // and this message stays readable.
                delayResult = event.isKillSuccess();
            } else {
                tvKillingResult.setText(R.string.ld_beat_behind);
                tvKillingResult.setTextColor(getResources().getColor(R.color.white));
                scheduleShowIdle();
            }
        } else {
            if (event.getMySelfAnchor(userId).isIskill()) {
                tvKillingResult.setText(R.string.ld_beat);
                tvKillingResult.setTextColor(getResources().getColor(R.color.white));
                scheduleShowIdle();
            } else {
                if (event.isKillSuccess()) {
                    tvKillingResult.setText(R.string.ld_beat_prompt);
                    tvKillingResult.setTextColor(getResources().getColor(R.color.white));
                    delayResult = event.isKillSuccess();
                } else {
                    tvKillingResult.setText(R.string.ld_beat);
                    tvKillingResult.setTextColor(getResources().getColor(R.color.white));
                    scheduleShowIdle();
                }
            }
        }
    }

    /**
     * Shows the result 3 seconds later when the last kill result set delayResult; otherwise it
     * shows it at once.
     */
    public void showResultDelayed(EventLDResult event) {
        if (delayResult) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showResult(event);
                }
            }, 3000);
        } else {
            showResult(event);
        }
    }

    /**
     * Shows the item area with a white countdown of getCrossingTime seconds. Item-view visibility
     * is left as it was.
     */
    public void showDaojuCountdown(EventLDState event) {
        setContainerVisibility(GONE, VISIBLE, GONE);
        setTimeVisibility(INVISIBLE, VISIBLE);
        findViewById(R.id.rl_start_daoju_container).setVisibility(VISIBLE);

        tvStartDoujuTime.setTextColor(getResources().getColor(R.color.white));
        tvStartDoujuTime.setTextFormat(R.string.ld_countdonw_format2);
        tvStartDoujuTime.start(event.getCrossingTime() * 1000L);
    }

    /**
     * Opens the kill phase and picks the leading or trailing layout from this side's anchor in the
     * event.
     */
    public void showKillingStart(EventLDState event) {
        setContainerVisibility(GONE, VISIBLE, GONE);
        setTimeVisibility(INVISIBLE, VISIBLE);
        findViewById(R.id.ll_killing_crossing_container).setVisibility(VISIBLE);
        // Cleared here so that a delay left over from an earlier kill result cannot hold back the
        // next result.
        delayResult = false;
        if (event.getMySelfAnchor(userId).isLead()) {
            showKillingLeading(event);
        } else {
            showKillingBehind(event);
        }
    }
}
