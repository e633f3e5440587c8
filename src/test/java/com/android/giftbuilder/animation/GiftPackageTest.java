package com.android.giftbuilder.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.giftbuilder.R;
import com.garribex.live.service.ConfigService;
import com.garribex.live.service.GiftService;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.testing.ShadowWorkScheduler;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.utils.gift.GiftManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Gifts that reach the room play by their kind, one after another, under the ad title with the sender and the count, which
 * moves on to each next gift and hides after the last: packages of the file storage (Lottie, Spine atlas, SVGA; the sign-in's
 * gift sync fetches them), the GIF gift and the built-in builders.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowWorkScheduler.class)
public class GiftPackageTest {

    @Test
    public void giftsPlayByTheirKindInTurnUnderTheAdTitle() throws Exception {
        FreshApp.start();
        ShadowChoreographer.setPaused(true);
        String anchor = Backend.user("Anchor Lu");
        String other = Backend.user("Other Pan");
        Backend.table("wealth").put(other, 100000);
        Map<String, Object> gifts = Backend.table("gifts");
        List<String> ids = new ArrayList<>(), expected = new ArrayList<>(), added = new ArrayList<>();
        for (String kind : new String[]{"0", "1", "3"}) {
            String id = kind + "5" + anchor;
            gifts.put(id, new HashMap<>(Map.of("goodsId", id, "name", "光环" + kind, "goodsPrice", "10", "showFlag", "1",
                    "technologyType", kind, "packageVersion", "1", "url", "gift/" + id + ".zip")));
            ids.add(id);
        }
        // the GIF gift and the built-in builders (car, plane, ship, rocket, lambo, banana, bmw, castle, firework, diamond)
        gifts.put("128", new HashMap<>(Map.of("goodsId", "128", "name", "撒钱", "goodsPrice", "10", "showFlag", "1", "packageVersion", "0")));
        ids.add("128");
        added.addAll(ids);
        for (String id : GiftCodes.giftTypeCodes) {
            if (gifts.putIfAbsent(id, new HashMap<>(Map.of("goodsId", id, "name", "礼物" + id, "goodsPrice", "10", "showFlag", "1"))) == null) added.add(id);
            ids.add(id);
        }
        String me = Backend.signedIn("Viewer Qin");
        // the sign-in syncs the app's config (where files are kept) and the gifts, which fetch the packages that the catalogue names
        ConfigService.startConfigSync(RuntimeEnvironment.getApplication(), new Intent().putExtra("action", 4));
        GiftService.startGiftSync(RuntimeEnvironment.getApplication(), new Intent());
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", anchor);
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        await(room, () -> call(() -> Backend.inRoom(anchor, me)) && ids.subList(0, 3).stream().allMatch(GiftManager.getInstance(RuntimeEnvironment.getApplication())::isGiftReady));
        View title = room.view("rel_ad_gift_title");
        ViewGroup stage = (ViewGroup) room.view("fl_content_view");
        List<String> shown = new ArrayList<>();
        stage.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                // a gift comes on the stage: the title it plays under, one line a gift
                String line = ((TextView) title.findViewById(R.id.tvNickName)).getText() + " " + ((TextView) title.findViewById(R.id.tvGiftName)).getText();
                if (title.isShown() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(line))) shown.add(line);
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });

        for (String id : ids) {
            order(other, anchor, id);
            expected.add("Other Pan 送出1个" + ((Map<?, ?>) gifts.get(id)).get("name"));
        }
        // the banana, a cake, goes ahead of the gifts that wait
        expected.add(1, expected.remove(ids.indexOf("4")));
        await(room, () -> room.texts().toString().contains(((Map<?, ?>) gifts.get(ids.get(ids.size() - 1))).get("name") + "x1"));
        for (int i = 0; i < 1200 && title.isShown(); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(expected, shown);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(0, stage.getChildCount());
        room.close();
        gifts.keySet().removeAll(added);
    }

    /** The other user gives the gift as the app does: an order on the backend, which tells the room. */
    private static void order(String userId, String anchor, String id) throws Exception {
        HttpURLConnection order = (HttpURLConnection) new URL("http://" + System.getProperty("live.backend")
                + "/order/api/generate?goodsNum=1&goodsId=" + id + "&receiveUserId=" + anchor).openConnection();
        order.setRequestMethod("POST");
        order.setRequestProperty("token", "tok-" + userId);
        assertEquals(200, order.getResponseCode());
    }

    private static boolean call(java.util.concurrent.Callable<Boolean> check) {
        try {
            return check.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void await(Screen room, BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) room.settle(250);
        assertTrue(room.texts().toString(), condition.getAsBoolean());
    }
}
