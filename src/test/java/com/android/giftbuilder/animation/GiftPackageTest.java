package com.android.giftbuilder.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A gift whose animation is a package of the file storage: the sign-in's gift sync fetches it, and when the gift reaches the room it plays by its kind. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowWorkScheduler.class)
public class GiftPackageTest {

    @Test
    public void aLottiePackageIsFetchedAndPlaysWhenTheGiftComes() throws Exception {
        FreshApp.start();
        ShadowChoreographer.setPaused(true);
        String anchor = Backend.user("Anchor Lu");
        String other = Backend.user("Other Pan");
        Backend.table("wealth").put(other, 100);
        String id = "5" + anchor;
        Backend.table("gifts").put(id, new HashMap<>(Map.of("goodsId", id, "name", "光环", "goodsPrice", "10", "showFlag", "1",
                "technologyType", "0", "packageVersion", "1", "url", "gift/" + id + ".zip")));
        String me = Backend.signedIn("Viewer Qin");
        // the sign-in syncs the app's config (where files are kept) and the gifts, which fetch the packages that the catalogue names
        ConfigService.startConfigSync(RuntimeEnvironment.getApplication(), new Intent().putExtra("action", 4));
        GiftService.startGiftSync(RuntimeEnvironment.getApplication(), new Intent());
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", anchor);
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        await(room, () -> call(() -> Backend.inRoom(anchor, me)) && GiftManager.getInstance(RuntimeEnvironment.getApplication()).isGiftReady(id));

        HttpURLConnection order = (HttpURLConnection) new URL("http://" + System.getProperty("live.backend")
                + "/order/api/generate?goodsNum=1&goodsId=" + id + "&receiveUserId=" + anchor).openConnection();
        order.setRequestMethod("POST");
        order.setRequestProperty("token", "tok-" + other);
        assertEquals(200, order.getResponseCode());
        await(room, () -> room.texts().toString().contains("送出1个光环"));
        await(room, () -> room.view("live_gift_lottie_v").isShown());
        assertTrue(room.texts().toString(), room.texts().toString().contains("光环x1"));
        room.close();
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
