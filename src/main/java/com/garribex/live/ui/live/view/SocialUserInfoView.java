/*
 * View contract that receives a social user info entity to display on screen.
 */
package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;

public interface SocialUserInfoView extends BaseView {
    void showSocialUserInfo(SocialUserInfoEntity entity);
}
