/*
 * Opens the main screen with the live tab named in its intent extra, closes the arrival dialogs,
 * and then checks the bottom bar's selected flags while clicking through the tabs. Selection is
 * read from each tab's text view, while the clicks go to other views, the message container and
 * the mine layout. The test therefore needs a click on a container to reach its label.
 */
package com.garribex.live.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The main screen opens on the tab its start names and switches tabs from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void opensOnTheNamedTabAndSwitches() throws Exception {
        Backend.signedIn("Me");
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "live"));
        screen.settle(1500);
        screen.closeDialogs(); // the user closes the arrival dialogs
        assertTrue(screen.view("tv_main_live").isSelected());
        // Checking the friend tab as well shows that only the named tab is selected, rather than
        // every tab.
        assertFalse(screen.view("tv_main_friend").isSelected());

        // The click lands on viewMessage, but the state is read from tv_main_message and from the
        // live label it must clear.
        screen.click("viewMessage");
        assertTrue(screen.view("tv_main_message").isSelected());
        assertFalse(screen.view("tv_main_live").isSelected());

        // The mine tab is switched through its layout, not its label, and the label is the view
        // expected to turn selected.
        screen.click("layout_main_mine");
        assertTrue(screen.view("tv_main_mine").isSelected());
    }
}
