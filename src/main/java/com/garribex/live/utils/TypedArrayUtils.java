/*
 * Reads an array resource into a plain int array of resource ids, releasing the TypedArray
 * afterwards.
 */
package com.garribex.live.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class TypedArrayUtils {
    public static int[] getResourceIds(Context context, int resId) {
        TypedArray typedArray = context.getResources().obtainTypedArray(resId);
        int[] resourceIds = new int[typedArray.length()];
        for (int i = 0; i < resourceIds.length; i++) {
            // Items that are not resource references become -1.
            resourceIds[i] = typedArray.getResourceId(i, -1);
        }
        typedArray.recycle();
        return resourceIds;
    }

}
