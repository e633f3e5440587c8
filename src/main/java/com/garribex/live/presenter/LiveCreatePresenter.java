/*
 * Creates a live room through CreateLiveModel and loads the home channel list for a LiveRoomView.
 * Room creation turns any failure into an error code and message for view.onError, adding server
 * tips for one ApiException code; success hands the room entity to showRoomInfo. The channel list
 * drops at most one entry before display, and errors are reported only on the initial load.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.ui.live.entity.CreateLiveApiEntity;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.ui.live.model.CreateLiveModel;
import com.garribex.live.ui.live.view.LiveRoomView;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

public class LiveCreatePresenter extends BasePresenter<LiveRoomView> {

    CreateLiveModel model = new CreateLiveModel();

    public LiveCreatePresenter(LiveRoomView view) {
        super(view);
    }

    public void createLive(CreateLiveApiEntity data) {
        ResModelCallback2<LiveRoomEntity> callback = new ResModelCallback2<LiveRoomEntity>() {
            @Override
            public void onError(Throwable t) {
                // The defaults of -1 and the default text are kept when t is null or has no
                // message. This includes an ApiException with an empty message, whose code is then
                // not reported.
                int errorCode = -1;
                String message = "未知错误";
                if (t != null && t.getMessage() != null && !t.getMessage().isEmpty()) {
                    if (t instanceof ApiException) {
                        ApiException exception = (ApiException) t;
                        errorCode = exception.getErrorCode();
                        message = t.getMessage();
                        // For code 20016 the response data is checked. If it is a ResMsg, its tips
                        // are placed on a new line under the message, giving message + "\n" +
                        // tips.
                        if (errorCode == 20016) {
                            Object o = exception.getResponse().getData();
                            if (o instanceof ResMsg) {
                                message = message + "\n" + ((ResMsg) o).getTips();
                            }
                        }
                    } else {
                        // A failure that is not an ApiException keeps code -1 but carries its own
                        // message.
                        message = t.getMessage();
                    }
                }
                if (view != null) {
                    view.onError(errorCode, message);
                }
            }

            @Override
            public void onSuccess(LiveRoomEntity data) {
                if (view != null) {
                    view.showRoomInfo(data);
                }
            }
        };
        addCall(model.createLive(data, callback));
    }

    /**
     * isInit is passed through to showChannelList and also decides whether errors are surfaced. A
     * failed non-initial load reports nothing and leaves the loading state as it was.
     */
    public void getHomeChannelList(boolean isInit) {
        ResModelCallback2<List<LiveChannelEntity>> callback = new ResModelCallback2<List<LiveChannelEntity>>() {
            @Override
            public void onError(Throwable t) {
                if (view != null && isInit) {
                    view.setLoading(false);
                    ApiErrorHandler.handleError(t);
                }

            }

            @Override
            public void onSuccess(List<LiveChannelEntity> data) {
                if (view != null) {
                    view.setLoading(false);
                    // A null or empty list only clears loading; showChannelList is not called.
                    if (!DataUtils.isListEmpty(data)) {
                        // Drop the first channel of type -1 before showing the list
                        for (LiveChannelEntity entity : data) {
                            if (-1 == entity.getType()) {
                                data.remove(entity);
                                // The break is required. Removing an element while the for-each
                                // iterator goes on would throw ConcurrentModificationException on
                                // the next step for a list such as ArrayList.
                                break;
                            }
                        }
                        view.showChannelList(isInit, data);
                    }
                }

            }
        };
        addCall(model.getHomeChannelList(callback));
    }



}
