/*
 * Binds SearchUserEntity rows for the anchor list, each showing room number, nickname, a live
 * badge, an avatar and a follow button. A row tap opens the live room for live entries, or an
 * invite-code dialog first when AppConfig requires one. For other entries it opens the user's home
 * page. A follow tap marks the entry followed locally, asks the AttentionPresenter to follow that
 * user, then rebinds the row; no unfollow path exists here.
 */
package com.garribex.live.ui.search.result;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.config.AppConfig;
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.search.entity.SearchUserEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.InviteCodeDialog;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SearchAnchorAdapter extends BaseQuickAdapter<SearchUserEntity, BaseViewHolder> implements View.OnClickListener {

    /**
     * In SearchResultFragment this is the fragment's own presenter, and this adapter uses it only
     * for follow requests.
     */
    AttentionPresenter presenter;
    FragmentManager fragmentManager;
    /**
     * Created on the first live-row tap that needs an invite code, then reused for later taps.
     */
    InviteCodeDialog inviteDialog;

    public SearchAnchorAdapter(List<SearchUserEntity> data, AttentionPresenter presenter, FragmentManager fragmentManager) {
        super(R.layout.item_search_anchor, data);
        this.presenter = presenter;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserEntity item) {
        // The tag carries the entity so the shared onClick can recover it without looking up a
        // position.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);

        // Only the exact string "1" means followed.
        boolean isAttention = item.getIsAttention().equals("1");
        // The room number is prefixed by the helper string resource. The live badge is gone unless
        // anchorState equals "1", which includes the null case.
        helper.setText(R.id.tv_resources_3, getContext().getResources().getString(R.string.helper) + item.getRoomNo())
                .setText(R.id.tv_nickname_3, item.getNickname())
                .setGone(R.id.tv_anchor_state, !TextUtils.equals(item.getAnchorState(), "1"));
        ((QiniuDraweeView) helper.getView(R.id.iv_item_search_anchor_head)).setUserImageUrl(item.getHead());

        ImageView ivFollow = helper.getView(R.id.iv_item_search_anchor_like);
        // Rows are recycled, so the icon is set for both states on every bind.
        ivFollow.setImageResource(isAttention ? R.drawable.ic_follow_on : R.drawable.year_attention_sel);
        // The follow button is hidden on the current user's own entry
        if (UserSession.getInstance().getUserInfo().getUserId().equals(item.getUserId())) {
            helper.setGone(R.id.iv_item_search_anchor_like, true);
        } else {
            // Visibility must be reset explicitly here, because a recycled view may have been
            // hidden for the own-user row.
            helper.setGone(R.id.iv_item_search_anchor_like, false);
            // Data index, without header rows
            ivFollow.setTag(helper.getAdapterPosition() - getHeaderLayoutCount());
            // A fresh listener is attached on every bind, and it reads the index from the tag set
            // just above.
            ivFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With one header row, adapter position 3 stores tag 2. That selects
                    // getData().get(2), and notifyItemChanged(2 + 1) targets adapter position 3
                    // again.
                    final int index = (int) v.getTag();
                    boolean previousState = getData().get(index).getIsAttention().equals("1");
                    // An already-followed entry ignores the tap, so repeated taps send no
                    // duplicate request.
                    if (previousState) return;
                    // The flag is set before the request, so the row shows as followed without
                    // waiting for it.
                    getData().get(index).setIsAttention("1");
                    presenter.attentionUser(getData().get(index).getUserId(), 1);
                    notifyItemChanged(index + getHeaderLayoutCount());
                }
            });
        }
    }

    /**
     * Shared by every row view and driven by the entity stored in the row tag.
     */
    @Override
    public void onClick(View v) {
        SearchUserEntity item = (SearchUserEntity) v.getTag();
        if (TextUtils.equals(item.getAnchorState(), "1")) {
            // When an invite code is required, the dialog appears and the room is not entered from
            // this tap.
            if (AppConfig.isNeedInviteCode()) {
                if (inviteDialog == null) {
                    inviteDialog = InviteCodeDialog.createInstance();
                }
                // FragmentManager rejects adding the same fragment twice, so the dialog is only
                // shown when not already added.
                if (!inviteDialog.isAdded()) {
                    inviteDialog.showNow(fragmentManager, "inviteCodeDialog");
                }
            } else {
                MobclickAgent.onEvent(getContext(), "join_live_room_by_search");
                LiveRoomActivity.launchAudience(getContext(), item.getUserId(), item.getHead(), item.getRoomNo());
            }
        } else {
            // Entries that are not live open the user's home page by userId.
            HomepageActivity.start(getContext(), item.getUserId());
        }
    }
}
