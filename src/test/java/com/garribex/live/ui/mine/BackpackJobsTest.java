/*
 * Writes backpack entries straight into the backend's packages table for a freshly signed-in user,
 * opens the backpack from the me tab, and acts on it as a user would. Entry ids carry the user id,
 * and each test checks both the stored belt flag and the status text the screen shows afterwards.
 */
package com.garribex.live.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.R;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** The backpack's props: using one marks it worn and takes off the one worn before; its mounts: one is worn and taken off from the me page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BackpackJobsTest {

    /**
     * Map.of rejects nulls and takes at most ten pairs, so the eight pairs are copied into a
     * LinkedHashMap, which, unlike Map.of's result, can be changed. goodsType "1" with itemType 1
     * is the pair the prop test uses; the mount test writes "0" and 0.
     */
    private static void prop(String user, String id, String name, boolean worn) throws Exception {
        Map<String, Object> prop = new LinkedHashMap<>(Map.of("id", id, "userId", user, "goodsType", "1", "itemType", 1, "goodsName", name, "deadTime", "2030-01-01", "belt", worn));
        Backend.table("packages").put(id, prop);
    }

    @Test
    public void usingAPropTakesOffTheOneWornBefore() throws Exception {
        FreshApp.start();
        String user = Backend.signedIn("背包");
        prop(user, "p1-" + user, "星光尾灯", false);
        // One prop starts worn and the other not, so using the unworn one must clear the worn flag
        // of the other.
        prop(user, "p2-" + user, "彩虹尾灯", true);
        Screen screen = backpack();
        // Every row has its own use button under the same id, so the button is taken from the row
        // found by its title and touched directly.
        screen.touch(row(screen, "星光尾灯").findViewById(R.id.item_mine_props_use));
        screen.settle(1000);

        assertEquals(false, ((Map<?, ?>) Backend.table("packages").get("p2-" + user)).get("belt"));
        assertEquals("已装备", ((TextView) row(screen, "星光尾灯").findViewById(R.id.item_mine_props_status)).getText().toString());
        assertEquals("未装备", ((TextView) row(screen, "彩虹尾灯").findViewById(R.id.item_mine_props_status)).getText().toString());
    }

    /** The backpack, opened from the me page once the main screen's arrival dialogs are closed. */
    private static Screen backpack() {
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "mine"));
        screen.settle(1500);
        screen.closeDialogs();
        screen.click("view_backpack");
        screen.settle(1500);
        return screen;
    }

    @Test
    public void aMountIsListedAndWornFromTheMePagesBackpack() throws Exception {
        FreshApp.start();
        String user = Backend.signedIn("坐骑");
        Backend.table("packages").put("m-" + user, new LinkedHashMap<>(Map.of("id", "m-" + user, "userId", user, "goodsType", "0", "itemType", 0, "goodsName", "跑车", "deadTime", "2030-01-01", "belt", false)));
        Screen screen = backpack();
        // The mount tab is reached by its visible label.
        screen.tap("坐骑");
        screen.settle(1000);
        screen.click("item_mine_mount_switch_btn");
        screen.settle(1000);
        assertEquals(true, ((Map<?, ?>) Backend.table("packages").get("m-" + user)).get("belt"));
        String texts = screen.texts().toString();
        assertTrue(texts, texts.contains("item_mine_mount_name_tv: 跑车, item_mine_mount_switch_btn: 解除, item_mine_mount_switch_tv: 已装备"));
    }

    /**
     * Looks only at the list's current child views, so a row that is not laid out is reported
     * through an AssertionError that names it.
     */
    private static android.view.View row(Screen screen, String name) {
        RecyclerView list = (RecyclerView) screen.view("recycler_view_mine_props_frg");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_mine_props_title);
            if (name.equals(title.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError(name + " not listed");
    }
}
