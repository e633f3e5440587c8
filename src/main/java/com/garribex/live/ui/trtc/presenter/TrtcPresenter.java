/*
 * Issues the network requests behind a call screen: fee lookup, call order generation and
 * settlement, balance and free-time checks, call reporting, social activation and orders, an
 * activity list, a dice game and a revenue check. Each method, unless throttled, enqueues one
 * request and passes its Call to addCall. Results reach the TrtcView through its callbacks or are
 * posted on the default EventBus as EmptyModel, StringWrapper, GiftHolder or GiftBoxEvent for
 * other listeners. Most success paths first check that view is still non-null and drop the result
 * otherwise.
 */
package com.garribex.live.ui.trtc.presenter;

import android.text.TextUtils;

import com.garribex.lib.base.config.ClickThrottle;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.garribex.live.ui.home.entity.TrtcFeeEntity;
import com.garribex.live.ui.home.entity.WealthEntity;
import com.garribex.live.ui.live.entity.CreateSocialOrderResponseEntity;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.SocialActiveEntity;
import com.garribex.live.ui.live.model.LiveRoomModel;
import com.garribex.live.ui.trtc.entity.GenerateTRTCEntity;
import com.garribex.live.ui.trtc.entity.IMWealthEntity;
import com.garribex.live.ui.trtc.event.EmptyModel;
import com.garribex.live.ui.trtc.event.GiftBoxEvent;
import com.garribex.live.ui.trtc.event.GiftHolder;
import com.garribex.live.ui.trtc.event.StringWrapper;
import com.garribex.live.ui.trtc.model.TRTCModel;
import com.garribex.live.ui.user.entity.ActivityListEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;
import com.tencent.liteav.entity.SocialListEntity;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;

public class TrtcPresenter extends BasePresenter<TrtcPresenter.TrtcView> {

    /**
     * trtcModel serves order generation, settlement and the revenue check; liveRoomModel serves
     * activation and social order creation. Both are created once per presenter in the
     * constructor.
     */
    TRTCModel trtcModel;
    private final LiveRoomModel liveRoomModel;

    public TrtcPresenter(TrtcView view) {

        super(view);
        trtcModel = new TRTCModel();
        liveRoomModel = new LiveRoomModel();
    }

    /**
     * Looks up the fee for nicheId as seen by the signed-in user (getUserId2); a failure reports
     * nothing, so the view never gets onTrtcFee in that case and must not wait on it.
     */
    public void loadTrtcFee(String nicheId) {
        Call<ResModel<TrtcFeeEntity>> call = ApiManager.getInstance().getSocialApi().getTrtcFee(nicheId, UserSession.getInstance().getUserId2());
        call.enqueue(new ResModelCallback<TrtcFeeEntity>() {
            @Override
            public void onSuccess(TrtcFeeEntity entity, String msg) {
                if (view == null) {
                    return;
                }
                view.onTrtcFee(entity);
            }

            @Override
            public void onError(Throwable errorMsg) {

            }
        });
        addCall(call);
    }

    /**
     * Every argument goes straight to trtcModel.generateTrTc. A NO_CAPITAL errorType is treated as
     * a failure: it posts EmptyModel rather than calling the view, the same event the error path
     * posts, so an EmptyModel listener sees both cases alike.
     */
    public void generateTrtcOrder(String roomId, String nicheId, String flowNo, String streamId, String type, int goodsNum, String goodsId, String trtcType) {
        addCall(trtcModel.generateTrTc(roomId, nicheId, flowNo, streamId, type, goodsNum, goodsId, trtcType, new ResModelCallback2<GenerateTRTCEntity>() {
            @Override
            public void onSuccess(GenerateTRTCEntity entity) {

                // Calling equals on the literal keeps a null errorType from throwing; a null
                // errorType falls to the view branch.
                if ("NO_CAPITAL".equals(entity.getErrorType())) {
                    EventBus.getDefault().post(new EmptyModel());
                } else {
                    if (TrtcPresenter.this.view != null)
                        TrtcPresenter.this.view.onTrtcGenerated(entity);
                }

            }

            @Override
            public void onError(Throwable errorMsg) {
                ApiErrorHandler.handleError(errorMsg);
                EventBus.getDefault().post(new EmptyModel());
            }
        }));

    }

    /**
     * Settlement reuses onTrtcGenerated for its result but, unlike generateTrtcOrder, skips the
     * NO_CAPITAL check and posts no EmptyModel on error, so a failed settlement only reaches
     * ApiErrorHandler.
     */
    public void settleTrtc(String roomId, String nicheId, String flowNo, String streamId, String trtcType, int diff, String goodsId) {
        addCall(trtcModel.settlementTrTc(roomId, nicheId, flowNo, streamId, trtcType, diff, goodsId, new ResModelCallback2<GenerateTRTCEntity>() {
            @Override
            public void onSuccess(GenerateTRTCEntity entity) {
                if (TrtcPresenter.this.view != null)
                    TrtcPresenter.this.view.onTrtcGenerated(entity);
            }

            @Override
            public void onError(Throwable errorMsg) {
                ApiErrorHandler.handleError(errorMsg);
            }
        }));
    }

    /**
     * Loads the signed-in user's balance by getUserInfo().getUserId() and posts only the diamond
     * count, turned into a string, as a StringWrapper; for diamond 120 the event carries "120".
     * Nothing is posted when the view is gone or the body is null, and errors are only logged.
     */
    public void loadImWealth() {
        Call<ResModel<IMWealthEntity>> call = ApiManager.getInstance().getWealthApi().getWealthByUserId(UserSession.getInstance().getUserInfo().getUserId());
        call.enqueue(new ResModelCallback2<IMWealthEntity>() {
            @Override
            public void onSuccess(IMWealthEntity wealthEntity) {
                if (view == null) {
                    return;
                }
                if (wealthEntity != null) {
                    EventBus.getDefault().post(new StringWrapper(wealthEntity.getDiamond() + ""));
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
                LogUtils.logMessage("getWealth:" + errorMsg);
            }
        });
        addCall(call);
    }

    /**
     * A true isCheckWealth calls onSufficientWealth and a false one calls onInsufficientWealth, so
     * exactly one of the two fires per successful response.
     */
    public void checkCallWealth(String incomeUid, String roomId) {
        Call<ResModel<WealthEntity>> call = ApiManager.getInstance().getSocialApi().checkWealthScenario(roomId, incomeUid, 1);
        call.enqueue(new ResModelCallback2<WealthEntity>() {
            @Override
            public void onSuccess(WealthEntity wealthEntity) {
                if (view == null) {
                    return;
                }
                if (wealthEntity.isCheckWealth()) {
                    view.onSufficientWealth();
                } else {
                    view.onInsufficientWealth();
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
                // An error whose message contains "M豆不足" is mapped to onInsufficientWealth, so the
                // view treats it like a false check rather than a general failure. The null checks
                // keep errors without a message from throwing here; those errors go to
                // ApiErrorHandler.
                if (errorMsg != null && errorMsg.getMessage() != null && errorMsg.getMessage().contains("M豆不足")) {
                    if (view != null) {
                        view.onInsufficientWealth();
                    }
                } else {
                    ApiErrorHandler.handleError(errorMsg);
                }
            }
        });
        addCall(call);
    }

    /**
     * Unlike checkCallWealth, the error text must equal "免费时长不足" exactly, not just contain it, to
     * be turned into a false result for the matching side.
     */
    public void checkFreeDuration(String businessScenario, String userId) {
        Call<ResModel<WealthEntity>> call = ApiManager.getInstance().getSocialApi().checkHandlingFreeTime(businessScenario, userId);
        call.enqueue(new ResModelCallback2<WealthEntity>() {

            @Override
            public void onSuccess(WealthEntity wealthEntity) {
                if (view == null) {
                    return;
                }
                // Comparing userId with the own user id picks the callback, so one request
                // can check either side of the call.
                if (UserSession.getInstance().getUserId2().equals(userId)) {
                    view.onSelfWealthChecked(wealthEntity.isCheckWealth());
                } else {
                    view.onOtherWealthChecked(wealthEntity.isCheckWealth());
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
                // The view check comes before the message check, so when the view is gone even
                // unrelated errors skip ApiErrorHandler.
                if (view == null) {
                    return;
                }
                if (errorMsg != null && "免费时长不足".equals(errorMsg.getMessage())) {
                    if (UserSession.getInstance().getUserId2().equals(userId)) {
                        view.onSelfWealthChecked(false);
                    } else {
                        view.onOtherWealthChecked(false);
                    }
                } else {
                    ApiErrorHandler.handleError(errorMsg);
                }
            }
        });
        addCall(call);
    }

    /**
     * Reports the call for the signed-in user and ignores the reply: both callbacks are empty, so
     * success or failure leaves no trace in the view.
     */
    public void reportCallStatus(String flowNo, String streamId) {
        Call call = ApiManager.getInstance().getOrderApi().reportCall(UserSession.getInstance().getUserId2(), flowNo, streamId);
        call.enqueue(new ResModelCallback<ResModel>() {
            @Override
            public void onSuccess(ResModel resModel, String msg) {

            }

            @Override
            public void onError(Throwable errorMsg) {

            }
        });
        addCall(call);
    }

    public void activateSocial(String nicheId) {
        this.addCall(liveRoomModel.active(nicheId, new ResModelCallback2<SocialActiveEntity>() {
            @Override
            public void onSuccess(SocialActiveEntity entity) {
                if (TrtcPresenter.this.view != null) {
                    TrtcPresenter.this.view.onSocialActive(entity);
                }

            }

            @Override
            public void onError(Throwable errorMsg) {
                // Error code 20020 becomes onSocialLimitReached. Any other error, or 20020 after
                // the view is gone, is only logged, whereas createSocialOrderWithGift sends such
                // errors to ApiErrorHandler.
                if (errorMsg instanceof ApiException && ((ApiException) errorMsg).getErrorCode() == 20020 && TrtcPresenter.this.view != null) {
                    TrtcPresenter.this.view.onSocialLimitReached();
                    return;
                } else {
                    LogUtils.logThrowable(errorMsg);
                    return;
                }
            }
        }));
    }

    // 上报通话的社交订单
    public void submitSocialPayment(final ITRTCAVCall call, SocialListEntity entity, String nicheId, final String businessOpportunity) {
        // Builds the order body by hand. goodsNum is fixed at 1, so orderTotal repeats goodsPrice:
        // a price of 30 gives goodsPrice 30 and orderTotal 30. nicheId is the receiver and
        // businessOpportunity is sent as businessScenario.
        HashMap<String, Object> map = new HashMap<>();
        map.put("extention", "");
        map.put("flowNo", call.getFlowNo());
        map.put("goodsId", entity.getGoodsId());
        map.put("goodsNum", 1);
        map.put("goodsPrice", entity.getPrice());
        map.put("orderTotal", entity.getPrice());
        map.put("receiveUserId", nicheId);
        map.put("roomId", call.getRooId());
        map.put("socialType", "TRTC");
        map.put("streamId", call.getStreamId());
        map.put("userId", UserSession.getInstance().getUserInfo().getUserId());
        map.put("businessScenario", businessOpportunity);
        // toJsonBody from BasePresenter turns the map into the request body; both callbacks below
        // are empty, so the response is not used.
        RequestBody body = toJsonBody(map);
        Call<ResModel<CreateSocialOrderResponseEntity>> resModelCall = ApiManager.getInstance().getOrderApi().generateSocialOrder(body);
        resModelCall.enqueue(new ResModelCallback2<CreateSocialOrderResponseEntity>() {
            @Override
            public void onSuccess(CreateSocialOrderResponseEntity order) {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
        addCall(resModelCall);
    }

    /**
     * Only a non-null, non-empty list reaches onActivityList; an empty list, a null one or an
     * error gives no callback at all.
     */
    public void loadActivityList(String languageType, String type) {
        Call<ResModel<List<ActivityListEntity>>> call = ApiManager.getInstance().getRootApi().getActivityList(languageType, type);
        call.enqueue(new ResModelCallback2<List<ActivityListEntity>>() {

            @Override
            public void onSuccess(List<ActivityListEntity> entities) {
                if (view == null) {
                    return;
                }
                if (entities != null && entities.size() > 0) {
                    view.onActivityList(entities);
                }
            }

            @Override
            public void onError(Throwable errorMsg) {

            }
        });
        addCall(call);
    }

    /**
     * Delegates with awardOdds set to false; callTime is passed on as categoryType, so it decides
     * the PACKAGE check there.
     */
    public void createSocialOrder(String anchorUid, String flowNo, String streamId, String followId, String callTime, GiftEntity entity, int entityNum, boolean isEntry) {
        createSocialOrderWithGift(anchorUid, flowNo, streamId, followId, callTime, entity, entityNum, false, isEntry);
    }

    public void createSocialOrderWithGift(String anchorUid, String flowNo, String streamId, String followId, String categoryType, GiftEntity entity, int entityNum, boolean awardOdds, boolean isEntry) {
        // isEntry skips the burst-tap guard; otherwise a burst of taps shows the repeat-click
        // toast and returns before any request is made.
        if (!isEntry) {
            if (ClickThrottle.isBurstTap()) {
                ToastUtils.showFail2(R.string.chat_repeat_five_click);
                return;
            }
        }

        // On success a GiftHolder for the same GiftEntity is posted for every category, and for
        // PACKAGE a GiftBoxEvent with streamId and entityNum follows. For example, categoryType
        // PACKAGE with entityNum 3 posts both events, the second carrying 3. Nothing is posted if
        // the view is gone.
        addCall(liveRoomModel.createSocialOrder(anchorUid, flowNo, streamId, followId, entityNum, categoryType, new ResModelCallback2<CreateSocialOrderResponseEntity>() {
            @Override
            public void onSuccess(CreateSocialOrderResponseEntity createNFansOrderEntity) {
                if (TrtcPresenter.this.view == null) {
                    return;
                }
                EventBus.getDefault().post(new GiftHolder(entity));
                if (TextUtils.equals(categoryType, "PACKAGE")) {
                    EventBus.getDefault().post(new GiftBoxEvent(streamId, entityNum));
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
                // Error code 20020 with a live view becomes onSocialLimitReached; every other case
                // goes to ApiErrorHandler.
                if (errorMsg instanceof ApiException && ((ApiException) errorMsg).getErrorCode() == 20020 && TrtcPresenter.this.view != null) {
                    TrtcPresenter.this.view.onSocialLimitReached();
                    return;
                } else {
                    ApiErrorHandler.handleError(errorMsg);
                    return;
                }
            }
        }));
    }

    /**
     * 骰子游戏
     */
    public void playDiceGame(String userId, int bet) {
        // A rapid tap drops the request silently, with no toast, unlike createSocialOrderWithGift.
        if (ClickThrottle.isRapidTap()) {
            return;
        }

        Call<ResModel<DiceGameResultEntity>> modelCall = ApiManager.getInstance().getRootApi().playDiceGame("XIN_CHUN", -1, userId, bet);
        modelCall.enqueue(new ResModelCallback2<DiceGameResultEntity>() {
            @Override
            public void onSuccess(DiceGameResultEntity resultEntity) {
                if (resultEntity == null || view == null) {
                    return;
                }
                view.onDiceGameResult(resultEntity);
            }

            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }
        });
        addCall(modelCall);
    }

    /**
     * Only failure has an effect: it posts EmptyModel, the same event a failed or NO_CAPITAL
     * generateTrtcOrder posts, while success is ignored.
     */
    public void checkRevenueParty(String roomId, String nicheId, String giftNum, String diamondNum, String anchor, int goodsPrice, String streamId, String giftName) {

        addCall(trtcModel.revenuePartyCheck(roomId,nicheId,giftNum,diamondNum,anchor,goodsPrice,streamId,giftName, new ResModelCallback2<Object>() {
            @Override
            public void onError(Throwable errorMsg) {
                EventBus.getDefault().post(new EmptyModel());
            }

            @Override
            public void onSuccess(Object entity) {

            }
        }));
    }

    /**
     * Callbacks the presenter drives; each request delivers its result through at most one of
     * them.
     */
    public interface TrtcView extends BaseView {

        /**
         * Reached from checkCallWealth both on a false check and on the "M豆不足" error.
         */
        void onInsufficientWealth();

        void onTrtcFee(TrtcFeeEntity fee);

        void onTrtcGenerated(GenerateTRTCEntity entity);

        void onSufficientWealth();

        /**
         * onSelfWealthChecked and onOtherWealthChecked come from checkFreeDuration, chosen by
         * whether the checked userId equals the signed-in user's getUserId2.
         */
        void onSelfWealthChecked(boolean isChecked);

        void onOtherWealthChecked(boolean isChecked);

        void onSocialActive(SocialActiveEntity activeEntity);

        /**
         * Sent by activateSocial and createSocialOrderWithGift when the error code is 20020.
         */
        void onSocialLimitReached();

        void onActivityList(List<ActivityListEntity> activityList);

        void onDiceGameResult(DiceGameResultEntity resultEntity);
    }
}
