package com.garribex.live.community;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.garribex.live.testing.Backend;


import java.util.function.BooleanSupplier;

/** A user of the backend stand-in, signed in on this device as the login screen leaves it. */
class SignedIn {
    final String id;

    SignedIn(String name) throws Exception {
        id = Backend.user(name);
        use();
    }

    /** Makes this user the one the app sends requests as. */
    SignedIn use() {
        Backend.signIn(id);
        return this;
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
