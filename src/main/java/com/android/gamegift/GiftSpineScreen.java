/*
 * Renders a single Spine skeleton animation with libGDX, loading a texture atlas and skeleton JSON
 * from local storage. create() builds the camera, batch and renderers and, when both paths are
 * given, loads the skeleton, places it at half the screen width on the bottom edge, and queues the
 * animation named "animation" once on track 0 without looping. Each render() advances the
 * animation state by the frame time, applies it to the skeleton and draws through an orthographic
 * camera that resize() resets. A listener on the state forwards start and finish to the
 * GiftAnimationListener, and stopAnimation clears the tracks.
 */
package com.android.gamegift;

import android.text.TextUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class GiftSpineScreen extends ApplicationAdapter {

    OrthographicCamera camera;
    SpriteBatch spriteBatch;
    SkeletonRenderer skeletonRenderer;
    SkeletonRendererDebug renderSettings;
    TextureAtlas atlas;
    Skeleton skeleton;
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
    public void create() {
        camera = new OrthographicCamera();
        spriteBatch = new SpriteBatch();
        skeletonRenderer = new SkeletonRenderer();
        // Blending assumes the atlas textures carry premultiplied alpha.
        skeletonRenderer.setPremultipliedAlpha(true);
        renderSettings = new SkeletonRendererDebug();
        renderSettings.setBoundingBoxes(false);
        renderSettings.setRegionAttachments(false);
        renderSettings.setMeshTriangles(false);
        // If either path is empty, nothing is loaded and animationState stays null, so render() draws
        // nothing.
        if(!TextUtils.isEmpty(atlasPath) && !TextUtils.isEmpty(jsonPath)) {
            // Paths are relative to the app's internal storage, as Gdx.files.local resolves them.
            atlas = new TextureAtlas(Gdx.files.local(atlasPath));
            SkeletonJson json = new SkeletonJson(atlas);
            json.setScale(1f);
            SkeletonData skeletonData = json.readSkeletonData(Gdx.files.local(jsonPath));
            skeleton = new Skeleton(skeletonData);
            // getScreenWidth returns an int, so this is integer division: a width of 1081 gives
            // 540.
            float x = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 2;
            // y = 0 puts the skeleton origin on the bottom edge, because setToOrtho(false) makes y
            // grow upward from the bottom.
            skeleton.setPosition(x, 0);
            AnimationStateData ad = new AnimationStateData(skeletonData);
            animationState = new AnimationState(ad);
            animationState.setTimeScale(1.0f);
            // Track 0, no loop: the animation plays once. The skeleton JSON must contain an
            // animation named "animation".
            animationState.setAnimation(0, "animation", false);
            // onAnimationFinished is sent once per playback from whichever of end, interrupt and complete comes
            // first, and the listener may be null.
            animationState.addListener(new AnimationState.AnimationStateAdapter(){
                // Reset in start(), so each new track entry can report its finish once.
                private boolean finished;


                @Override
                public void end(AnimationState.TrackEntry entry) {
                    super.end(entry);
                    if(listener != null && !finished){
                        finished = true;
                        listener.onAnimationFinished();
                    }
                    com.blankj.utilcode.util.LogUtils.d("结束");
                }

                @Override
                public void interrupt(AnimationState.TrackEntry entry) {
                    // This override calls the listener before super.interrupt; the others call super
                    // first.
                    if(listener != null && !finished){
                        finished = true;
                        listener.onAnimationFinished();
                    }
                    super.interrupt(entry);
                    com.blankj.utilcode.util.LogUtils.d("取消");
                }

                @Override
                public void event(AnimationState.TrackEntry entry, Event event) {
                    super.event(entry, event);
                }

                @Override
                public void complete(AnimationState.TrackEntry entry) {
                    super.complete(entry);
                    if(listener != null && !finished){
                        finished = true;
                        listener.onAnimationFinished();
                    }
                    com.blankj.utilcode.util.LogUtils.d("完成");
                }

                @Override
                public void dispose(AnimationState.TrackEntry entry) {
                    super.dispose(entry);
                    com.blankj.utilcode.util.LogUtils.d("终止");
                }

                @Override
                public void start(AnimationState.TrackEntry entry) {
                    super.start(entry);
                    // Clears the guard so the entry that starts now can report its own finish.
                    finished = false;
                    if(listener != null){
                        listener.onStart();
                    }
                }
            });
        }
    }

    @Override
    public void render() {

        // Null when create() had no paths to load or has not run yet.
        if(animationState == null) {
            return;
        }
        // Advances animation time by the frame delta first; listener callbacks for this step are
        // delivered during update and apply.
        animationState.update(Gdx.graphics.getDeltaTime());
        // With the default clear colour, whose alpha is zero, the frame behind the skeleton is
        // transparent.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // apply returns true when something was applied; only then are bone world transforms
        // recomputed.
        if(animationState.apply(skeleton)) {
            skeleton.updateWorldTransform();
        }
        camera.update();
        spriteBatch.getProjectionMatrix().set(camera.combined);
        spriteBatch.begin();
        skeletonRenderer.draw(spriteBatch, skeleton);
        spriteBatch.end();
    }

    @Override
    public void resize(int width, int height) {
        // setToOrtho(false) sizes the viewport from Gdx.graphics, not from the passed width and
        // height, with y pointing up.
        camera.setToOrtho(false);
    }

    @Override
    public void dispose() {
        // The sprite batch and the atlas are released here; the atlas is null when nothing was loaded.
        spriteBatch.dispose();
        if(atlas!=null){
            atlas.dispose();
        }
    }

    public void stopAnimation() {
        // Does nothing until create() has loaded the skeleton.
        if(animationState != null){
            animationState.clearTracks();
        }
    }
}
