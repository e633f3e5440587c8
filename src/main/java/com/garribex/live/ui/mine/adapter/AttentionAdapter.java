/*
 * Binds followed-user records into list rows and decides where a tap on a row goes. Each row gets
 * its record as the view tag and the adapter itself as click listener, so onClick reads back
 * whichever record was bound last to that row. Binding picks the name text, live badge, cover and
 * background from the record's fields and the row position. A tap opens the homepage for
 * anchorState 0; for anchorState 1 it either shows the invite-code dialog through the supplied
 * FragmentManager or enters the live room as audience.
 */
package com.garribex.live.ui.mine.adapter;

import com.galreren.live.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.LiveApplication;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.mine.entity.MyAttentionEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.InviteCodeDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * The FragmentManager passed in is kept only to host the invite-code dialog shown from onClick.
 */
public class AttentionAdapter extends BaseQuickAdapter<MyAttentionEntity.RecordsBean, BaseViewHolder> implements View.OnClickListener {
    public AttentionAdapter(List<MyAttentionEntity.RecordsBean> data, FragmentManager fragmentManager) {
        super(R.layout.item_attention, data);
        this.fragmentManager = fragmentManager;

    }

    /**
     * Created on the first tap that needs it and reused after that, so one dialog instance serves
     * every row of this adapter.
     */
    InviteCodeDialog inviteCodeDialog;
    FragmentManager fragmentManager;

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionEntity.RecordsBean item) {
        bindAttentionItem(helper, item);
    }

    private void bindAttentionItem(BaseViewHolder helper, MyAttentionEntity.RecordsBean item) {
        // The listener and tag are set on every bind so that a recycled row points at its current
        // record, because onClick relies on the tag alone.
        helper.itemView.setOnClickListener(this);
        helper.itemView.setTag(item);

        // The anchor notice replaces the nickname unless it is empty or contains the app string
        // R.string.attention_text.
        helper.setText(R.id.item_my_attention_name_tv, !TextUtils.isEmpty(item.getAnchorNotice()) && !item.getAnchorNotice().contains(LiveApplication.getInstance().getString(R.string.attention_text)) ? item.getAnchorNotice() : item.getNickname());
        // setGone takes true to hide, so the anchor label is hidden exactly when anchorLabel is
        // empty.
        helper.setText(R.id.tv_watch_count, item.getWatchCount())
                .setGone(R.id.tv_anchor_label, !(!TextUtils.isEmpty(item.getAnchorLabel())))
                .setText(R.id.tv_anchor_label, item.getAnchorLabel());

        if (!TextUtils.isEmpty(item.getUserArea())) {
            helper.setText(R.id.tv_user_area, item.getUserArea());
        } else {
            helper.setText(R.id.tv_user_area, "");
        }
        // Only itemType 1 shows the live-status icon, and its style string picks one of four
        // drawables; any other item type hides the icon.
        if (item.getItemType() == 1) {
            helper.setGone(R.id.item_my_attention_live_iv, false);

            ImageView img_live_status = helper.getView(R.id.item_my_attention_live_iv);

            switch (item.getStyle()) {
                case "0":
                    img_live_status.setImageResource(R.drawable.ic_live_status);
                    break;
                case "1":
                    img_live_status.setImageResource(R.drawable.ic_live_status_2);
                    break;
                case "2":
                    img_live_status.setImageResource(R.drawable.ic_live_status_4);
                    break;
                case "4":
                    img_live_status.setImageResource(R.drawable.ic_live_status_3);
                    break;
            }
        } else {
            helper.setGone(R.id.item_my_attention_live_iv, true);
        }

        QiniuDraweeView live_cover_img = helper.getView(R.id.item_my_attention_cover_iv);

        // A non-empty anchor cover is used first; otherwise the user's head image fills the same
        // view.
        if (!TextUtils.isEmpty(item.getAnchorCover())) {
            live_cover_img.setQiniuImageUrl(item.getAnchorCover());
        } else {
            live_cover_img.setUserImageUrl(item.getHead());
        }

        // anchorState 0 hides both the area and the watch count; any other state shows them, even
        // when the area text was just set to empty.
        if (item.getAnchorState() == 0) {
            helper.setGone(R.id.tv_user_area, true);
            helper.setGone(R.id.tv_watch_count, true);
        } else {
            helper.setGone(R.id.tv_user_area, false);
            helper.setGone(R.id.tv_watch_count, false);
        }

        QiniuDraweeView mBgImgIv = helper.getView(R.id.item_my_attention_border_iv);
        // Backgrounds alternate in pairs by adapter position: positions 0 and 1 use the first
        // picture, 2 and 3 the second, then the pattern repeats. For example, position 6 gives 6 %
        // 4 = 2 and the second picture.
        switch (helper.getAdapterPosition() % 4) {
            case 0:
            case 1: {
                mBgImgIv.setQiniuImageUrl(AppConfig.getIndexBgPic());
            }
            break;
            case 2:
            case 3: {
                mBgImgIv.setQiniuImageUrl(AppConfig.getIndexBgPic2());
            }
            break;
        }
    }

    private void openHomepage(MyAttentionEntity.RecordsBean item) {
        HomepageActivity.start(getContext(), item.getUserId());
    }

    @Override
    public void onClick(View v) {
        MyAttentionEntity.RecordsBean record = (MyAttentionEntity.RecordsBean) v.getTag();
        // Only states 0 and 1 react; any other anchorState ignores the tap.
        switch (record.getAnchorState()) {
            case 0: {
                if (record.getAnchorState() == 0) {
                    openHomepage(record);
                }
            }
            break;
            case 1: {
                // When an invite code is required, the live room is not opened and the dialog is
                // shown instead.
                if (AppConfig.isNeedInviteCode()) {
                    if (null == inviteCodeDialog) {
                        inviteCodeDialog = InviteCodeDialog.createInstance();
                    }
                    // The isAdded check stops a second tap from adding the same fragment while it
                    // is showing. showNow commits synchronously, so the check is already current
                    // on the next tap.
                    if (!inviteCodeDialog.isAdded()) {
                        inviteCodeDialog.showNow(fragmentManager, "inviteCodeDialog");
                    }
                } else {
                    //友盟统计
                    MobclickAgent.onEvent(getContext(), "join_live_room_by_attention");
                    LiveRoomActivity.launchAudience(getContext(), record.getUserId(), record.getHead(), record.getRoomNo());
                }
            }
            break;
        }
    }
}
