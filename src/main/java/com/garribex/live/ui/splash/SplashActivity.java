package com.garribex.live.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.user.activity.LoginMainActivity;

/**
 * Where the splash leads, and where a screen restored without its application state starts over:
 * signed in, the main screen; else the login screen.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next = UserSession.getInstance().hasToken() ? MainActivity.class : LoginMainActivity.class;
        startActivity(new Intent(this, next).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
