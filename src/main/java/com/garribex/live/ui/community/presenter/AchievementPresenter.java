/*
 * Loads one user's achievement data through LiveRoomModel and hands the result to an
 * AchievementView. The request is kept so cancelRequest can abort it. Once onDisconnected clears
 * the view, a late success is only logged.
 */
package com.garribex.live.ui.community.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.ui.live.entity.AchievementEntity;
import com.garribex.live.ui.live.model.LiveRoomModel;
import com.garribex.live.ui.live.view.AchievementView;
import com.garribex.live.utils.ResModelCallback;

import retrofit2.Call;

public class AchievementPresenter extends BasePresenter<BaseView> {
    private AchievementView achievementView;
    private LiveRoomModel roomModel;
    /**
     * Holds only the most recent request. Each loadAchievement call replaces it, so cancelRequest
     * can abort only the newest one.
     */
    private Call requestCall;

    public AchievementPresenter(AchievementView view) {
        super(view);
        this.achievementView = view;
        roomModel = new LiveRoomModel();
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // After this, onSuccess skips showAchievement. onError still shows its toast because it
        // never touches the view.
        achievementView = null;
    }

    @Override
    public void cancelRequest() {
        if (requestCall != null) {
            requestCall.cancel();
            // Clearing the field after cancel turns a second cancelRequest into a no-op.
            requestCall = null;
        }
    }

    public void loadAchievement(String userId) {
        this.requestCall = roomModel.getAchievementInfo(userId, new ResModelCallback<AchievementEntity>() {
            @Override
            public void onError(Throwable t) {
                ToastUtils.showFail(t.getMessage());
                LogUtils.log("getSocialUserInfo socialUserInfoEntity t:"+t);
            }

            @Override
            public void onSuccess(AchievementEntity resModel, String msg) {
                LogUtils.log("getAchievement AchievementEntity:"+requestCall);
                if(achievementView != null){
                    achievementView.showAchievement(resModel);
                }
            }
        });
    }
}
