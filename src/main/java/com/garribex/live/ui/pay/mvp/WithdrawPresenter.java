/*
 * Backs the withdraw screen. Load methods fetch the open channels, the session user's bank cards,
 * the default card, the Alipay record and the daily withdraw count. Two apply methods submit a
 * withdrawal. Each method sends one settlement API request through ApiManager, and its callback
 * forwards the result to the matching WithdrawView method. Every view access is guarded by a null
 * check, so callbacks that arrive with no view attached skip the view. Only loadAliPayInfo passes
 * its call to addCall; the other requests are enqueued without it.
 */
package com.garribex.live.ui.pay.mvp;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.MySecretIncomeEntity;
import com.garribex.live.ui.pay.entity.FindOpenChannelEntity;
import com.garribex.live.ui.pay.entity.RequestAliPayEntity;
import com.garribex.live.ui.pay.entity.RequestCashBankEntity;
import com.garribex.live.ui.pay.entity.WithdrawApplyEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class WithdrawPresenter extends BasePresenter<WithdrawPresenter.WithdrawView> {
    public WithdrawPresenter(WithdrawView view) {
        super(view);
    }

    /**
     * Fetches withdraw channels for platform "android". On failure the toast shows even with no
     * view, because only the loading and result calls are guarded.
     */
    public void loadOpenChannels(){
        if (view != null) {
            view.setLoading(true);
        }
        ApiManager.getInstance().getSettlementApi().findOpenChannel("android").enqueue(new ResModelCallback2<List<FindOpenChannelEntity>>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                }
                ToastUtils.showFail(e.getMessage());
            }

            @Override
            public void onSuccess(List<FindOpenChannelEntity> entity) {
                if (view != null) {
                    view.setLoading(false);
                    view.showOpenChannels(entity);
                }
            }
        });
    }

    /**
     * Fetches all bank cards for the session user without touching loading state. onError is
     * empty, so a failure leaves the view unchanged.
     */
    public void loadCashBankList(){
        ApiManager.getInstance().getSettlementApi().getByUserId(UserSession.getInstance().getUserId2()).enqueue(new ResModelCallback2<List<RequestCashBankEntity>>() {
            @Override
            public void onError(Throwable e) {
            }


            @Override
            public void onSuccess(List<RequestCashBankEntity> entity) {
                if (view != null) {
                    view.showCashBankList(entity);
                }
            }
        });
    }

    /**
     * Uses getDefaultBankCard, which takes no user id, unlike getByUserId in loadCashBankList.
     */
    public void loadCashBank(){
        if (view != null) {
            view.setLoading(true);
        }
        ApiManager.getInstance().getSettlementApi().getDefaultBankCard().enqueue(new ResModelCallback2<RequestCashBankEntity>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                }
                ToastUtils.showFail(e.getMessage());
            }


            @Override
            public void onSuccess(RequestCashBankEntity entity) {
                if (view != null) {
                    view.setLoading(false);
                    view.showCashBank(entity);
                }
            }
        });
    }

    public void loadAliPayInfo(){
        if (view != null) {
            view.setLoading(true);
        }
        Call<ResModel<RequestAliPayEntity>> resModelCall = ApiManager.getInstance().getSettlementApi().getThirdOpenRecord("ZFB");
        // The call is registered with addCall before it is enqueued; the other load methods
        // enqueue directly and never register.
        addCall(resModelCall);
        resModelCall.enqueue(new ResModelCallback2<RequestAliPayEntity>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                }
                ToastUtils.showFail(e.getMessage());
            }


            @Override
            public void onSuccess(RequestAliPayEntity entity) {
                if (view != null) {
                    view.setLoading(false);
                    view.showAliPayInfo(entity);
                }
            }
        });
    }

    public void loadWithdrawCount(){
        if (view != null) {
            view.setLoading(true);
        }
        // The count arrives as an Integer and is passed unchanged to showWithdrawCount.
        ApiManager.getInstance().getSettlementApi().getDailyWithdrawTimes(UserSession.getInstance().getUserId2()).enqueue(new ResModelCallback2<Integer>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                }
                ToastUtils.showFail(e.getMessage());
            }


            @Override
            public void onSuccess(Integer entity) {
                if (view != null) {
                    view.setLoading(false);
                    view.showWithdrawCount(entity);
                }
             }
        });
    }

    /**
     * Submits an Alipay withdrawal for the chosen meal. The user id is read from the session when
     * the method runs.
     */
    public void applyAliPayWithdraw(MySecretIncomeEntity.MealsBean mealsBean){
        if (view != null) {
            view.setLoading(true);
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId",UserSession.getInstance().getUserId2());
        hashMap.put("withdrawMealId",mealsBean.getId());
        hashMap.put("channel","ZFB");
        // The map is posted as a JSON body with userId, withdrawMealId and channel "ZFB".
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(hashMap));
        ApiManager.getInstance().getSettlementApi().addWithdrawApply(requestBody).enqueue(new ResModelCallback2<WithdrawApplyEntity>() {
            @Override
            public void onError(Throwable e) {
                // In both apply methods the failure toast sits inside the null check, so it is
                // skipped when no view is attached, unlike in the load methods.
                if (view != null) {
                    view.setLoading(false);
                    ToastUtils.showFail(e.getMessage());
                }
            }

        @Override
        public void onSuccess(WithdrawApplyEntity entity) {
                if (view != null) {
                    view.setLoading(false);
                    view.showWithdrawResult(entity);
                }
            }
        });
    }

    /**
     * Sends the same request as applyAliPayWithdraw, but with channel "BANKCARD" and the added
     * bankCard and bankCardName fields.
     */
    public void applyBankCardWithdraw(MySecretIncomeEntity.MealsBean mealsBean, String bankCard, String bankCardName){
        if (view != null) {
            view.setLoading(true);
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId",UserSession.getInstance().getUserId2());
        hashMap.put("withdrawMealId",mealsBean.getId());
        hashMap.put("channel","BANKCARD");
        hashMap.put("bankCard",bankCard);
        hashMap.put("bankCardName",bankCardName);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(hashMap));
        ApiManager.getInstance().getSettlementApi().addWithdrawApply(requestBody).enqueue(new ResModelCallback2<WithdrawApplyEntity>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                    ToastUtils.showFail(e.getMessage());
                }
            }

            @Override
            public void onSuccess(WithdrawApplyEntity entity) {
                if (view != null) {
                    view.setLoading(false);
                    view.showWithdrawResult(entity);
                }
            }
        });
    }

    /**
     * Each result method is called only when its request succeeds and a view is attached. Failures
     * surface as toasts or not at all, never through this interface.
     */
    public interface WithdrawView extends BaseView {
        void showCashBank(RequestCashBankEntity result);

        void showAliPayInfo(RequestAliPayEntity result);

        void showWithdrawCount(Integer result);

        void showOpenChannels(List<FindOpenChannelEntity> result);

        void showWithdrawResult(WithdrawApplyEntity result);

        void showCashBankList(List<RequestCashBankEntity> result);

    }
}
