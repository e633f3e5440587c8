/*
 * Binds a mixed list of social user entries, with the item type choosing the layout: types 1000
 * and 999 share the nearby-user card, while 1001, 1002 and 1003 each use their own layout. The two
 * user-card types go through bindSocialUser, which fills profile text, the status badge, up to
 * five photo thumbnails and click targets. Type 1001 only registers its button click, and 1002 and
 * 1003 get no binding. Implementing LoadMoreModule lets the list load more entries at its end.
 */
package com.garribex.live.adapter3;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.entity.SocialUserEntity;
import com.garribex.live.utils.VipTrialUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SocialUserAdapter extends BaseMultiItemQuickAdapter<SocialUserEntity, BaseViewHolder> implements LoadMoreModule {

    private int mode;

    public SocialUserAdapter(List<SocialUserEntity> data, int mode) {
        super(data);
        // Types 1000 and 999 reuse one layout and differ only in which fields bindSocialUser
        // shows.
        addItemType(1000, R.layout.item_nearby);
        addItemType(999, R.layout.item_nearby);
        addItemType(1003, R.layout.item_my_square_news);
        addItemType(1001, R.layout.item_my_square_user_top);
        addItemType(1002, R.layout.item_my_square_guid);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialUserEntity item) {
        // A null entry is skipped, leaving the holder as it was.
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1000:
            case 999:
                bindSocialUser(helper, item);
                break;
            case 1001:
                helper.addOnClickListener(R.id.tv_turn_on_square);
                break;
        }
    }

    private void bindSocialUser(BaseViewHolder helper, SocialUserEntity item) {
        // The status badge uses one fixed drawable when haveTalked is 1, ahead of gender;
        // otherwise female and male entries get their own backgrounds. The new-user, verify and
        // vip marks hide when their flag is false.
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setGone(R.id.tvNewUser, !item.isNewUser())
                .setText(R.id.tv_age, item.getAge())
                .setText(R.id.tv_distance, item.getDistance())
                .setText(R.id.tv_signature, TextUtils.isEmpty(item.getSignature()) ? "" : item.getSignature())
                .setImageResource(R.id.ivStatus, 1 == item.getHaveTalked() ? R.drawable.shape_ff47719a : (UserSession.isFemaleGender(item.getGender())) ? R.drawable.bg_square_female : R.drawable.bg_square_male)
                .setGone(R.id.ivAliVerify, !item.getRealAuthStatus())
                .setGone(R.id.tv_vip, !item.isVip());
        VipTrialUtils.applyGradientText((TextView) helper.getView(R.id.tv_nickname), item.isVip());
        // Distance starts hidden; only type 999 shows it again, and only when the distance is not
        // blank.
        helper.setGone(R.id.tv_distance, true);
        switch (item.getItemType()) {
            case 999:
                helper.setGone(R.id.tv_year_earn, true);
                helper.setGone(R.id.tv_distance, !(StringUtils.isNotBlank(item.getDistance())));
                // For type 999 the sort tag takes the first non-blank value in this order: figure
                // for a female entry, annual income for a non-female one, occupation, then other
                // attribute; with none of these it is hidden. For example, a non-female entry with
                // a blank income but an occupation shows the occupation.
                if (UserSession.isFemaleGender(item.getGender()) && StringUtils.isNotBlank(item.getFigure())) {
                    helper.setGone(R.id.tv_sort_number, false);
                    helper.setText(R.id.tv_sort_number, item.getFigure());
                } else if (!UserSession.isFemaleGender(item.getGender()) && StringUtils.isNotBlank(item.getAnnualIncome())) {
                    helper.setGone(R.id.tv_sort_number, false);
                    helper.setText(R.id.tv_sort_number, item.getAnnualIncome());
                } else if (StringUtils.isNotBlank(item.getOccupation())) {
                    helper.setGone(R.id.tv_sort_number, false);
                    helper.setText(R.id.tv_sort_number, item.getOccupation());
                } else if (StringUtils.isNotBlank(item.getOtherAttribute())) {
                    helper.setGone(R.id.tv_sort_number, false);
                    helper.setText(R.id.tv_sort_number, item.getOtherAttribute());
                } else {
                    helper.setGone(R.id.tv_sort_number, true);
                }
                break;
            case 1000:
                // Type 1000 shows the occupation in the sort tag, and in the year-earn line the
                // figure for a female entry or the annual income otherwise; each hides when its
                // value is empty.
                helper.setText(R.id.tv_sort_number, item.getOccupation())
                        .setGone(R.id.tv_sort_number, !(!TextUtils.isEmpty(item.getOccupation())))
                        .setGone(R.id.tv_year_earn, !(!TextUtils.isEmpty(UserSession.isFemaleGender(item.getGender()) ? item.getFigure() : item.getAnnualIncome())))
                        .setText(R.id.tv_year_earn,
                                UserSession.isFemaleGender(item.getGender()) ? item.getFigure() : item.getAnnualIncome());
                break;
        }

        // All five thumbnails are hidden first, so a reused card does not keep photos from an
        // earlier entry.
        List<QiniuDraweeView> imgViews = new ArrayList<>();
        imgViews.add((QiniuDraweeView) helper.getView(R.id.img_nearby_one));
        imgViews.add((QiniuDraweeView) helper.getView(R.id.img_nearby_two));
        imgViews.add((QiniuDraweeView) helper.getView(R.id.img_nearby_three));
        imgViews.add((QiniuDraweeView) helper.getView(R.id.img_nearby_four));
        imgViews.add((QiniuDraweeView) helper.getView(R.id.img_nearby_five));
        for (QiniuDraweeView imgView : imgViews) {
            imgView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getPhotos())) {
            List<String> paths = new ArrayList<>();
            // Photos is a comma-separated list and empty pieces are dropped, so "a,,b" yields two
            // paths and shows two thumbnails; paths past the fifth are ignored.
            String[] split = item.getPhotos().split(",");
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    paths.add(s);
                }
            }
            int size = Math.min(paths.size(), 5);
            for (int i = 0; i < size; i++) {
                imgViews.get(i).setVisibility(View.VISIBLE);
                imgViews.get(i).setQiniuImageUrl(paths.get(i));
            }
            // With at least one path, ll_null and the camera avatar are shown. A string of only
            // commas yields no paths and hides both, the same as an empty string.
            helper.setGone(R.id.ll_null, !(paths.size() != 0));
            helper.setGone(R.id.ivUserCamera, !(paths.size() == 0 ? false : true));
        } else {
            helper.setGone(R.id.ll_null, true);
            helper.setGone(R.id.ivUserCamera, true);
        }
        QiniuDraweeView ivHead = helper.getView(R.id.img_user);
        ivHead.setUserImageUrl(item.getFaceUrl());
        ((QiniuDraweeView) helper.getView(R.id.ivUserCamera)).setUserImageUrl(item.getFaceUrl());
        helper.getView(R.id.ivStatusFemale).setSelected(UserSession.isFemaleGender(item.getGender()));
        helper.getView(R.id.ivStatusMan).setSelected(!UserSession.isFemaleGender(item.getGender()));
        // The status badge, avatar and camera avatar are registered as child clicks for the
        // adapter's listener.
        helper.addOnClickListener(R.id.ivStatus);
        helper.addOnClickListener(R.id.img_user);
        helper.addOnClickListener(R.id.ivUserCamera);
    }


}
