/*
 * A Robolectric test of the anchor's PK mode dialog. It seeds the backend's pkTimes table with two
 * durations and opens the dialog on a FragmentActivity. It then chooses the specified PK, waits
 * for the duration list to load, and checks the recommend marks. Finally it taps the 10-minute row
 * and reads the "pktime" argument of the fragment tagged LivePkSelectionDialog.
 */
package com.garribex.live.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.R;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.widget.createLive.LivePkModeDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The anchor's PK mode dialog: a specified PK lists the durations and opens the chosen one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PkModeDialogTest {

    /**
     * A duration row: a title, a time in seconds as text (300 for 5 min) and a recommend flag, "1"
     * for the recommended row and "0" otherwise.
     */
    private static Map<String, Object> duration(String title, String time, String recommend) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("time", time);
        row.put("recommend", recommend);
        return row;
    }

    @Test
    public void specifiedPkListsTheDurationsAndOpensTheChosenOne() throws Exception {
        FreshApp.start();
        Backend.signedIn("anchor");
        Map<String, Object> times = Backend.table("pkTimes");
        // The table is cleared so that the list holds exactly the two rows seeded here.
        times.clear();
        times.put("5", duration("5 min", "300", "0"));
        times.put("10", duration("10 min", "600", "1"));
        Screen screen = Screen.open(FragmentActivity.class, null);
        FragmentActivity page = (FragmentActivity) screen.activity();

        new LivePkModeDialog(page).show();
        // The mode dialog is captured before the click so the test can check that choosing a mode
        // closes it.
        Dialog mode = ShadowDialog.getLatestDialog();
        screen.click("dialog_live_pk_specified");
        assertFalse(mode.isShowing());

        // The latest dialog is now the durations dialog opened by the choice.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        long end = System.currentTimeMillis() + 5000;
        // Polls the main looper for up to 5 seconds of wall-clock time until the adapter holds
        // both rows loaded from the backend.
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        // Lays out the rows so that getChildAt returns them for the checks below.
        screen.settle(0);
        View chosen = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean ten = "10 min".equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            // Only the recommended duration shows the mark.
            assertEquals(ten ? View.VISIBLE : View.GONE, row.findViewById(R.id.icon_recommend).getVisibility());
            if (ten) chosen = row;
        }
        // Both durations must be laid out, so neither the mark check nor the tap missed a row.
        assertEquals(2, list.getChildCount());
        screen.touch(chosen);

        Fragment selection = page.getSupportFragmentManager().findFragmentByTag("LivePkSelectionDialog");
        // The selection fragment must receive the chosen row's time, "600" for the 10-minute row,
        // as its "pktime" argument.
        assertEquals("600", selection.getArguments().getString("pktime"));
    }
}
