// Stand-in for libGDX's AndroidGraphics: a plain view instead of a GL surface, whose frame loop
// (every 16 ms on the main thread while resumed) calls the listener's create, resize and render.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Graphics;

public class AndroidGraphics implements Graphics {
    private final View view;
    private final ApplicationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private long lastFrame;
    private float deltaTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            deltaTime = (now - lastFrame) / 1000f;
            lastFrame = now;
            if (!created) {
                created = true;
                deltaTime = 0;
                listener.create();
                // Resize is called once, on the first frame, with whatever size the view has then,
                // 0 before layout; libGDX calls resize again whenever the surface changes size.
                listener.resize(view.getWidth(), view.getHeight());
            }
            listener.render();
            handler.postDelayed(this, 16);
        }
    };

    public AndroidGraphics(Context context, ApplicationListener listener) {
        this.view = new View(context);
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }

    void resume() {
        lastFrame = SystemClock.uptimeMillis();
        if (created) {
            listener.resume();
        }
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    void pause() {
        handler.removeCallbacks(frame);
        if (created) {
            listener.pause();
        }
    }

    void destroy() {
        handler.removeCallbacks(frame);
        if (created) {
            listener.dispose();
        }
    }
}
