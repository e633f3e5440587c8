/*
 * Renders a share ranking as a list with two item types. A type 0 item uses the top (podium)
 * layout: it shows its own entry and also reads data indexes 1 and 2 directly to fill the second
 * and third podium slots. Any other type uses the normal row layout. Because the podium already
 * shows data indexes 1 and 2, normal rows at adapter positions 1 and 2 are collapsed to zero size.
 * That collapse is keyed on position, not on type, so the top item is expected at position 0.
 * Follow buttons pass the user id to the presenter's followUser. Podium avatar clicks go through
 * the adapter's own onClick, which reads the entry from the view tag.
 */
package com.garribex.live.adapter4;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.home.presenter.AttentionPresenter;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.live.entity.ShareRankItem;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class ShareRankAdapter extends BaseMultiItemQuickAdapter<ShareRankItem, BaseViewHolder> implements View.OnClickListener {


    /**
     * Receives every follow request from both layouts; it is used without a null check.
     */
    private AttentionPresenter listener;

    public ShareRankAdapter(List<ShareRankItem> data, AttentionPresenter listener) {
        super(data);
        // Type 1 maps to the normal row layout and type 0 to the podium layout.
        addItemType(1, R.layout.item_share_rank_normal);
        addItemType(0, R.layout.item_share_rank_top);
        this.listener = listener;
    }

    private void follow(ShareRankItem item) {
        // The numeric user id is sent as a string, and the second argument is always 1.
        listener.followUser(String.valueOf(item.getUserId()), 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareRankItem item) {
        // Only type 0 gets the podium; every other type value falls to the normal row.
        if (item.getItemType() == 0) {
            convertTopRank(helper, item);
        } else {
            convertNormalRank(helper, item);
        }
    }

    private void convertNormalRank(BaseViewHolder helper, ShareRankItem item) {
        // The early return leaves the row's old contents unbound, but the row is invisible and has
        // no size.
        if (helper.getAdapterPosition() == 1 || helper.getAdapterPosition() == 2) {//第二、三名已在顶部项中显示，隐藏此位置
            setItemVisible(helper.itemView, false);
            return;
        }
        // A recycled holder may have been collapsed at an earlier position, so its visibility and
        // 76dp height are restored on every bind.
        setItemVisible(helper.itemView, true);
        // The rank text is evaluated left to right, with integer addition before string
        // concatenation: position 3 gives 3 + 1 = 4, then "4".
        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.ranking, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.lv, getContext().getResources().getString(R.string.level, String.valueOf(item.getLevel())))
                .setTextColor(R.id.lv, ContextCompat.getColor(getContext(), LiveResourceUtils.getLevelTextColor(item.getLevel())))
                .setBackgroundResource(R.id.lv, LiveResourceUtils.getLevelBadge(item.getLevel()));


        helper.setText(R.id.value, String.valueOf(item.getTotal()));
        QiniuDraweeView avatar = helper.getView(R.id.avatar);


        // The button is enabled only while attention is 0, showing the follow text and add icon.
        // Any other value disables it, shows the followed text and removes the icon.
        helper.getView(R.id.btn_follow_tab_one).setEnabled(0 == item.getAttention());
        helper.setText(R.id.btn_follow_tab_one, LiveApplication.getInstance().getString(0 == item.getAttention() ? R.string.follow : R.string.followed));
        ((TextView) helper.getView(R.id.btn_follow_tab_one)).setCompoundDrawablesRelativeWithIntrinsicBounds(0 == item.getAttention() ? R.mipmap.ic_add_follow : 0, 0, 0, 0);
        // Each bind installs a new listener capturing this row's entry, replacing the one from the
        // holder's previous entry.
        helper.setOnClickListener(R.id.btn_follow_tab_one, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow(item);
            }
        });

        // A null or empty head URL falls back to the default avatar resource.
        if (TextUtils.isEmpty(item.getHead())) {
            avatar.setImageFromResource(R.mipmap.ic_avatar);
        } else {
            avatar.setUserImageUrl(item.getHead());
        }
        // The tag carries the entry so onClick can read the user id without a position lookup.
        avatar.setTag(item);
        avatar.setOnClickListener(this);

    }

    /**
     * Binds the podium. Slot one uses this item, while slots two and three read data indexes 1 and
     * 2 from the adapter's list, not from this item.
     */
    private void convertTopRank(BaseViewHolder helper, ShareRankItem item) {
        helper.setText(R.id.first_name, item.getNickname())
                .setText(R.id.first_value, String.valueOf(item.getTotal()))
                .setText(R.id.first_lv, getContext().getString(R.string.level, String.valueOf(item.getLevel())))
                .setBackgroundResource(R.id.first_lv, LiveResourceUtils.getLevelBadge(item.getLevel()));
        QiniuDraweeView avatar = helper.getView(R.id.first_avatar);
        avatar.setUserImageUrl(item.getHead());
        helper.getView(R.id.btn_follow_tab_top).setEnabled(0 == item.getAttention());
        helper.setText(R.id.btn_follow_tab_top, LiveApplication.getInstance().getString(0 == item.getAttention() ? R.string.follow : R.string.followed));
        ((TextView) helper.getView(R.id.btn_follow_tab_top)).setCompoundDrawablesRelativeWithIntrinsicBounds(0 == item.getAttention() ? R.mipmap.ic_add_follow : 0, 0, 0, 0);
        helper.setOnClickListener(R.id.btn_follow_tab_top, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow(item);
            }
        });

        avatar.setTag(item);
        avatar.setOnClickListener(this);

        // With one entry, both the second and third slots are blanked. With two entries, only the
        // third slot is.
        if (getData().size() >= 2) {
            final ShareRankItem second = getData().get(1);
            // Shows the avatar layout, value and not_exsit follow button, and hides the exsit
            // button, which is the reverse of the else branch.
            helper.setText(R.id.second_name, second.getNickname())
                    .setText(R.id.second_value, String.valueOf(second.getTotal()))
                    .setText(R.id.second_lv, getContext().getString(R.string.level, String.valueOf(second.getLevel())))
                    .setBackgroundResource(R.id.second_lv, LiveResourceUtils.getLevelBadge(second.getLevel()))
                    .setGone(R.id.second_avatar_layout, false)
                    .setGone(R.id.second_value, false)
                    .setGone(R.id.btn_follow_second_not_exsit, false)
                    .setGone(R.id.btn_follow_second_exsit, true);
            QiniuDraweeView view = helper.getView(R.id.second_avatar);
            view.setUserImageUrl(second.getHead());
            // The else branch hides the slot's parts one by one rather than this container.
            helper.getView(R.id.layout_second_rank).setVisibility(View.VISIBLE);

            // Follows the same attention rule as the first slot: enabled with the follow text only
            // when attention is 0.
            helper.getView(R.id.btn_follow_second_not_exsit).setEnabled(0 == second.getAttention());
            helper.setText(R.id.btn_follow_second_not_exsit, LiveApplication.getInstance().getString(0 == second.getAttention() ? R.string.follow : R.string.followed));
            ((TextView) helper.getView(R.id.btn_follow_second_not_exsit)).setCompoundDrawablesRelativeWithIntrinsicBounds(0 == second.getAttention() ? R.mipmap.ic_add_follow : 0, 0, 0, 0);
            helper.setOnClickListener(R.id.btn_follow_second_not_exsit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(second);
                }
            });
            // The tag is read by onClick for the second_avatar id to open that user's homepage.
            view.setTag(second);
            view.setOnClickListener(this);
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the podium keeps its
            // shape.
            helper.getView(R.id.second_avatar_layout).setVisibility(View.INVISIBLE);
            helper.getView(R.id.second_value).setVisibility(View.INVISIBLE);
            helper.getView(R.id.btn_follow_second_not_exsit).setVisibility(View.INVISIBLE);
            // The exsit button is shown in the empty slot in place of the hidden follow button.
            helper.getView(R.id.btn_follow_second_exsit).setVisibility(View.VISIBLE);
        }

        // Mirrors the second slot for data index 2 and the third-slot view ids.
        if (getData().size() >= 3) {
            final ShareRankItem third = getData().get(2);
            helper.setText(R.id.third_name, third.getNickname())
                    .setText(R.id.third_value, String.valueOf(third.getTotal()))
                    .setText(R.id.third_lv, getContext().getString(R.string.level, String.valueOf(third.getLevel())))
                    .setBackgroundResource(R.id.third_lv, LiveResourceUtils.getLevelBadge(third.getLevel()))
                    .setGone(R.id.third_avatar_layout, false)
                    .setGone(R.id.third_value, false)
                    .setGone(R.id.btn_follow_third_not_exsit, false)
                    .setGone(R.id.btn_follow_third_exsit, true);
            QiniuDraweeView view = helper.getView(R.id.third_avatar);
            view.setUserImageUrl(third.getHead());
            helper.getView(R.id.layout_third_rank).setVisibility(View.VISIBLE);

            helper.getView(R.id.btn_follow_third_not_exsit).setEnabled(0 == third.getAttention());
            helper.setText(R.id.btn_follow_third_not_exsit, LiveApplication.getInstance().getString(0 == third.getAttention() ? R.string.follow : R.string.followed));
            ((TextView) helper.getView(R.id.btn_follow_third_not_exsit)).setCompoundDrawablesRelativeWithIntrinsicBounds(0 == third.getAttention() ? R.mipmap.ic_add_follow : 0, 0, 0, 0);
            helper.setOnClickListener(R.id.btn_follow_third_not_exsit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(third);
                }
            });
            view.setTag(third);
            view.setOnClickListener(this);
        } else {
            helper.getView(R.id.third_avatar_layout).setVisibility(View.INVISIBLE);
            helper.getView(R.id.third_value).setVisibility(View.INVISIBLE);
            helper.getView(R.id.btn_follow_third_not_exsit).setVisibility(View.INVISIBLE);
            helper.getView(R.id.btn_follow_third_exsit).setVisibility(View.VISIBLE);
        }
    }

    public void setItemVisible(View view, boolean isShow) {
        // The cast holds because item views are direct children of the RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isShow) {
            params.height = DensityUtils.dp2px(getContext(), 76F);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            // Setting GONE and also zeroing the width and height makes the row take no space in
            // the list.
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        // The modified params are applied back so the new size takes effect in the next layout.
        view.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // The tag is the entry stored when the avatar was bound. Only the three podium avatar ids
        // act on it.
        ShareRankItem item = (ShareRankItem)v.getTag();
        switch (v.getId()) {
            case R.id.first_avatar:
            case R.id.second_avatar:
            case R.id.third_avatar:
                // Opens the tapped user's homepage by user id.
                HomepageActivity.start(getContext(), item.getUserId());
                break;
        }
    }
}
