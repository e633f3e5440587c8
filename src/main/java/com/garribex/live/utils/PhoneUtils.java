/*
 * Holds a Context and the TelephonyManager obtained from it when the object is constructed; the
 * class has no other members.
 */
package com.garribex.live.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtils {
    private TelephonyManager telephonyManager;
    private Context context;

    public PhoneUtils(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);


    }

}
