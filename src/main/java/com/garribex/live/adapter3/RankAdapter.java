/*
 * Binds a ranking list to a RecyclerView where position 0 is a header showing up to three top
 * entries and every later position is a row for one further entry. getItemViewType picks the
 * header or row layout, onCreateViewHolder inflates it, and onBindViewHolder fills it from the
 * inherited items list, choosing icons from the rankType string. Bound views carry their
 * RankEntity as a tag and use this adapter as their click listener. onClick reads the tag back to
 * open a user's homepage or, for entries whose anchor state is "1", enter a live room.
 */
package com.garribex.live.adapter3;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garribex.lib.widget.rv.ListRecyclerAdapter;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.InviteCodeDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter instance is the shared View.OnClickListener for every header slot, row and row
 * avatar it binds.
 */
public class RankAdapter extends ListRecyclerAdapter<RankEntity> implements View.OnClickListener {

    boolean isAnchorMode;
    /**
     * Used by onClick to show the invite code dialog.
     */
    FragmentManager fragmentManager;
    /**
     * Ranking type code read on every bind and click; it picks the light icon and decides whether
     * the header shows tabs ("9"). It must be non-null because equals is called on it.
     */
    String rankType;
    String pageTag;
    int itemOffset;
    int itemOrder;

    /**
     * type is compared with equals right away, so a null type throws NullPointerException here.
     * onClick builds its own dialog through InviteCodeDialog.createInstance.
     */
    public RankAdapter(boolean isAnchorMode, List<RankEntity> list, String type, String tag, InviteCodeDialog inviteCodeDialog, FragmentManager fragmentManager) {
        setItems(list);
        this.isAnchorMode = isAnchorMode;
        this.rankType = type;
        this.pageTag = tag;
        this.fragmentManager=fragmentManager;

        // Types "0", "2", "4" and "6" get offset 3 and order 0; every other type, including "8"
        // and "9", gets offset 2 and order 1.
        if (type.equals("0")||type.equals("2")||type.equals("4")|| type.equals("6")){
            itemOffset = 3;
            itemOrder = 0;
        }else {
            itemOffset = 2;
            itemOrder = 1;
        }
    }

    /**
     * Forwards a tab change in the header's RadioGroup to the inherited itemBinder, passing null
     * as the item and the checked button id. Nothing happens when no binder is set.
     */
    private void onTabChecked(ListRecyclerAdapter.ListViewHolder holder, RadioGroup group, int checkedId) {
        if (itemBinder != null) {
            itemBinder.bindItem(holder, null, checkedId);
        }
    }

    // The first three entries share the header row
    @Override
    public int getItemCount() {
        // Example: 10 entries give 10 - 2 = 8 positions, the header plus rows for entries 3 to 9.
        // With 2 or fewer entries the result is clamped to 1, so the header is still shown even
        // for an empty list.
        int count = super.getItemCount() - 2;
        return count <= 0 ? 1 : count;
    }

    /**
     * Wraps the single entity in a one-element list so it goes through the same addItems path as
     * addEntities.
     */
    public void addEntity(RankEntity entity) {
        List<RankEntity> entities = new ArrayList<>();
        entities.add(entity);
        addItems(entities);
    }

    public void addEntities(List<RankEntity> entities) {
        addItems(entities);
    }

    /**
     * Returns the inherited items reference itself, not a copy.
     */
    public List<RankEntity> getEntities() {
        return items;
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        // The view type comes from getItemViewType: 0 for the header at position 0, 1 for every
        // row.
        switch (holder.viewType) {
            case 0:
                // Only type "9" reveals the tab group; other types leave it at the layout's
                // visibility. The lambda captures this holder so onTabChecked can hand it to the
                // binder.
                if (rankType.equals("9")){
                    RadioGroup tabGroup = holder.findView(R.id.room_rank_tab_group, RadioGroup.class);
                    tabGroup.setVisibility(View.VISIBLE);
                    tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
                        onTabChecked(holder, group, checkedId);
                    });
                }

                // All six header targets get this adapter as listener even when their slot has no
                // entry; the tags set below decide whether a click does anything.
                holder.getView(R.id.rank_left).setOnClickListener(this);
                holder.getView(R.id.rank_top).setOnClickListener(this);
                holder.getView(R.id.rank_right).setOnClickListener(this);
                holder.getView(R.id.left_avatar_bg).setOnClickListener(this);
                holder.getView(R.id.top_avatar_bg).setOnClickListener(this);
                holder.getView(R.id.right_avatar_bg).setOnClickListener(this);
                // The cases have no break, so they fall through. With 3 or more entries the third,
                // second and first are all bound; with 2 only the second and first; with 1 only
                // the first; with 0 no case matches and no slot gets data or a tag.
                switch (Math.min(items.size(), 3)) {
                    case 3: {
                        final RankEntity entity = items.get(2);
                        holder.getView(R.id.rank_right).setTag(entity);
                        holder.getView(R.id.right_avatar_bg).setTag(entity);
                        holder.getView(R.id.right_avatar_bg).setVisibility(View.VISIBLE);
                        // The marker is shown only when the anchor state is exactly "1"; a null
                        // state hides it.
                        holder.findView(R.id.avatar_female_left, View.class).setVisibility("1".equals(entity.getAnchorState()) ? View.VISIBLE : View.GONE);

                        ImageView light = holder.getImageView(R.id.avatar_light_left);

                        QiniuDraweeView qiniuDraweeView = holder.findView(R.id.user_avatar_left, QiniuDraweeView.class);

                        // An empty or null head URL falls back to the default round portrait.
                        if (TextUtils.isEmpty(entity.getHead())) {
                            qiniuDraweeView.setImageFromResource(R.drawable.round_default_portrait);
                        } else {
                            qiniuDraweeView.setUserImageUrl(entity.getHead());
                        }

                        holder.getTextView(R.id.username_left).setText(entity.getNickname());

                        // Types "0" to "6" that are even get the diamond icon and types "1" to "9"
                        // that are odd get the gold coin. Type "8" matches neither case, so the
                        // icon keeps whatever the layout or an earlier bind left.
                        switch (rankType){
                            case "0":
                            case "2":
                            case "4":
                            case "6":
                                light.setImageResource(R.drawable.icon_rank_diamond);
                                break;
                            case "1":
                            case "3":
                            case "5":
                            case "7":
                            case "9":
                                light.setImageResource(R.mipmap.icon_rank_gold_coin);
                                break;
                        }

                        // Gender 0 selects the male icon; any other value selects the female icon.
                        int genderResId = entity.getGender() == 0 ? R.drawable.icon_male : R.drawable.icon_female;
                        holder.getImageView(R.id.iv_gender_left).setImageResource(genderResId);

                        TextView tvLevel = holder.getTextView(R.id.tv_level_left);
                        tvLevel.setText(context.getResources().getString(R.string.level_format,entity.getLevel()));
                        // getLevel must hold a decimal integer string, because Integer.parseInt
                        // throws NumberFormatException otherwise and the bind fails.
                        tvLevel.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.parseInt(entity.getLevel())));



                        // Every branch writes the same total. Only type "9" also replaces the gold
                        // coin chosen above with icon_live_diamond, so type "9" ends up showing
                        // that diamond.
                        switch (rankType){
                            case "6":
                            case "8":
                            case "7":
                                holder.getTextView(R.id.price_left).setText(entity.getTotal());
                                break;
                            case "9":
                                light.setImageResource(R.drawable.icon_live_diamond);
                                holder.getTextView(R.id.price_left).setText(entity.getTotal());
                                break;
                            default:
                                holder.getTextView(R.id.price_left).setText(entity.getTotal());
                                break;
                        }

                    }
                    // Reached directly with exactly two entries, or by falling through from case
                    // 3; binds the second entry.
                    case 2: {
                        final RankEntity entity = items.get(1);
                        holder.getView(R.id.rank_left).setTag(entity);
                        holder.getView(R.id.left_avatar_bg).setTag(entity);
                        holder.getView(R.id.left_avatar_bg).setVisibility(View.VISIBLE);

                        holder.findView(R.id.avatar_female_right, View.class).setVisibility("1".equals(entity.getAnchorState()) ? View.VISIBLE : View.GONE);
                        ImageView light = holder.getImageView(R.id.avatar_light_right);

                        QiniuDraweeView qiniuDraweeView = holder.findView(R.id.user_avatar_right, QiniuDraweeView.class);

                        if (TextUtils.isEmpty(entity.getHead())) {
                            qiniuDraweeView.setImageFromResource(R.drawable.round_default_portrait);
                        } else {
                            qiniuDraweeView.setUserImageUrl(entity.getHead());
                        }

                        switch (rankType){
                            case "0":
                            case "2":
                            case "4":
                            case "6":
                                light.setImageResource(R.drawable.icon_rank_diamond);
                                break;
                            case "1":
                            case "3":
                            case "5":
                            case "7":
                            case "9":
                                light.setImageResource(R.mipmap.icon_rank_gold_coin);
                                break;
                        }

                        holder.getTextView(R.id.username_right).setText(entity.getNickname());

                        int genderResId = entity.getGender() == 0 ? R.drawable.icon_male : R.drawable.icon_female;
                        holder.getImageView(R.id.iv_gender_right).setImageResource(genderResId);

                        TextView tvLevel = holder.getTextView(R.id.tv_level_right);
                        tvLevel.setText(context.getResources().getString(R.string.level_format,entity.getLevel()));
                        tvLevel.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.parseInt(entity.getLevel())));

                        switch (rankType){
                            case "6":
                            case "8":
                            case "7":
                                holder.getTextView(R.id.price_right).setText(entity.getTotal());
                                break;
                            case "9":
                                light.setImageResource(R.drawable.icon_live_diamond);
                                holder.getTextView(R.id.price_right).setText(entity.getTotal());
                                break;
                            default:
                                holder.getTextView(R.id.price_right).setText(entity.getTotal());
                                break;
                        }

                    }
                    // Reached for every non-empty list; binds the top entry into the middle slot
                    // views.
                    case 1: {
                        RankEntity entity = items.get(0);
                        holder.getView(R.id.rank_top).setTag(entity);
                        holder.getView(R.id.top_avatar_bg).setTag(entity);
                        holder.getView(R.id.top_avatar_bg).setVisibility(View.VISIBLE);

                        holder.findView(R.id.avatar_female_main, View.class).setVisibility("1".equals(entity.getAnchorState()) ? View.VISIBLE : View.GONE);
                        ImageView light = holder.getImageView(R.id.avatar_light_mid);

                        QiniuDraweeView qiniuDraweeView = holder.findView(R.id.user_avatar_mid, QiniuDraweeView.class);

                        if (TextUtils.isEmpty(entity.getHead())) {
                            qiniuDraweeView.setImageFromResource(R.drawable.round_default_portrait);
                        } else {
                            qiniuDraweeView.setUserImageUrl(entity.getHead());
                        }

                        switch (rankType){
                            case "0":
                            case "2":
                            case "4":
                            case "6":
                                light.setImageResource(R.drawable.icon_rank_diamond);
                                break;
                            case "1":
                            case "3":
                            case "5":
                            case "7":
                            case "9":
                                light.setImageResource(R.mipmap.icon_rank_gold_coin);
                                break;
                        }

                        holder.getTextView(R.id.username_main).setText(entity.getNickname());

                        int genderResId = entity.getGender() == 0 ? R.drawable.icon_male : R.drawable.icon_female;
                        holder.getImageView(R.id.iv_gender_mid).setImageResource(genderResId);

                        TextView tvLevel = holder.getTextView(R.id.tv_level_mid);
                        tvLevel.setText(context.getResources().getString(R.string.level_format,entity.getLevel()));
                        tvLevel.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.parseInt(entity.getLevel())));

                        switch (rankType){
                            case "6":
                            case "8":
                            case "7":
                                holder.getTextView(R.id.price_main).setText(entity.getTotal());
                                break;
                            case "9":
                                light.setImageResource(R.drawable.icon_live_diamond);
                                holder.getTextView(R.id.price_main).setText(entity.getTotal());
                                break;
                            default:
                                holder.getTextView(R.id.price_main).setText(entity.getTotal());
                                break;
                        }
                    }
                }

                break;
            case 1:
                // The header holds the first three entries, so rows start at the fourth
                RankEntity entity = items.get(position + 2);
                holder.itemView.setTag(entity);
                holder.itemView.setOnClickListener(this);

                ImageView light = holder.getImageView(R.id.img_user_level);
                holder.findView(R.id.avatar_female, View.class).setVisibility("1".equals(entity.getAnchorState()) ? View.VISIBLE : View.GONE);

                // Same icon rule as the header slots: even types "0" to "6" get the diamond, odd
                // types get the gold coin, and type "8" keeps the previous icon.
                switch (rankType){
                    case "0":
                    case "2":
                    case "4":
                    case "6":
                        light.setImageResource(R.drawable.icon_rank_diamond);
                        break;
                    case "1":
                    case "3":
                    case "5":
                    case "7":
                    case "9":
                        light.setImageResource(R.mipmap.icon_rank_gold_coin);
                        break;
                }

                int genderResId = entity.getGender() == 0 ? R.drawable.icon_male : R.drawable.icon_female;
                holder.getImageView(R.id.iv_rank_gender).setImageResource(genderResId);

                holder.getTextView(R.id.username).setText(entity.getNickname());


                // The rank shown is adapter position plus 3. Position 1 holds entry index 3 and
                // shows "4"; position 2 shows "5".
                holder.getTextView(R.id.user_order).setText(String.valueOf((holder.getAdapterPosition() + 3)));

                    TextView tvLevel = holder.getTextView(R.id.tv_level);
                    tvLevel.setText(context.getResources().getString(R.string.level_format,entity.getLevel()));
                    tvLevel.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.parseInt(entity.getLevel())));

                switch (rankType){
                    case "6":
                    case "8":
                    case "7":
                        holder.getTextView(R.id.price).setText(entity.getTotal());
                        break;
                    case "9":
                        light.setImageResource(R.drawable.icon_live_diamond);
                        holder.getTextView(R.id.price).setText(entity.getTotal());
                        break;
                    default:
                        holder.getTextView(R.id.price).setText(entity.getTotal());
                        break;
                }


                QiniuDraweeView qiniuDraweeView = holder.findView(R.id.user_avatar, QiniuDraweeView.class);
                if (TextUtils.isEmpty(entity.getHead())) {
                    qiniuDraweeView.setImageFromResource(R.drawable.round_default_portrait);
                } else {
                    qiniuDraweeView.setUserImageUrl(entity.getHead());
                }
                // The avatar also carries the entity and this listener. Tapping the avatar opens
                // the homepage, while tapping elsewhere on the row goes through the live-room path
                // in onClick.
                qiniuDraweeView.setTag(entity);
                qiniuDraweeView.setOnClickListener(this);

                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Header slots with no entry carry no tag, so a click on them does nothing.
        RankEntity entity = (RankEntity) view.getTag();
        if (entity == null) {
            return;
        }

        // The row avatar and the three header rank ids open the user's homepage and return. The
        // header *_avatar_bg views and row itemViews have no case here and fall through to the
        // live-room check.
        switch (view.getId()) {


            case R.id.user_avatar:
            case R.id.rank_top:
            case R.id.rank_left:
            case R.id.rank_right:
                // Every branch, whatever the type or anchor flag, calls HomepageActivity.start
                // with the entity's user id.
                if (rankType.equals("9")){
                    HomepageActivity.start(context,entity.getUserId());
                }else if (rankType.equals("7")){
                    HomepageActivity.start(context,entity.getUserId());
                }else {
                    if (entity.getAnchorFlag()==null){
                        HomepageActivity.start(context,entity.getUserId());
                    }else{
                        HomepageActivity.start(context,entity.getUserId());
                    }
                }


                return;
        }
        // Only entries whose anchor state is exactly "1" react; for others the click does nothing.
        // When AppConfig requires an invite code, the dialog is shown through the stored
        // FragmentManager instead of entering the room. Otherwise an analytics event is logged and
        // the room is opened as audience with the entity's user id, head and room number.
        if (entity.getAnchorState() != null&& entity.getAnchorState().equals("1")) {
            if (AppConfig.isNeedInviteCode()){
                InviteCodeDialog.createInstance().show(fragmentManager,"inviteCodeDialog");
            }else{
                MobclickAgent.onEvent(context, "join_live_room_by_list");
                LiveRoomActivity.launchAudience(context, entity.getUserId(), entity.getHead(), entity.getRoomNo());
            }

        }
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Any view type other than 0 gets the row layout.
                return new ListViewHolder(inflateItem(parent, R.layout.recycler_item_rank_header), viewType);
            case 1:
            default:
                return new ListViewHolder(inflateItem(parent, R.layout.recycler_item_rank), viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, which matches the position + 2 offset used when binding
        // rows.
        return position == 0 ? 0 : 1;
    }
}
