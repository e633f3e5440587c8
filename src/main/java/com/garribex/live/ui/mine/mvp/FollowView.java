/*
 * View callback through which a presenter reports an anchor's follow state.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.mvp.BaseView;

public interface FollowView extends BaseView{
    void setFollowState(String anchorUid, boolean attention);
}
