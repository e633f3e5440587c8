/*
 * Declares the single callback a screen implements to display one achievement entity.
 */
package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.AchievementEntity;

public interface AchievementView extends BaseView {

    void showAchievement(AchievementEntity entity);
}
