// Stand-in for DanmakuFlameMaster's BaseCacheStuffer (not served by Maven Central).
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy proxy;

    /**
     * DanmakuFlameMaster leaves measure abstract, while this stub sizes the item as text width or
     * font spacing plus padding on each side.
     */
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        danmaku.paintWidth = paint.measureText(text, 0, text.length()) + 2 * danmaku.padding;
        danmaku.paintHeight = paint.getFontSpacing() + 2 * danmaku.padding;
    }

    /** Draws one item: its background, then its text. */
    public void draw(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        if (proxy != null) proxy.prepareDrawing(danmaku, false);
        drawBackground(danmaku, canvas, left, top);
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        canvas.drawText(text, left + danmaku.padding, top + danmaku.padding - paint.ascent(), paint);
    }

    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }
}
