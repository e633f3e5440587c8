/*
 * An image view that loads assets, files, resources and URLs through Fresco. Each source is turned
 * into a Uri and passed to setImageURI. setImageURI builds a pipeline controller that reuses the
 * current one and applies the autoPlayAnimation flag. initAttributes gives the hierarchy a default
 * placeholder unless the layout sets one, and the setRoundedRadius methods change the corner
 * rounding on the same hierarchy.
 */
package com.garribex.lib.base.widget;

import com.garribex.lib.base.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

public class BaseDraweeView extends SimpleDraweeView {

    /**
     * Read only when setImageURI builds a controller, so a change applies to the next image set,
     * not to the one already loading.
     */
    boolean autoPlayAnimation = false;

    public BaseDraweeView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public BaseDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public BaseDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Falls back to the default placeholder when none is given in the layout.
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
        // Views made in code have no attributes, so they always get the default placeholder.
        if (attrs == null) {
            getHierarchy().setPlaceholderImage(R.drawable.ic_place_holder);
            return;
        }

        // The superclass has already applied any placeholderImage from the layout; it is read
        // again only to tell whether one was given.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GenericDraweeHierarchy);
        Drawable placeholderDrawable = a.getDrawable(R.styleable.GenericDraweeHierarchy_placeholderImage);
        // The TypedArray is recycled right after the single lookup.
        a.recycle();

        if (placeholderDrawable == null) {
            getHierarchy().setPlaceholderImage(R.drawable.ic_place_holder);
        }
    }

    public void setAutoPlayAnimation(boolean autoPlayAnimation) {
        this.autoPlayAnimation = autoPlayAnimation;
    }

    public void setImageFromAssets(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Builds an asset-scheme Uri, which Fresco loads from the app's assets.
        Uri uri = new Uri.Builder().scheme("asset").path(path).build();
        setImageURI(uri);
    }

    public void setImageFromFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        setImageFromFile(new File(path));
    }

    public void setImageFromFile(File file) {
        // A missing file returns without touching the current image, so the previous picture stays
        // visible.
        if (!file.exists()) {
            return;
        }
        setImageURI(Uri.fromFile(file));
    }

    public void setImageFromResource(int resourceId) {
        // 0 is never a valid resource id, so it is skipped rather than sent as a res Uri.
        if (0 == resourceId) {
            return;
        }

        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(resourceId)).build();
        setImageURI(uri);
    }

    public void setImageFromUrl(String url) {
        // Only null is rejected; an empty string is still parsed and handed to Fresco.
        if (null == url) {
            return;
        }

        setImageURI(Uri.parse(url));
    }

    @Override
    public void setImageURI(Uri uri) {

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();

        // setOldController lets Fresco reuse the existing controller instead of creating a new one
        // for each image.
        setController(((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(autoPlayAnimation))
                .setImageRequest(request)
                .setOldController(getController())
                .build());
    }

    public void setRoundedRadius(int radius) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        // The radius is in pixels and is applied to all four corners.
        hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(radius));
    }

    public void setRoundedRadius(RoundingParams roundingParams) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        hierarchy.setRoundingParams(roundingParams);

    }
}
