/*
 * Loads the VIP package list through the ListModel base and also issues one-off requests for user
 * info, order creation and each payment method. getModelCall supplies the list request, map pulls
 * the vip_change list out of the response, and ensureHasNext returning false keeps the list to a
 * single page. Every other method builds a Retrofit call from ApiManager, enqueues it with the
 * given callback and returns that call, so the caller can track or cancel it.
 */
package com.garribex.live.ui.vip.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.OrderEntity;
import com.garribex.live.ui.pay.entity.XiaoPayInfo;
import com.garribex.live.ui.user.entity.UserMyInfoEntity;
import com.garribex.live.ui.vip.entity.VipChangeEntity;
import com.garribex.live.ui.vip.entity.VipPackageEntity;
import com.garribex.live.utils.ResModelCallback2;
import com.levylin.lib.net.loader.model.ListModel;

import java.util.List;

import retrofit2.Call;

public class VipModel extends ListModel<ResModel<VipChangeEntity>, VipPackageEntity> {

    public VipModel(List<VipPackageEntity> list) {
        super(list);
    }

    @Override
    protected Call getModelCall() {
        return ApiManager.getInstance().getOrderApi().getMyVipChangeList();
    }

    /**
     * Always reports non-empty, whatever the loaded list holds.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    public Call<ResModel<UserMyInfoEntity>> getUserInfo(ResModelCallback2<UserMyInfoEntity> callback) {
        Call<ResModel<UserMyInfoEntity>> call = ApiManager.getInstance().getRootApi().getUserMyInfo();
        // enqueue starts the request asynchronously, and the callback receives the result; the
        // returned call is already running.
        call.enqueue(callback);
        return call;
    }
    public Call<ResModel<OrderEntity>> getVipPayOrder(String out_trade_no,ResModelCallback2<OrderEntity> tResModelCallback2) {
        Call<ResModel<OrderEntity>> call = ApiManager.getInstance().getOrderApi().account_vippay(out_trade_no);
        call.enqueue(tResModelCallback2);
        return call;
    }

    public Call<ResModel<String>> getVipAliPayInfo(String out_trade_no,ResModelCallback2<String> tResModelCallback2){
        Call<ResModel<String>> call = ApiManager.getInstance().getOrderApi().getMyVipAlipayInfo(out_trade_no);
        call.enqueue(tResModelCallback2);
        return call;
    }
    public Call<ResModel<String>> getVipWXPayInfo(String out_trade_no, ResModelCallback2<String> tResModelCallback2){
        Call<ResModel<String>> call = ApiManager.getInstance().getOrderApi().getMyVipWeixinPayInfo(out_trade_no);
        call.enqueue(tResModelCallback2);
        return call;
    }

    /**
     * type is sent along with the order number to choose the kind of web payment.
     */
    public Call<ResModel<XiaoPayInfo>> getVipWebPayInfo(String out_trade_no,String type,ResModelCallback2<XiaoPayInfo> tResModelCallback2){
        Call<ResModel<XiaoPayInfo>> call = ApiManager.getInstance().getOrderApi().getMyVipXiaoPayInfo(out_trade_no,type);
        call.enqueue(tResModelCallback2);
        return call;
    }

    @Override
    protected List<VipPackageEntity> map(ResModel<VipChangeEntity> tResModel) {
        // Only the package list is kept; appid, vip_time and pay_type from the same response are
        // dropped here.
        return tResModel.getData().getVip_change();
    }

    @Override
    protected boolean ensureHasNext(ResModel<VipChangeEntity> pageModelResModel, List<VipPackageEntity> list) {
        return false;
    }
}
