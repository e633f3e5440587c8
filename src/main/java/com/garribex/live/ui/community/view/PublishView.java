/*
 * Callbacks through which PublishPresenter reports a created post or a publish error message to
 * the screen.
 */
package com.garribex.live.ui.community.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;

public interface PublishView extends BaseView
{
    void onPublish(HomeCommunityItemEntity entity);

    void showPublishError(String errorMessage);
}
