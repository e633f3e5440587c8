/*
 * Stands in for SurfaceView's surface under Robolectric. Laying an attached view out at a positive
 * size gives its holder a bitmap of that size and tells the holder's callbacks; detaching destroys
 * it, and lockCanvas draws into it. A lock held from lockCanvas until unlockCanvasAndPost makes
 * drawSurfaces and withFrame wait until a frame is finished.
 */
package com.garribex.live.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.concurrent.locks.ReentrantLock;

/** The device's SurfaceView: once the attached view is laid out with a size, its surface is created (a bitmap of that size), its callbacks hear it, and lockCanvas draws into it. */
@Implements(SurfaceView.class)
public class ShadowDeviceSurface extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private final Surface holder = new Surface();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // Runs SurfaceView's own setFrame, so layout still happens; its result is returned
        // unchanged.
        boolean changed = reflector(Frame.class, view).setFrame(left, top, right, bottom);
        int width = right - left, height = bottom - top;
        // A new bitmap is made only when the size differs: laying out 720x1280 again keeps the
        // frame and notifies nobody, while a change to 720x640 replaces it.
        if (view.isAttachedToWindow() && width > 0 && height > 0 && (holder.bitmap == null || holder.bitmap.getWidth() != width || holder.bitmap.getHeight() != height)) {
            // Only the first bitmap counts as a creation; a resize just reports surfaceChanged.
            boolean created = holder.bitmap != null;
            holder.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Walks a copy, so a callback that adds or removes callbacks doesn't change this
            // round.
            for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                if (!created) callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, holder.getRequestedFormat(), width, height);
            }
        }
        return changed;
    }

    @Implementation
    protected void onDetachedFromWindow() {
        reflector(Frame.class, view).onDetachedFromWindow();
        // With no surface there is nothing to destroy, so surfaceDestroyed only follows a
        // surfaceCreated.
        if (holder.bitmap == null) return;
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) callback.surfaceDestroyed(holder);
        holder.bitmap = null;
    }

    /** Draws what each shown surface under the root holds where its view stands (its surface lies over the window). */
    static void drawSurfaces(View root, Canvas canvas) {
        // A hidden view hides its whole subtree, so its children are skipped too.
        if (!root.isShown()) return;
        if (root instanceof SurfaceView) {
            Surface surface = ((ShadowDeviceSurface) Shadow.extract(root)).holder;
            int[] at = new int[2];
            // The bitmap goes at the view's offset in the window, so the canvas is taken to be in
            // window coordinates.
            root.getLocationInWindow(at);
            // Waits for any canvas the app holds to be posted.
            surface.lock.lock();
            try {
                if (surface.bitmap != null) canvas.drawBitmap(surface.bitmap, at[0], at[1], null);
            } finally {
                surface.lock.unlock();
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) drawSurfaces(((ViewGroup) root).getChildAt(i), canvas);
    }

    /** Runs the action with the surface's last frame, while its next frame waits. */
    static void withFrame(SurfaceView view, java.util.function.Consumer<Bitmap> action) {
        Surface surface = ((ShadowDeviceSurface) Shadow.extract(view)).holder;
        surface.lock.lock();
        try {
            // The bitmap is null while there is no surface, and the action gets it as is.
            action.accept(surface.bitmap);
        } finally {
            surface.lock.unlock();
        }
    }

    /** The surface: one canvas at a time, drawing into its bitmap; a posted frame stays there. */
    static class Surface extends FakeSurfaceHolder {
        /**
         * Reentrant, so a thread that already holds it can lock it again.
         */
        final ReentrantLock lock = new ReentrantLock();
        /**
         * Volatile, so a thread drawing or reading frames sees the bitmap that layout set or
         * cleared on another thread.
         */
        volatile Bitmap bitmap;

        @Override
        public Canvas lockCanvas() {
            // No surface: returns null without taking the lock, so there is nothing to unlock.
            if (bitmap == null) return null;
            lock.lock();
            return new Canvas(bitmap);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // Must run on the thread that called lockCanvas, since a ReentrantLock can only be
            // released by its owner.
            lock.unlock();
        }

        @Override
        public Rect getSurfaceFrame() {
            return bitmap == null ? new Rect() : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    /**
     * Calls SurfaceView's own implementations of these methods rather than this shadow's.
     */
    @ForType(SurfaceView.class)
    interface Frame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);

        @Direct
        void onDetachedFromWindow();
    }
}
