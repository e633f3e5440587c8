/*
 * View contract with two outputs: display an activity code entity, or show a plain message string.
 */
package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.ActivityCodeEntity;

public interface ActivityCodeView extends BaseView {

    void showActivityCode(ActivityCodeEntity entity);

    void showActivityMessage(String msg);
}
