/*
 * Builds a WishBuild from gift details and stores it in the shared LiveCache. The view's loading
 * indicator is switched on when the save succeeds and off when it fails. No network call is made.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.session.LiveCache;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.ui.live.view.LiveStatusView;

public class WishBuildPresenter extends BasePresenter<LiveStatusView> {
    public WishBuildPresenter(LiveStatusView view) {
        super(view);
    }

    public void createWish(String username, int num, String giftName, String giftCover, String giftId) {
        WishBuild build = new WishBuild(username, num, giftName, giftCover, giftId);
        if (LiveCache.getInstance().saveWishBuild(build)) {
            // view is used without a null check, so an attached view is required.
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }
}
