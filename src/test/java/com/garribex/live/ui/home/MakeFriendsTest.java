package com.garribex.live.ui.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** The main screen opens on make friends, which recommends the newest other users with their signature; its 同城 page lists the users nearby. */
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
        Backend.table("users").put(id, new LinkedHashMap<>(Map.of("userId", id, "nickname", "Newcomer", "signature", "来聊天呀")));

        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        String shown = screen.texts().toString();
        assertTrue(shown, shown.contains("tv_nickname: Newcomer") && shown.contains("tv_signature: 来聊天呀"));
    }

    @Test
    public void theNearbyPageListsOtherUsers() throws Exception {
        Backend.signedIn("Local");
        String id = String.valueOf(9000000 + System.nanoTime() % 999999); // the newest user: first in the list
        Backend.table("users").put(id, new LinkedHashMap<>(Map.of("userId", id, "nickname", "Neighbour", "signature", "住在附近")));
        // the phone's user has allowed the app its location
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");

        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        screen.tap("同城");
        screen.settle(1500);
        String shown = Screen.textsOf(screen.view("mRecyclerView")).toString();
        assertTrue(shown, shown.contains("tv_nickname: Neighbour") && shown.contains("tv_signature: 住在附近"));
    }
}
