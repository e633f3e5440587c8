/*
 * Animates a field of rising icon bubbles. A background thread creates one bubble every 800 ms at
 * the bottom edge and appends it to a synchronized list. On the UI thread, onDraw moves each
 * bubble by its speed and drift, drops any that leave the view, and draws the rest with one shared
 * bitmap. onSizeChanged records the view size, which the thread reads for positions and scaling,
 * and seeds ten bubbles. start launches the thread, setBubble requests frames only while enabled
 * and visible, and release stops the thread and frees the bitmap and list.
 */
package com.android.giftbuilder.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.android.giftbuilder.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class BubbleLayout extends View {

  /**
   * Shared by the spawning thread, which adds, and onDraw, which removes and sets. release sets it
   * to null, so the thread null-checks a local copy before adding.
   */
  private List<Bubble> bubbles = Collections.synchronizedList(new ArrayList<Bubble>());

  /**
   * Unscaled bitmap size; each bubble's width and height are this times its random scale.
   */
  private int iBitmapWidth;
  private int iBitmapHeight;

  /**
   * View size taken from onSizeChanged; until then it is zero, so bubbles spawned before the first
   * layout get x, y, speed and drift of zero.
   */
  private int iWidth;
  private int iHeight;
  private Random random = new Random();

  private Bitmap mBitmap;

  private boolean running = false;
  private RectF drawRect;

  private Thread bubbleThread;

  /**
   * Cleared by stop and set by start; together with bWindowVisible it gates both spawning and
   * invalidation.
   */
  private boolean bEnabled = true;
  private boolean bWindowVisible = true;

  float fBubble;

  /**
   * Horizontal slot of the previous spawned bubble. Starting at -2 lets the first pick be any slot
   * 0 to 8, since even slot 0 is two away.
   */
  private int iLastIndex = -2;

  /**
   * Reference size that spawned bubbles' speed and drift are scaled against.
   */
  private float designWidth;
  private float designHeight;

  public BubbleLayout(Context context) {
    super(context);
    init();
  }

  public BubbleLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {

    setLayerType(View.LAYER_TYPE_NONE, null);

    mBitmap = BitmapFactory.decodeResource(getResources(),
        R.drawable.ic_live_gift_rocket_heart);

    iBitmapWidth = mBitmap.getWidth();
    iBitmapHeight = mBitmap.getHeight();

    drawRect = new RectF();

    designWidth = 1280;
    designHeight = 720;
  }

  /**
   * Starts the spawning thread once: while running is true a second call does nothing. stop only
   * pauses it, so the loop ends only through release.
   */
  private void startThread() {
    if (!running) {
      running = true;
      bubbleThread = new Thread() {
        public void run() {
          while (running) {
            // While paused it polls every 300 ms instead of spawning.
            if (!bEnabled || !bWindowVisible) {
              try {
                Thread.sleep(300);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
              continue;
            }

            try {
              Thread.sleep(800);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }

            Bubble bubble = new Bubble();

            // Angle is 1 to 29; onDraw uses it as the margin from the right edge for clamping and
            // removal.
            int iAngle = random.nextInt(30);
            while (iAngle == 0) {
              iAngle = random.nextInt(30);
            }

            // nextFloat is in [0, 1), and the remainder by 0.6 maps it to [0, 0.6), so scale lies
            // in [0.8, 1.4). For example 0.9 gives 0.3 + 0.8 = 1.1.
            float fScale = random.nextFloat() % 0.6f + 0.8f;
            bubble.setScale(fScale);
            bubble.setWidth((int) (iBitmapWidth * fScale));
            bubble.setHeight((int) (iBitmapHeight * fScale));

            // Scaled by iWidth / designWidth, so at width 1280 this is 2 to 5 pixels per onDraw step.
            float fSpeed = (random.nextFloat() * 3 + 2) * iWidth / designWidth;
            bubble.setAngle(iAngle);
            bubble.setSpeed(fSpeed);

            // 选取与上一次相隔至少2格的水平位置
            int index = random.nextInt(9);
            while (Math.abs(index - iLastIndex) < 2) {
              index = random.nextInt(9);
            }
            iLastIndex = index;

            Log.i("BubbleLayout", "startThread() mIndex:" + iLastIndex);

            // Slots are 0 to 8 of ten columns, so the right-most column is never used. For example
            // index 3 at width 1280 gives x = 384.
            bubble.setX(iWidth * index / 10.0f);
            // Starting at y = iHeight puts the bubble just below the bottom edge, so it rises into
            // view.
            bubble.setY(iHeight);

            float fDriftRatio = random.nextFloat();
            // Excluding 0.5 means the drift is never zero. Here it lies in [-1, 1) scaled by
            // iHeight / designHeight, for example 0.75 gives 0.5 at height 720.
            while ((fDriftRatio - 0.5f) == 0) {
              fDriftRatio = random.nextFloat();
            }
            float fDrift = (fDriftRatio - 0.5f) * 2 * iHeight / designHeight;
            bubble.setDrift(fDrift);

            List<Bubble> list = bubbles;
            if (list != null) {
              list.add(bubble);
            }
          }

        }
      };
      bubbleThread.start();

    }
  }

  public float getBubble() {
    return fBubble;
  }

  /**
   * Stops the loop and wakes a sleeping thread through interrupt, then recycles the bitmap and
   * drops the list. The thread may still finish its current pass, which is why it checks the list
   * for null.
   */
  public void release() {
    running = false;
    if (bubbleThread != null) {
      bubbleThread.interrupt();
      bubbleThread = null;
    }

    if (mBitmap != null) {
      mBitmap.recycle();
      mBitmap = null;
    }

    if (bubbles != null) {
      bubbles.clear();
      bubbles = null;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    Paint paint = new Paint();
    paint.reset();
    paint.setColor(0x669999);
    paint.setAlpha(45);

    // Iterates a snapshot so that removals from the shared list during the loop don't disturb
    // iteration.
    List<Bubble> tempBubbles = new ArrayList<>(bubbles);
    for (Bubble bubble : tempBubbles) {
      // Removed once the next upward step would put its bottom edge at or above the top of the
      // view.
      if (bubble.getY() - bubble.getSpeed() + bubble.getHeight() <= 0) {
        bubbles.remove(bubble);
        Log.i("BubbleLayout", "onDraw() top remove");
        continue;
      }

      // Works with the clamping below. A bubble clamped to x = -width fails this test on the next
      // frame, since -width < -width + 10, and one clamped to iWidth - angle meets the right test.
      // So a drifting bubble leaves one frame after it hits an edge.
      if (bubble.getX() < -bubble.getWidth() + 10) {
        bubbles.remove(bubble);
        Log.i("BubbleLayout", "onDraw() left remove");
        continue;
      }

      if (bubble.getX() + bubble.getAngle() >= iWidth) {
        bubbles.remove(bubble);
        Log.i("BubbleLayout", "onDraw() right remove");
        continue;
      }

      // Bubbles are changed in place; the index is used to write the same object back at its
      // position.
      int iResetIndex = bubbles.indexOf(bubble);

      if (bubble.getX() + bubble.getDrift() <= -bubble.getWidth()) {
        bubble.setX(-bubble.getWidth());
      } else if (bubble.getX() + bubble.getDrift() >= iWidth - bubble.getAngle()) {
        bubble.setX(iWidth - bubble.getAngle());
      } else {
        bubble.setX(bubble.getX() + bubble.getDrift());
      }
      bubble.setY(bubble.getY() - bubble.getSpeed());

      bubbles.set(iResetIndex, bubble);

      drawRect.set(bubble.getX(), bubble.getY(), bubble.getX() + bubble.getWidth(), bubble.getY() + bubble.getHeight());

      // A null source rect stretches the whole bitmap into the bubble's scaled rect.
      canvas.drawBitmap(mBitmap, null, drawRect, null);
    }
  }

  /**
   * Each size change adds ten more bubbles without clearing existing ones. Unlike spawned bubbles,
   * these start anywhere inside the view, rise 1 to 5 pixels per frame and drift between -1 and 1,
   * all unscaled. Random.nextInt needs a positive bound, so width and height must be non-zero
   * here.
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    iWidth = w;
    iHeight = h;

    for (int i = 0; i < 10; i++) {
      Bubble bubble = new Bubble();

      int iAngle = random.nextInt(30);
      while (iAngle == 0) {
        iAngle = random.nextInt(30);
      }

      float fScale = random.nextFloat() % 0.6f + 0.8f;
      bubble.setScale(fScale);
      bubble.setWidth((int) (iBitmapWidth * fScale));
      bubble.setHeight((int) (iBitmapHeight * fScale));

      float fSpeed = random.nextFloat() * 5;
      while (fSpeed < 1) {
        fSpeed = random.nextFloat() * 5;
      }

      bubble.setAngle(iAngle);
      bubble.setSpeed(fSpeed);

      bubble.setX(random.nextInt(iWidth));
      bubble.setY(random.nextInt(iHeight));

      float fDriftRatio = random.nextFloat();
      while ((fDriftRatio - 0.5f) == 0) {
        fDriftRatio = random.nextFloat();
      }
      float fDrift = (fDriftRatio - 0.5f) * 2;
      bubble.setDrift(fDrift);

      if (bubbles != null) {
        bubbles.add(bubble);
      }
    }

  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);

    // Hiding the window pauses spawning and invalidation. Any other visibility resumes them only
    // when the parent, cast to FrameLayout, is itself visible.
    if (visibility == View.GONE) {
      bWindowVisible = false;
    } else {
      if (getParent() != null && ((FrameLayout) getParent()).getVisibility() == View.VISIBLE) {
        bWindowVisible = true;
      }
    }
  }

  public void start() {
    bEnabled = true;
    startThread();
  }

  /**
   * Only pauses: the thread keeps polling until start or release.
   */
  public void stop() {
    bEnabled = false;
  }

  /**
   * The value is only stored for getBubble. The call's effect on drawing is a redraw request
   * through postInvalidate, usable from any thread, made only while enabled and visible.
   */
  public void setBubble(float bubble) {
    fBubble = bubble;

    if (bEnabled && bWindowVisible) {
      postInvalidate();
    }
  }

  /**
   * Per-bubble geometry in view pixels: angle serves as a right-edge margin and drift as a
   * horizontal step per frame.
   */
  private class Bubble {
    private int width;
    private int height;
    private float x;
    private float y;
    private float speed;
    private float angle;
    private float drift;
    private float scale;

    public int getHeight() {
      return height;
    }

    public float getAngle() {
      return angle;
    }

    public float getDrift() {
      return drift;
    }

    public float getSpeed() {
      return speed;
    }

    public int getWidth() {
      return width;
    }

    public float getX() {
      return x;
    }

    public float getY() {
      return y;
    }

    public void setHeight(int height) {
      this.height = height;
    }

    public void setAngle(float angle) {
      this.angle = angle;
    }

    public void setScale(float scale) {
      this.scale = scale;
    }

    public void setDrift(float drift) {
      this.drift = drift;
    }

    public void setSpeed(float speed) {
      this.speed = speed;
    }

    public void setWidth(int width) {
      this.width = width;
    }

    public void setX(float x) {
      this.x = x;
    }

    public void setY(float y) {
      this.y = y;
    }
  }
}
