/*
 * Marker view contract for goods screens that adds nothing to BaseView.
 */
package com.garribex.live.store.callback;

import com.garribex.lib.base.mvp.BaseView;

public interface GoodsView extends BaseView {

}
