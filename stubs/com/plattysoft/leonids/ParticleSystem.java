// Stand-in for Leonids' ParticleSystem: emits up to maxParticles image views over the activity's
// content from an emitter view, moves, turns, scales and fades each one, and removes it when its
// time to live is over. Emission ends after maxParticles or at stopEmitting.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.plattysoft.leonids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private final Activity activity;
    private final ViewGroup parent;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ParticleModifier> modifiers = new ArrayList<>();
    private float speedMinX, speedMaxX, speedMinY, speedMaxY;
    private float accelerationX, accelerationY;
    private int rotationMin, rotationMax;
    private float rotationSpeed;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();
    private int emitted;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.parent = (ViewGroup) activity.findViewById(android.R.id.content);
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRedId;
        this.timeToLive = timeToLive;
    }

    /**
     * Speeds in pixels per millisecond.
     */
    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        this.speedMinX = speedMinX;
        this.speedMaxX = speedMaxX;
        this.speedMinY = speedMinY;
        this.speedMaxY = speedMaxY;
        return this;
    }

    /**
     * Pixels per square millisecond, at an angle in degrees (0 is right, 90 down).
     */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        accelerationX = (float) (acceleration * Math.cos(Math.toRadians(angle)));
        accelerationY = (float) (acceleration * Math.sin(Math.toRadians(angle)));
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        rotationMin = minAngle;
        rotationMax = maxAngle;
        return this;
    }

    /**
     * Degrees per second.
     */
    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public ParticleSystem setFadeOut(long millisecond, Interpolator interpolator) {
        fadeOutMillis = millisecond;
        fadeOutInterpolator = interpolator;
        return this;
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    private final Runnable emitTask = new Runnable() {
        @Override
        public void run() {
            // Here emission stops once maxParticles have been launched in total, whereas in
            // Leonids maxParticles caps how many are alive at once: each particle goes back to a
            // pool when its time to live ends, and emit keeps going until stopEmitting.
            if (emitted < maxParticles) {
                emitted++;
                launch();
                handler.postDelayed(this, emitInterval);
            }
        }
    };
    private View emitter;
    private long emitInterval;

    public void emit(View emitter, int particlesPerSecond) {
        this.emitter = emitter;
        emitInterval = 1000 / Math.max(particlesPerSecond, 1);
        emitted = 0;
        handler.removeCallbacks(emitTask);
        emitTask.run();
    }

    public void stopEmitting() {
        handler.removeCallbacks(emitTask);
    }

    private float range(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private void launch() {
        final ImageView particle = new ImageView(activity);
        particle.setImageResource(drawableRes);
        parent.addView(particle, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int[] at = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(at);
        parent.getLocationInWindow(origin);
        final float x0 = at[0] - origin[0] + emitter.getWidth() / 2f;
        final float y0 = at[1] - origin[1] + emitter.getHeight() / 2f;
        final float vx = range(speedMinX, speedMaxX);
        final float vy = range(speedMinY, speedMaxY);
        final float r0 = range(rotationMin, rotationMax);
        ValueAnimator life = ValueAnimator.ofFloat(0, timeToLive).setDuration(timeToLive);
        life.setInterpolator(new LinearInterpolator());
        life.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                particle.setX(x0 + vx * t + accelerationX * t * t / 2);
                particle.setY(y0 + vy * t + accelerationY * t * t / 2);
                particle.setRotation(r0 + rotationSpeed * t / 1000);
                float fadeStart = timeToLive - fadeOutMillis;
                particle.setAlpha(t < fadeStart ? 1 : 1 - fadeOutInterpolator.getInterpolation((t - fadeStart) / fadeOutMillis));
                for (ParticleModifier modifier : modifiers) {
                    modifier.apply(particle, (long) t);
                }
            }
        });
        life.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(particle);
            }
        });
        life.start();
    }
}
