// Stand-in for libGDX's ApplicationListener: the calls a libGDX application receives (libGDX needs GL and natives).
package com.badlogic.gdx;

public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
