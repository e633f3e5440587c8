// Stand-in for an animation library's resize interpolator: eases out.
package ui.effect.animation.interpolator;

import android.view.animation.Interpolator;

public class ResizeInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return 1f - (1f - input) * (1f - input);
    }
}
