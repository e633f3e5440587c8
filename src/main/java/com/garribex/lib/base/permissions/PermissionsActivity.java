package com.garribex.lib.base.permissions;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the permissions it is started with and answers its caller with
 * PermissionsChecker.PERMISSIONS_GRANTED or PERMISSIONS_DENIED.
 */
public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean denied = PermissionsChecker.lacksPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS));
        setResult(denied ? PermissionsChecker.PERMISSIONS_DENIED : PermissionsChecker.PERMISSIONS_GRANTED);
        finish();
    }
}
