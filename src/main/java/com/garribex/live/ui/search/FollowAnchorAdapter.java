/*
 * Binds recommended anchors into rows showing nickname, signature, avatar, viewer count and a
 * follow button, and handles taps on the row and on the button. Each row's view carries its entity
 * as a tag, so the single onClick can read it back and open either the live room or the anchor's
 * homepage. The follow button carries its adapter position instead, so onFollowClick can flip that
 * entry's attention flag, send the new value through the shared AttentionPresenter and redraw the
 * row.
 */
package com.garribex.live.ui.search;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.search.entity.AnchorRecommendEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.InviteCodeDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FollowAnchorAdapter extends BaseQuickAdapter<AnchorRecommendEntity, BaseViewHolder> implements View.OnClickListener {
    AttentionPresenter attentionHelper;
    FragmentManager fragmentManager;
    /**
     * Created on the first live-room tap that needs an invite code, then reused; the isAdded check
     * keeps one instance from being shown twice.
     */
    InviteCodeDialog inviteDialog;

    public FollowAnchorAdapter(List<AnchorRecommendEntity> data, AttentionPresenter attentionHelper, FragmentManager fm) {
        super(R.layout.item_live_anchor, data);
        this.attentionHelper = attentionHelper;
        this.fragmentManager = fm;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRecommendEntity item) {
        // The entity tag is what onClick casts back, so every bound row must set it.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);

        boolean isFollow = item.getIsAttention() == 1;
        helper.setText(R.id.tv_label, item.getSignature())
                .setText(R.id.tv_anchor_name, item.getNickname())
                .setImageResource(R.id.btn_follow, isFollow ? R.mipmap.icon_live_fellow_fellowed : R.mipmap.icon_live_fellow_follow);
        ((QiniuDraweeView) helper.getView(R.id.iv_avatar)).setUserImageUrl(item.getHead());
        // Position captured at bind time; onFollowClick uses it to index getData().
        helper.getView(R.id.btn_follow).setTag(helper.getAdapterPosition());
        // An empty signature hides the label rather than leaving a blank line.
        if (TextUtils.isEmpty(item.getSignature())) {
            helper.getView(R.id.tv_label).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_label).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_online_count, item.getWatchCount() + "人观看");

        helper.getView(R.id.btn_follow).setOnClickListener(v -> onFollowClick(v));
    }

    /**
     * Flips the local flag before the request: isAttention 1 becomes 0 and sends 0, and 0 becomes
     * 1 and sends 1, so the icon changes without waiting for the server.
     */
    private void onFollowClick(View v) {
        int pos = (int) v.getTag();
        boolean isFollow = getData().get(pos).getIsAttention() == 1;
        getData().get(pos).setIsAttention(isFollow ? 0 : 1);
        attentionHelper.attentionUser("" + getData().get(pos).getUserId(), isFollow ? 0 : 1);
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        // At most three rows are drawn even when the data list holds more.
        return Math.min(super.getItemCount(), 3);
    }

    @Override
    public void onClick(View v) {
        AnchorRecommendEntity entity = (AnchorRecommendEntity) v.getTag();

        // State 1 sends the user into the live room; any other state opens the homepage.
        if (entity.getAnchorState() == 1) {
            if (AppConfig.isNeedInviteCode()) {
                if (inviteDialog == null) {
                    inviteDialog = InviteCodeDialog.createInstance();
                }
                if (!inviteDialog.isAdded()) {
                    inviteDialog.showNow(fragmentManager, "inviteCodeDialog");
                }
            } else {
                MobclickAgent.onEvent(getContext(), "join_live_room_by_search");
                LiveRoomActivity.launchAudience(getContext(), entity.getUserId() + "", entity.getHead(), entity.getRoomNo());
            }
        } else {
            HomepageActivity.start(getContext(), entity.getUserId() + "");
        }
    }
}
