/*
 * Robolectric tests that use a plain Application and a bare Activity to drive bottom pickers and
 * full-screen dialogs. The city and date pickers report their results through callback methods
 * that anonymous subclasses override. The recharge dialog reports through a listener. place builds
 * a city tree with nested districts. drag feeds a WheelView a down, move and up touch sequence.
 * Taps go through Screen.fingerTap, and the main looper is idled afterwards so that posted results
 * arrive.
 */
package com.garribex.live.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.garribex.live.R;
import com.garribex.live.ui.user.entity.CityEntity;
import com.garribex.live.widget.bottomdialog.CityPickerDialog;
import com.garribex.live.widget.dialog.DatePickerDialog;
import com.garribex.live.widget.dialog.RechargeDialog;
import com.garribex.live.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared bottom pickers and full-screen dialogs hand the user's choice back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerDialogsTest {

    private Activity page;

    @Before
    public void openAPage() {
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The name serves as both id and name; the children are copied into an ArrayList rather than
     * kept in the fixed-size Arrays.asList list.
     */
    private static CityEntity place(String name, CityEntity... children) {
        CityEntity c = new CityEntity();
        c.setId(name);
        c.setName(name);
        c.setTwoChildList(new ArrayList<>(Arrays.asList(children)));
        return c;
    }

    /**
     * Presses at y = 200 and moves to 200 − dy 50 ms later, then lifts 10 ms after that; a
     * positive dy is an upward drag.
     */
    private static void drag(WheelView wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200 - dy, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, 200 - dy, 0));
    }

    @Test
    public void cityPickerRebuildsDistrictsAndReturnsTheConfirmedPair() {
        List<CityEntity> cities = Arrays.asList(place("Hangzhou", place("Xihu"), place("Binjiang")),
                place("Ningbo", place("Haishu"), place("Yinzhou")));
        final String[] result = new String[3];
        // The last two arguments name the city and district the wheels start on.
        CityPickerDialog dialog = new CityPickerDialog(page, cities, -1, "Hangzhou", "Xihu") {
            @Override
            public void onResult(boolean entered, String area, String location) {
                result[0] = String.valueOf(entered);
                result[1] = area;
                result[2] = location;
            }
        };
        dialog.show();
        WheelView cityWheel = dialog.findViewById(R.id.selectCity);
        // One row's drag upwards moves the wheel to the next city.
        drag(cityWheel, 2 * 16 * page.getResources().getDisplayMetrics().density + 1);
        assertEquals(1, cityWheel.getCurrentItem());
        ((WheelView) dialog.findViewById(R.id.selectDist)).setCurrentItem(1);
        com.garribex.live.testing.Screen.fingerTap(dialog.findViewById(R.id.btn_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming reports true together with the city and district currently shown.
        assertArrayEquals(new String[]{"true", "Ningbo", "Yinzhou"}, result);

        dialog.show();
        com.garribex.live.testing.Screen.fingerTap(dialog.findViewById(R.id.btn_ok));
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog, shown again and closed through btn_ok, reports false.
        assertEquals("false", result[0]);
    }

    @Test
    public void cityPickerOpensOnTheDistrictChosenBefore() {
        final String[] result = new String[1];
        CityPickerDialog dialog = new CityPickerDialog(page, Arrays.asList(place("Hangzhou", place("Xihu"), place("Binjiang"))), -1, "Hangzhou", "Binjiang") {
            @Override
            public void onResult(boolean entered, String area, String location) {
                result[0] = location;
            }
        };
        dialog.show();
        com.garribex.live.testing.Screen.fingerTap(dialog.findViewById(R.id.btn_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming with no movement returns the preselected district, so the wheel must open on
        // Binjiang and not on the first district.
        assertEquals("Binjiang", result[0]);
    }

    @Test
    public void datePickerListsDaysFromTheStartDayAndReturnsTheChosenDate() {
        final int[] picked = new int[4];
        DatePickerDialog dialog = new DatePickerDialog(page, 2020, 1, 15, false, 2014, -1) {
            @Override
            public void onDateSelected(boolean confirmed, int year, int month, int day) {
                picked[0] = confirmed ? 1 : 0;
                picked[1] = year;
                picked[2] = month;
                picked[3] = day;
            }
        };
        dialog.show();
        WheelView days = dialog.findViewById(R.id.wheel_picker_day);
        // January of the start year starts at the 15th: 15..31.
        days.setCurrentItem(0);
        ((WheelView) dialog.findViewById(R.id.wheel_picker_month)).setCurrentItem(1);
        // February 2020 has 29 days; the last one is picked.
        days.setCurrentItem(100);
        // Month wheel item 1 is reported as month 2, and the out-of-range day index lands on the
        // last day, 29.
        com.garribex.live.testing.Screen.fingerTap(dialog.findViewById(R.id.wheel_datetime_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{1, 2020, 2, 29}, picked);
    }

    @Test
    public void rechargeDialogClosesAndHandsTheTapOn() {
        final boolean[] tapped = new boolean[1];
        // setOnRechargeClickListener returns the dialog, which allows it to be chained onto the
        // constructor.
        RechargeDialog dialog = new RechargeDialog(page).setOnRechargeClickListener(v -> tapped[0] = true);
        dialog.show();
        com.garribex.live.testing.Screen.fingerTap(dialog.findViewById(R.id.btn_dlg_recharge));
        assertTrue(tapped[0]);
        // The tap both reaches the listener and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
