/*
 * Shows a leaderboard whose first row is a podium holding the top three entries, followed by one
 * row for each entry from the fourth on. Row counts are shifted by two in getItemCount, and
 * bindRankRow adds two to the row position to reach its entry, so both must change together.
 * bindTopThree and bindRankRow both fill their views through bindRankItem, which uses rankType to
 * choose icons, totals and follow visibility. Every bound view carries its RankEntity as a tag,
 * and onClick dispatches on the view id to follow the user, open a homepage or enter a live room.
 */
package com.garribex.live.adapter3;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.home.presenter.AttentionPresenter;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.InviteCodeDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RankAdapter2 extends BaseMultiItemQuickAdapter<RankEntity, BaseViewHolder> implements View.OnClickListener {


    /**
     * Compared as a string in several switches; for example "1", "3", "5" and "7" select the
     * contribution style, and "8" shows grades.
     */
    private String rankType;
    /**
     * Called only for follow taps on entries not yet followed.
     */
    private AttentionPresenter followListener;

    /**
     * Sets how many entries fit on the podium row and the offset used when printing row numbers.
     */
    private final int podiumSize = 3;

    private FragmentManager fragmentManager;

    public RankAdapter2(List<RankEntity> data, String rankType, FragmentManager fragmentManager, AttentionPresenter followListener) {
        super(data);
        addItemType(0, R.layout.item_rank);
        addItemType(1, R.layout.item_rank2);
        this.rankType = rankType;
        this.followListener = followListener;
        this.fragmentManager = fragmentManager;

    }


    @Override
    protected void convert(BaseViewHolder helper, RankEntity item) {
        List<RankEntity> data = getData();
        // The row's position is recovered by indexOf, which returns the first element equal to the
        // item, so it relies on how RankEntity defines equality.
        int pos = data.indexOf(item);
        int type = getItemViewType(pos);
        switch (type) {
            case 0:
                bindTopThree(helper, data);
                break;
            case 1:
                bindRankRow(helper, data, pos);
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only row 0 is type 0, the podium binding in bindTopThree; every other row is type 1.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // 第一项展示前三名，其余每项对应一名; an empty list has no podium row to bind
        int size = super.getItemCount() - 2;
        // For example, 5 entries give 5 - 2 = 3 rows: the podium plus rows for the fourth and
        // fifth entries. 2 entries give min(1, 2) = 1 row, and 0 entries give 0.
        return size <= 0 ? Math.min(1, getData().size()) : size;
    }

    /**
     * The same click listener is attached to the three podium slots and their follow buttons;
     * onClick tells them apart by view id.
     */
    private void bindTopThree(BaseViewHolder helper, List<RankEntity> dataList) {
        // 设置头和点击事件
        helper.getView(R.id.rank_now).setOnClickListener(this);
        helper.getView(R.id.rank_yesterday).setOnClickListener(this);
        helper.getView(R.id.rank_before).setOnClickListener(this);

        helper.getView(R.id.profile_before_follow).setOnClickListener(this);
        helper.getView(R.id.profile_now_follow).setOnClickListener(this);
        helper.getView(R.id.profile_yesterday_follow).setOnClickListener(this);
        // 背景头
        int size = Math.min(dataList.size(), podiumSize);
        // Any rankType other than those listed leaves the background image unchanged.
        switch (rankType) {
            case "0":
            case "4":
            case "6":
                helper.setImageResource(R.id.iv_top_bg, R.drawable.bg_hot_top);
                break;
            case "1":
            case "5":
            case "7":
                helper.setImageResource(R.id.iv_top_bg, R.drawable.bg_contrib_top);
                break;
            case "8":
                helper.setImageResource(R.id.iv_top_bg, R.drawable.bg_grade_top);
                break;
        }
        // The second and third slots are hidden first; each is made visible again only when its
        // entry exists.
        helper.setGone(R.id.rank_before, true).setGone(R.id.rank_now, true);
        // The cases fall through on purpose: size 3 binds the third entry, then the second, and
        // size 1 skips both. All three reach the first-place binding after the switch, while size
        // 0 returns without binding anything.
        switch (size) {
            case 3: {
                RankEntity item = dataList.get(2);
                TextView total = (TextView) helper.getView(R.id.rank_before_total);
                ImageView moneyIcon = (ImageView) helper.getView(R.id.rank_before_icon);
                QiniuDraweeView img = (QiniuDraweeView) helper.getView(R.id.rank_before_img);
                TextView level = (TextView) helper.getView(R.id.rank_before_level);
                TextView name = (TextView) helper.getView(R.id.rank_before_name);
                TextView bgTv = (TextView) helper.getView(R.id.rank_bagd_before);
                TextView follow = (TextView) helper.getView(R.id.profile_before_follow);
                TextView grade = (TextView) helper.getView(R.id.grade_before);
                helper.setGone(R.id.rank_before, false).getView(R.id.rank_before).setTag(item);
                bindRankItem(grade, img, level, total, moneyIcon, name, bgTv, follow, item, R.drawable.shape_8_b, R.color.white, R.color.white, R.drawable.ic_live_collect_sel);
            }
            case 2: {
                RankEntity item = dataList.get(1);
                helper.getView(R.id.rank_now).setTag(item);
                helper.setGone(R.id.rank_now, false);
                TextView total = (TextView) helper.getView(R.id.rank_now_total);
                ImageView moneyIcon = (ImageView) helper.getView(R.id.rank_now_icon);
                QiniuDraweeView img = (QiniuDraweeView) helper.getView(R.id.rank_now_img);
                TextView level = (TextView) helper.getView(R.id.rank_now_level);
                TextView name = (TextView) helper.getView(R.id.rank_now_name);
                TextView bgTv = (TextView) helper.getView(R.id.rank_bagd_now);
                TextView follow = (TextView) helper.getView(R.id.profile_now_follow);
                TextView grade = (TextView) helper.getView(R.id.grade_now);
                bindRankItem(grade, img, level, total, moneyIcon, name, bgTv, follow, item, R.drawable.shape_8_b, R.color.white, R.color.white, R.drawable.ic_live_collect_sel);
            }
            case 1:
                break;
            default:
                return;
        }
        // First place is always bound here once the switch has not returned.
        RankEntity item = dataList.get(0);
        helper.getView(R.id.rank_yesterday_root).setTag(item);
        helper.getView(R.id.rank_yesterday).setTag(item);
        helper.getView(R.id.rank_yesterday).setVisibility(View.VISIBLE);
        TextView total = (TextView) helper.getView(R.id.rank_yesterday_total);
        ImageView moneyIcon = (ImageView) helper.getView(R.id.rank_yesterday_icon);
        QiniuDraweeView img = (QiniuDraweeView) helper.getView(R.id.rank_yesterday_img);
        TextView level = (TextView) helper.getView(R.id.rank_yesterday_level);
        TextView name = (TextView) helper.getView(R.id.rank_yesterday_name);
        TextView bgTv = (TextView) helper.getView(R.id.rank_bagd_yesterday);
        TextView follow = (TextView) helper.getView(R.id.profile_yesterday_follow);
        TextView grade = (TextView) helper.getView(R.id.grade_yesterday);
        bindRankItem(grade, img, level, total, moneyIcon, name, bgTv, follow, item, R.drawable.shape_8_b, R.color.white, R.color.white, R.drawable.ic_live_collect_sel);
    }

    private void bindRankItem(TextView gradeTv, QiniuDraweeView rankTopIcon, TextView level, TextView totalTv, ImageView moneyIcon, TextView nameTv, TextView bgTv, TextView rankFollow,
                              RankEntity item, int bgTvDrawable, int followTextColor, int noFollowTextColor, int noFollowTextImg) {
        // The grade label is visible only for rankType "8". Types "6", "7" and "8" also hide the
        // total and its icon, though they keep their layout space.
        gradeTv.setVisibility(TextUtils.equals(rankType, "8") ? View.VISIBLE : View.INVISIBLE);
        if (TextUtils.equals(rankType, "7") || TextUtils.equals(rankType, "6") || TextUtils.equals(rankType, "8")) {
            totalTv.setVisibility(View.INVISIBLE);
            moneyIcon.setVisibility(View.INVISIBLE);
        } else {
            totalTv.setVisibility(View.VISIBLE);
            moneyIcon.setVisibility(View.VISIBLE);
        }
        // The follow button carries the entry so onClick can read its user id and follow state.
        rankFollow.setTag(item);
        rankFollow.setOnClickListener(this);
        nameTv.setText(item.getNickname());
        level.setText(LiveApplication.getInstance().getResources().getString(R.string.text_level, item.getLevel()));
        // getLevel must be a numeric string, because Integer.parseInt throws on anything else.
        level.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.parseInt(item.getLevel())));

        // The live badge follows the anchor state, but the contribution types below always hide
        // it.
        bgTv.setVisibility("1".equals(item.getAnchorState()) ? View.VISIBLE : View.GONE);
        // Contribution types always show the follow button. Other types hide it for live anchors
        // and show it otherwise.
        if (rankType.equals("1") || rankType.equals("3") || rankType.equals("5") || rankType.equals("7")) {
            moneyIcon.setImageResource(R.mipmap.icon_rank_contrib);
            bgTv.setVisibility(View.GONE);
            rankFollow.setVisibility(View.VISIBLE);
        } else {
            moneyIcon.setImageResource(R.drawable.icon_rank_hot);
            if (!"1".equals(item.getAnchorState())) {
                rankFollow.setVisibility(View.VISIBLE);
            } else {
                rankFollow.setVisibility(View.GONE);
            }
        }

        if (rankType.equals("6") || rankType.equals("8") || rankType.equals("7")) {
            totalTv.setText(item.getTotal());
        } else {
            totalTv.setText(item.getTotal());
        }

        // An empty head URL falls back to the default avatar resource.
        if (TextUtils.isEmpty(item.getHead())) {
            rankTopIcon.setImageFromResource(R.drawable.ic_default_avatar);
        } else {
            rankTopIcon.setUserImageUrl(item.getHead());
        }
        gradeTv.setText(String.format("%s %s", item.getGrade_name(), item.getGrading_score()));

        rankTopIcon.setTag(item);
        rankTopIcon.setOnClickListener(this);
        // Attention 0 shows the follow style with the caller's background, text colour and icon.
        // Attention 1 clears the background and icon and shows the followed text. Any other value
        // leaves the button as last bound.
        switch (item.getAttention()) {
            case 0:
                rankFollow.setBackgroundResource(bgTvDrawable);
                rankFollow.setText(LiveApplication.getInstance().getString(R.string.liveplaza_follow));
                rankFollow.setTextColor(LiveApplication.getInstance().getResources().getColor(noFollowTextColor));
                rankFollow.setCompoundDrawablesWithIntrinsicBounds(noFollowTextImg, 0, 0, 0);
                break;
            case 1:
                rankFollow.setBackgroundResource(0);
                rankFollow.setText(LiveApplication.getInstance().getString(R.string.liveplaza_followed));
                rankFollow.setTextColor(LiveApplication.getInstance().getResources().getColor(followTextColor));
                rankFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
    }

    private void bindRankRow(BaseViewHolder helper, List<RankEntity> dataList, int pos) {
        // Row pos shows entry pos + 2; for example, row 1 shows index 3, the fourth entry.
        RankEntity item = dataList.get(pos + 2);
        if (item == null) return;
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);
        TextView total = (TextView) helper.getView(R.id.rank_fp_total);
        ImageView moneyIcon = (ImageView) helper.getView(R.id.rank_fp_icon);
        TextView follow = (TextView) helper.getView(R.id.profile_fp_follow);
        TextView bgTv = (TextView) helper.getView(R.id.rank_bagd_fp);
        TextView nameTv = (TextView) helper.getView(R.id.rank_fp_name);
        TextView level = (TextView) helper.getView(R.id.rank_fp_level);
        QiniuDraweeView rankTopIcon = (QiniuDraweeView) helper.getView(R.id.rank_fp_img);
        TextView gradeTv = (TextView) helper.getView(R.id.grade);
        bindRankItem(gradeTv, rankTopIcon, level, total, moneyIcon, nameTv, bgTv, follow, item, R.drawable.shape_rank_up_gray, R.color.c_999, R.color.c_ff7096, R.drawable.ic_rank_attention);
        // The printed rank is the adapter position plus three, so row 1 reads "4", matching the
        // entry chosen above.
        helper.setText(R.id.rank_number, String.valueOf(helper.getAdapterPosition() + podiumSize));

    }

    @Override
    public void onClick(View v) {
        // Every view given this listener has a RankEntity tag, set either in the binders or in
        // bindRankItem.
        RankEntity item = (RankEntity) v.getTag();

        switch (v.getId()) {
            case R.id.profile_now_follow:
            case R.id.profile_yesterday_follow:
            case R.id.profile_before_follow:
            case R.id.profile_fp_follow:
                // Only unfollowed entries send a request, asking with the value 1; tapping an
                // already-followed entry does nothing.
                if (item.getAttention() == 0) {
                    followListener.followUser(item.getUserId(), 1);
                }
                break;
            case R.id.rank_now_img:
            case R.id.rank_before_img:
            case R.id.rank_yesterday_img:
            case R.id.rank_fp_img:
                //进入个人主页
                if (rankType.equals("7")) {
                    HomepageActivity.start(v.getContext(), item.getUserId());
                    return;
                }
                if (item.getAnchorFlag() == null) {
                    HomepageActivity.start(v.getContext(), item.getUserId());
                } else {
                    HomepageActivity.start(v.getContext(), item.getUserId());

                }
                break;
            default:
                //进入直播间
                if (item.getAnchorState() != null && item.getAnchorState().equals("1")) {
                    if (AppConfig.isNeedInviteCode()) {
                        InviteCodeDialog.createInstance().show(fragmentManager, "inviteCodeDialog");
                        return;
                    }

                    MobclickAgent.onEvent(v.getContext(), "join_live_room_by_list");

                    LiveRoomActivity.launchAudience(v.getContext(), item.getUserId(), item.getHead(), item.getRoomNo());
                }
                break;
        }
    }
}
