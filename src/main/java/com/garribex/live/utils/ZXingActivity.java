/*
 * QR-scanning screen. onStart starts the camera once the CAMERA permission is present. A decoded
 * text is sent to ScanManager's result subject and the screen finishes. The camera stops in onStop
 * and restarts on the next onStart. onDestroy releases the scanner view and completes the result
 * subject, so subscribers get a terminal signal whether or not a code was read.
 */
package com.garribex.live.utils;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.permissions.PermissionsChecker;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.R;

public class ZXingActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.zxingview)
    ZXingView zXingView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zxing;
    }

    @Override
    protected boolean useCustomTitleBar() {
        return true;
    }

    @OnClick(R.id.back_click)
    public void backClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 5000 request with a 5002 result only shows a toast and leaves the camera off. Any
        // other result starts the camera and scanning.
        if (requestCode == 5000 && resultCode == 5002) {
            ToastUtils.showFail2("您已拒绝权限！");

        } else {
            zXingView.startCamera();
            zXingView.startSpotAndShowRect();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate must be set before scanning starts so that results reach
        // onScanQRCodeSuccess.
        zXingView.setDelegate(this);
    }

    @Override
    protected void onDestroy() {
        zXingView.onDestroy();
        super.onDestroy();
        // This runs on every destroy, including after a successful scan, so subscribers see onNext
        // followed by onComplete.
        ScanManager.getInstance().getResultSubject().onComplete();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the check returns false the camera starts at once. Otherwise scanning waits until
        // onActivityResult.
        if (!PermissionsChecker.requestPermissionsIfLacking(this, Manifest.permission.CAMERA)) {
            zXingView.startCamera();
            zXingView.showScanRect();
            zXingView.startSpotAndShowRect();

        }
    }

    @Override
    protected void onStop() {
        // The camera is stopped whenever the screen leaves view, which is why onStart starts it
        // again.
        zXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.log("zxing result= ", result);
        // The result goes out before finish, and completion follows later in onDestroy.
        ScanManager.getInstance().getResultSubject().onNext(result);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }
}
