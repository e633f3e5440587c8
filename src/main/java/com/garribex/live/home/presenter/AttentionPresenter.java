/*
 * Sends follow and unfollow requests for another user through HomeRankingModel and reports a
 * success to the attached AttentionView. Requests for the current user are refused locally with a
 * toast, so no call is made.
 */
package com.garribex.live.home.presenter;

import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.model.HomeRankingModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;

public class AttentionPresenter extends BasePresenter<AttentionPresenter.AttentionView> {

    private HomeRankingModel rankingModel = new HomeRankingModel();
    public AttentionPresenter(AttentionView view) {
        super(view);
    }

    /**
     * isFollow is sent as given; on success only the value 1 counts as follow, so 0 or any other
     * value is reported to the view as false.
     */
    public void followUser(String userId, int isFollow) {
        if (UserSession.isCurrentUser(userId)) {
            ToastUtils.showFail2(R.string.myself_cannot_operate);
            return;
        }
        ResModelCallback<ResMsg> callback = new ResModelCallback<ResMsg>() {
            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(ResMsg data, String msg) {
                ToastUtils.showSuccess2(msg);
                // The response can arrive after the view is gone, so it is checked before use.
                if(view != null){
                    view.onAttentionChanged(userId, isFollow == 1);
                }
            }
        };
        // The call goes to the base presenter's addCall, like the other requests here.
        addCall(rankingModel.attentionUser(userId,isFollow,callback));
    }

    public interface AttentionView extends BaseView{
        void onAttentionChanged(String userId, boolean isFollow);
    }
}
