/*
 * Hosts a libGDX fragment that plays one Spine gift animation from an atlas file and a skeleton
 * JSON file. newInstance puts both paths in the arguments and the listener on the instance.
 * onCreateView turns the paths into files-dir-relative ones, builds a GiftSpineScreen and wraps it
 * in the backend view, which it makes translucent and draws on top. stopGift may run before or
 * after the view exists: it sets a flag that onCreateView checks, and stops the screen at once if
 * it is already built.
 */
package com.android.gamegift;

import android.app.Application;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

public class GiftAnimationFragment extends AndroidFragmentApplication {
    GiftSpineScreen animationView;
    GiftAnimationListener listener;
    /**
     * Remembers a stop that arrived before onCreateView created animationView, so the stop is
     * applied once the screen exists.
     */
    boolean stopRequested = false;

    public static GiftAnimationFragment newInstance(String atlasPath, String jsonPath, GiftAnimationListener listener) {
        Bundle bundle = new Bundle();
        // The key "altas" must match the key read in onCreateView.
        bundle.putString("altas", atlasPath);
        bundle.putString("json", jsonPath);
        GiftAnimationFragment f = new GiftAnimationFragment();
        // The listener lives only on this instance, not in the arguments Bundle.
        f.setListener(listener);
        f.setArguments(bundle);
        return f;
    }

    public void stopGift() {
        stopRequested = true;
        if(animationView != null){
            animationView.stopAnimation();
        }
    }

    public void setListener(GiftAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the utility library with the application context; GiftSpineScreen calls its
        // ScreenUtils and LogUtils.
        com.blankj.utilcode.util.Utils.init((Application) getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Eight bits for each RGBA channel; the alpha channel is what lets the translucent surface
        // show content behind the animation.
        config.a = 8;
        config.b = 8;
        config.g = 8;
        config.r = 8;
        String atlasPath = getArguments().getString("altas", "");
        String jsonPath = getArguments().getString("json", "");
        if(!TextUtils.isEmpty(atlasPath) && !TextUtils.isEmpty(jsonPath)) {
            // GiftSpineScreen opens these paths with Gdx.files.local, which resolves against
            // internal storage, so the files-dir prefix is removed; "<filesDir>/gift/x.atlas"
            // becomes "gift/x.atlas".
            atlasPath = atlasPath.replace(getContext().getFilesDir() + "/", "");
            jsonPath = jsonPath.replace(getContext().getFilesDir() + "/", "");
        }
        animationView = new GiftSpineScreen(atlasPath, jsonPath, listener);
        View view = initializeForView(animationView, config);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
        if(view instanceof SurfaceView) {
            // Translucent pixel format plus on-top Z order lets the GL surface draw over the rest
            // of the layout with transparent areas showing through.
            GLSurfaceView surfaceView = (GLSurfaceView) graphics.getView();
            surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            surfaceView.setZOrderMediaOverlay(true);
            surfaceView.setZOrderOnTop(true);
        }
        // Applies a stopGift call that came before the screen was built.
        if(stopRequested) {
            animationView.stopAnimation();
        }
        return view;
    }

    @Override
    public void startActivity(Intent intent) {

    }
}
