// Stand-in for libGDX's AndroidApplicationConfiguration: the surface's bits per colour channel.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public int r = 8;
    public int g = 8;
    public int b = 8;
    public int a = 0;
}
