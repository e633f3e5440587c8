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
import com.garribex.live.widget.createLive.LivePkModeDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The anchor's PK mode dialog: a specified PK lists the durations and opens the chosen one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PkModeDialogTest {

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
        times.clear();
        times.put("5", duration("5 min", "300", "0"));
        times.put("10", duration("10 min", "600", "1"));
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new LivePkModeDialog(page).show();
        Dialog mode = ShadowDialog.getLatestDialog();
        mode.findViewById(R.id.dialog_live_pk_specified).performClick();
        assertFalse(mode.isShowing());

        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        View chosen = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean ten = "10 min".equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            // Only the recommended duration shows the mark.
            assertEquals(ten ? View.VISIBLE : View.GONE, row.findViewById(R.id.icon_recommend).getVisibility());
            if (ten) chosen = row;
        }
        assertEquals(2, list.getChildCount());
        chosen.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment selection = page.getSupportFragmentManager().findFragmentByTag("LivePkSelectionDialog");
        assertEquals("600", selection.getArguments().getString("pktime"));
    }
}
