/*
 * Reports whether either the GPS or the network location provider is enabled, and answers false
 * when no LocationManager is available.
 */
package com.garribex.lib.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {
    /** Whether the system's location (GPS or network) is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
