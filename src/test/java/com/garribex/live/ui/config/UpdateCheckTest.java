/*
 * Starts a fresh app with a signed-in user and seeds one release row. It then opens the main
 * screen and lets it settle, finds the shown dialog that holds the update version view, and checks
 * that view's text. The seeded row is removed in a finally block before the assertion runs, so the
 * row is gone even when opening the screen throws.
 */
package com.garribex.live.ui.config;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.galreren.live.R;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** The main screen's update check: a release newer than the app is offered in the update dialog. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateCheckTest {

    @Test
    public void aNewerReleaseIsOfferedOnTheMainScreen() throws Exception {
        FreshApp.start();
        Backend.signedIn("Updater");
        // The row carries versionCode 2 and newVersion "2.0", and the dialog is expected to render
        // the latter as v2.0 after its label.
        Backend.table("releases").put("next", new LinkedHashMap<>(Map.of("versionCode", 2, "newVersion", "2.0", "content", "新版本", "url", "http://127.0.0.1/app.apk")));
        try {
            Screen.open(MainActivity.class, null).settle(1500);
        } finally {
            Backend.table("releases").remove("next"); // the backend serves the other tests' main screens too
        }
        // Several arrival dialogs can be shown at once, so the update dialog is picked out by its
        // version view; get() throws if no dialog holds it, which fails the test.
        Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.dialog_update_version) != null).findFirst().get();
        assertEquals("版本：v2.0", ((TextView) update.findViewById(R.id.dialog_update_version)).getText().toString());
    }
}
