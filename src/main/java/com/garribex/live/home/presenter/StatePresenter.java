/*
 * Fetches the authentication state and passes it to StateView, showing a loading indicator during
 * the request. Nothing checks the view for null, so it must stay attached until the callback runs.
 */
package com.garribex.live.home.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.utils.ResModelCallback2;

import java.util.Map;

public class StatePresenter extends BasePresenter<StatePresenter.StateView> {

    public StatePresenter(StateView view) {
        super(view);
    }

    public void fetchState() {
        view.setLoading(true);
        ApiManager.getInstance().getRootApi().checkAuthentication().enqueue(new ResModelCallback2<Map<String, Integer>>() {
            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                ToastUtils.showFail2(t.getMessage());
                view.setLoading(false);
            }

            @Override
            public void onSuccess(Map<String, Integer> data) {
                // The Integer from the map is unboxed into showState's int parameter, so the
                // response must contain a state key, or this throws a NullPointerException.
                view.showState(data.get("state"));
                view.setLoading(false);
            }
        });

    }



    public interface StateView extends BaseView {
        void showState(int state);
    }
}
