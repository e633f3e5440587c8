/*
 * View contract taking two separate results: the nested info bean of an anchor profile, and a list
 * of activity entries to display.
 */
package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.ActivityBean;
import com.garribex.live.ui.live.entity.AnchorInfoBean;

import java.util.List;

public interface AnchorInfoView extends BaseView {

    void showAnchorInfo(AnchorInfoBean.InfoBean infoBean);

    void showActivities(List<ActivityBean.ActivityListBean> data);
}
