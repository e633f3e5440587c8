/*
 * Loads a user's wishes straight from the main API and passes the list to a WishListView. Failures
 * are ignored.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.ui.live.view.WishListView;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

public class WishListPresenter extends BasePresenter<WishListView> {
    public WishListPresenter(WishListView view) {
        super(view);
    }

    public void loadWishes(String userId) {
        ResModelCallback2<List<WishBuild>> callback = new ResModelCallback2<List<WishBuild>>() {

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onSuccess(List<WishBuild> data) {
                if (view != null) {
                    view.showWishBuildList(data);
                }
            }
        };
        // The call is neither kept nor passed to addCall, so this presenter holds no handle to
        // cancel it.
        ApiManager.getInstance().getMainApi().getWishesByUserId(userId).enqueue(callback);
    }


}
