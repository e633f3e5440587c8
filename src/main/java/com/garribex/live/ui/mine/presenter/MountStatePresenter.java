/*
 * Forwards a mount state change for one item to MineMountModel. On success it tells the view which
 * id now has which state. Loading covers the request and is cleared on either outcome.
 */
package com.garribex.live.ui.mine.presenter;

import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.mine.mvp.MineMountModel;
import com.garribex.live.utils.ResModelCallback2;

public class MountStatePresenter extends BasePresenter<BaseView> {

    /**
     * The same object given to super as view, kept with its narrower type for onMountStateChanged.
     */
    MountStateView mountView;
    MineMountModel model;

    public MountStatePresenter(MineMountModel model, MountStateView view) {
        super(view);
        this.mountView = view;
        this.model = model;
    }



    public void changeMountState(String id,String state,String goodsType){
        mountView.setLoading(true);
        addCall(model.changeMountState(id, state,goodsType, new ResModelCallback2<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                view.setLoading(false);
            }

            @Override
            public void onSuccess(ResMsg msg) {
                mountView.setLoading(false);
                mountView.onMountStateChanged(id, state);
            }
        }));
    }




    public interface MountStateView extends BaseView {
        void onMountStateChanged(String id,String state);
    }
}
