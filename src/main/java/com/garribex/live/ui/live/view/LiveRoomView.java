/*
 * View contract for a live room screen: a channel list flagged as first load or not, the room's
 * info entity, and an error given as a numeric code plus a message.
 */
package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.ui.live.entity.LiveRoomEntity;

import java.util.List;

public interface LiveRoomView extends BaseView {

    void showChannelList(boolean firstLoad, List<LiveChannelEntity> channelEntities);

    void showRoomInfo(LiveRoomEntity entity);

    void onError(int errorCode, String errorMsg);
}
