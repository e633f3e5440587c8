// Stand-in for the cashier pay SDK (not served; a pay service): its cashier is not shown, so no
// order comes back and the payment stays unpaid.
package com.pay.paytypelibrary;

import android.app.Activity;
import android.util.Log;

public class PayUtil {
    public static void CashierPay(Activity activity, String payForm) {
        Log.i("PayUtil", "cashier not available, order left unpaid");
    }
}
