// Stand-in for libGDX's Gdx: the running application's files, graphics and GL, set by the backend.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Files files;
    public static Graphics graphics;
    public static GL20 gl;
}
