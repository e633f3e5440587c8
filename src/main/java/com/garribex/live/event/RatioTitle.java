/*
 * Holds ratio, speed, title and subtitle; the constructor sets only speed and leaves the rest at
 * their defaults.
 */
package com.garribex.live.event;

public class RatioTitle {
    float ratio = 0.0F;
    float speed = 0.0F;
    String title = "";
    String subtitle = "";
    public RatioTitle(float s){
        speed = s;
    }
}
