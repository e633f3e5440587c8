// Stand-in for Spine's SkeletonRendererDebug: which debug shapes would be drawn.
package com.esotericsoftware.spine;

/**
 * Only keeps the flags; nothing here draws them.
 */
public class SkeletonRendererDebug {
    boolean boundingBoxes = true, regionAttachments = true, meshTriangles = true;

    public void setBoundingBoxes(boolean boundingBoxes) {
        this.boundingBoxes = boundingBoxes;
    }

    public void setRegionAttachments(boolean regionAttachments) {
        this.regionAttachments = regionAttachments;
    }

    public void setMeshTriangles(boolean meshTriangles) {
        this.meshTriangles = meshTriangles;
    }
}
