/*
 * Holds the app_name string resource id as an inlined constant.
 */
package com.android.liveim;

public final class R$string {

    private R$string() {
    }

    public static final int app_name = 2131755136;
}
