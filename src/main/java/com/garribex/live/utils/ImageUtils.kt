/*
 * Loads a URL into an ImageView with Glide, rounding all four corners by radius pixels, and
 * attaches ImageSizeListener so the view's height follows the image's aspect ratio once it loads.
 */
package com.garribex.live.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageUtils {
    fun loadRoundedImage(mContext :Context, url: String, imageView: ImageView, radius:Int) {
        // A margin of 0 places the rounded corners right at the bitmap's edge.
        val options: RequestOptions= RequestOptions
            .bitmapTransform(RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
        Glide.with(mContext).load(url)
            .apply(options)
            .listener(ImageSizeListener(imageView))
            .into(imageView)
    }
}
