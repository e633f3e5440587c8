/*
 * Shows the end-of-live screen from the LiveEndEntity passed in the fragment arguments. initView
 * fills in the host's name and avatar, then branches on isHost: the host sees audience, charm and
 * duration totals plus a button to start a new live. A viewer sees only a follow or followed
 * button. A follow click goes through AttentionPresenter, whose result callback finishes the
 * activity. Back, and the host's open-live button, remove this fragment and finish the activity.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseFragment;
import com.garribex.live.R;
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.ui.live.activity.CreateGameLiveActivity;
import com.garribex.live.ui.live.entity.LiveEndEntity;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.widget.QiniuDraweeView;

/**
 * <p>
 * 直播已结束
 */
public class LiveEndFrg extends BaseFragment implements FollowResultView {

    @BindView(R.id.tvHostName)
    TextView tvHostName;
    @BindView(R.id.tvAudienceNum)
    TextView tvAudienceNum;
    @BindView(R.id.tvPlayTime)
    TextView tvPlayTime;
    @BindView(R.id.tvCharmNum)
    TextView tvCharmNum;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvEndTxt)
    TextView tvEndTxt;
    @BindView(R.id.tvFollowOrOpenLive)
    TextView tvFollowOrOpenLive;
    @BindView(R.id.ivHostIcon)
    QiniuDraweeView ivHostIcon;
    @BindView(R.id.ivHostBlurIcon)
    QiniuDraweeView ivHostBlurIcon;

    /**
     * Set by readArguments in initView and read by both click handlers; onDestroy sets it back to
     * null.
     */
    LiveEndEntity liveEnd;

    /**
     * Reads under the same "liveEnd" key that newInstance writes. It must run before anything
     * touches liveEnd.
     */
    private void readArguments() {
        liveEnd = getArguments().getParcelable("liveEnd");
    }

    /**
     * Puts the entity in the arguments Bundle so initView can read it back through readArguments.
     */
    public static LiveEndFrg newInstance(LiveEndEntity liveEnd) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveEnd", liveEnd);
        LiveEndFrg liveEndFrg = new LiveEndFrg();
        liveEndFrg.setArguments(bundle);
        return liveEndFrg;
    }

    @Override
    protected void initView(View parent) {
        // Must come first, because every following line dereferences liveEnd.
        readArguments();
        tvHostName.setText(liveEnd.getHostName());
        ivHostIcon.setUserImageUrl(liveEnd.getHostIcon());
        // The plain avatar is always set, but the blurred background copy is set only when the
        // icon URL is non-empty.
        if (!TextUtils.isEmpty(liveEnd.getHostIcon())) {
            ivHostBlurIcon.setBlurUserImageUrl(liveEnd.getHostIcon());
        }
        // Host branch: relabels the two buttons and fills the three totals through format strings.
        if (liveEnd.isHost()) {
            tvFollowOrOpenLive.setText(R.string.open_live);
            tvBack.setText(R.string.cancel);
            tvAudienceNum.setText(getString(R.string.total_audiance_fmt, liveEnd.getAudienceNum()));
            tvCharmNum.setText(getString(R.string.total_charm_fmt, liveEnd.getCharmNum()));
            tvPlayTime.setText(getString(R.string.total_time_fmt, liveEnd.getLiveTime()));
        } else {
            // Viewer branch: hides the play time and the whole center info block, so only name,
            // avatar and the button remain.
            tvPlayTime.setVisibility(View.GONE);
            parent.findViewById(R.id.ll_center_info).setVisibility(View.GONE);

            if (liveEnd.isAttention() && !liveEnd.isHost()) {
                tvFollowOrOpenLive.setText(R.string.followed);
                // A followed viewer gets a non-clickable button, so onClickFollowOrOpen is not
                // reached from it.
                tvFollowOrOpenLive.setClickable(false);
                tvFollowOrOpenLive.setBackgroundResource(R.drawable.selector_btn_followed);
            } else {
                tvFollowOrOpenLive.setText(R.string.follow);
            }
        }
    }

    @Override
    public void showFollowResult() {
        // Called with the follow request result and simply closes the screen. The null check
        // covers a fragment that is already detached.
        if (getActivity() != null) getActivity().finish();
    }

    @OnClick(R.id.tvBack)
    public void onClickBack(View v) {
        // commitAllowingStateLoss lets the removal go through even if the activity state is
        // already saved, and the activity is finished right after.
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
        getActivity().finish();
    }

    @OnClick(R.id.tvFollowOrOpenLive)
    public void onClickFollowOrOpen(View v) {
        // Viewer: the second argument is 0 when already following and 1 otherwise, e.g.
        // isAttention false sends 1.
        if (!liveEnd.isHost()) {
            // 关注或取消关注
            new AttentionPresenter(this).attentionUser(liveEnd.getHostId(),
                    (liveEnd.isAttention() ? 0 : 1));
        } else {
            // 开播
            CreateGameLiveActivity.startForGame(getContext(), liveEnd.getGameType(), liveEnd.getChargeMoney());
            // Host: after starting CreateGameLiveActivity with the ended live's game type and
            // charge, this screen is torn down the same way as onClickBack.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Later clicks would need liveEnd, so it is only released after super.onDestroy.
        liveEnd = null;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseFragment; the binding class looks up views in it by id.
        return R.layout.frg_live_end;
    }
}
