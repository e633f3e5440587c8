/*
 * Manages a wish list through WishBuilderModel for a WishBuildView: submitting new wishes,
 * deleting one and loading the existing ones. Submission keeps only entries with id 0 and gives
 * each a 1-based order taken from its position in the full list. Each request is enqueued first
 * and then registered with addCall. Only the load ignores failures entirely.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.ui.live.model.WishBuilderModel;
import com.garribex.live.ui.live.view.WishBuildView;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.CollectionUtils;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class WishBuilderPresenter extends BasePresenter<WishBuildView> {


    /**
     * Each presenter owns one model, constructed with a new empty WishBuild list.
     */
    WishBuilderModel wishModel = new WishBuilderModel(new ArrayList<WishBuild>());

    public WishBuilderPresenter(WishBuildView view) {
        super(view);
    }

    public void buildWishList(List<WishBuild> wishList) {

        // Only wishes with id 0 are sent, each ordered by its position in the list.
        List<WishBuild> wishBuilds = new ArrayList<>();
        CollectionUtils.forEachIndexed(wishList, (wishBuild, index) -> {
            if (wishBuild.getId() == 0) {
                // Example: for [id 5, id 0, id 0], the two new wishes get orders 2 and 3, not 1
                // and 2, because the index counts every entry. setGiftOrder changes the caller's
                // objects in place.
                wishBuild.setGiftOrder(index + 1);
                wishBuilds.add(wishBuild);
            }
        });
        // An empty filtered list is still sent to the model.
        Call<ResModel<List<ResMsg>>> call = wishModel.buildWish(wishBuilds);
        call.enqueue(new ResModelCallback<List<ResMsg>>() {
            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.showWishError(t.getMessage());
                }
            }

            @Override
            public void onSuccess(List<ResMsg> data, String msg) {
                if (view != null) {
                    view.showWishEmpty();
                }
            }
        });
        addCall(call);
    }

    /**
     * For id 0, the view position is marked before the request. For any id, on success the view
     * gets the server message through showWishError and the position is marked again.
     */
    public void deleteWish(int id, String orders, int position) {
        if (id == 0) {
            view.showWishProgress(position);
        }
        // The id is sent as text; for example, 0 becomes "0".
        Call<ResModel<ResMsg>> call = wishModel.delWish(String.valueOf(id), orders);
        call.enqueue(new ResModelCallback<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                // Failures reach only ApiErrorHandler and the view is not told, so for id 0 the
                // earlier progress call is not followed by another.
                ApiErrorHandler.handleError(t);
            }

            @Override
            public void onSuccess(ResMsg data, String msg) {
                if (view != null) {
                    view.showWishError(msg);
                    view.showWishProgress(position);
                }
            }
        });
        addCall(call);
    }

    public void loadWishBuilders(String userId) {
        Call<ResModel<List<WishBuild>>> call = wishModel.getWishBuilders(userId);
        call.enqueue(new ResModelCallback2<List<WishBuild>>() {

            // Failures are ignored, and the view keeps whatever it showed before.
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onSuccess(List<WishBuild> data) {
                if (view != null) {
                    view.showWishList(data);
                }
            }
        });
        addCall(call);
    }


}
