/*
 * Gets the device location through the AMap location client, serving one caller at a time.
 * requestLocation resolves an Activity and checks or requests the coarse and fine location
 * permissions through XXPermissions. Once permission is granted, it runs initLocation, setCallback
 * and startLocation in that order. The client is created once and reused. Its listener stores the
 * last coordinates, forwards each fix or error to the single stored callback, and stops the client
 * after the first success or the sixth failure. A new request replaces the stored callback, so
 * only the latest caller hears later results.
 */
package com.garribex.live.utils;

import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.garribex.lib.utils.ActivityStack;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.widget.dialog.CommonDialog;

import java.util.List;

public class LocationHelper {
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明定位参数
    private AMapLocationClientOption clientOption = null;

    /**
     * Last successful fix. Both values stay 0.0 until the listener receives a location with error
     * code 0.
     */
    public double longitude = 0.0;
    public double latitude = 0.0;
    /**
     * Failures since the last startLocation or stopLocation, both of which reset it to 0.
     */
    private int retryCount;
    /**
     * The Activity used for the permission request and the settings dialog. This long-lived
     * singleton holds it until the next request replaces it.
     */
    private Context context;
    private CommonDialog permissionDialog;

    private LocationHelperCallback callback = null;

    /**
     * The holder class defers creating the instance until getInstance first loads it. Class
     * initialization makes that creation happen once.
     */
    private static class LocationHelperInstanceHolder {
        private final static LocationHelper instance = new LocationHelper();
    }

    public static LocationHelper getInstance() {
        return LocationHelperInstanceHolder.instance;
    }

    private LocationHelper() {

    }

    /**
     * 结果回调
     */
    public interface LocationHelperCallback {

        void onLocated(AMapLocation location);

        void onError(int code, String errorInfo);
    }

    public void requestLocation(Context tempContext, LocationHelperCallback locationHelperCallback, final boolean isPrompt) {

        // Permission requests and the dialog need an Activity, so any other context, including the
        // application, is swapped for the top of ActivityStack.
        if (!(tempContext instanceof Activity)) {
            // 非 Activity 时改用栈顶 Activity
            tempContext = ActivityStack.getTopActivity();
        }

        // With no Activity available or no callback, the request is dropped and no callback is
        // called.
        if (tempContext == null || locationHelperCallback == null) {
            return;
        }

        context = tempContext;
        if (XXPermissions.isGranted(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            startLocationFlow(locationHelperCallback);
        } else {
            XXPermissions.with(context)
                    .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // If only some permissions are granted, nothing further happens and
                            // the callback is not called.
                            if (allGranted) {
                                startLocationFlow(locationHelperCallback);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // A permanent denial with isPrompt set shows the settings dialog
                            // instead of reporting an error. Every other denial gives the callback
                            // code -1.
                            if (doNotAskAgain && isPrompt) {
                                showPermissionDialog(context, permissions);
                            } else {
                                locationHelperCallback.onError(-1, "定位失败");
                            }

                        }
                    });
        }
    }

    /**
     * initLocation must run before startLocation, which uses the client and option it creates. The
     * callback is set before the start so the first result reaches it.
     */
    private void startLocationFlow(LocationHelperCallback callback) {
        initLocation();
        setCallback(callback);
        startLocation();

    }

    private void showPermissionDialog(Context context, List<String> permissions) {
        permissionDialog = new CommonDialog(context);
        permissionDialog.setTitleText("使用该功能,需要开启定位权限")
                .setShowCancelButton(true)
                .setCancelOnContentClick(false)
                .setCancelable(false);
        permissionDialog.setDefineTextWithListener("去设置", v -> XXPermissions.startPermissionActivity(context, permissions));
        // A new dialog is built on each call, so this check only sees the freshly created one.
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }

    }


    /**
     * 初始化定位
     */
    public void initLocation() {
        LogUtils.debug("LocationUtil", "initLocation: 初始化定位");
        // Returns early once setup has happened, so later calls keep the existing client, option
        // and listener.
        if (locationClient != null && clientOption != null) {
            return;
        }
        //初始化client
        locationClient = new AMapLocationClient(LiveApplication.getInstance());
        clientOption = createDefaultOption();
        locationClient.setLocationOption(clientOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            StringBuilder sb = new StringBuilder();
            //errCode等于0代表定位成功，其他的为定位失败
            if (amapLocation != null) {
                // Success stops the client right after notifying. Although the option asks for
                // repeated fixes, each request therefore yields one onLocated.
                if (amapLocation.getErrorCode() == 0) {
                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();
                    notifyLocation(amapLocation);
                    LogUtils.debug("LocationUtil", "location.getLatitude()=" + amapLocation.getLatitude());
                    LogUtils.debug("LocationUtil", "location.getLongitude()=" + amapLocation.getLongitude());
                    LogUtils.debug("LocationUtil", "location.getDistrict()=" + amapLocation.getDistrict());
                    stopLocation();
                } else {
                    sb.append("定位失败").append("\n");
                    sb.append("错误码:").append(amapLocation.getErrorCode()).append("\n");
                    sb.append("错误信息:").append(amapLocation.getErrorInfo()).append("\n");
                    sb.append("错误描述:").append(amapLocation.getLocationDetail()).append("\n");
                    LogUtils.warn("---> 定位失败", sb.toString());
                    notifyError(amapLocation.getErrorCode(), sb.toString());
                    LogUtils.debug("LocationUtil", "errorCode=" + amapLocation.getErrorCode());
                    LogUtils.debug("LocationUtil", "errorMsg=" + sb.toString());
                    // Each failure is reported to the callback before it is counted, and the
                    // null-location branch shares the same count. The client stops on the sixth
                    // failure, so a caller can receive up to six onError calls per request, about
                    // 5 seconds apart.
                    retryCount++;
                    if (retryCount > 5) {
                        stopLocation();
                    }
                }
            } else {
                notifyError(-1, "定位失败");
                retryCount++;
                if (retryCount > 5) {
                    stopLocation();
                }
            }

        }
    };

    public void setCallback(LocationHelperCallback callback) {
        this.callback = callback;
    }

    public void notifyLocation(AMapLocation location) {
        if (callback != null) {
            callback.onLocated(location);
        }
    }

    private void notifyError(int code, String errorInfo) {
        if (callback != null) {
            callback.onError(code, errorInfo);
        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Resets the failure count so each request gets its own six attempts. The option is
        // reapplied before starting.
        retryCount = 0;
        LogUtils.debug("LocationUtil", "startLocation: 开始定位");
        locationClient.setLocationOption(clientOption);
        // 启动定位
        locationClient.startLocation();
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption createDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 可选，设置定位模式
        mOption.setGpsFirst(false);// 可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);// 可选，设置网络请求超时时间
        mOption.setInterval(5000);// 可选，设置定位间隔
        mOption.setNeedAddress(true);// 可选，设置是否返回逆地理地址信息
        // Continuous mode with a 5000 ms interval, so the listener, not the option, ends the
        // session.
        mOption.setOnceLocation(false);// 可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);// 可选，设置是否等待wifi刷新
        // This setter is static, so it changes the protocol for every AMap client in the process,
        // not only this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 可选， 设置网络请求的协议
        mOption.setSensorEnable(false);// 可选，设置是否使用传感器
        mOption.setWifiScan(true); // 可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); // 可选，设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);// 可选，设置逆地理信息的语言
        return mOption;
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        LogUtils.debug("LocationUtil", "stopLocation: 停止定位");
        // 停止定位
        locationClient.stopLocation();
        // Resetting here keeps a stopped session's failures from carrying into the next start.
        retryCount = 0;
    }
}
