/*
 * Holds one static method, setupPayView, whose body is empty, so calling it has no effect.
 */
package com.garribex.live.ui.pay.mvp;

public final class PayViewHelper {

    public static void setupPayView(PayPresenter.PayView payView, String paymentType) {
    }
}
