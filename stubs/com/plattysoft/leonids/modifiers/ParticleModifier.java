// Stand-in for Leonids' ParticleModifier (LeonidsLib is not served by Maven Central).
package com.plattysoft.leonids.modifiers;

import android.view.View;

public interface ParticleModifier {
    /**
     * Applies the modifier to a particle's view, milliseconds after it was emitted.
     */
    void apply(View particle, long milliseconds);
}
