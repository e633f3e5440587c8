/*
 * build wraps the placeholder in an InsetDrawable with fixed bounds, and each draw call starts a
 * Glide load whose result replaces the wrapped drawable, so the span's size never changes.
 */
package com.garribex.live.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * An avatar in rich text: shows the placeholder until draw() has loaded the picture at url, then
 * shows that picture at the same size.
 */
public class AvatarSpan extends IconSpan {
    private final Builder builder;

    private AvatarSpan(Builder builder, Drawable frame) {
        super(frame);
        this.builder = builder;
    }

    /** Loads the avatar and redraws view (the barrage that shows danmaku) once it is in. */
    public void draw(View view, BaseDanmaku danmaku) {
        // Glide.with(view) ties the load to the view's lifecycle; override makes Glide decode the
        // picture at the builder's size.
        RequestBuilder<Bitmap> request = Glide.with(view).asBitmap().load(builder.url).override(builder.width, builder.height);
        (builder.circle ? request.circleCrop() : request).into(new CustomTarget<Bitmap>() {
            // The cast relies on the drawable handed to super being the InsetDrawable from build;
            // swapping its inner drawable keeps its bounds, and invalidate makes the view draw the
            // new picture.
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ((InsetDrawable) getDrawable()).setDrawable(new BitmapDrawable(view.getResources(), resource));
                view.invalidate();
            }

            // Left empty, so the span keeps whatever drawable it last had.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public static class Builder {
        private final String url;
        private int width, height;
        private boolean circle;
        private Bitmap placeholder;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public Builder setPlaceholder(Bitmap placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public AvatarSpan build() {
            // An inset of 0 lets the inner drawable fill the whole frame.
            Drawable frame = new InsetDrawable(new BitmapDrawable(null, placeholder), 0);
            // Width and height stay 0 when setSize was not called, which gives empty bounds.
            frame.setBounds(0, 0, width, height);
            return new AvatarSpan(this, frame);
        }
    }
}
