/*
 * Fills full-screen video cards from AnchorInfo entries. Each card gets a looping video URL,
 * profile text, follow and chat buttons, and a live indicator on the avatar. Four views are tagged
 * with the item and registered for clicks, so a click handler can tell which entry was tapped.
 * Anchors and ordinary users take separate branches for the content text and the action button.
 */
package com.garribex.live.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class AnchorVideoAdapter extends BaseCardAdapter<AnchorInfo> {


    private List<AnchorInfo> anchors;
    private Context context;

    public AnchorVideoAdapter(Context context, List<AnchorInfo> data) {
        super(R.layout.item_anchor_video, data);
        this.context = context;
        anchors = data;
    }

    @Override
    protected void convert(CardViewHolder helper, AnchorInfo item) {
        // Tagging each clickable view with the item lets a child-click handler read the entry
        // straight from the view.
        helper.setTag(R.id.img_user, item);
        helper.setTag(R.id.btn_video_sd_follow, item);
        helper.setTag(R.id.btn_follow, item);
        helper.setTag(R.id.btn_letters, item);
        helper.addOnClickListener(R.id.img_user);
        helper.addOnClickListener(R.id.btn_video_sd_follow);
        helper.addOnClickListener(R.id.btn_follow);
        helper.addOnClickListener(R.id.btn_letters);

        VideoView player = ((VideoView) helper.getView(R.id.video_view));
        // Only the source and looping are set here; this method does not start playback.
        player.setUrl(item.getVideo());
        player.setLooping(true);
        // The follow button hides when the entry is already followed or is the signed-in user. The
        // year-earn line shows the figure for a female entry and the annual income otherwise, and
        // hides when that value is empty.
        helper.setText(R.id.nickname_tv, "@" + item.getNickname()).setText(R.id.tv_age, item.getAge2())
                .setText(R.id.tv_sort_number, item.getOccupation())
                .setVisible(R.id.tv_sort_number, !TextUtils.isEmpty(item.getOccupation()))
                .setVisible(R.id.btn_follow, !item.isFocus() && !TextUtils.equals(item.getUserId(), UserSession.getInstance().getUserId2()))
                .setVisible(R.id.tv_year_earn, !TextUtils.isEmpty(UserSession.isFemaleGender(String.valueOf(item.getSex())) ? item.getFigure() : item.getAnnualIncome()))
                .setText(R.id.tv_year_earn,
                        UserSession.isFemaleGender(String.valueOf(item.getSex())) ? item.getFigure() : item.getAnnualIncome()).setText(R.id.tv_city, item.getAnchorLabel())
                .setVisible(R.id.tv_city, StringUtils.isNotBlank(item.getAnchorLabel()));
        helper.getView(R.id.ivStatusFemale).setSelected(UserSession.isFemaleGender(String.valueOf(item.getSex())));
        helper.getView(R.id.ivStatusMan).setSelected(!UserSession.isFemaleGender(String.valueOf(item.getSex())));

        TextView tv_content = (TextView) helper.getView(com.tencent.qcloud.tim.uikit.R.id.tv_content);
        TextView tv_user_live = (TextView) helper.getView(R.id.btn_letters);
        QiniuDraweeView img_user = (QiniuDraweeView) helper.getView(R.id.img_user);
        LottieAnimationView ivUserLive = (LottieAnimationView) helper.getView(R.id.ivUserLive);
        LinearLayout layoutLabel = (LinearLayout) helper.getView(R.id.layoutLabel);
        // The label row and action button start hidden on every bind, because a reused card may
        // still show them from an earlier entry.
        layoutLabel.setVisibility(View.GONE);
        img_user.setPlazaLiveImageUrl(item.getHead());
        tv_user_live.setVisibility(View.GONE);
        if (item.isAnchorType()) {
            tv_content.setText(item.getAnchorNotice());
            // The action button appears only for a live anchor who is not the signed-in user.
            if (!TextUtils.equals(item.getUserId(), UserSession.getInstance().getUserId2())) {
                if (item.isLiving()) {
                    tv_user_live.setVisibility(View.VISIBLE);
                    tv_user_live.setText("看播");
                }
            }

            if (item.isLiving()) {
                img_user.setBackgroundResource(0);
                ivUserLive.setVisibility(View.VISIBLE);
                // Checking isAnimating keeps each rebind from restarting a live animation that is
                // already playing.
                if (!ivUserLive.isAnimating()) {
                    ivUserLive.playAnimation();
                }
            } else {
                // An offline anchor gets the gradient background back, and the live animation is
                // stopped and hidden.
                img_user.setBackgroundResource(R.drawable.shape_gradient_small);
                ivUserLive.cancelAnimation();
                ivUserLive.setVisibility(View.GONE);
            }

        } else {
            tv_content.setText(item.getSignature());
            img_user.setBackgroundResource(R.drawable.shape_gradient_small);
            ivUserLive.cancelAnimation();
            ivUserLive.setVisibility(View.GONE);
            // For a logged-in non-anchor, the label row shows. Unless the entry is the signed-in
            // user, the button also appears with a female- or male-specific text.
            if (item.isLogin()) {
                layoutLabel.setVisibility(View.VISIBLE);
                if (!TextUtils.equals(item.getUserId(), UserSession.getInstance().getUserId2())) {
                    tv_user_live.setVisibility(View.VISIBLE);
                    tv_user_live.setText(UserSession.isFemaleGender(String.valueOf(item.getSex())) ? "撩她" : "撩他");
                }
            }
        }
    }
}
