/*
 * Lets a plaza screen part react to being activated or deactivated, and free what it holds on
 * release.
 */
package com.garribex.live.plaza.section;

public interface PlazaSection {
    void onActivated(boolean activated);

    public void release();

}
