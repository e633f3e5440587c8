/*
 * Holds a speed and a label from the constructor and exposes only speed; ratio stays at its 0
 * default.
 */
package com.garribex.live.event;

public class SpeedLabel {
    float ratio = 0.0F;
    float speed = 0.0F;
    String label = "";
    public SpeedLabel(float s, String l){
        speed = s;
        label = l;
    }

    public float getSpeed() {
        return speed;
    }
}
