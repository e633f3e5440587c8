/*
 * Drives the on-screen state of a live PK match between the current user's side ("my") and the
 * opposing side ("ta"), fed by IM event objects that callers pass in. setPkUser must run first:
 * currentUserId decides which side of every event counts as mine, and pkEnabled gates the end
 * dialog and toast. setPKState and handlePkResult move the view through countdown, punishment and
 * finished phases using the pkRunning and punishing flags. updatePkProgress and onPkUserRank feed
 * scores and contributor rankings into the progress bar and the two rank lists, and fromId,
 * captured from the latest state event, is passed to several score, level and rank getters.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liveim.event.EventMsgSys;
import com.android.liveim.event.EventPKContinue;
import com.android.liveim.event.EventPKGift;
import com.android.liveim.event.EventPKJoin;
import com.android.liveim.event.EventPKResult;
import com.android.liveim.event.EventPKState;
import com.android.liveim.event.EventPKUserJoin;
import com.android.liveim.event.EventPKUserRank;
import com.android.liveim.event.EventPkGetSeat;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.widget.CountdownTextView;
import com.garribex.live.R;
import com.garribex.live.adapter4.PkRankingAdapter2;
import com.garribex.live.ui.live.dialog.LivePkEndDialog;
import com.garribex.live.ui.live.fragment.PKRankingFragment;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.GetSeatView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PKControllerView extends RelativeLayout {

    /**
     * Shows the match or punishment countdown in mm:ss, and is also reused for a fixed settlement
     * label when a status 2 result arrives.
     */
    @BindView(R.id.tv_time)
    CountdownTextView tvTime;
    @BindView(R.id.pk_progress_bar)
    PkProgressBar pkProgressBar;
    @BindView(R.id.tv_one_num)
    TextView tvOneNum;
    @BindView(R.id.tv_two_num)
    TextView tvTwoNum;
    @BindView(R.id.v_result)
    PKResultView vResult;
    @BindView(R.id.myPkRank_re)
    RecyclerView myPkRankRcyclerView;
    @BindView(R.id.taP_Rank_re)
    RecyclerView taPkRankRecyclerView;
    @BindView(R.id.my_group_out)
    View myGroupOut;
    @BindView(R.id.ta_group_out)
    View taGroupOut;
    @BindView(R.id.get_seat_v)
    GetSeatView getSeatView;
    /**
     * Id of the viewing side, set only by setPkUser and used to pick my side versus the other side
     * from every event; it stays null until then.
     */
    String currentUserId;
    @BindView(R.id.iv_activity_rank_level)
    ImageView mImageMeActivityRankLevel;
    @BindView(R.id.iv_activity_other_rank_level)
    ImageView mImageOtherActivityRankLevel;
    /**
     * Built in initView, true for the own-side list and false for the other side, each bound to
     * its matching recycler view.
     */
    PkRankingAdapter2 myRankAdapter;
    PkRankingAdapter2 taRankAdapter;
    boolean pkEnabled = false; //开启pk功能的标记
    /**
     * True from a join event or a status 1 state until a status 5 or 7 result; callers read it
     * through isPkRunning.
     */
    boolean pkRunning = false;
    /**
     * True only while the status 3 punishment countdown runs; it turns status 5 handling into a
     * toast instead of the end dialog.
     */
    boolean punishing = false;
    /**
     * Copies of the last rankings, kept so showPkRanking can hand both full lists to the fragment;
     * cleared on each ranking event and when a match starts.
     */
    private List myRankList = new ArrayList();
    private List taRankList = new ArrayList();
    private String toUserId;
    /**
     * Taken from the latest EventPKState and passed with currentUserId to score, level and rank
     * getters; null before the first state event.
     */
    private String fromId;
    /**
     * Last end dialog created, kept so later state or result events can dismiss it.
     */
    private LivePkEndDialog pkEndDialog;

    /**
     * Only the two attribute constructors call initView, so this path neither inflates the layout
     * nor binds the child fields.
     */
    public PKControllerView(Context context) {
        super(context);
    }

    public PKControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PKControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context c) {
        // Inflation must come before ButterKnife.bind, because binding looks up the child ids in
        // the inflated tree.
        LayoutInflater.from(c).inflate(R.layout.layout_live_pk_controller, this, true);
        ButterKnife.bind(this);

        tvTime.setFormat("mm:ss");
        // The own list uses reverse layout, so its first item sits at the right end, while the
        // other side's list fills from the left.
        myPkRankRcyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        taPkRankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        myRankAdapter = new PkRankingAdapter2(true);
        taRankAdapter = new PkRankingAdapter2(false);
        myPkRankRcyclerView.setAdapter(myRankAdapter);
        taPkRankRecyclerView.setAdapter(taRankAdapter);


        // Both adapters route a seat tap to the same rankings popup, with the side flag supplied
        // by the adapter.
        taRankAdapter.setOnSeatClickListener(new PkRankingAdapter2.OnSeatClickListener() {
            @Override
            public void onSeatClick(boolean isAnchor) {
                showPkRanking(isAnchor);
            }
        });
        myRankAdapter.setOnSeatClickListener(new PkRankingAdapter2.OnSeatClickListener() {
            @Override
            public void onSeatClick(boolean isAnchor) {
                showPkRanking(isAnchor);
            }
        });

    }


    /**
     * Shared by both join callbacks: flags the match as running, clears punishment and restores
     * the timer icon.
     */
    private void markPkRunning() {
        pkRunning = true;
        punishing = false;
        tvTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_pk_timecounter, 0, 0, 0);//显示倒计时布局
    }

    private void showPkEndDialog(int pkResult, String userId, int pkScore, String pkTime) {
        // Does nothing unless PK was enabled through setPkUser; otherwise a new dialog is created
        // with the PK time, shown with result, id and score, and kept for later dismissal.
        if (pkEnabled) {
            pkEndDialog = LivePkEndDialog.newInstance(pkTime);
            pkEndDialog.show(getContext(), pkResult, userId, pkScore);
        }
    }

    //显示击中连胜展示文案
    public void showGetSeat(EventPkGetSeat eventPkGetSeat) {
        getSeatView.setGetSeatName(eventPkGetSeat.getContent());
    }

    private void showPkToast() {
        // Used instead of the end dialog when a match ends during punishment, and also gated by
        // pkEnabled.
        if (pkEnabled) {
            DialogUtils.showMessage(getContext(), getResources().getString(R.string.room_kd_pk_end));
        }
    }

    /**
     * 显示 pk rankings
     *
     * @param isLeft true 表示查看自家pk 排名，false：表示查看对方pk 排名。
     */
    private void showPkRanking(boolean isLeft) {
        PKRankingFragment fragment = PKRankingFragment.newInstance(currentUserId);
        fragment.setRankings(isLeft, myRankList, taRankList);
        // The cast requires this view to sit inside a FragmentActivity; any other context throws
        // ClassCastException. The fragment gets both stored lists plus the flag choosing which
        // side to open.
        fragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "PKRankingFragment");
    }

    private void setPKPunishmentEnd(EventPKState pkState) {
        // Status 6: stops the countdown, blanks its text and shows the end dialog, passing the
        // state's game id as the id argument.
        tvTime.stop();
        tvTime.setCustomText("");
        showPkEndDialog(pkState.getMySuccessResult(currentUserId), pkState.getGameId(), pkState.getMyScore(currentUserId), pkState.getPkTime());
    }

    private void setPKPunishmentStart(EventPKState pkState) {
        // Status 3: shows win streaks and the opponent name, switches the timer to the punishment
        // format with no icon, and counts down getTimeLong seconds in milliseconds, e.g. 180
        // becomes 180000.
        setStartPKView(pkState);
        pkProgressBar.setRecipientName(pkState.getTaAnchorName(currentUserId));//对方主播的名称
        tvTime.setTextFormat(R.string.punishment_live_time);
        tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvTime.startCountdown(pkState.getTimeLong() * 1000);
        vResult.clearResults();
    }

    private void setPKStartView(EventPKState pkState) {
        // Status 1: resets everything left from the last match (scores to 0, bar to the midpoint,
        // result images and rankings cleared, out markers hidden) and closes an end dialog still
        // on screen.
        setStartPKView(pkState);
        tvTime.setTextFormat(0);
        tvTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_pk_timecounter, 0, 0, 0);
        tvTime.startCountdown(pkState.getTimeLong() * 1000);
        pkProgressBar.resetWithRecipient(pkState.getTaAnchorName(currentUserId));
        vResult.clearResults();
        myRankAdapter.clearRankings();
        taRankAdapter.clearRankings();
        myGroupOut.setVisibility(GONE);
        taGroupOut.setVisibility(GONE);
        // getDialog can be null before the fragment builds its dialog, so it is checked before
        // isShowing.
        if (pkEndDialog != null && pkEndDialog.getDialog() != null && pkEndDialog.getDialog().isShowing()) {
            pkEndDialog.dismiss();
        }
    }

    private void setStartPKView(EventPKState event) {
        // A streak badge shows only from 2 wins on; e.g. a streak of 3 shows the badge with 3,
        // while a streak of 1 hides it.
        if (event.getMyWinStreak(currentUserId) >= 2) {
            tvOneNum.setVisibility(VISIBLE);
            tvOneNum.setText(getContext().getString(R.string.hit_continue_number, event.getMyWinStreak(currentUserId) + ""));
        } else {
            tvOneNum.setVisibility(GONE);
        }
        if (event.getOtherWinStreak(currentUserId) >= 2) {
            tvTwoNum.setVisibility(VISIBLE);
            tvTwoNum.setText(getContext().getString(R.string.hit_continue_number, event.getOtherWinStreak(currentUserId) + ""));
        } else {
            tvTwoNum.setVisibility(GONE);
        }
    }

    private void setStartPKView(EventPKResult event) {
        // Same 2-win threshold as the state overload, but the streak counts are read from a result
        // event.
        if (event.getMyWinningStreak(currentUserId) >= 2) {
            tvOneNum.setVisibility(VISIBLE);
            tvOneNum.setText(getContext().getString(R.string.hit_continue_number, event.getWinningStreak() + ""));
        } else {
            tvOneNum.setVisibility(GONE);
        }
        if (event.getOtherWinningStreak(currentUserId) >= 2) {
            tvTwoNum.setVisibility(VISIBLE);
            tvTwoNum.setText(getContext().getString(R.string.hit_continue_number, event.getWinningStreak() + ""));
        } else {
            tvTwoNum.setVisibility(GONE);
        }
    }

    /**
     * Must be called before events arrive: the id picks sides in every getter, and needPk gates
     * the end dialog and toast.
     */
    public void setPkUser(String userId, boolean needPk) {
        this.currentUserId = userId;
        this.pkEnabled = needPk;
    }

    public boolean isPkRunning() {
        return pkRunning;
    }

    public void updatePkProgress(EventPKGift event) {

        Log.d("IM_NettyTcpClient", "showPKProgress,我的分数=" + event.getMyAnchorScore(currentUserId, fromId) + ",他的分数=" + event.getOtherAnchorScore(currentUserId, fromId) + ",我的段位=" + event.getMyActivityRankLevel(currentUserId, fromId) + ",对方的段位=" + event.getOtherActivityRankLevel(currentUserId, fromId));
        // Scores are read relative to currentUserId and fromId; a zero total leaves the bar and
        // its labels unchanged.
        pkProgressBar.setScores(event.getMyAnchorScore(currentUserId, fromId), event.getOtherAnchorScore(currentUserId, fromId));

    }

    public void handlePkResult(EventPKResult pkResult) {
        // Status 2 freezes the timer on a settlement label and shows result images, 5 ends the
        // match, and 7 posts a system message, hides the view and closes the dialog. Every status,
        // unlisted ones included, then updates the out markers.
        if (pkResult.getStatus() == 2) {
            tvTime.setCustomText("结算");
            tvTime.stop();
            vResult.setPKResult(pkResult.getMySuccessResult(this.currentUserId));
        } else if (pkResult.getStatus() == 5) {
            pkRunning = false;
            // A match ending during punishment only shows a toast; otherwise the result images and
            // end dialog appear, with the score taken from whichever side matches currentUserId.
            if (punishing) {
                showPkToast();  // 边惩罚边观看，提示toast
            } else {
                vResult.setPKResult(pkResult.getMySuccessResult(currentUserId));
                showPkEndDialog(pkResult.getMySuccessResult(currentUserId), "", TextUtils.equals(currentUserId, pkResult.getFromId()) ? pkResult.getFromIdScore() : pkResult.getToIdScore(), pkResult.getPkTime());
            }
            punishing = false;
            // Hides the whole controller 2000 ms later, so the final result stays visible for two
            // seconds.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            }, 2000);

        } else if (pkResult.getStatus() == 7) {
            EventMsgSys event = new EventMsgSys();
            event.setNickname("系统:");
            event.setContent(getResources().getString(R.string.pk_live_stut));
            // Posted on the default EventBus for any subscriber to EventMsgSys, while this view
            // hides at once.
            EventBus.getDefault().post(event);
            vResult.clearResults();
            setVisibility(GONE);
            pkRunning = false;
            dismissPkEndDialog();
        }
        updateGroupState(pkResult.getMySuccessResult(currentUserId));//展示 pk 进度显示
    }

    private void dismissPkEndDialog() {
        // Nothing happens if no dialog was created; isVisible is true only while the dialog
        // fragment is added and shown.
        if (pkEndDialog != null && pkEndDialog.isVisible()) {
            pkEndDialog.dismiss();
        }
    }

    public void updateGroupState(int result) {

        // 0 marks my side out with rank types 0/1, 1 marks the other side out with the types
        // swapped, and 2 (a draw) gives type 2 to both and hides both markers. Any other value
        // changes nothing.
        switch (result) {
            case 0:
                myRankAdapter.setRankType(0);
                taRankAdapter.setRankType(1);
                myGroupOut.setVisibility(VISIBLE);
                taGroupOut.setVisibility(GONE);
                break;
            case 1:
                myRankAdapter.setRankType(1);
                taRankAdapter.setRankType(0);
                myGroupOut.setVisibility(GONE);
                taGroupOut.setVisibility(VISIBLE);
                break;
            case 2://平手
                myRankAdapter.setRankType(2);
                taRankAdapter.setRankType(2);
                myGroupOut.setVisibility(GONE);
                taGroupOut.setVisibility(GONE);
                break;
        }
    }

    public void onPkJoin(EventPKJoin event) {
        markPkRunning();
    }


    public void onPkUserJoin(EventPKUserJoin event) {
        markPkRunning();
    }


    public void onPkUserRank(EventPKUserRank event) {
        // Replaces both stored copies and the adapters' rankings; each getter is called twice,
        // once for the copy and once for the adapter.
        myRankList.clear();
        taRankList.clear();
        myRankList.addAll(event.getMyAnchorRankList(currentUserId, fromId));
        taRankList.addAll(event.getTaAnchorRankList(currentUserId, fromId));
        myRankAdapter.setRankings(event.getMyAnchorRankList(currentUserId, fromId));
        taRankAdapter.setRankings(event.getTaAnchorRankList(currentUserId, fromId));
    }


    /**
     * 设置pk状态
     */
    public void setPKState(EventPKState pkState) {
        // Ids are stored before branching, so the getters below and later gift and rank events use
        // this event's fromId.
        toUserId = pkState.getToUserId();
        fromId = pkState.getFromId();
        if (pkState.getStatus() == 6) { // 6:pk惩罚结束
            setPKPunishmentEnd(pkState);
        } else if (pkState.getStatus() == 3) {//3:惩罚倒计时

            //设置段位
            mImageMeActivityRankLevel.setImageResource(LiveResourceUtils.getMedalIcon(pkState.getMyActivityRankLevel(currentUserId, fromId)));
            mImageOtherActivityRankLevel.setImageResource(LiveResourceUtils.getMedalIcon(pkState.getOtherActivityRankLevel(currentUserId, fromId)));
            punishing = true;
            setPKPunishmentStart(pkState);
        } else if (pkState.getStatus() == 1) {//1:开始pk后的倒计时
            mImageMeActivityRankLevel.setImageResource(LiveResourceUtils.getMedalIcon(pkState.getMyActivityRankLevel(currentUserId, fromId)));
            mImageOtherActivityRankLevel.setImageResource(LiveResourceUtils.getMedalIcon(pkState.getOtherActivityRankLevel(currentUserId, fromId)));
            // Starting a match also clears the stored rank copies, while setPKStartView clears the
            // adapters.
            pkRunning = true;
            punishing = false;
            setPKStartView(pkState);
            myRankList.clear();
            taRankList.clear();
        }
        // Runs for every status, including ones not branched above; the scores are skipped when
        // both are 0.
        pkProgressBar.setScores(pkState.getMyScore(currentUserId), pkState.getTaScore(currentUserId));//初始化pk的进度
        updateGroupState(pkState.getMySuccessResult(currentUserId));
    }

    public void setPkContinue(EventPKContinue event) {

        if (pkEndDialog != null && pkEndDialog.isVisible()) {
            event.getSign().equals("1");
        }

    }

}
