/*
 * View contract for a gift list load in three states: loading, the loaded container, or the
 * failure's throwable.
 */
package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.GiftListContainer;

public interface GiftListView extends BaseView {

    void showGiftLoading();

    void showGiftList(GiftListContainer giftList);

    void showGiftError(Throwable throwable);
}
