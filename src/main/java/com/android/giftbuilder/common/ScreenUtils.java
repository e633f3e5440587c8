/*
 * Holds screen size and session id in public static fields with no setter here. The getters return
 * 0 or null until the fields are assigned, and GiftAnimationBuilder treats a size of 0 or less as
 * unset.
 */
package com.android.giftbuilder.common;

import android.content.Context;
import android.util.TypedValue;

import java.util.Collection;

public class ScreenUtils {

    public static int screenWidth;
    public static int screenHeight;
    public static String sessionId;

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static String getSessionId() {
        return sessionId;
    }
}
