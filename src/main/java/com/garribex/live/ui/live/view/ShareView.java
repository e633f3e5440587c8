/*
 * View contract that receives one share entity to display.
 */
package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.config.entity.ShareEntity;

public interface ShareView extends BaseView {

    void showShareInfo(ShareEntity shareEntity);
}
