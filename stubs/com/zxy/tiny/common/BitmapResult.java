// Stand-in for Tiny's bitmap result.
package com.zxy.tiny.common;

import android.graphics.Bitmap;

public class BitmapResult {
    public boolean success;
    public Bitmap bitmap;
}
