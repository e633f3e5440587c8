/*
 * Sends the current location to the server. It asks LocationHelper for a fix, then posts the
 * address, latitude and longitude as a JSON body through ApiManager's root API. The report
 * callback fires once that request succeeds or fails. When no location is obtained, only a debug
 * line is logged and the report callback is never called.
 */
package com.garribex.live.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.garribex.live.api.ApiManager;
import com.garribex.lib.utils.logger.LogUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LocationReporter {

    private static class ReporterInstanceHolder {
        private final static LocationReporter instance = new LocationReporter();
    }

    public static LocationReporter getInstance() {
        return ReporterInstanceHolder.instance;
    }

    private LocationReporter() {

    }
    public interface LocationReportCallback {

        void onReportFinished();

    }

    protected <T> RequestBody toJsonBody(T req) {
        // Serializes any object with fastjson and wraps the string as an application/json request
        // body.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
    }

    public void reportLocation(Context context, LocationReportCallback callback, boolean isPrompt) {
        LocationHelper.getInstance().requestLocation(context, new LocationHelper.LocationHelperCallback() {

            @Override
            public void onLocated(AMapLocation location) {
                // These keys become the JSON field names the server receives: address, latitude
                // and longitude.
                HashMap map = new HashMap();
                map.put("address", location.getAddress());
                map.put("latitude", location.getLatitude());
                map.put("longitude", location.getLongitude());
                RequestBody body = toJsonBody(map);
                ApiManager.getInstance().getRootApi().reportLocation(body).enqueue(new ResModelCallback2() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) callback.onReportFinished();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.onReportFinished();
                    }
                });
            }

            @Override
            public void onError(int code, String errorInfo) {
                LogUtils.debug("LocationUtil", "定位失败");
            }
        }, isPrompt);
    }

}
