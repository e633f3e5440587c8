/*
 * Replays hand-drawn gift paths on a transparent surface placed on top of the window.
 * setDrawGiftInfo takes gifts, each with an icon and points in a source coordinate space, and
 * start runs drawTask on a dedicated HandlerThread. Each run reveals one more point and redraws
 * every point revealed so far, scaled to the surface size. It then reposts itself after
 * delayMillis and moves to the next gift when the current one's points run out. The revealed-point
 * list is shared with clearPoints and guarded by locking on it.
 */
package com.android.giftbuilder.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.android.giftbuilder.R;
import com.android.giftbuilder.entity.DrawGiftInfo;
import com.garribex.lib.base.config.ImageUtils;
import com.garribex.lib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制礼物动画
 */
public class DrawGiftPlayView extends SurfaceView implements SurfaceHolder.Callback {

  private SurfaceHolder holder;

  private int screenWidth;
  private int screenHeight;

  private int bitmapWidth;
  private int bitmapHeight;

  private float scaleX = 1;
  /**
   * Factors from source coordinates to surface pixels, set in surfaceChanged; they stay 1 until
   * the surface reports a size.
   */
  private float scaleY = 1;

  private List<DrawGiftInfo> gifts;
  private int giftIndex = 0;
  private int pointIndex = 0;
  private String tag = "DrawGiftPlayView";
  /**
   * Pause between revealed points, recomputed per playback by computeDelayMillis; fMaxMillis is
   * the total time budget for long drawings.
   */
  private int delayMillis = 60;
  private float fMaxMillis = 6000f;

  private HandlerThread drawThread;
  private Handler handler;
  private Bitmap giftBitmap;
  private List<DrawGiftInfo.LinePointListBean> currentPoints;
  // 画面上已经展示过的坐标点
  private List<DrawGiftInfo.LinePointListBean> drawnPoints;
  private PlayStateListener listener;
  private float sourceWidth, sourceHeight;
  private Runnable drawTask = () -> {
    // Runs on the handler thread. A missing gift list, an index past the end or a missing point
    // list ends playback with onFinish and no repost.
    if (gifts == null || gifts.size() <= giftIndex || currentPoints == null) {
      // 无礼物绘制参数，本次礼物特效结束
      if (listener != null) {
        listener.onFinish();
      }
      return;
    }

    // 逐个取出当前礼物的点，并在画布上绘制
    if (currentPoints.size() > pointIndex) {
      DrawGiftInfo.LinePointListBean pointBean = currentPoints.get(pointIndex);
      pointBean.setBitmap(giftBitmap);
      synchronized (drawnPoints) {
        drawnPoints.add(pointBean);
      }

      // 这里主动刷新一次界面
      drawFrame();

      pointIndex++;

      handler.postDelayed(this.drawTask, delayMillis);
    } else {
      // Moving to the next gift reveals its first point in the same run, so there is no empty step
      // between gifts. Points from earlier gifts stay on screen, and a gift with an empty point
      // list is passed over after one delay.
      giftIndex += 1;
      // 处理多个绘制礼物，当前礼物绘制完后，开始下一个礼物绘制
      if (gifts.size() > giftIndex) {
        // 绘制礼物的处理逻辑
        pointIndex = 0;

        String imageUrl = gifts.get(giftIndex).getDrawGiftImage();

        if (TextUtils.isEmpty(imageUrl)) {
          imageUrl = gifts.get(giftIndex).getGiftImageUrl();
        }
        // Prefers the gift's drawing image, then its plain image URL, then the bundled resource
        // scaled to the icon size.
        giftBitmap = ImageUtils.loadBitmap(imageUrl, bitmapWidth, bitmapHeight);
        giftBitmap = giftBitmap == null ? ImageUtils.scaleBitmap(BitmapFactory.decodeResource(getResources(),
            R.drawable.lollipop), bitmapWidth, bitmapHeight) : giftBitmap;
        currentPoints = gifts.get(giftIndex).getLinePointList();
        if (currentPoints != null && currentPoints.size() > pointIndex) {
          currentPoints.get(pointIndex).setBitmap(giftBitmap);
          synchronized (drawnPoints) {
            drawnPoints.add(currentPoints.get(pointIndex));
          }
          pointIndex++;
        }

        // 这里主动刷新一次界面
        drawFrame();

        handler.postDelayed(this.drawTask, delayMillis);
      } else {
        if (listener != null) {
          listener.onFinish();
        }
        handler.removeCallbacksAndMessages(this.drawTask);
      }
    }
  };

  public DrawGiftPlayView(Context context) {
    super(context);
    init();
  }

  public DrawGiftPlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DrawGiftPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Placing the surface on top with a translucent format lets the cleared surface show what lies
    // beneath, so only the icons are visible.
    setZOrderOnTop(true);
    holder = getHolder();
    //监听SurfaceView的生命周期
    holder.addCallback(this);

    //设置SurfaceView的像素格式为半透明
    holder.setFormat(PixelFormat.TRANSLUCENT);
    setWillNotDraw(false);

    drawnPoints = new ArrayList<>();
    // Icons are 36 dp square; drawFrame centers each on its point by subtracting half this size.
    bitmapWidth = DensityUtils.dp2px(getContext(), 36f);
    bitmapHeight = DensityUtils.dp2px(getContext(), 36f);


  }

  /**
   * Totals points across all gifts. Under 100 the current delayMillis is kept: 60 ms at first, or
   * whatever an earlier playback set. Otherwise the 6000 ms budget is shared, e.g. 300 points give
   * 6000 / 300 = 20 ms per point.
   */
  private int computeDelayMillis(List<DrawGiftInfo> giftInfos) {
    int iCount = 0;
    for (DrawGiftInfo drawGiftInfo : giftInfos) {
      List<DrawGiftInfo.LinePointListBean> lists = drawGiftInfo.getLinePointList();
      if (lists != null) {
        iCount = iCount + lists.size();
      }
    }

    Log.d(tag, "resetDelayMillis: 礼物数=" + iCount);
    if (iCount < 100) {
      return delayMillis;
    }

    return (int) (fMaxMillis / iCount);
  }

  public int getScreenHeight() {
    return screenHeight;
  }

  public int getScreenWidth() {
    return screenWidth;
  }

  /**
   * 清除Scrawl增加的点（用于清除Scrawl显示的Point）
   */
  public void clearPoints() {
    if (drawnPoints != null)
      synchronized (drawnPoints) {
        drawnPoints.clear();
      }
    // invalidate must run on the main thread; the emptied list shows on the surface at the next
    // drawFrame.
    invalidate();
  }

  public void setOnScrawlPlayStateListener(PlayStateListener listener) {
    this.listener = listener;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    Log.d(tag, "surfaceCreated: ");
  }


  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    Log.d(tag, "surfaceChanged: width= " + width + ",height=" + height);
    screenWidth = width;
    screenHeight = height;
    // Scales are computed only here, so a source size set after the surface reports its size takes
    // effect only at the next surface change.
    scaleX = (float) width / sourceWidth;
    scaleY = (float) height / sourceHeight;
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    Log.d(tag, "surfaceDestroyed: ");
  }


  /**
   * 在handler线程中绘制所有已展示的点
   */
  protected synchronized void drawFrame() {
    synchronized (drawnPoints) {
      Canvas canvas = null;
      try {
        // lockCanvas gives null when the surface is not available; the resulting exception is
        // caught and logged, and nothing is posted.
        canvas = holder.lockCanvas();

        // Clearing to transparent first makes each frame hold exactly the points revealed so far,
        // redrawn in order.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (drawnPoints != null && drawnPoints.size() > 0) {
          for (DrawGiftInfo.LinePointListBean point : drawnPoints) {
            // The source point is scaled, then offset by half the icon. For example, point (100,
            // 50) with scale 2 and a 72 px icon draws at (164, 64).
            canvas.drawBitmap(point.getBitmap(), (point.getX() * scaleX - bitmapWidth / 2),
                (point.getY() * scaleY - bitmapHeight / 2), null);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        Log.d(tag, "onDraw: 绘制Exception----" + e.getMessage());
      } finally {
        if (canvas != null) {
          Log.d(tag, "onDraw: 绘制----");
          holder.unlockCanvasAndPost(canvas);
        }
      }
    }

  }

  /**
   * 释放资源
   */
  public void release() {
    // Quitting the looper and removing all queued callbacks stops drawTask from reposting.
    if (drawThread != null) {
      drawThread.quit();
    }
    Log.d(tag, "release: ");
    if (handler != null)
      handler.removeCallbacksAndMessages(null);
    drawThread = null;
    if (giftBitmap != null && !giftBitmap.isRecycled()) {
      giftBitmap.isRecycled();
      giftBitmap = null;
    }
    clearPoints();

  }

  /**
   * Call this before start. A zero source size becomes 1 so the scale division in surfaceChanged
   * has a non-zero divisor.
   */
  public void setDrawGiftInfo(List<DrawGiftInfo> gifts, float sourceWidth, float sourceHeight) {
    Log.d(tag, "setDrawGiftInfo: ");
    this.gifts = gifts;
    // Indexes restart at the first gift and first point, and the first gift's icon and points are
    // loaded here so drawTask can draw at once.
    giftIndex = 0;
    pointIndex = 0;
    this.sourceWidth = sourceWidth == 0 ? 1 : sourceWidth;
    this.sourceHeight = sourceHeight == 0 ? 1 : sourceHeight;
    if (gifts != null && gifts.size() > 0) {
      delayMillis = computeDelayMillis(this.gifts);
      Log.d(tag, "delayMillis = : " + delayMillis);

      String imageUrl = this.gifts.get(0).getDrawGiftImage();
      if (TextUtils.isEmpty(imageUrl)) {
        imageUrl = this.gifts.get(0).getGiftImageUrl();
      }
      giftBitmap = ImageUtils.loadBitmap(imageUrl, bitmapWidth, bitmapHeight);
      giftBitmap = giftBitmap == null ? ImageUtils.scaleBitmap(BitmapFactory.decodeResource(getResources(),
          R.drawable.lollipop), bitmapWidth, bitmapHeight) : giftBitmap;
      currentPoints = this.gifts.get(0).getLinePointList();
    }
  }

  public void start() {
    // Each call creates a fresh HandlerThread and handler and replaces the references to any
    // earlier ones.
    drawThread = new HandlerThread("DrawHandlerThread");
    drawThread.start();
    handler = new Handler(drawThread.getLooper());
    if (drawThread != null) {
      handler.post(drawTask);
      if (listener != null) {
        listener.onStart();
      }
    }
  }

  /**
   * onStart is called on the thread that calls start, and onFinish on the draw thread.
   */
  public interface PlayStateListener {
    void onFinish();

    void onStart();
  }
}
