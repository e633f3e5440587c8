/*
 * Fetches hot-tag labels through HotTagsModel and forwards the result to an AnchorLabelView: the
 * list on success, or an error signal after ApiErrorHandler has processed the failure. Each
 * request's call is handed to addCall. Both callback branches check the view for null before
 * touching it.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.AnchorLabel;
import com.garribex.live.ui.live.model.HotTagsModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

public class AnchorLabelPresenter extends BasePresenter<AnchorLabelPresenter.AnchorLabelView> {

    /**
     * One model instance per presenter, reused by every loadAnchorLabels call.
     */
    HotTagsModel model = new HotTagsModel();

    public AnchorLabelPresenter(AnchorLabelView view) {
        super(view);
    }

    public void loadAnchorLabels() {
        ResModelCallback2<List<AnchorLabel>> callback = new ResModelCallback2<List<AnchorLabel>>() {
            @Override
            public void onError(Throwable t) {
                // The error handler runs even when the view is gone; only the view update is
                // skipped.
                ApiErrorHandler.handleError(t);
                if (view != null) {
                    view.showLabelsError();
                }
            }

            @Override
            public void onSuccess(List<AnchorLabel> data) {
                if (view != null) {
                    view.showAnchorLabels(data);
                }
            }
        };
        addCall(model.loadHotTags(callback));
    }

    public interface AnchorLabelView extends BaseView {
        void showAnchorLabels(List<AnchorLabel> data);

        void showLabelsError();
    }

}
