/*
 * Danmaku cache stuffer that paints a badge behind each item, chosen by the danmakuType string set
 * through setDanmakuType. drawBackground decodes the matching drawable resource on each call,
 * scales it into the item's inset rectangle and recycles it, while the VIP type draws a Drawable
 * instead. drawStroke is empty, so no text stroke is painted. The same type applies to every item
 * drawn until it is changed, and every badge case reads the context that releaseContext drops.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.garribex.live.R;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class BackgroundCacheStuffer extends SpannedCacheStuffer {


    /**
     * One Paint is shared across calls; only anti-aliasing is set on it, which smooths the scaled
     * badge bitmaps.
     */
    final Paint paint = new Paint();
    /**
     * Defaults to the ordinary badge, so drawBackground paints ic_danmu until setDanmakuType
     * changes it; a value matching no case draws no badge.
     */
    String danmakuType = "type_small_dan_mu";
    Context context;


    public BackgroundCacheStuffer(Context context) {
        this.context = context;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        super.measure(danmaku, paint, fromWorkerThread);
    }

    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        paint.setAntiAlias(true);
        // Insets by 2 on every side. With left 10, top 20, danmaku.paintWidth 100 and danmaku.paintHeight 40, the
        // result is (12, 22, 108, 58).
        Rect rect = new Rect((int) left + 2, (int)(top+2), (int)(left+danmaku.paintWidth-2),               (int)(top+ danmaku.paintHeight-2));

        // 角标类型在消息前面修饰
        switch (danmakuType) {
            // 飘屏角标
            case "type_piao_ping": {

                Bitmap mCorner = BitmapFactory.decodeResource(
                        context.getResources(),
                        R.drawable.ic_piaoping);

                // The source rectangle covers the whole bitmap, so the image is stretched to fill
                // the inset rect whatever its aspect ratio.
                canvas.drawBitmap(mCorner, new Rect(0, 0,
                                mCorner.getWidth(), mCorner.getHeight()),
                        rect,
                        paint);
                // Recycling right after the draw frees the bitmap memory, so the next call decodes
                // the resource again.
                mCorner.recycle();
                break;
            }
            // 大弹幕角标
            case "type_big_dan_mu": {

                Bitmap mCorner = BitmapFactory.decodeResource(
                        context.getResources(),
                        R.drawable.ic_dadanmu);

                canvas.drawBitmap(mCorner, new Rect(0, 0,
                                mCorner.getWidth(), mCorner.getHeight()),
                        rect,
                        paint);

                mCorner.recycle();
                break;
            }
            // 普通弹幕角标
            case "type_small_dan_mu": {

                Bitmap mCorner = BitmapFactory.decodeResource(
                        context.getResources(),
                        R.drawable.ic_danmu);

                canvas.drawBitmap(mCorner, new Rect(0, 0,
                                mCorner.getWidth(), mCorner.getHeight()),
                        rect,
                        paint);
                mCorner.recycle();
                break;
            }
            // VIP弹幕角标
            case "type_VIP_dan_mu": {

                Drawable vipDrawable = ContextCompat.getDrawable(context, R.drawable.ic_viplogo);

                // The VIP badge is drawn at the canvas origin at full size paintWidth by paintHeight. It ignores
                // left, top, the 2 inset and the shared paint.
                int fontHeight = (int) danmaku.paintHeight;
                int fontWidth = (int) danmaku.paintWidth;

                vipDrawable.setBounds(new Rect(0, 0, fontWidth, fontHeight));

                vipDrawable.draw(canvas);
                break;
            }
        }
    }

    public void releaseContext() {
        // Drops the reference held since construction; nothing in this class sets it again.
        this.context = null;
    }

    /**
     * The new type applies to every later drawBackground call on this instance, not to a single
     * item.
     */
    public void setDanmakuType(String danmakuType) {
        this.danmakuType = danmakuType;
    }
}
