// Stand-in for Spine's SkeletonData (the Spine runtime draws through libGDX, which needs GL): the
// skeleton's animations and their durations in seconds.
package com.esotericsoftware.spine;

import java.util.LinkedHashMap;
import java.util.Map;

public class SkeletonData {
    final Map<String, Float> animations = new LinkedHashMap<>();
}
