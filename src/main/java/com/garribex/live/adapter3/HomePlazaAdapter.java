/*
 * Binds the mixed rows of a home plaza list: anchor cards, an auto-scrolling top list, category
 * titles, two position rows and a horizontal "find more" strip. convert switches on each item's
 * type and hands anchor cards to bindAnchorItem. That method resets reused views and then sets
 * badges, live state, location, shop flag and cover from the AnchorInfo, before a shared
 * AnchorTagSection binds its own part. Anchor rows store their item as the view tag, and the
 * adapter's own onClick reads that tag back. It then opens the live room, a video page or a
 * homepage depending on anchor state and available media.
 */
package com.garribex.live.adapter3;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.widget.banner.VerticalBannerView;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.home.presenter.PlazaPresenter;
import com.garribex.live.plaza.section.AnchorTagSection;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.ui.home.entity.HomePlazaCategoryTitletEntity;
import com.garribex.live.ui.home.entity.HomePlazaFindMoreEntity;
import com.garribex.live.ui.home.entity.HomePlazaFindMoreItemBean;
import com.garribex.live.ui.home.entity.HomePlazaTopListEntity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.live.activity.LiveVideoDyActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.InviteCodeDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 首页 - 广场
 */

public class HomePlazaAdapter extends BaseMultiItemQuickAdapter<com.chad.library.adapter.base.entity.MultiItemEntity, BaseViewHolder> implements View.OnClickListener {

    /**
     * Used only to show the invite-code dialog from onClick.
     */
    private FragmentManager fragmentManager;
    /**
     * Passed through to LiveVideoDyActivity; the value -1 also triggers an extra analytics event
     * when a live room is joined.
     */
    private int sourceType;
    /**
     * A single instance serves every anchor row; bindAnchorItem binds it to each holder in turn
     * and then activates it.
     */
    private AnchorTagSection cardBinder = new AnchorTagSection();
    /**
     * When non-null, it receives the type of the tapped "find more" entry.
     */
    private PlazaPresenter categoryListener;

    public HomePlazaAdapter(List<com.chad.library.adapter.base.entity.MultiItemEntity> data, FragmentManager fragmentManager, int sourceType) {
        super(data);
        // These numbers are the item types switched on in convert and returned by getItemViewType.
        addItemType(0, R.layout.item_plaza_list);
        addItemType(1, R.layout.item_plaza_top_list);
        addItemType(3, R.layout.item_plaza_category_title);
        addItemType(4, R.layout.item_plaza_position);
        addItemType(5, R.layout.item_plaza_position_top);
        addItemType(2, R.layout.item_plaza_find_more);

        this.sourceType = sourceType;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder holder, com.chad.library.adapter.base.entity.MultiItemEntity item) {

        switch (item.getItemType()) {
            case 0:
                // The tag set below is what onClick reads back, so the two must be set together
                // for the card to respond.
                holder.itemView.setOnClickListener(this);
                holder.itemView.setTag(item);
                bindAnchorItem(holder, ((AnchorInfo) item));
                break;
            case 1:
                holder.itemView.setOnClickListener(this);
                HomePlazaTopListEntity topListEntity = (HomePlazaTopListEntity) item;
                VerticalBannerView plazaTopListView = (VerticalBannerView) holder.getView(R.id.plaza_top_list);
                // A new inner adapter is built on every bind, so the banner always shows the
                // current item's list; the auto-scroll time is set before the adapter is attached.
                PlazaTopListAdapter topListAdapter = new PlazaTopListAdapter(topListEntity.getTopList());
                plazaTopListView.setAutoScrollTime(3);
                plazaTopListView.setAdapter(topListAdapter);
                break;
            case 3:
                holder.setText(R.id.plaza_category_tv, ((HomePlazaCategoryTitletEntity) item).getTitle());
                break;
            case 4:
                // Child clicks are only registered here; handling is left to the item-child click
                // listener set on this adapter.
                holder.addOnClickListener(R.id.iv_position_fj);
                holder.addOnClickListener(R.id.tv_position);
                break;
            case 5:
                holder.addOnClickListener(R.id.iv_position_fj_top);
                break;
            case 2:
                RecyclerView findMoreRV = (RecyclerView) holder.getView(R.id.rv_find_more);
                PlazaFindMoreAdapter findMoreAdapter;
                // The first bind of a recycled strip creates the horizontal layout manager and
                // inner adapter once; later binds reuse that adapter and only swap its data
                // through setNewData.
                if (findMoreRV.getAdapter() == null) {
                    findMoreRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    findMoreRV.setAdapter(findMoreAdapter = new PlazaFindMoreAdapter(((HomePlazaFindMoreEntity) item).getFindMoreList()));
                    findMoreAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {

                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (categoryListener != null) {
                                // The clicked child view's tag must hold a
                                // HomePlazaFindMoreItemBean; its type is what the listener loads.
                                categoryListener.loadFindMorePlay(((HomePlazaFindMoreItemBean) view.getTag()).getType());
                            }
                        }

                    });

                } else {
                    findMoreAdapter = ((PlazaFindMoreAdapter) findMoreRV.getAdapter());
                    findMoreAdapter.setNewData(((HomePlazaFindMoreEntity) item).getFindMoreList());
                }

                break;
        }
    }

    /**
     * Every view this touches is reset or set on each call because holders are recycled, so an
     * earlier anchor's animation, badge or visibility would otherwise carry over.
     */
    private void bindAnchorItem(BaseViewHolder holder, AnchorInfo info) {
        LottieAnimationView liveAnimationView = ((LottieAnimationView) holder.getView(R.id.home_plaza_living_status_lav));
        // The live animation is stopped and hidden first; only style "0" with anchor state "1"
        // restarts it below.
        liveAnimationView.cancelAnimation();
        liveAnimationView.setVisibility(View.GONE);
        // An item with an empty user id is treated as a placeholder: the content block is hidden,
        // but cardBinder is still bound.
        if (!TextUtils.isEmpty(info.getUserId())) {
            if (StringUtils.isNotBlank(info.getStyle())) {
                // Styles "1", "2" and "4" each pick a badge drawable, and "0" clears it. Any other
                // non-blank style leaves the badge image as it was, while a blank style clears it.
                switch (info.getStyle()) {
                    case "0":
                        holder.setText(R.id.home_plaza_live_watch_count_tv, info.getWatchCount()).setImageResource(R.id.home_plaza_live_tag_iv, 0);
                        if (TextUtils.equals(info.getAnchorState(), "1")) {
                            liveAnimationView.setVisibility(View.VISIBLE);
                            liveAnimationView.playAnimation();
                        }
                        break;
                    case "1":
                        holder.setImageResource(R.id.home_plaza_live_tag_iv, R.drawable.ic_chat_1v1);
                        break;
                    case "2":
                        holder.setImageResource(R.id.home_plaza_live_tag_iv, R.drawable.ic_algorithm_label);
                        break;
                    case "4":
                        holder.setImageResource(R.id.home_plaza_live_tag_iv, R.drawable.ic_new_label);
                        break;
                }
            } else {
                holder.setImageResource(R.id.home_plaza_live_tag_iv, 0);
            }

            // The notice text is set in every case, but it is visible only when it is non-blank
            // and the anchor is an anchor type.
            holder.setText(R.id.home_plaza_text_tv, info.getAnchorNotice())
                    .setGone(R.id.home_plaza_text_tv, !(StringUtils.isNotBlank(info.getAnchorNotice()) && info.isAnchorType()));
            //显示直播条
            if (TextUtils.equals(info.getAnchorState(), "1")) {
                // State "1" shows the tag image and the watch count. State "0" hides the tag and
                // uses the watch-count view for a formatted follower count, and any other state
                // changes neither.
                holder.setText(R.id.home_plaza_live_watch_count_tv, info.getWatchCount()).setGone(R.id.home_plaza_live_tag_iv, false);
            } else if (TextUtils.equals(info.getAnchorState(), "0")) {
                holder.setGone(R.id.home_plaza_live_tag_iv, true).setText(R.id.home_plaza_live_watch_count_tv, LiveApplication.getInstance().getString(R.string.living_nickname_the_follow, info.getFollower_count()));
            }

            //主播昵称
            holder.setText(R.id.home_plaza_living_name_tv, info.getNickname());
            String location = null;
            if (!TextUtils.isEmpty(info.getUserArea())) {
                //地址含制表符时只取其后的部分
                if (info.getUserArea().contains("\t")) {
                    // For example, an area of "abc\tdef" becomes "def"; only the text after the
                    // first tab is kept.
                    location = info.getUserArea().substring(info.getUserArea().indexOf("\t") + 1);
                } else {
                    location = info.getUserArea();
                }
            }
            // A location that is empty or equals the fixed escaped constant is shown as an empty
            // string.
            holder.setText(R.id.home_plaza_living_location_tv, TextUtils.isEmpty(location) || location.equals("\u9690\u8eab") ? "" : location);
            // This runs after the state handling above, so the watch count and location are
            // visible only for anchor state "1".
            if ("1".equals(info.getAnchorState())) {
                holder.setGone(R.id.home_plaza_live_watch_count_tv, false).setGone(R.id.home_plaza_living_location_tv, false);
            } else {
                holder.setGone(R.id.home_plaza_live_watch_count_tv, true).setGone(R.id.home_plaza_living_location_tv, true);
            }

            if (AppConfigUtils.isShopPackage()) {
                // The shop flag is shown in two cases. The first is when isMaleFlag holds for the
                // anchor state, shop flags are enabled and the shop count is positive. The second
                // is when isMaleFlag is false and the goods id is non-empty and not "0".
                holder.setGone(R.id.list_item_shop_flag_iv, !((UserSession.isMaleFlag(info.getAnchorState()) && (info.showShopFlag() && info.getShopNum() > 0))
                                || (!UserSession.isMaleFlag(info.getAnchorState()) && (!TextUtils.isEmpty(info.getGoodsId()) && !TextUtils.equals("0", info.getGoodsId())))));
                // The flag's visibility is read back right after setting it, and a visible flag
                // hides the location so the two don't show at once.
                if (holder.getView(R.id.list_item_shop_flag_iv).getVisibility() == View.VISIBLE) {
                    holder.setGone(R.id.home_plaza_living_location_tv, true);
                }
            }


            QiniuDraweeView coverImageFront = (QiniuDraweeView) holder.getView(R.id.home_plaza_living_cover_img_front_iv);
            QiniuDraweeView coverImageBack = (QiniuDraweeView) holder.getView(R.id.home_plaza_living_cover_img_back_iv);
            // Cover sources are tried in order: head image, anchor cover video, chat cover video,
            // then the anchor cover. Front and back views always receive the same source.
            if (StringUtils.isNotBlank(info.getHead())) {
                coverImageFront.setPlazaLiveImageUrl(info.getHead());
                coverImageBack.setPlazaLiveImageUrl(info.getHead());
            } else if (StringUtils.isNotBlank(info.getAnchorCoverVideo())) {
                coverImageFront.setVideoPic2(info.getAnchorCoverVideo());
                coverImageBack.setVideoPic2(info.getAnchorCoverVideo());
            } else if (StringUtils.isNotBlank(info.getChatCoverVideo())) {
                coverImageFront.setVideoPic2(info.getChatCoverVideo());
                coverImageBack.setVideoPic2(info.getChatCoverVideo());
            } else {
                coverImageFront.setPlazaLiveImageUrl(info.getAnchorCover());
                coverImageBack.setPlazaLiveImageUrl(info.getAnchorCover());
            }

            coverImageFront.setVisibility(View.VISIBLE);
            holder.getView(R.id.home_plaza_living_content).setVisibility(View.VISIBLE);

            // The star label is visible only when a star rank exists and isMaleFlag holds for the
            // anchor state.
            holder.setText(R.id.star_name_tv, LiveApplication.getInstance().getString(R.string.star_name_tv_format, info.getStarRank())).setGone(R.id.star_name_tv, !(!TextUtils.isEmpty(info.getStarRank()) && UserSession.isMaleFlag(info.getAnchorState())));


        } else {
            holder.getView(R.id.home_plaza_living_content).setVisibility(View.GONE);
        }
        // Runs for every anchor item, including placeholders with no user id.
        cardBinder.bind(holder, info);
        cardBinder.onActivated(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions from getHeaderLayoutCount() up to one less than the list size read the
        // item's own type, from index position - getHeaderLayoutCount().
        if (getData().size() > position && position >= getHeaderLayoutCount()) {
            return getData().get(position - getHeaderLayoutCount()).getItemType();
        }
        // Positions outside that range, such as headers or footers, get the library's own view
        // type.
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {
        // Rows of other types can share this listener without setting an AnchorInfo tag; those
        // taps are ignored here.
        if (!(v.getTag() instanceof AnchorInfo)) {
            return;
        }
        AnchorInfo info = (AnchorInfo) v.getTag();
        // Anchor state "1" means live. A live anchor opens the invite-code dialog when one is
        // required; otherwise the audience view opens with "SQUARE" as the entry source.
        if (TextUtils.equals("1", info.getAnchorState())) {
            MobclickAgent.onEvent(getContext(), "home_fj");
            if (AppConfig.isNeedInviteCode()) {
                InviteCodeDialog.createInstance().show(fragmentManager, "inviteCodeDialog");
            } else {
                // The session's phone number is set from the item's update time before the live
                // room is launched.
                UserSession.getInstance().setPhoneNumber(info.getUpdateTime());
                LiveRoomActivity.launchAudienceWithPlay(getContext(), info.getUserId(), info.getHead(), info.getRoomNo(), info.getPlayUrlShow(), info.getAnchorState(), "SQUARE");
                if (sourceType == -1) {
                    MobclickAgent.onEvent(getContext(), "join_live_room_by_new");
                }
            }
        } else {
            // A non-live anchor opens the video page when a video is present, otherwise the user's
            // homepage.
            if (StringUtils.isNotBlank(info.getVideo())) {
                LiveVideoDyActivity.launch(getContext(), info, sourceType);
            } else {
                HomepageActivity.start(getContext(), info.getUserId());
            }
        }
    }
}
