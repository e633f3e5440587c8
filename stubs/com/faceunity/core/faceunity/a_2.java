// Stand-in for FaceUnity's render engine AI controller (shrunk name a_2): keeps the most faces to track.
package com.faceunity.core.faceunity;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private int maxFaces = 1;

    public static a_2 d() {
        return INSTANCE;
    }

    public void k(int maxFaces) {
        this.maxFaces = maxFaces;
    }

    public int getMaxFaces() {
        return maxFaces;
    }
}
