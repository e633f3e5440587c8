/*
 * Lists PK host candidates with rank name, nickname, avatar and a PK button. A tap records that
 * host as pending and selected, flips the shared clickable flag, sends a PK invite through
 * ImClient, tells the action listener and redraws. The redraw starts a 15-second countdown on the
 * pending host's button. If the countdown runs out without being cancelled, it sets clickable to
 * true, tells the listener, shows a no-reply toast and redraws.
 */
package com.garribex.live.adapter4;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.android.liveim.client.ImClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.CountdownTextView;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.LivePKHostEntity;
import com.garribex.live.utils.BeautyRankNames;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * PK主播列表适配器
 */
public class PkHostAdapter extends BaseQuickAdapter<LivePKHostEntity, BaseViewHolder> implements View.OnClickListener {
    /**
     * cancelCountdown stops only the timer referenced here.
     */
    CountDownTimer countDownTimer;
    /**
     * Shared by every row: a tap flips it, and after the redraw each PK button's enabled state
     * takes the new value.
     */
    boolean clickable = true;

    PkHostActionListener actionListener;

    /**
     * 我的userId
     */
    String userId = "";
    /**
     * 将要邀请pk的对象的userId
     */
    String pendingUserId = "";
    /**
     * 已选中要邀请pk的对象的userId
     */
    String selectedUserId = "";
    /**
     * 房间id
     */
    private final String roomId;
    com.chad.library.adapter.base.listener.OnItemClickListener itemClickListener;

    public PkHostAdapter(List<LivePKHostEntity> data, String roomId) {
        super(R.layout.item_pk_host_list, data);
        // Read once from the session and used as the sender of every invite.
        userId = UserSession.getInstance().getUserInfo().getUserId();
        this.roomId = roomId;
    }

    // 开始倒计时
    private void startCountdown(CountdownTextView tvPk, int millisInFuture) {
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled again on each tick because a rebind can re-enable the button from
                // clickable.
                tvPk.setEnabled(false);
                // Integer division drops the fraction; for example, 9400 ms left shows "9s".
                tvPk.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvPk.setText("PK");
                clickable = true;
                // The action listener is called here and in onClick without a null check, so it
                // has to be set before a countdown ends or a button is tapped.
                actionListener.onCountdownFinished();
                actionListener.onPkStateReset();
                actionListener.onPkEnabledChanged(clickable);
                ToastUtils.showFail2(R.string.pk_not_reply);
                notifyDataSetChanged();
            }
        }.start();
    }

    /**
     * 关闭倒计时
     */
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePKHostEntity item) {
        helper.setText(R.id.tv_pk_host_grade, BeautyRankNames.getRankName(item.getGrading()))
                .setText(R.id.tv_id, item.getNickname());
        QiniuDraweeView headImage = (QiniuDraweeView) helper.getView(R.id.iv_pk_host_head);
        headImage.setUserImageUrl(item.getHead());
        CountdownTextView tvPk = (CountdownTextView) helper.getView(R.id.tv_pk);
        tvPk.setEnabled(clickable);
        tvPk.setTag(item);
        tvPk.setTag(R.id.tv_pk, helper.getAdapterPosition());
        tvPk.setOnClickListener(this);
        // pendingUserId is cleared right after the countdown starts, so later rebinds of the same
        // row do not start another timer.
        if (TextUtils.equals(pendingUserId, item.getUserId())) {
            startCountdown(tvPk, 15000);
            pendingUserId = "";
        } else {
            // The selected host's button stays disabled even while clickable is true.
            if (TextUtils.equals(selectedUserId, item.getUserId())) {
                tvPk.setEnabled(false);
            }
            tvPk.setBackground(getContext().getResources().getDrawable(R.drawable.bg_pk_host_item_btn));
        }
    }

    public void setSelectedUserId(String selectedUserId) {
        this.selectedUserId = selectedUserId;
    }

    public void setActionListener(PkHostActionListener listener) {
        this.actionListener = listener;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void onClick(View v) {
        LivePKHostEntity livePKHostEntity = (LivePKHostEntity) v.getTag();
        // The adapter position is stored under the tv_pk key so that it can sit beside the item
        // tag.
        int position = (int) v.getTag(R.id.tv_pk);
        pendingUserId = livePKHostEntity.getUserId();
        selectedUserId = livePKHostEntity.getUserId();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(PkHostAdapter.this, v, position);
        }
        clickable = !clickable;
        // The invite goes from this user to the tapped host, for the room given to the
        // constructor.
        ImClient.getInstance().getStateHolder().sendPkInvite(userId, livePKHostEntity.getUserId(), roomId);
        actionListener.onPkEnabledChanged(clickable);
        actionListener.onPkRequested();
        notifyDataSetChanged();
    }

    public interface PkHostActionListener {
        void onCountdownFinished();

        void onPkEnabledChanged(boolean clickable);

        void onPkRequested();

        void onPkStateReset();
    }
}
