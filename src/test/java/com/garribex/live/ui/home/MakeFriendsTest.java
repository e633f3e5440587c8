package com.garribex.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** The main screen opens on make friends, which recommends a man the newest women with their signature, greets a row's user with a gift and opens their homepage; its 同城 page lists the users nearby. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MakeFriendsTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void recommendsTheNewestUser() throws Exception {
        Backend.signedIn("Lonely");
        // ids of Backend.user are 6 digits: a 7-digit id is the newest user
        String id = String.valueOf(9000000 + System.nanoTime() % 999999);
        Backend.table("users").put(id, new LinkedHashMap<>(Map.of("userId", id, "nickname", "Newcomer", "signature", "来聊天呀", "gender", "1")));

        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        String shown = screen.texts().toString();
        assertTrue(shown, shown.contains("tv_nickname: Newcomer") && shown.contains("tv_signature: 来聊天呀"));
    }

    @Test
    public void theArrivalPairingOffersAWomanAManWithHisAge() throws Exception {
        String me = Backend.user("Wen", "gender", "1");
        Backend.signIn(me);
        Backend.user("Max", "gender", "0", "age", "30");

        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        // the pairing dialog (under the other arrival dialogs) names a man, and his age as his record has it
        String offered = ((android.widget.TextView) screen.view("tv_user_info")).getText().toString();
        assertEquals("立即撩他", ((android.widget.TextView) screen.view("tv_love_ring")).getText().toString());
        assertTrue(offered, Backend.table("users").values().stream().map(u -> (Map<?, ?>) u).anyMatch(u -> !"1".equals(u.get("gender"))
                && offered.startsWith(u.get("nickname") + " " + (u.get("age") == null ? "0" : u.get("age")) + "岁")));
    }

    @Test
    public void theNearbyPageListsOtherUsers() throws Exception {
        Backend.signedIn("Local");
        String id = String.valueOf(9000000 + System.nanoTime() % 999999); // the newest user: first in the list
        Backend.table("users").put(id, new LinkedHashMap<>(Map.of("userId", id, "nickname", "Neighbour", "signature", "住在附近", "gender", "1")));
        // the phone's user has allowed the app its location
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");

        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        screen.closeDialogs(); // the user closes the dialogs of the arrival
        screen.tap("同城");
        screen.settle(1500);
        String shown = Screen.textsOf(screen.view("mRecyclerView")).toString();
        assertTrue(shown, shown.contains("tv_nickname: Neighbour") && shown.contains("tv_signature: 住在附近"));
    }

    @Test
    public void aRowGreetsItsUserWithAGiftAndOpensTheirHomepage() throws Exception {
        String me = Backend.signedIn("Greeter");
        Backend.table("wealth").put(me, 100000);
        String id = String.valueOf(90000000 + System.nanoTime() % 9999999); // 8 digits: the newest user, the first row
        Backend.table("users").put(id, new LinkedHashMap<>(Map.of("userId", id, "nickname", "Greeted", "signature", "hi", "gender", "1")));

        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        screen.closeDialogs(); // the user closes the dialogs of the arrival
        // the greet button sends a greeting gift, paid from the diamonds, and opens the chat
        screen.click("ivStatus");
        screen.settle(2000);
        String chat = screen.texts().toString();
        long price = Backend.table("gifts").values().stream().map(g -> (Map<?, ?>) g).filter(g -> chat.contains("tv_content: 送你1个" + g.get("name") + ","))
                .mapToLong(g -> Long.parseLong(String.valueOf(g.get("goodsPrice")))).findFirst().orElseThrow(() -> new AssertionError(chat));
        assertTrue(chat, screen.activity() instanceof ChatActivity && chat.contains("userName: Greeted"));
        assertEquals(100000 - price, ((Number) Backend.table("wealth").get(me)).longValue());

        // the avatar opens the user's homepage (the chat's card of the user's unfinished profile is closed first, and back on
        // the list, the greeting dialog that its end may bring)
        screen.click("closeView");
        screen.back();
        screen.closeDialogs();
        screen.click("img_user");
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.activity() instanceof HomepageActivity && screen.texts().contains("act_homepage_name_tv: Greeted"));
    }
}
