/*
 * Binds SearchUserEntity rows for the live list, each with a cover image, notice text, and a line
 * of area plus watch count. A row tap logs an analytics event and opens that room as audience.
 */
package com.garribex.live.ui.search.result;

import com.galreren.live.R;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.search.entity.SearchUserEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SearchLiveAdapter extends BaseQuickAdapter<SearchUserEntity, BaseViewHolder> {

    public SearchLiveAdapter(List<SearchUserEntity> data) {
        super(R.layout.item_search_live, data);
    }

    /**
     * Logs the same event name SearchAnchorAdapter uses for search entries, then launches the room
     * from the entity's userId, head and roomNo.
     */
    private void enterLiveRoom(SearchUserEntity item, View itemView) {
        MobclickAgent.onEvent(getContext(), "join_live_room_by_search");
        LiveRoomActivity.launchAudience(getContext(), item.getUserId(), item.getHead(), item.getRoomNo());
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserEntity item) {
        helper.itemView.setTag(item);
        // The lambda captures this bind's item and is replaced on each rebind, so a recycled row
        // opens its current entity.
        helper.itemView.setOnClickListener(view -> enterLiveRoom(item, view));

        ((QiniuDraweeView) helper.getView(R.id.iv_item_search_live_cover)).setUserImageUrl(item.getAnchorCover());
        // With area "Paris" and watchCount "120", the line reads "Paris | 120" followed by the
        // fixed suffix. An empty or null area leaves only "120" plus the suffix.
        helper.setText(R.id.tv_anchor_notice, item.getAnchorNotice())
                .setText(R.id.tv_area, (TextUtils.isEmpty(item.getArea()) ? "" : (item.getArea() + " | ")) +
                        item.getWatchCount() + "人观看");
    }
}
