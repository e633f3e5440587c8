/*
 * View contract for a payment flow: order details as strings, the charge result, an error text,
 * start and cancel notifications, and a follow state flag.
 */
package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.PayChargeResult;

public interface PayView extends BaseView {

    void showPayInfo(String orderNum, String money, String diamond, String payChannelName, String payChannel);

    void showPayResult(PayChargeResult payChargeResult);

    void showPayError(String errMsg);

    void onPayStart();

    void showFollowState(boolean isFollow);

    void onPayCancel();
}
