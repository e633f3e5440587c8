package com.garribex.live.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.R;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.mine.fragment.MinePropsFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** The backpack's props: using one marks it worn and takes off the one worn before; its mounts: one is worn and taken off from the me page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BackpackJobsTest {

    private static void prop(String user, String id, String name, boolean worn) throws Exception {
        Map<String, Object> prop = new LinkedHashMap<>(Map.of("id", id, "userId", user, "goodsType", "1", "itemType", 1, "goodsName", name, "deadTime", "2030-01-01", "belt", worn));
        Backend.table("packages").put(id, prop);
    }

    @Test
    public void usingAPropTakesOffTheOneWornBefore() throws Exception {
        FreshApp.start();
        String user = Backend.signedIn("背包");
        prop(user, "p1-" + user, "星光尾灯", false);
        prop(user, "p2-" + user, "彩虹尾灯", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MinePropsFrg()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view_mine_props_frg);
        for (int i = 0; i < 40 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }

        row(list, "星光尾灯").findViewById(R.id.item_mine_props_use).performClick();
        for (int i = 0; i < 40 && !Boolean.TRUE.equals(((Map<?, ?>) Backend.table("packages").get("p1-" + user)).get("belt")); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        assertEquals(false, ((Map<?, ?>) Backend.table("packages").get("p2-" + user)).get("belt"));
        assertEquals("已装备", ((TextView) row(list, "星光尾灯").findViewById(R.id.item_mine_props_status)).getText().toString());
        assertEquals("未装备", ((TextView) row(list, "彩虹尾灯").findViewById(R.id.item_mine_props_status)).getText().toString());
    }

    @Test
    public void aMountIsListedAndWornFromTheMePagesBackpack() throws Exception {
        FreshApp.start();
        String user = Backend.signedIn("坐骑");
        Backend.table("packages").put("m-" + user, new LinkedHashMap<>(Map.of("id", "m-" + user, "userId", user, "goodsType", "0", "itemType", 0, "goodsName", "跑车", "deadTime", "2030-01-01", "belt", false)));
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "mine"));
        screen.settle(1500);
        screen.click("view_backpack");
        screen.settle(1500);
        screen.tap("坐骑");
        screen.settle(1000);
        screen.click("item_mine_mount_switch_btn");
        screen.settle(1000);
        assertEquals(true, ((Map<?, ?>) Backend.table("packages").get("m-" + user)).get("belt"));
        String texts = screen.texts().toString();
        assertTrue(texts, texts.contains("item_mine_mount_name_tv: 跑车, item_mine_mount_switch_btn: 解除, item_mine_mount_switch_tv: 已装备"));
    }

    private static android.view.View row(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_mine_props_title);
            if (name.equals(title.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError(name + " not listed");
    }
}
