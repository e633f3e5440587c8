// Stand-in for libGDX's GL20: only the calls made; the stand-in backend draws nothing with them.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 16384;

    void glClear(int mask);
}
