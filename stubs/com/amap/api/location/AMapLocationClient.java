// Stand-in for AMap location SDK's client (com.amap.api.location; not served by Maven Central): reads the platform's LocationManager and Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Delivers a fix now, then every interval until stopped (once mode: only now). */
    public void startLocation() {
        started = true;
        handler.removeCallbacksAndMessages(null);
        handler.post(this::locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each fix is the platform's last cached one, so no new fix is ever asked for; AMap computes a
     * fresh fix for each interval.
     */
    private void locate() {
        if (!started) {
            return;
        }
        AMapLocation fix = lastKnown();
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
        if (started && !option.onceLocation) {
            handler.postDelayed(this::locate, option.interval);
        }
    }

    private AMapLocation lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Walks the enabled providers in the order LocationManager lists them and takes the
            // first cached fix found, not the most accurate or newest one.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    AMapLocation fix = new AMapLocation(location);
                    if (option.needAddress) {
                        List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            fix.setAddress(addresses.get(0).getAddressLine(0), addresses.get(0).getSubLocality());
                        }
                    }
                    return fix;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.getMessage());
        } catch (java.io.IOException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, e.getMessage());
        }
        // With no cached fix on any provider, the listener gets error code 4 rather than a
        // position, even when location is switched on.
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location from any provider");
    }
}
