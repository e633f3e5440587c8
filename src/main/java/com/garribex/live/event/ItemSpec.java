/*
 * Holds size, scale and label; the label constructor fixes size at 7 and leaves scale at 0, and
 * the other constructor leaves label empty.
 */
package com.garribex.live.event;

public class ItemSpec {
    int size = 0;
    float scale = 0.0F;
    String label = "";
    public ItemSpec(String l){
        label = l;
        size = 7;
    }

    public ItemSpec(int s, float sc){
        size = s;
        scale = sc;
    }
}
