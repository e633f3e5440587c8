// Stand-in for libGDX's Graphics: the time between frames.
package com.badlogic.gdx;

public interface Graphics {
    /**
     * Seconds since the last frame.
     */
    float getDeltaTime();
}
