// Stand-in for AMap location SDK's listener (com.amap.api.location; not served by Maven Central).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
