// Stand-in for Leonids' ScaleModifier: scales a particle from one value to another in a time span.
package com.plattysoft.leonids.modifiers;

import android.view.View;

public class ScaleModifier implements ParticleModifier {
    private final float initialValue;
    private final float finalValue;
    private final long startTime;
    private final long endTime;

    public ScaleModifier(float initialValue, float finalValue, long startMillis, long endMillis) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startTime = startMillis;
        this.endTime = endMillis;
    }

    @Override
    public void apply(View particle, long milliseconds) {
        float f = Math.max(0, Math.min(1, (milliseconds - startTime) / (float) (endTime - startTime)));
        float scale = initialValue + (finalValue - initialValue) * f;
        // Sets the scale straight on the particle's view, whereas Leonids' ScaleModifier writes
        // the particle's own scale field.
        particle.setScaleX(scale);
        particle.setScaleY(scale);
    }
}
