package com.garribex.live.ui.mine.adapter;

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
 * Followed users list. A tap opens the homepage when the anchor state is 0 and the live room when
 * it is 1.
 */
public class AttentionAdapter extends BaseQuickAdapter<MyAttentionEntity.RecordsBean, BaseViewHolder> implements View.OnClickListener {
    public AttentionAdapter(List<MyAttentionEntity.RecordsBean> data, FragmentManager fragmentManager) {
        super(2131493462, data);
        this.fragmentManager = fragmentManager;

    }

    InviteCodeDialog inviteCodeDialog;
    FragmentManager fragmentManager;

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionEntity.RecordsBean item) {
        bindAttentionItem(helper, item);
    }

    private void bindAttentionItem(BaseViewHolder helper, MyAttentionEntity.RecordsBean item) {
        helper.itemView.setOnClickListener(this);
        helper.itemView.setTag(item);

        // The anchor notice replaces the nickname unless it is empty or contains the app string
        // 2131755424.
        helper.setText(2131297611, !TextUtils.isEmpty(item.getAnchorNotice()) && !item.getAnchorNotice().contains(LiveApplication.getInstance().getString(2131755424)) ? item.getAnchorNotice() : item.getNickname());
        helper.setText(2131297247, item.getWatchCount())
                .setGone(2131299306, !(!TextUtils.isEmpty(item.getAnchorLabel())))
                .setText(2131299306, item.getAnchorLabel());

        // The area is cleared explicitly so a reused row never keeps the previous user's area.
        if (!TextUtils.isEmpty(item.getUserArea())) {
            helper.setText(2131297240, item.getUserArea());
        } else {
            helper.setText(2131297240, "");
        }
        // Only type 1 rows show the live-status icon. Styles other than "0", "1", "2" and "4"
        // leave whatever image the view already had. A null style throws NullPointerException in
        // the string switch.
        if (item.getItemType() == 1) {
            helper.setGone(2131297610, false);

            ImageView img_live_status = helper.getView(2131297610);

            switch (item.getStyle()) {
                case "0":
                    img_live_status.setImageResource(2131231062);
                    break;
                case "1":
                    img_live_status.setImageResource(2131231063);
                    break;
                case "2":
                    img_live_status.setImageResource(2131231065);
                    break;
                case "4":
                    img_live_status.setImageResource(2131231064);
                    break;
            }
        } else {
            helper.setGone(2131297610, true);
        }

        QiniuDraweeView live_cover_img = (QiniuDraweeView) helper.getView(2131297609);

        // With no anchor cover, the user's head picture is used instead.
        if (!TextUtils.isEmpty(item.getAnchorCover())) {
            live_cover_img.setQiniuImageUrl(item.getAnchorCover());
        } else {
            live_cover_img.setUserImageUrl(item.getHead());
        }

        // An offline anchor (state 0) hides both area and watch count.
        if (item.getAnchorState() == 0) {
            helper.setGone(2131297240, true);
            helper.setGone(2131297247, true);
        } else {
            helper.setGone(2131297240, false);
            helper.setGone(2131297247, false);
        }

        QiniuDraweeView mBgImgIv = (QiniuDraweeView) helper.getView(2131297608);
        // Backgrounds alternate in pairs: positions 0 and 1 get the first picture, 2 and 3 the
        // second. Position 5 gives 5%4=1, the first; position 6 gives 2, the second.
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
        MyAttentionEntity.RecordsBean tag1 = (MyAttentionEntity.RecordsBean) v.getTag();
        // Taps on rows whose anchor state is neither 0 nor 1 do nothing.
        switch (tag1.getAnchorState()) {
            case 0: {
                if (tag1.getAnchorState() == 0) {
                    openHomepage(tag1);
                }
            }
            break;
            case 1: {
                // When an invite code is required, the dialog is shown instead of entering the
                // room. It is created once and reused on later taps.
                if (AppConfig.isNeedInviteCode()) {
                    if (null == inviteCodeDialog) {
                        inviteCodeDialog = InviteCodeDialog.createInstance();
                    }
                    if (!inviteCodeDialog.isAdded()) {
                        inviteCodeDialog.showNow(fragmentManager, "inviteCodeDialog");
                    }
                } else {
                    //友盟统计
                    MobclickAgent.onEvent(getContext(), "join_live_room_by_attention");
                    LiveRoomActivity.launchAudience(getContext(), tag1.getUserId(), tag1.getHead(), tag1.getRoomNo());
                }
            }
            break;
        }
    }
}
