// Stand-in for DanmakuFlameMaster's DanmakuView (not served by Maven Central): a plain view that draws the items on screen, one a row.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private boolean prepared, paused = true;
    private long startedAt, pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Frame-rate display and the drawing cache are no-ops here, though the library honours both.
     */
    public void showFPS(boolean show) {
    }

    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /**
     * The parser is ignored here, so no items are loaded from it, while the library parses them
     * before calling prepared().
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        context = config;
        prepared = true;
        post(() -> { if (callback != null) callback.prepared(); });
    }

    public void start() {
        startedAt = SystemClock.uptimeMillis();
        paused = false;
        invalidate();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        pausedAt = getCurrentTime();
        paused = true;
    }

    public void resume() {
        startedAt = SystemClock.uptimeMillis() - pausedAt;
        paused = false;
        invalidate();
    }

    public long getCurrentTime() {
        return paused ? pausedAt : SystemClock.uptimeMillis() - startedAt;
    }

    public void addDanmaku(BaseDanmaku item) {
        items.add(item);
        if (callback != null) callback.danmakuShown(item);
        invalidate();
    }

    /** The items not yet timed out. */
    public List<BaseDanmaku> getShownItems() {
        List<BaseDanmaku> shown = new ArrayList<>();
        long now = getCurrentTime();
        for (BaseDanmaku item : items) if (!item.isTimeOut(now)) shown.add(item);
        return shown;
    }

    public void release() {
        items.clear();
        prepared = false;
        paused = true;
    }

    /**
     * Items are stacked in rows from the top and never scrolled, whereas the library moves them
     * across the screen.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float top = 0;
        BaseCacheStuffer stuffer = context == null ? null : context.cacheStuffer;
        for (BaseDanmaku item : getShownItems()) {
            paint.setTextSize(item.textSize);
            paint.setColor(Color.WHITE);
            if (stuffer == null) {
                canvas.drawText(String.valueOf(item.text), 0, top - paint.ascent(), paint);
                top += paint.getFontSpacing();
                continue;
            }
            stuffer.measure(item, paint, false);
            stuffer.draw(item, canvas, 0, top, paint);
            top += item.paintHeight;
        }
    }
}
