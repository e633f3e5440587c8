// Stand-in for Spine's Skeleton: its data and position.
package com.esotericsoftware.spine;

public class Skeleton {
    final SkeletonData data;
    float x, y;

    public Skeleton(SkeletonData data) {
        this.data = data;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void updateWorldTransform() {
    }
}
