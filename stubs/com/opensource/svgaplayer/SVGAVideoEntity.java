// Stand-in for the SVGA player's SVGAVideoEntity: the movie's view box, frame rate and frame count.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final float width;
    public final float height;
    public final int fps;
    public final int frames;

    public SVGAVideoEntity(float width, float height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
    }
}
