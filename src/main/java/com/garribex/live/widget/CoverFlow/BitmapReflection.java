/*
 * Builds a reflection image for a bitmap: it copies a strip from the bottom, flips it upside down
 * and fades it with an alpha gradient. It returns null for a null or zero-sized bitmap, and also
 * when creating or drawing the strip throws.
 */
package com.garribex.live.widget.CoverFlow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public class BitmapReflection {
	// 截取图片底部并垂直翻转，再叠加渐隐遮罩生成倒影
	public static Bitmap reflect(Bitmap bitmap , float fraction) {
		if (bitmap == null) {
			return null;
		}

		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();

		final int resWidth = bitmap.getWidth();
		int resHeight;
		// A fraction of 0 selects the bottom third; otherwise it is a fraction of the height. For
		// example, a height of 300 gives 100 rows at 0 and 75 rows at 0.25.
		if(fraction == 0){
			resHeight = height/3 ;
		}else{
			resHeight = (int) (height * fraction);
		}

		if (width == 0 || height == 0) {
			return null;
		}

		Matrix matrix = new Matrix();
		// Scaling y by -1 makes createBitmap mirror the strip, so the source's last row becomes
		// the reflection's first row.
		matrix.preScale(1, -1);

		try {
			// A fraction above 1 or below 0, or one so small that resHeight is 0, gives a region
			// createBitmap rejects; the catch below turns that into null.
			Bitmap reflectionImage = Bitmap.createBitmap(bitmap, 0,
					height - resHeight, resWidth, resHeight, matrix, false);
			if (reflectionImage == null) {
				return null;
			}

			Canvas canvas = new Canvas(reflectionImage);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			// The gradient runs from alpha 0x70 at the top to alpha 0 at the bottom, since
			// 0xffffff has a zero alpha byte.
			Shader shader = new LinearGradient(0, 0, 0, reflectionImage.getHeight(),
					0x70ffffff,0xffffff,
					Shader.TileMode.MIRROR);
			paint.setShader(shader);

			// DST_IN keeps the flipped pixels scaled by the gradient's alpha, so the reflection
			// fades out away from the image edge.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

			canvas.drawRect(0, 0, reflectionImage.getWidth(),
					reflectionImage.getHeight(), paint);

			return reflectionImage;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
