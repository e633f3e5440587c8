// Stand-in for Spine's AnimationStateData: the skeleton data the animation state plays from.
package com.esotericsoftware.spine;

public class AnimationStateData {
    final SkeletonData skeletonData;

    public AnimationStateData(SkeletonData skeletonData) {
        this.skeletonData = skeletonData;
    }
}
