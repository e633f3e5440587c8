package com.android.giftbuilder.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.giftbuilder.R;
import com.android.giftbuilder.entity.DrawGiftInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Canvas on which the user draws with the selected gift's icon: each stroke lays one icon every
 * icon width along the finger's path. getListBitmap groups the icons by gift, in first-use order.
 */
public class DrawGiftView extends View {

    public interface OnScrawlChangedListener {
        void onScrawlChanged(List<DrawGiftInfo> drawList, int giftCount);
    }

    private static class Stroke {
        String giftId;
        String image;
        long price;
        List<DrawGiftInfo.LinePointListBean> points = new ArrayList<>();
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private OnScrawlChangedListener listener;
    private int iconSize;
    private Bitmap giftBitmap;
    private String giftId;
    private String giftImage;
    private long giftPrice;

    public DrawGiftView(Context context) {
        this(context, null);
    }

    public DrawGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSize = (int) (36 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnScrawlChangedListener(OnScrawlChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the gift that later strokes draw with. Its icon shows as the built-in image until
     * (and unless) the one at imageUrl loads.
     */
    public void setDrawGift(String imageUrl, String giftId, long price) {
        this.giftId = giftId;
        this.giftImage = imageUrl;
        this.giftPrice = price;
        giftBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lollipop), iconSize, iconSize, true);
        Glide.with(getContext()).asBitmap().load(imageUrl).override(iconSize, iconSize).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (TextUtils.equals(DrawGiftView.this.giftImage, imageUrl)) {
                    giftBitmap = resource;
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (giftId == null) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Stroke stroke = new Stroke();
            stroke.giftId = giftId;
            stroke.image = giftImage;
            stroke.price = giftPrice;
            strokes.add(stroke);
            addPoint(stroke, x, y);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !strokes.isEmpty()) {
            Stroke stroke = strokes.get(strokes.size() - 1);
            DrawGiftInfo.LinePointListBean last = stroke.points.get(stroke.points.size() - 1);
            // One icon per icon width, so the icons lie side by side along the path.
            if (Math.hypot(x - last.getX(), y - last.getY()) >= iconSize) {
                addPoint(stroke, x, y);
            }
        }
        return true;
    }

    private void addPoint(Stroke stroke, int x, int y) {
        stroke.points.add(new DrawGiftInfo.LinePointListBean(x, y, giftBitmap));
        changed();
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onScrawlChanged(getListBitmap(), getAllGiftCount());
        }
    }

    public void clearAll() {
        strokes.clear();
        changed();
    }

    public void clearLastStroke() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            changed();
        }
    }

    /**
     * One DrawGiftInfo per gift drawn, holding all of that gift's icons.
     */
    public List<DrawGiftInfo> getListBitmap() {
        List<DrawGiftInfo> infos = new ArrayList<>();
        for (Stroke stroke : strokes) {
            DrawGiftInfo info = null;
            for (DrawGiftInfo cur : infos) {
                if (TextUtils.equals(cur.getGiftId(), stroke.giftId)) {
                    info = cur;
                }
            }
            if (info == null) {
                info = new DrawGiftInfo(stroke.giftId, stroke.image, stroke.price, new ArrayList<DrawGiftInfo.LinePointListBean>());
                infos.add(info);
            }
            info.getLinePointList().addAll(stroke.points);
        }
        return infos;
    }

    public int getAllGiftCount() {
        int count = 0;
        for (Stroke stroke : strokes) {
            count += stroke.points.size();
        }
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            for (DrawGiftInfo.LinePointListBean point : stroke.points) {
                canvas.drawBitmap(point.getBitmap(), point.getX() - iconSize / 2f, point.getY() - iconSize / 2f, null);
            }
        }
    }
}
