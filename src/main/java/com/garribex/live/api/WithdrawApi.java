/*
 * Retrofit declarations for withdrawals: binding and listing settlement bank cards, SMS codes for
 * binding, bank codes, open payout channels, third-party authorization records, and creating and
 * inspecting withdraw applications. Ids, phone numbers, channels and platforms travel as path
 * segments. Bind and apply requests carry a RequestBody that the caller builds. Each method
 * returns an unexecuted Call.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.pay.entity.CommonBankEntity;
import com.garribex.live.ui.pay.entity.FindOpenChannelEntity;
import com.garribex.live.ui.pay.entity.RequestAliPayEntity;
import com.garribex.live.ui.pay.entity.RequestCashBankEntity;
import com.garribex.live.ui.pay.entity.SettleBandCardBindEntity;
import com.garribex.live.ui.pay.entity.WithDrawDetailEntity;
import com.garribex.live.ui.pay.entity.WithdrawApplyEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @Title: 主播提款
 * @Description:  主播提款
 */
public interface WithdrawApi {
    //绑定结算银行卡
    @POST("settlebankcard/bind")
    Call<ResModel<SettleBandCardBindEntity>> bindSettleBankCard(@Body RequestBody requestbody);

    /**
     * 支付宝开放平台：返回的授权响应通知
     * /settlethirdopenrecord/getById/{channel}
     */
    @GET("settlethirdopenrecord/getById/{channel}")
    Call<ResModel<RequestAliPayEntity>> getThirdOpenRecord(@Path("channel") String channel);

    //绑定结算银行卡获取验证码
    @GET("settlebankcard/getRegisterCode/{phone}")
    Call<ResModel> getRegisterCode(@Path("phone") String phone);

    //根据用户id获取默认结算银行
    @GET("settlebankcard/getDefaultByUserId/{userId}")
    Call<ResModel<RequestCashBankEntity>> getDefaultByUserId(@Path("userId") String userId);

    //获取用户结算银行卡列表
    @GET("settlebankcard/getByUserId/{userId}")
    Call<ResModel<List<RequestCashBankEntity>>> getByUserId(@Path("userId") String userId);

    //查看结算银行卡bank code
    @GET("settlebankcard/getBankCode")
    Call<ResModel<List<CommonBankEntity>>> getBankCode();

    //根据id查询提现明细
    @GET("settlewithdrawapply/getDetailById/{id}")
    Call<ResModel<WithDrawDetailEntity>> getWithdrawDetailById(@Path("id") String id);

    //查看开放的第三方打款渠道
    @GET("settlewithdrawchannel/findOpenChannel/{platform}")
    Call<ResModel<List<FindOpenChannelEntity>>> findOpenChannel(@Path("platform") String platform);

    //添加提现申请
    @POST("settlewithdrawapply/addWithdrawApply")
    Call<ResModel<WithdrawApplyEntity>> addWithdrawApply(@Body RequestBody requestbody);


    /**
     * Unlike getDefaultByUserId, this sends no user id in either the path or the query, yet it
     * reads the same RequestCashBankEntity type.
     */
    @GET("settlebankcard/getDefaultBankCard")
    Call<ResModel<RequestCashBankEntity>> getDefaultBankCard();

    /**
     * Sent as an HTTP DELETE with the card id as a path segment. The outcome comes back as a
     * Boolean inside ResModel.
     */
    @DELETE("settlebankcard/delete/{id}")
    Call<ResModel<Boolean>> deleteBankCard(@Path("id") String id);

    /**
     * The user id goes in the path, and the count comes back as a boxed Integer within ResModel.
     */
    @GET("settlewithdrawapply/getDailyWithdrawTimes/{userId}")
    Call<ResModel<Integer>> getDailyWithdrawTimes(@Path("userId") String userId);

}
