/*
 * View contract signalling a completed follow action; the callback carries no data.
 */
package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;

public interface FollowResultView extends BaseView {

    void showFollowResult();
}
