/*
 * Static helpers that each take a TrtcView and, for most, a value of the type one of its callbacks
 * receives, such as a fee, an activity list or a dice result. Every body is empty, so calling any
 * of them returns without touching the view or the value.
 */
package com.garribex.live.ui.trtc.presenter;

import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.garribex.live.ui.home.entity.TrtcFeeEntity;
import com.garribex.live.ui.live.entity.SocialActiveEntity;
import com.garribex.live.ui.user.entity.ActivityListEntity;

import java.util.List;

public final class TrtcViewActionsKt {

    /**
     * clearView and resetView take only the view, with no value alongside.
     */
    public static void clearView(TrtcPresenter.TrtcView trtcView) {
    }

    public static void resetView(TrtcPresenter.TrtcView trtcView) {
    }

    public static void setOtherWealthChecked(TrtcPresenter.TrtcView trtcView, boolean otherWealthChecked) {
    }

    public static void setSelfWealthChecked(TrtcPresenter.TrtcView trtcView, boolean selfWealthChecked) {
    }

    public static void showActivityList(TrtcPresenter.TrtcView trtcView, List<ActivityListEntity> activityList) {
    }

    public static void showDiceGameResult(TrtcPresenter.TrtcView trtcView, DiceGameResultEntity resultEntity) {
    }

    public static void showSocialActive(TrtcPresenter.TrtcView trtcView, SocialActiveEntity activeEntity) {
    }

    public static void showTrtcFee(TrtcPresenter.TrtcView trtcView, TrtcFeeEntity fee) {
    }
}
