/*
 * Adds a route by name through AddRouteModel and loads promotion award meal lists through a
 * TravelLinePromotionAwardModel it builds itself. Both requests show loading while running, clear
 * it on either outcome and send failure messages to RouteView.showError.
 */
package com.garribex.live.ui.mine.presenter;

import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.TravelLinePromotionAwardEntity;
import com.garribex.live.ui.live.model.AddRouteModel;
import com.garribex.live.ui.live.model.TravelLinePromotionAwardModel;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

public class RouteAddPresenter extends BasePresenter<BaseView> {


    private AddRouteModel routeModel;
    private TravelLinePromotionAwardModel awardModel;




    /**
     * The same object given to super as view, kept typed as RouteView for its extra callbacks.
     */
    private RouteView routeView;

    public RouteAddPresenter(AddRouteModel routeModel,RouteView view) {
        super(view);
        this.routeView = view;
        this.routeModel = routeModel;
        // The award model is built here rather than passed in, so each presenter has its own.
        this.awardModel = new TravelLinePromotionAwardModel();
    }


    /**
     * Only name is sent to the model; where is passed on to onRouteAdded after success.
     */
    public void addRoute(String name,int position,int where){

        routeView.setLoading(true);
        addCall(routeModel.addRoute(name, new ResModelCallback2<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                view.setLoading(false);
                routeView.showError(t.getMessage());
            }

            @Override
            public void onSuccess(ResMsg msg) {
                routeView.setLoading(false);
                routeView.onRouteAdded(where,1);
            }
        }));
    }


    /**
     * Loads the award list for awardType and passes its setMealList to showMealList; both
     * callbacks do nothing when the view is gone.
     */
    public void loadPromotionAwards(String awardType) {
        if (view != null) {
            view.setLoading(true);
        }
        ResModelCallback2<TravelLinePromotionAwardEntity> callback = new ResModelCallback2<TravelLinePromotionAwardEntity>() {
            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.setLoading(false);
                    routeView.showError(t.getMessage());
                }
            }

            @Override
            public void onSuccess(TravelLinePromotionAwardEntity list) {
                if (view != null) {
                    view.setLoading(false);
                    routeView.showMealList(list.getSetMealList());
                }
            }
        };
        addCall(awardModel.loadPromotionAward(awardType, callback));
    }


    public interface RouteView extends BaseView{

        void showMealList(List<TravelLinePromotionAwardEntity.TravelLineMealListBean> list);
        void showError(String msg);

        void onRouteAdded(int position,int where);
    }
}
