package com.android.gamegift;

import android.text.TextUtils;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.graphics.g_2;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.h_2;
import com.esotericsoftware.spine.j_2;
import com.esotericsoftware.spine.k_2;
import com.esotericsoftware.spine.l;
import com.esotericsoftware.spine.m;

/**
 * Draws one Spine skeleton loaded from an atlas path and a JSON path.
 */
public class GiftSpineScreen extends com.badlogic.gdx.a_2 {

    g_2 camera;
    com.badlogic.gdx.graphics.g2d.a_2 spriteBatch;
    l skeletonRenderer;
    m renderSettings;
    com.badlogic.gdx.graphics.g2d.c_2 atlas;
    h_2 skeleton;
    AnimationState animationState;
    String atlasPath;
    String jsonPath;
    GiftAnimationListener listener;

    public GiftSpineScreen(String atlasPath, String jsonPath, GiftAnimationListener listener) {
        this.atlasPath = atlasPath;
        this.jsonPath = jsonPath;
        this.listener = listener;
    }

    @Override
    public void a() {
        camera = new g_2();
        spriteBatch = new com.badlogic.gdx.graphics.g2d.a_2();
        skeletonRenderer = new l();
        skeletonRenderer.c(true);
        renderSettings = new m();
        renderSettings.b(false);
        renderSettings.c(false);
        renderSettings.a(false);
        // If either path is empty, nothing is loaded and animationState stays null, so c() draws
        // nothing.
        if(!TextUtils.isEmpty(atlasPath) && !TextUtils.isEmpty(jsonPath)) {
            atlas = new com.badlogic.gdx.graphics.g2d.c_2(e_2.e.c(atlasPath));
            k_2 json = new k_2(atlas);
            json.f(1f);
            j_2 skeletonData = json.d(e_2.e.c(jsonPath));
            skeleton = new h_2(skeletonData);
            float x = com.blankj.utilcode.util.e_2.a() / 2;
            skeleton.e(x, 0);
            com.esotericsoftware.spine.a_2 ad = new com.esotericsoftware.spine.a_2(skeletonData);
            animationState = new AnimationState(ad);
            animationState.n(1.0f);
            animationState.l(0, "animation", false);
            // onAnimationFinished is sent from a, b and d alike, and the listener may be null.
            animationState.a(new AnimationState.c_2(){


                @Override
                public void a(AnimationState.f_2 entry) {
                    super.a(entry);
                    if(listener != null){
                        listener.onAnimationFinished();
                    }
                    com.blankj.utilcode.util.c_2.k("结束");
                }

                @Override
                public void b(AnimationState.f_2 entry) {
                    // This override calls the listener before super.b; the others call super
                    // first.
                    if(listener != null){
                        listener.onAnimationFinished();
                    }
                    super.b(entry);
                    com.blankj.utilcode.util.c_2.k("取消");
                }

                @Override
                public void c(AnimationState.f_2 entry, com.esotericsoftware.spine.c_2 event) {
                    super.c(entry, event);
                }

                @Override
                public void d(AnimationState.f_2 entry) {
                    super.d(entry);
                    if(listener != null){
                        listener.onAnimationFinished();
                    }
                    com.blankj.utilcode.util.c_2.k("完成");
                }

                @Override
                public void e(AnimationState.f_2 entry) {
                    super.e(entry);
                    com.blankj.utilcode.util.c_2.k("终止");
                }

                @Override
                public void f(AnimationState.f_2 entry) {
                    super.f(entry);
                    if(listener != null){
                        listener.onStart();
                    }
                }
            });
        }
    }

    @Override
    public void c() {

        // animationState is null when no paths were given, and then no frame is cleared or drawn.
        if(animationState == null) {
            return;
        }
        animationState.p(e_2.b.p());
        // 16384: GL_COLOR_BUFFER_BIT
        e_2.g.glClear(16384);
        if(animationState.c(skeleton)) {
            skeleton.n();
        }
        camera.c();
        spriteBatch.e().set(camera.f);
        spriteBatch.a();
        skeletonRenderer.b(spriteBatch, skeleton);
        spriteBatch.c();
    }

    @Override
    public void d(int width, int height) {
        // The width and height arguments are not used.
        camera.a(false);
    }

    @Override
    public void dispose() {
        // Only the atlas is released here; it is null when nothing was loaded.
        if(atlas!=null){
            atlas.a();
        }
    }

    public void stopAnimation() {
        // Does nothing until a() has loaded the skeleton.
        if(animationState != null){
            animationState.g();
        }
    }
}
