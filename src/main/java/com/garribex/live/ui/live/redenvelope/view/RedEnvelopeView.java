/*
 * Transparent on-top surface that runs a timed red-envelope rain. One swaying container elf moves
 * along the top while a background add thread inserts falling envelopes and a separate draw thread
 * animates them. The add thread inserts an elf every addIntervalMillis and counts milliseconds
 * down; the draw thread clears, draws and advances every elf each frameInterval ms, and stops once
 * time is up and only the swaying elf remains. Both threads share the elves list under its own
 * lock. The surface callbacks load the bitmaps and size the scene, so start works only after
 * surfaceChanged; tapped envelopes are either opened or swapped for a flying replacement.
 */
package com.garribex.live.ui.live.redenvelope.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.galreren.live.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class RedEnvelopeView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
    private static final String TAG = "RedEnvelopeView";
    private DrawRunnable drawRunnable;
    private SurfaceHolder holder;
    private HandlerThread drawThread;
    private Handler drawHandler;
    private HandlerThread addThread;
    private Handler addHandler;
    private AddRunnable addRunnable;
    private Bitmap redEnvelopeBitmap, openedBitmap, swayBitmapFirst, swayBitmapSecond;
    /**
     * Delay in ms between draw passes; it also turns fall speed into pixels per frame.
     */
    private int screenWidth, screenHeight, frameInterval = 16;
    /**
     * Read by the draw and add threads; volatile so they see changes made by the UI thread.
     */
    private volatile boolean running = false;
    private boolean surfaceReady = false, paused = false, stopThreadWhenDestroyed = true;
    /**
     * milliseconds is the remaining add time, reduced by addIntervalMillis on each add pass after
     * the first.
     */
    private long milliseconds = 20000, addIntervalMillis = 500;
    private RedEnvelopeListener listener;
    /**
     * Draw order; the swaying elf is kept last so it is drawn on top. Synchronize on the list
     * itself to touch it.
     */
    private final List<RedEnvelopeElf> elves = new ArrayList<>();
    /**
     * Both are pixels per frame; downSpeed is recomputed from the surface height in
     * surfaceChanged.
     */
    private float downSpeed = 20, swaySpeed = 10;

    public RedEnvelopeView(Context context) {
        super(context);
        initView(context, null);
    }

    public RedEnvelopeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RedEnvelopeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Each bitmap is recycled at most once, and the fields are nulled so loadBitmaps, which checks
     * only redEnvelopeBitmap, decodes fresh copies later.
     */
    private void recycleBitmaps() {
        if (redEnvelopeBitmap != null && !redEnvelopeBitmap.isRecycled()) redEnvelopeBitmap.recycle();
        if (openedBitmap != null && !openedBitmap.isRecycled()) openedBitmap.recycle();
        if (swayBitmapFirst != null && !swayBitmapFirst.isRecycled()) swayBitmapFirst.recycle();
        if (swayBitmapSecond != null && !swayBitmapSecond.isRecycled()) swayBitmapSecond.recycle();
        redEnvelopeBitmap = openedBitmap = swayBitmapFirst = swayBitmapSecond = null;
    }

    /**
     * A new looper thread per start; the first AddRunnable pass runs at once and then reposts
     * itself.
     */
    private void startAddThread() {
        addThread = new HandlerThread("AddHandlerThread");
        addThread.start();
        addHandler = new Handler(addThread.getLooper());
        addHandler.post(addRunnable);
    }

    private void startDrawThread() {
        drawThread = new HandlerThread("DrawHandlerThread");
        drawThread.start();
        drawHandler = new Handler(drawThread.getLooper());
        drawHandler.post(drawRunnable);
    }

    /**
     * Nulling the handler stops reposting, because the runnables copy it into a local and post
     * only when it is non-null.
     */
    private void stopAddThread() {
        if (addThread != null) {
            addThread.quit();
        }
        addHandler = null;
    }

    private void stopDrawThread() {
        if (drawThread != null) {
            drawThread.quit();
        }
        drawHandler = null;
    }

    /**
     * Runs on the UI thread under the elves lock. Each hit elf is reported to the listener first.
     * An elf with opened set ends the scan, and if it is a RotatingElf it switches to the opened
     * bitmap and starts its shrink animation. Any other hit elf is replaced in place and the scan
     * continues, so one tap can replace several overlapping elves.
     */
    private void handleTouch(float touchX, float touchY) {
        synchronized (elves) {
            for (RedEnvelopeElf elf : elves) {
                if (elf != null && elf.isTouched(touchX, touchY)) {
                    if (listener != null) {
                        listener.onElfTapped(elf);
                    }
                    if (elf.opened) {
                        if (elf instanceof RotatingElf) {
                            elf.bitmap = openedBitmap;
                            // Size follows the opened bitmap so the hit box and the draw center
                            // match it.
                            elf.width = openedBitmap.getWidth();
                            elf.height = openedBitmap.getHeight();
                            ((RotatingElf) elf).open();
                        }
                        return;
                    }
                    replaceElf(elf);
                }
            }
        }
    }

    /**
     * After time runs out, the loop continues only while more than the swaying elf remains; before
     * that, any non-empty list keeps it going. E.g. milliseconds 0 with 3 elves stays running, and
     * with 1 elf it stops.
     */
    private void updateRunning() {
        running = (milliseconds <= 0 && elves.size() > 1) || (milliseconds > 0 && !elves.isEmpty());
        Log.d(TAG, "checkRunning: " + running + " Elves.size " + elves.size());
    }

    /**
     * Places a pooled or new RotatingElf fully above the screen at a random x that keeps the
     * bitmap within the width; e.g. a width of 1080 and a 200 px bitmap give x in 0..879.
     */
    private RotatingElf obtainRotatingElf() {
        RotatingElf elf = (RotatingElf) ElfPool.obtain(RotatingElf.class);
        elf.screenWidth = screenWidth;
        elf.screenHeight = screenHeight;
        elf.bitmap = redEnvelopeBitmap;
        elf.width = redEnvelopeBitmap.getWidth();
        elf.height = redEnvelopeBitmap.getHeight();
        int startX = (int) (Math.random() * (screenWidth - redEnvelopeBitmap.getWidth()));
        int startY = -redEnvelopeBitmap.getHeight();
        elf.position = new PointF(startX, startY);
        elf.speed = downSpeed;
        elf.opened = randomBoolean();
        return elf;
    }

    /**
     * Finished elves are removed through the iterator, then recycled; the others run prepare,
     * draw, update, so each frame shows the state before this frame's move.
     */
    private void drawElves(Canvas canvas) {
        synchronized (elves) {
            for (Iterator<RedEnvelopeElf> iterator = elves.iterator(); iterator.hasNext(); ) {
                RedEnvelopeElf elf = iterator.next();
                if (elf == null) continue;
                if (elf.finished) {
                    iterator.remove();
                    elf.recycle();
                } else {
                    elf.prepare();
                    elf.draw(canvas);
                    elf.update();
                }
            }
        }
    }

    private void addSwayingElf() {
        // Created directly rather than pooled, starting at the top-left corner with both facing
        // bitmaps.
        SwayingElf elf = new SwayingElf();
        elf.screenWidth = screenWidth;
        elf.screenHeight = screenHeight;
        elf.bitmap = swayBitmapFirst;
        elf.flippedBitmap = swayBitmapSecond;
        elf.width = swayBitmapFirst.getWidth();
        elf.height = swayBitmapFirst.getHeight();
        elf.position = new PointF(0, 0);
        elf.speed = swaySpeed;
        elves.add(elf);
    }

    /**
     * Swaps the tapped elf for a flying one at the same position, reusing its list slot so draw
     * order is kept. The old elf is marked finished and recycled, which returns a RotatingElf to
     * the pool. handleTouch calls this while it holds the lock.
     */
    private void replaceElf(RedEnvelopeElf elf) {
        RedEnvelopeFlyView replacement = (RedEnvelopeFlyView) ElfPool.obtain(RedEnvelopeFlyView.class);
        replacement.resetAnimation();
        replacement.screenWidth = screenWidth;
        replacement.screenHeight = screenHeight;
        replacement.bitmap = redEnvelopeBitmap;
        replacement.width = redEnvelopeBitmap.getWidth();
        replacement.height = redEnvelopeBitmap.getHeight();
        replacement.position = new PointF(elf.position.x, elf.position.y);
        replacement.startFlight();
        // set keeps the list size unchanged, so the for-each loop in handleTouch can keep
        // iterating.
        elves.set(elves.indexOf(elf), replacement);
        elf.finished = true;
        elf.recycle();
    }

    /**
     * Decodes the four bitmaps once; recycleBitmaps clears redEnvelopeBitmap so the next surface
     * decodes them again.
     */
    private void loadBitmaps(Context ctx) {
        if (redEnvelopeBitmap != null) {
            return;
        }
        redEnvelopeBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.equipment_redpacket_01a);
        openedBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.equipment_redpacket_04a);
        swayBitmapFirst = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.common_gift_red_envelope_container_01);
        swayBitmapSecond = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.common_gift_red_envelope_container_02);
    }

    private void initView(Context ctx, AttributeSet attrs) {
        // Puts the surface above the window with a transparent format so the rain overlays the
        // other content.
        setZOrderOnTop(true);
        holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSPARENT);
        setOnTouchListener(this);
    }

    /**
     * nextInt(10)+1 yields 1 to 10, and five of those are even, so true has a one-in-two chance.
     */
    private boolean randomBoolean() {
        Random random = new Random();
        int number = random.nextInt(10) + 1;
        return (number % 2 == 0);
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Zeroes time and stops the draw loop; the threads are quit unless
     * setIsStopThreadWhenDestroyed(false) was called. Each elf gets onRelease and is dropped, not
     * pooled.
     */
    public void release() {
        Log.d(TAG, "onDestroyed: ");
        running = false;
        paused = false;
        milliseconds = 0;
        surfaceReady = false;
        if (stopThreadWhenDestroyed) {
            stopDrawThread();
            stopAddThread();
        }
        recycleBitmaps();
        synchronized (elves) {
            for (RedEnvelopeElf elf : elves) {
                elf.onRelease();
            }
            elves.clear();
        }
    }

    /**
     * Sets only the flag: the draw loop returns without reposting, and the add loop stops adding
     * but keeps counting time down.
     */
    public void pause() {
        Log.d(TAG, "onPause: ");
        paused = true;
    }

    public void resume() {
        if (paused) {
            Log.d(TAG, "onResume: ");
            paused = false;
            if (drawHandler != null) {
                drawHandler.post(drawRunnable);
            }
        }
    }

    /**
     * Also empties the static ElfPool, which every instance of this view shares.
     */
    public void releaseAll() {
        stopDrawThread();
        stopAddThread();
        ElfPool.clear();
    }

    /**
     * Requires a ready surface, a positive duration from setMilliseconds and no run in progress.
     * Old threads are quit before new ones start, and the swaying elf is added only to an empty
     * list, which makes it the element the add thread inserts before.
     */
    public void start() {
        if (surfaceReady && !running && milliseconds > 0) {
            Log.d(TAG, "start: " + milliseconds);
            running = true;
            if (elves.isEmpty()) {
                addSwayingElf();
            }
            stopDrawThread();
            stopAddThread();
            startDrawThread();
            startAddThread();
        }
    }


    /**
     * Clears the list and zeroes time without quitting the threads; the add loop then ends, and
     * the draw loop reports onStopped and ends.
     */
    public void stop() {
        Log.d(TAG, "stop: ");
        running = false;
        milliseconds = 0;
        synchronized (elves) {
            for (RedEnvelopeElf elf : elves) {
                elf.recycle();
            }
            elves.clear();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the down event tests elves; returning true keeps the rest of the gesture for this
        // view.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handleTouch(event.getX(), event.getY());
        }
        return true;
    }

    public void setIsStopThreadWhenDestroyed(boolean stopThread) {
        this.stopThreadWhenDestroyed = stopThread;
    }

    public void setMilliseconds(long milliseconds) {
        Log.d(TAG, "setMilliseconds: " + milliseconds);
        this.milliseconds = milliseconds;
    }

    public void setOnRedEnvelopeListener(RedEnvelopeListener listener) {
        this.listener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated: ");
        // New runnables for each surface, so firstRun starts again; the bitmaps are decoded here
        // because surfaceChanged reads their sizes.
        drawRunnable = new DrawRunnable();
        addRunnable = new AddRunnable();
        loadBitmaps(getContext());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(TAG, "surfaceChanged: ");
        screenWidth = width;
        screenHeight = height;
        surfaceReady = true;
        // Sets the per-frame step so an envelope covers the screen height plus its own in about
        // 2000 ms at 16 ms per frame; e.g. 1920 + 200 = 2120, and 2120 / 2000 * 16 = 16.96 px.
        downSpeed = (screenHeight + redEnvelopeBitmap.getHeight()) / 2000f * frameInterval;
        if (listener != null) {
            Log.d(TAG, "surfaceChanged: onPrepared, mDownSpeed = " + downSpeed);
            listener.onPrepared();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestroyed: ");
        // While paused, destruction does not release, so threads, bitmaps and elves remain for
        // resume.
        if (paused) return;
        release();
    }

    public boolean isSurfaceReady() {
        return surfaceReady;
    }

    private class AddRunnable implements Runnable {
        /**
         * Skips the first decrement so the immediate first pass uses no time; e.g. 20000 ms at 500
         * ms intervals gives 41 passes that add.
         */
        volatile boolean firstRun = true;

        @Override
        public void run() {
            if (!running || milliseconds <= 0) {
                Log.d(TAG, "run: AddRunnable end");
                return;
            }
            if (!paused) {
                RotatingElf elf = obtainRotatingElf();
                synchronized (elves) {
                    // insert before the last element so the swaying elf stays at the end of the list
                    elves.add(elves.size() - 1, elf);
                }
            }
            Log.d(TAG, "run: AddRunnable mMilliseconds = " + milliseconds + " size = " + elves.size());
            if (!firstRun) {
                milliseconds -= addIntervalMillis;
            }
            firstRun = false;
            // A local copy, so a concurrent stopAddThread that nulls the field cannot cause a null
            // dereference.
            Handler handler = addHandler;
            if (handler != null) {
                handler.postDelayed(addRunnable, addIntervalMillis);
            }
        }
    }

    private class DrawRunnable implements Runnable {
        @Override
        public void run() {
            // Returns without reposting; resume posts a fresh pass.
            if (paused) return;
            // Reached once per loop after updateRunning or stop clears running; onStopped runs on
            // the draw thread.
            if (!running) {
                Log.d(TAG, "run: DrawRunnable end");
                if (listener != null) {
                    listener.onStopped();
                }
                return;
            }
            Canvas canvas = null;
            try {
                // lockCanvas can return null once the surface is gone; the resulting exception is
                // caught, the frame is skipped, and only a locked canvas is unlocked.
                canvas = holder.lockCanvas();
                // Clears to transparent every frame so old positions do not stay on screen.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawElves(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            updateRunning();
            Handler handler = drawHandler;
            if (handler != null) {
                handler.postDelayed(drawRunnable, frameInterval);
            }
        }
    }

    /**
     * onPrepared fires on every surfaceChanged, once sizes are known, and onElfTapped runs on the
     * UI thread before the tap is handled.
     */
    public interface RedEnvelopeListener {
        void onPrepared();

        void onStopped();

        void onElfTapped(RedEnvelopeElf elf);
    }
}
