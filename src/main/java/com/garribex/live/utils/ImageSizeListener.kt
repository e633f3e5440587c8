package com.garribex.live.utils

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Stretches the image to the view's width and resizes the view's height to keep the drawable's aspect ratio.
 */
class ImageSizeListener(private val imageView: ImageView) : RequestListener<Drawable> {

    /**
     * Example: with a 1000 px wide view, left and right padding of 20, and a 400x300 drawable, w
     * is 960 and the height becomes 960*300/400 = 720 plus the top and bottom padding.
     */
    override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean):
            Boolean {
        // FIT_XY lets the drawable fill the new bounds, which keep its ratio, so it is neither
        // cropped nor letterboxed.
        if (imageView.scaleType != ImageView.ScaleType.FIT_XY) {
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }
        val params = imageView.layoutParams
        // This is the width at the moment the load finishes; if the view has not been laid out
        // yet, it is 0 and the height ends up as just the vertical padding.
        val w = imageView.width - imageView.paddingLeft -
                imageView.paddingRight
        params.height = w * drawable!!.intrinsicHeight / drawable.intrinsicWidth +
                imageView.paddingTop + imageView.paddingBottom
        imageView.layoutParams = params
        // Returning false leaves the result unhandled here, so Glide still sets the drawable into
        // the target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        return false
    }
}
